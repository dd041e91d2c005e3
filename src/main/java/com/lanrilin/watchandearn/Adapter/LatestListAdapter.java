/*
 * RecyclerView adapter that binds a list of ModelVideo items to row_latest rows: the display name
 * as title and a thumbnail loaded by Glide and stretched with FIT_XY. Tapping a row's card opens
 * DetailActivity with that item's video URL and display name in the "VideoLink" and "VideoName"
 * extras. The adapter keeps the list reference it was given and reads it on every bind, count and
 * click.
 */
package com.lanrilin.watchandearn.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanrilin.watchandearn.Activity.DetailActivity;
import com.lanrilin.watchandearn.R;
import com.lanrilin.watchandearn.model.ModelVideo;

import java.util.ArrayList;

public class LatestListAdapter extends RecyclerView.Adapter<LatestListAdapter.ViewHolder> {

    private Context ctx;
    /**
     * Its size is the row count, so changes made to this list through the same reference show once
     * the adapter is notified.
     */
    private ArrayList<ModelVideo> videoData;
    private LayoutInflater l_Inflater;

    public LatestListAdapter(Context ctx, ArrayList<ModelVideo> videos) {
        this.videoData = videos;
        this.ctx = ctx;
        l_Inflater = (LayoutInflater) this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_latest, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.lblTitle.setText(videoData.get(position).getVideoDisplayName());
        // Glide.with(ctx) ties the image load to the lifecycle of the given context.
        Glide.with(ctx).load(videoData.get(position).getVideoImage()).into(holder.image);
        // Set on each bind rather than once, since recycled holders may be rebound.
        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public int getItemCount() {
        return videoData.size();
    }

    /**
     * Not static, so the click listener can reach ctx and videoData of the enclosing adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView lblTitle;
        ImageView image;
        CardView card_view;
        RelativeLayout layoutData;

        ViewHolder(View itemView) {
            super(itemView);
            lblTitle = itemView.findViewById(R.id.lblTitle);
            image = itemView.findViewById(R.id.image);
            card_view = itemView.findViewById(R.id.card_view);
            layoutData = itemView.findViewById(R.id.layoutData);
            // The listener is attached once per holder; the position is looked up at click time,
            // so a recycled holder opens the item it currently shows.
            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ctx, DetailActivity.class);
                    intent.putExtra("VideoLink", videoData.get(getPosition()).getVideoUrl());
                    intent.putExtra("VideoName", videoData.get(getPosition()).getVideoDisplayName());
                    ctx.startActivity(intent);
                }
            });
        }
    }

}
