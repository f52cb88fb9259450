/*
 * Shows a list of other apps in a RecyclerView, one card per MoreAppModel with its name and its
 * logo loaded through Glide. Tapping a card opens the app's url through an ACTION_VIEW intent and
 * falls back to a chooser when no activity resolves it. The holder looks up the title, image and
 * card views once per inflated row, so onBindViewHolder only sets data and the click listener.
 */
package com.privoto.likes.tiktokbooster.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.model.MoreAppModel;

import java.util.ArrayList;

public class DevelopMoreAppAdapter extends RecyclerView.Adapter<DevelopMoreAppAdapter.SingleItemRowHolder> {

    private ArrayList<MoreAppModel> itemsList;
    private Context mContext;

    public DevelopMoreAppAdapter(Context context, ArrayList<MoreAppModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated with a null parent, so the row's root layout params from XML are not used.
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_more_app, null);
        return new SingleItemRowHolder(mView);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

        MoreAppModel singleItem = itemsList.get(position);
        holder.tvTitle.setText(singleItem.getName());
        // The selected state is what lets a TextView that uses marquee ellipsizing scroll a long
        // name.
        holder.tvTitle.setSelected(true);
        Glide.with(mContext).load(singleItem.getLogo()).into(holder.itemImage);

        // The listener is set again on every bind and captures the bound position, so a recycled
        // card opens the url of its new item.
        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = itemsList.get(position).getUrl();
                // A null or empty url makes the tap do nothing.
                if (url != null && !url.equalsIgnoreCase("")) {
                    try {
                        mContext.startActivity(new
                                Intent(Intent.ACTION_VIEW, Uri.parse(itemsList.get(position).getUrl())));
                    } catch (ActivityNotFoundException anf) {
                        // Reached only when no activity resolves the plain view intent; the
                        // chooser has no title.
                        mContext.startActivity(Intent.createChooser(new
                                Intent(Intent.ACTION_VIEW, Uri.parse(itemsList.get(position).getUrl())), null));
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;
        protected ImageView itemImage;
        private CardView cvMain;

        public SingleItemRowHolder(View view) {
            super(view);

            this.tvTitle = view.findViewById(R.id.tvName);
            this.itemImage = view.findViewById(R.id.ivSingerName);
            this.cvMain = view.findViewById(R.id.cvMain);

        }

    }




}
