package com.zenlavex.videoplayer2020;

import android.widget.Filter;

import com.zenlavex.videoplayer2020.adapter.AllVideosAdapter;

import java.util.ArrayList;

/**
 * Keeps the videos whose name contains the typed text, case ignored, and hands the result to the
 * adapter as the list it shows. An empty text gives the whole list back.
 */
public class FileCustomFilter extends Filter {

    /**
     * The full list given at construction. Every query filters this, not what is shown now.
     */
    private ArrayList<ModelVideo> filterList;
    private AllVideosAdapter adapter;

    public FileCustomFilter(ArrayList<ModelVideo> filterList, AllVideosAdapter adapter) {
        this.filterList = filterList;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        ArrayList<ModelVideo> filtered = new ArrayList<>();
        // A null text counts as empty, and an empty query is contained in every name, so the whole
        // list comes back.
        String query = constraint == null ? "" : constraint.toString().toLowerCase();
        // Filtering always starts from the full list, so widening the text after narrowing it
        // brings videos back.
        for (ModelVideo video : filterList) {
            if (video.getName().toLowerCase().contains(query)) {
                filtered.add(video);
            }
        }
        results.count = filtered.size();
        results.values = filtered;
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the static list the adapter shows, so other readers of
        // AllVideosAdapter.myImageList see the filtered list too.
        AllVideosAdapter.myImageList = (ArrayList<ModelVideo>) results.values;
        adapter.notifyDataSetChanged();
    }
}
