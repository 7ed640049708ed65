// Stand-in for the airk InfinityPager library's InfinityViewPager: a ViewPager that, given a
// looping adapter from d.a(...), starts in the middle so the user can page either way.
package com.github.airk.infinitypager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class InfinityViewPager extends ViewPager {
    public InfinityViewPager(Context context) {
        super(context);
    }

    public InfinityViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof d && ((d) adapter).isLooping()) {
            // a multiple of the real page count near the middle
            setCurrentItem(((d) adapter).getRealCount() * (d.LOOP_MULTIPLIER / 2), false);
        }
    }
}
