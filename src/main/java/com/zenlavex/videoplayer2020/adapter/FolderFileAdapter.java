/*
 * Lists the videos of one folder. The field pos selects a folder entry in myImageList, and each
 * row's position indexes that entry's path and name lists in parallel. Tapping a thumbnail plays
 * that path in GiraffePlayer.
 */
package com.zenlavex.videoplayer2020.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlavex.videoplayer2020.ModelVideo;
import com.zenlavex.videoplayer2020.R;

import java.util.ArrayList;

import tcking.github.com.giraffeplayer.GiraffePlayerActivity;

public class FolderFileAdapter extends RecyclerView.Adapter<FolderFileAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<ModelVideo> myImageList;


    /**
     * Index of the shown folder within myImageList; every row, count and click reads only this
     * entry.
     */
    private int pos;

    public FolderFileAdapter(Context mContext, ArrayList<ModelVideo> myImageList, int pos) {
        this.myImageList = myImageList;
        this.mContext = mContext;
        this.pos = pos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        Glide.with(mContext).load(myImageList.get(pos).getAllImagePath().get(position)).into(holder.image);
        // The name list must be at least as long as the path list, because the row count comes
        // from the paths.
        holder.displayName.setText(myImageList.get(pos).getAllImageName().get(position));

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path is looked up again at click time from the same folder entry and bound
                // position.
                GiraffePlayerActivity.configPlayer((Activity) mContext).play(myImageList.get(pos).getAllImagePath().get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per path; for example, a folder with 5 paths gives 5 rows.
        return myImageList.get(pos).getAllImagePath().size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the row index.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is never recycled
        // into a different position.
        return position;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView displayName;

        MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.frame);
            displayName = view.findViewById(R.id.displayName);
        }
    }
}
