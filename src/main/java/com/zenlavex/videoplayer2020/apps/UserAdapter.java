/*
 * GridView adapter that shows AppData entries as cards with a name and a logo. Tapping a card
 * passes that entry's package to Utils.gotoPlayStore. getView inflates a fresh app_row on every
 * call and ignores convertView.
 */
package com.zenlavex.videoplayer2020.apps;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.zenlavex.videoplayer2020.R;

import java.util.List;

public class UserAdapter extends BaseAdapter {

    private Activity activity;
    private List<AppData> appLists;

    UserAdapter(Activity activity, List<AppData> products) {
        this.activity = activity;
        this.appLists = products;
    }

    @Override
    public int getCount() {
        // The grid requests exactly this many cells.
        return appLists.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_row, parent, false);

        // Final so that the click listener captures this cell's entry.
        final AppData item = appLists.get(position);

        TextView name = vi.findViewById(R.id.appname);
        CardView gotoplay = vi.findViewById(R.id.cardView);
        ImageView logo = vi.findViewById(R.id.logo);

        name.setText(item.getName());

        // The activity is used as the Glide context, and the logo is loaded from whatever getLogo
        // returns.
        Glide.with(activity)
                .load(item.getLogo())
                .into(logo);


        gotoplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the hosting Activity and this cell's package name to Utils.
                Utils.getInstance().gotoPlayStore(activity, item.getPakage());

            }
        });

        return vi;
    }
}
