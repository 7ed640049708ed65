// Stand-in for the airk InfinityPager library's CircleIndicator: one small circle per real
// page, the current one filled in a different colour.
package com.github.airk.infinitypager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CircleIndicator extends View {
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;

    private ViewPager pager;
    /** Number of real pages. */
    int count;
    /** Index of the current real page. */
    int current;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 6 * density;
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setColor(0x88FFFFFF);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(0xFFFFFFFF);
    }

    public void setPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
        refresh();
    }

    /** Re-reads page count and current page from the pager. */
    void refresh() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        int newCount;
        if (adapter == null) {
            newCount = 0;
        } else if (adapter instanceof d) {
            newCount = ((d) adapter).getRealCount();
        } else {
            newCount = adapter.getCount();
        }
        current = newCount > 0 ? pager.getCurrentItem() % newCount : 0;
        if (newCount != count) {
            count = newCount;
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(contentWidth());
        int h = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * radius);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float contentWidth() {
        return count <= 0 ? 0 : count * 2 * radius + (count - 1) * spacing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) return;
        float avail = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + (avail - contentWidth()) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == current ? selectedPaint : normalPaint);
            x += 2 * radius + spacing;
        }
    }
}
