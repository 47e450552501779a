/*
 * Shows one folder's videos in a vertical list, reading the folder list from the static field in
 * VideosFolderwiseFragment, so that list must already be filled in the same process before this
 * screen opens.
 */
package com.zenlavex.videoplayer2020.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videoplayer2020.R;
import com.zenlavex.videoplayer2020.adapter.FolderFileAdapter;
import com.zenlavex.videoplayer2020.fragments.VideosFolderwiseFragment;

/**
 * Lists the videos of the folder whose index in VideosFolderwiseFragment.all_images comes in the
 * int extra "value".
 */
public class FolderFilesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_files);

        // A missing extra gives 0, the first folder; the adapter receives the whole list together
        // with this index.
        int value = getIntent().getIntExtra("value", 0);
        RecyclerView recyclerView = findViewById(R.id.folderFileList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FolderFileAdapter(this, VideosFolderwiseFragment.all_images, value));
    }
}
