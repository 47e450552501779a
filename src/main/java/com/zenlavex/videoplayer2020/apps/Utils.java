package com.zenlavex.videoplayer2020.apps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenlavex.videoplayer2020.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Holds the four app categories, read once from res/raw/apps.json, and opens an app's store page.
 */
public class Utils {

    // Singleton instance
    private static Utils mInstance;

    /**
     * Always four lists, created in the constructor, so the four getters never index past the end
     * even before loading.
     */
    private ArrayList<ArrayList<AppData>> categories = new ArrayList<>();
    private boolean loaded;

    private Utils() {
        for (int i = 0; i < 4; i++) {
            categories.add(new ArrayList<AppData>());
        }
    }

    // Get Singleton
    public static synchronized Utils getInstance() {
        if (mInstance == null) {
            mInstance = new Utils();
        }
        return mInstance;
    }

    /**
     * Reads the four categories from the data file on the first call; later calls keep them.
     */
    public void loadApps(Context context) {
        if (loaded) {
            return;
        }
        // Set before reading, so a failed read is not retried. The lists stay empty or keep
        // whatever was added before the failure.
        loaded = true;
        try (InputStream in = context.getResources().openRawResource(R.raw.apps)) {
            // The \A delimiter makes the whole file one token. An empty file makes next() throw,
            // caught below.
            JSONArray lists = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < lists.length(); i++) {
                JSONArray apps = lists.getJSONArray(i);
                for (int j = 0; j < apps.length(); j++) {
                    JSONObject app = apps.getJSONObject(j);
                    // A missing key throws JSONException, and a fifth array makes get(i) throw.
                    // Both are caught below, keeping what was read so far.
                    categories.get(i).add(new AppData(app.getString("name"), app.getString("logo"), app.getString("package")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<AppData> getCategoryOne() {
        return categories.get(0);
    }

    public ArrayList<AppData> getCategoryTwo() {
        return categories.get(1);
    }

    public ArrayList<AppData> getCategoryThree() {
        return categories.get(2);
    }

    public ArrayList<AppData> getCategoryFour() {
        return categories.get(3);
    }

    /**
     * Opens the store app on the package's page, or the store's web page when no store app is there.
     */
    public void gotoPlayStore(Activity activity, String pakage) {
        try {
            // Tries the store app's market link first. If no app handles it, startActivity throws
            // ActivityNotFoundException and the web page opens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pakage)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pakage)));
        }
    }
}
