/* Small working replacement of the LoopingViewPager library (com.asksira, not served by any registry): a pager whose pages loop. */
package com.asksira.loopingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages of itemList. When the list loops (isInfinite, more than one item), a copy of the last item
 * stands before the first page and a copy of the first after the last; LoopingViewPager moves from
 * a copy to the page it stands for.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected ArrayList<T> itemList;
    protected boolean isInfinite;

    /**
     * The context argument is ignored in this stub, while the library's adapter keeps it in a
     * field for subclasses.
     */
    public LoopingPagerAdapter(Context context, ArrayList<T> itemList, boolean isInfinite) {
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View inflateView();

    protected abstract void bindView(View convertView, int listPosition);

    boolean loops() {
        return isInfinite && itemList.size() > 1;
    }

    @Override
    public int getCount() {
        return loops() ? itemList.size() + 2 : itemList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflateView();
        bindView(view, loops() ? (position + itemList.size() - 1) % itemList.size() : position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
