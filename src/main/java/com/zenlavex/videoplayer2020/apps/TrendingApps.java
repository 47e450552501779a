/*
 * Tab fragment that sets the activity title to "Trending" and fills a grid of apps from Utils'
 * second category through UserAdapter.
 */
package com.zenlavex.videoplayer2020.apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenlavex.videoplayer2020.R;

public class TrendingApps extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must already be attached here, because getActivity() is used; the title is
        // set when the fragment is created.
        getActivity().setTitle("Trending");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_apps, container, false);

        GridView list = v.findViewById(R.id.applist);

        // An empty category sets no adapter, so the grid stays blank.
        if (Utils.getInstance().getCategoryTwo().size() > 0) {
            list.setAdapter(new UserAdapter(getActivity(), Utils.getInstance().getCategoryTwo()));
        }
        return v;
    }

}
