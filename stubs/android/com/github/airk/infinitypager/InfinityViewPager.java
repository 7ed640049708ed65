// Stand-in for the airk InfinityPager library's InfinityViewPager: a ViewPager that, given a
// looping adapter from d.a(...), starts in the middle so the user can page either way.
package com.github.airk.infinitypager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class InfinityViewPager extends ViewPager {
    private d looping;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Data arrived after setAdapter: move away from the left edge once looping starts.
            if (looping != null && looping.isLooping()
                    && getCurrentItem() < looping.getRealCount()) {
                setCurrentItem(middle(looping) + getCurrentItem(), false);
            }
        }
    };

    public InfinityViewPager(Context context) {
        super(context);
    }

    public InfinityViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (looping != null) {
            looping.unregisterDataSetObserver(observer);
        }
        looping = adapter instanceof d ? (d) adapter : null;
        super.setAdapter(adapter);
        if (looping != null) {
            looping.registerDataSetObserver(observer);
            if (looping.isLooping()) {
                setCurrentItem(middle(looping), false);
            }
        }
    }

    /** A position near the middle that is a multiple of the real page count. */
    static int middle(d adapter) {
        int real = adapter.getRealCount();
        return real * (d.LOOP_MULTIPLIER / 2);
    }
}
