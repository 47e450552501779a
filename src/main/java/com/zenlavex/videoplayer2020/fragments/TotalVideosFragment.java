/*
 * Lists all videos and lets the user pick one of eight sort orders from a spinner. Each spinner
 * position is mapped by a switch to one Utils sorting method. That method's result is wrapped in a
 * brand-new AllVideosAdapter, which replaces the RecyclerView's adapter. The list is only filled
 * through this selection callback, not directly in onCreateView.
 */
package com.zenlavex.videoplayer2020.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videoplayer2020.R;
import com.zenlavex.videoplayer2020.Utils;
import com.zenlavex.videoplayer2020.adapter.AllVideosAdapter;

public class TotalVideosFragment extends Fragment {

    /**
     * Kept as a field because the spinner's anonymous listener, created after onCreateView assigns
     * it, sets adapters on it.
     */
    private RecyclerView recyclerView;

    /**
     * The order of these labels is the contract with the switch below: the index shown in the
     * spinner is the case number. For example, index 2 "Date (New)" leads to videosDateNew.
     * Reordering the labels without reordering the cases would show the wrong sort.
     */
    private String[] sorts =
            {"Name (A-Z)", "Name (Z-A)", "Date (New)", "Date (Old)", "Duration (Short)", "Duration(Long)", "Size (Small)", "Size(Big)"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_video, container, false);
        recyclerView = view.findViewById(R.id.allVideoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        Spinner spinner = view.findViewById(R.id.sortSpinner);

        // The spinner shows these labels as plain text; its positions 0 to 7 are the only values
        // the selection callback can receive.
        spinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, sorts));

        // A Spinner reports its initial selection, position 0, once it is laid out. That first
        // callback is what first fills the list, sorted by name A to Z.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection fetches a freshly sorted list from Utils and swaps in a new
                // adapter, rather than reordering the existing rows.
                switch (position) {

                    case 0:

                        recyclerView.setAdapter(new AllVideosAdapter(getActivity(), Utils.getInstance().videosNameAtoZ(getActivity())));

                        break;
                    case 1:

                        recyclerView.setAdapter(new AllVideosAdapter(getActivity(), Utils.getInstance().videosNameZtoA(getActivity())));

                        break;
                    case 2:

                        recyclerView.setAdapter(new AllVideosAdapter(getActivity(), Utils.getInstance().videosDateNew(getActivity())));

                        break;
                    case 3:

                        recyclerView.setAdapter(new AllVideosAdapter(getActivity(), Utils.getInstance().videosDateOld(getActivity())));

                        break;
                    case 4:

                        recyclerView.setAdapter(new AllVideosAdapter(getActivity(), Utils.getInstance().videosTimeShort(getActivity())));

                        break;
                    case 5:

                        recyclerView.setAdapter(new AllVideosAdapter(getActivity(), Utils.getInstance().videosTimeLong(getActivity())));

                        break;
                    case 6:

                        recyclerView.setAdapter(new AllVideosAdapter(getActivity(), Utils.getInstance().videosSizeSmall(getActivity())));

                        break;
                    case 7:

                        recyclerView.setAdapter(new AllVideosAdapter(getActivity(), Utils.getInstance().videosSizeBig(getActivity())));

                        break;

                    // With eight labels, positions 0 to 7 are all handled above, so this branch is
                    // reached only if sorts gains more entries. It falls back to the A to Z order.
                    default:

                        recyclerView.setAdapter(new AllVideosAdapter(getActivity(), Utils.getInstance().videosNameAtoZ(getActivity())));

                        break;

                }
            }

            // Nothing changes here; whatever adapter was set last stays on screen.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        return view;
    }


}
