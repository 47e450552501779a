/*
 * Shows the device's videos as folder tiles in a two-column grid. getFolders queries the
 * MediaStore for each video's path, file name and bucket (folder) name. It builds one ModelVideo
 * per distinct bucket, holding that folder's paths and names in parallel lists. The result goes
 * into a public static list shared by every instance, which is then handed to AllFoldersAdapter.
 */
package com.zenlavex.videoplayer2020.fragments;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videoplayer2020.ModelVideo;
import com.zenlavex.videoplayer2020.R;
import com.zenlavex.videoplayer2020.adapter.AllFoldersAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class VideosFolderwiseFragment extends Fragment {

    private RecyclerView folderWise;
    /**
     * Static and public, so this one list is shared by all instances; getFolders clears and
     * rebuilds it on each call.
     */
    public static ArrayList<ModelVideo> all_images = new ArrayList<>();
    /**
     * Reset for every cursor row; it records whether that row's bucket already has an entry in
     * all_images.
     */
    private boolean folderFound;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_by_folder, container, false);
        folderWise = view.findViewById(R.id.folderWiseRecycleView);
        folderWise.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        folderWise.setItemAnimator(new DefaultItemAnimator());

        // Runs the MediaStore query and sets the adapter before the view is returned, so the grid
        // is filled on first display.
        getFolders();

        return view;
    }

    // Groups the device's videos by their folder, newest first.
    public void getFolders() {
        // Without clearing, a second call would add every folder again next to the old entries.
        all_images.clear();
        Uri uri;
        Cursor cursor;
        int column_index_folder_name, column_index_data, column_index_displayname;
        String pathOfFile, nameOfFile;
        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DISPLAY_NAME};
        // Rows come newest first by DATE_TAKEN. Folders therefore appear in the order of their
        // newest video, and each folder's paths keep newest-first order.
        cursor = getActivity().getContentResolver().query(uri, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is missing
        // from the cursor.
        column_index_displayname = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        // Holds the index of the matched folder; it is only read when folderFound is true, so a
        // stale value from an earlier row is never used.
        int position = 0;

        while (cursor.moveToNext()) {

            pathOfFile = cursor.getString(column_index_data);
            nameOfFile = cursor.getString(column_index_displayname);

            folderFound = false;
            // Linear scan of the folders found so far, so the work grows with videos times
            // folders. Objects.equals lets rows whose bucket name is null group together under one
            // null folder.
            for (int i = 0; i < all_images.size(); i++) {
                if (Objects.equals(all_images.get(i).getFolder(), cursor.getString(column_index_folder_name))) {

                    folderFound = true;
                    position = i;
                    break;
                } else {
                    folderFound = false;
                }
            }

            if (folderFound) {

                // The existing list is copied, extended and set back. For example, a folder
                // holding [a, b] becomes [a, b, c] when row c matches it; names follow the same
                // steps, so both lists stay index-aligned.
                ArrayList<String> path = new ArrayList<>();
                path.addAll(all_images.get(position).getAllImagePath());
                path.add(pathOfFile);
                all_images.get(position).setAllImagePath(path);

                ArrayList<String> name = new ArrayList<>();
                name.addAll(all_images.get(position).getAllImageName());
                name.add(nameOfFile);
                all_images.get(position).setAllImageName(name);



            } else {

                // A new folder starts with one-element path and name lists at matching index 0.
                ArrayList<String> path = new ArrayList<>();
                path.add(pathOfFile);

                ArrayList<String> name = new ArrayList<>();
                name.add(nameOfFile);

                ModelVideo video = new ModelVideo();
                video.setFolder(cursor.getString(column_index_folder_name));
                video.setAllImagePath(path);
                video.setAllImageName(name);

                all_images.add(video);
            }
        }
        // All values have been copied into ModelVideo objects, so the cursor is no longer needed
        // once the loop ends.
        cursor.close();

        // The adapter receives the shared static list itself, so a later getFolders call clears
        // and refills what it shows.
        folderWise.setAdapter(new AllFoldersAdapter(getActivity(), all_images));
    }

}
