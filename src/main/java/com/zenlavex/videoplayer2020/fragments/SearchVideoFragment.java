/*
 * Shows every video in a vertical list and narrows it as the user types in a search box. The
 * adapter is built once from Utils' full video list. After that, each change to the query text is
 * handed to that adapter's filter, so the list on screen is always the adapter's current filtered
 * view.
 */
package com.zenlavex.videoplayer2020.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videoplayer2020.R;
import com.zenlavex.videoplayer2020.Utils;
import com.zenlavex.videoplayer2020.adapter.AllVideosAdapter;

public class SearchVideoFragment extends Fragment {

    /**
     * Kept as a field so the query listener created later in onCreateView can reach the same
     * adapter's filter.
     */
    private AllVideosAdapter videoAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search, container, false);

        SearchView searchView = view.findViewById(R.id.mSearch);
        RecyclerView recyclerView = view.findViewById(R.id.myRecycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The full list is loaded once here; searching never reloads it, and only the adapter's
        // filter decides which of these rows are shown.
        videoAdapter = new AllVideosAdapter(getActivity(), Utils.getInstance().getAllVideo(getActivity()));
        recyclerView.setAdapter(videoAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false means the listener does not claim the submit, so SearchView
                // keeps its default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Called on every keystroke, including when the text is cleared. Filter.filter
                // runs the filtering off the calling thread and publishes the results later.
                videoAdapter.getFilter().filter(newText);
                return false;
            }
        });

        return view;
    }
}
