/*
 * Feeds a looping view pager with one page per BannerAd item, showing the item's banner image
 * through Glide. A tap on a banner opens the item's url with an ACTION_VIEW intent. The looping
 * base class receives the list and the infinite flag, and it calls inflateView to create pages and
 * bindView to fill a page with the item at a list position.
 */
package com.privoto.likes.tiktokbooster.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.model.BannerAd;

import java.util.ArrayList;

public class DemoInfiniteAdapter extends LoopingPagerAdapter<BannerAd> {
    /**
     * Kept in a field because inflateView and the click handler both need it, one to inflate
     * layouts and the other to start activities.
     */
    Context context;
    public DemoInfiniteAdapter(Context context, ArrayList<BannerAd> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
        this.context = context;
    }

    @Override
    protected View inflateView() {
        // The layout is inflated with no parent, so the root layout params from its XML are not
        // applied by any parent.
        return LayoutInflater.from(context).inflate(R.layout.row_silder, null);
    }

    @Override
    protected void bindView(View convertView, final int listPosition) {
        // The view is looked up on every bind, because pages are passed in as plain views without
        // a holder.
        ImageView ivBannner= convertView.findViewById(R.id.ivBannner);
        Glide.with(convertView).load(itemList.get(listPosition).getBanner()).into(ivBannner);
        ivBannner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = itemList.get(listPosition).getUrl();
                // A null or empty url makes the tap do nothing, so an item with url "" still shows
                // its banner but opens nothing.
                if (url != null && !url.equalsIgnoreCase("")) {
                    try {
                        context.startActivity(new
                                Intent(Intent.ACTION_VIEW, Uri.parse(itemList.get(listPosition).getUrl())));
                    } catch (ActivityNotFoundException anf) {
                        // If no activity resolves the plain view intent, the same intent is
                        // wrapped in a chooser with no title and started instead.
                        context.startActivity(Intent.createChooser(new
                                Intent(Intent.ACTION_VIEW, Uri.parse(itemList.get(listPosition).getUrl())), null));
                    }
                }
            }
        });
    }


}
