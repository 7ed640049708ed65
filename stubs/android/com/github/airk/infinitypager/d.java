// Stand-in for the (obfuscated) adapter-wrapping helper of the airk InfinityPager library:
// wraps a PagerAdapter so that, when looping, it repeats the real pages many times.
package com.github.airk.infinitypager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class d extends PagerAdapter {
    /** How many times the real pages are repeated when looping. */
    static final int LOOP_MULTIPLIER = 1000;

    private final PagerAdapter wrapped;
    private final boolean loop;

    /** Wraps {@code adapter}; with {@code loop} and more than one real page it repeats them. */
    public static PagerAdapter a(PagerAdapter adapter, boolean loop) {
        return new d(adapter, loop);
    }

    private d(PagerAdapter adapter, boolean loop) {
        this.wrapped = adapter;
        this.loop = loop;
    }

    /** Number of real pages. */
    public int getRealCount() {
        return wrapped.getCount();
    }

    /** True when the page count is currently multiplied. */
    public boolean isLooping() {
        return loop && wrapped.getCount() > 1;
    }

    /** Maps a pager position to the real adapter's position. */
    public int toRealPosition(int position) {
        int real = wrapped.getCount();
        return (loop && real > 0) ? position % real : position;
    }

    @Override
    public int getCount() {
        int real = wrapped.getCount();
        return isLooping() ? real * LOOP_MULTIPLIER : real;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        wrapped.startUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return wrapped.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        wrapped.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        wrapped.setPrimaryItem(container, toRealPosition(position), object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        wrapped.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return wrapped.isViewFromObject(view, object);
    }
}
