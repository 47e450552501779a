/*
 * Shows every video as a Glide thumbnail loaded from its file path, together with its name, and
 * plays the tapped video in GiraffePlayer. Both lists are static, so the last adapter constructed
 * sets them for all code that reads them. Rows and the item count read myImageList. Filtering is
 * handed to a FileCustomFilter, which is built from filterList and this adapter.
 */
package com.zenlavex.videoplayer2020.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlavex.videoplayer2020.FileCustomFilter;
import com.zenlavex.videoplayer2020.ModelVideo;
import com.zenlavex.videoplayer2020.R;

import java.util.ArrayList;

import tcking.github.com.giraffeplayer.GiraffePlayerActivity;

public class AllVideosAdapter extends RecyclerView.Adapter<AllVideosAdapter.MyViewHolder> implements Filterable {

    /**
     * Static, so constructing another adapter replaces this list for every instance.
     */
    public static ArrayList<ModelVideo> myImageList;
    /**
     * Holds the same reference as myImageList at construction; it is the source list given to the
     * filter.
     */
    public static ArrayList<ModelVideo> filterList;
    private FileCustomFilter filter;

    private Context mContext;


    public AllVideosAdapter(Context mContext, ArrayList<ModelVideo> myImageList) {
        AllVideosAdapter.myImageList = myImageList;
        this.mContext = mContext;
        filterList = myImageList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Glide.with(mContext).load(myImageList.get(position).getPath()).into(holder.image);
        holder.displayName.setText(myImageList.get(position).getName());

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the constructor's context to be an Activity. The path is read
                // from the static list at click time, using the bound position.
                GiraffePlayerActivity.configPlayer((Activity) mContext).play(myImageList.get(position).getPath());

            }
        });
    }

    @Override
    public int getItemCount() {
        return myImageList.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is built on first request and then reused, so it keeps the filterList it
        // received at that time.
        if (filter == null) {
            filter = new FileCustomFilter(filterList, this);
        }
        return filter;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        CardView cardView;
        TextView displayName;

        MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.frame);
            cardView = view.findViewById(R.id.cardView);
            displayName = view.findViewById(R.id.displayName);
        }
    }
}
