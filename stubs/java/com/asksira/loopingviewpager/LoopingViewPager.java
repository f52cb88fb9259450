/* Small working replacement of the LoopingViewPager library (com.asksira, not served by any registry): a pager whose pages loop. */
package com.asksira.loopingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** A ViewPager that, on a looping LoopingPagerAdapter, starts on the first item and wraps at both ends. */
public class LoopingViewPager extends ViewPager {

    private int scrollState = SCROLL_STATE_IDLE;

    /**
     * Unlike the library, this reads none of its own XML attributes such as isInfinite or
     * autoScroll: it never scrolls by itself, and only the adapter decides whether pages loop.
     */
    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // a swipe is moved off a copy once it settles; a jump straight onto one, at once
                if (scrollState == SCROLL_STATE_IDLE) {
                    post(LoopingViewPager.this::leaveCopy);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                if (state == SCROLL_STATE_IDLE) {
                    leaveCopy();
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (loops()) {
            setCurrentItem(1, false);
        }
    }

    private boolean loops() {
        return getAdapter() instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) getAdapter()).loops();
    }

    private void leaveCopy() {
        if (!loops()) {
            return;
        }
        int last = getAdapter().getCount() - 1;
        if (getCurrentItem() == 0) {
            setCurrentItem(last - 1, false);
        } else if (getCurrentItem() == last) {
            setCurrentItem(1, false);
        }
    }
}
