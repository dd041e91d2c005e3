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
import com.lanrilin.watchandearn.Activity.VideoViewActivity;
import com.lanrilin.watchandearn.R;

public class SavedListAdapter extends RecyclerView.Adapter<SavedListAdapter.ViewHolder> {

    /**
     * Each entry is a plain filesystem path with no scheme; the array length is the row count.
     */
    String[] strSavedUrlOfVideos;
    Context ctx;

    public SavedListAdapter(Context ctx, String[] strSavedUrlOfVideos) {
        this.strSavedUrlOfVideos = strSavedUrlOfVideos;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same row layout as LatestListAdapter; bind changes which parts are visible.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_latest, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.layoutData.setVisibility(View.VISIBLE);
        holder.lblTitle.setVisibility(View.GONE);
        Glide.with(ctx).load("file://" + strSavedUrlOfVideos[position]).into(holder.image).clearOnDetach();
        // CENTER_CROP fills the image view and crops the overflow instead of stretching.
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public int getItemCount() {
        return strSavedUrlOfVideos.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView lblTitle;
        ImageView image;
        CardView card_view;
        RelativeLayout layoutData;

        public ViewHolder(View itemView) {
            super(itemView);
            lblTitle = itemView.findViewById(R.id.lblTitle);
            image = itemView.findViewById(R.id.image);
            card_view = itemView.findViewById(R.id.card_view);
            layoutData = itemView.findViewById(R.id.layoutData);
            // Position is read at click time, so a recycled holder opens the path it currently
            // shows.
            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ctx, VideoViewActivity.class);
                    intent.putExtra("Link", strSavedUrlOfVideos[getPosition()]);
                    ctx.startActivity(intent);
                }
            });
        }
    }
}
