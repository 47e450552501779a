/*
 * Lists video folders as rows that each show the same folder icon and the folder's name, and
 * tapping a row's icon opens FolderFilesActivity with that row's index as the "value" extra.
 * Before the folder opens, the tap tries to show an interstitial ad. The Facebook ad is used if it
 * has loaded, otherwise the AdMob ad if it has loaded, otherwise the folder opens at once. Both
 * ads start loading in the constructor, and each ad is reloaded after it closes. When an ad is
 * used, a progress dialog covers a 1500 ms wait, and the activity is then started from the ad's
 * callbacks rather than from the click handler.
 */
package com.zenlavex.videoplayer2020.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenlavex.videoplayer2020.ModelVideo;
import com.zenlavex.videoplayer2020.R;
import com.zenlavex.videoplayer2020.activity.FolderFilesActivity;

import java.util.ArrayList;

public class AllFoldersAdapter extends RecyclerView.Adapter<AllFoldersAdapter.MyViewHolder> {

    /**
     * Folder entries, one per row; the index sent to FolderFilesActivity is an index into this
     * list.
     */
    private ArrayList<ModelVideo> myImageList;
    /**
     * An Activity is required here because it is the context for the dialog, both interstitials
     * and startActivity.
     */
    private Activity mContext;
    private InterstitialAd admobfull;
    private com.facebook.ads.InterstitialAd fbfull;
    /**
     * Shared by both ad paths: it is shown on tap and closed by the delayed runnable just before
     * the ad appears.
     */
    private ProgressDialog progressDialog;

    /**
     * The ads are requested up front so they may be ready by the first tap; if neither has loaded
     * by then, the tap opens the folder with no ad.
     */
    public AllFoldersAdapter(Activity mContext, ArrayList<ModelVideo> myImageList) {
        this.myImageList = myImageList;
        this.mContext = mContext;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Ads Loading...");
        // Not cancelable, so the user cannot close it during the wait; only the delayed runnable
        // dismisses it.
        progressDialog.setCancelable(false);
        admobfull = new InterstitialAd(mContext);
        admobfull.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        admobfull.loadAd(new AdRequest.Builder().build());
        fbfull = new com.facebook.ads.InterstitialAd(mContext, "YOUR_PLACEMENT_ID");
        fbfull.loadAd();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllFoldersAdapter.MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Every row gets the same folder drawable; only the name text differs between rows.
        Glide.with(mContext).load(R.drawable.folder).into(holder.image);
        holder.displayName.setText(myImageList.get(position).getFolder());

        holder.image.setOnClickListener(new View.OnClickListener() {
            // Built once when the listener is created, so repeated taps on the same row reuse this
            // Intent and overwrite its extra and flags.
            Intent intent = new Intent(mContext, FolderFilesActivity.class);

            @Override
            public void onClick(View view) {
                // The bound position is the folder's index; for example, tapping the third row
                // sends "value" = 2.
                intent.putExtra("value", position);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Show a loaded interstitial first; the folder opens once it is closed
                if (fbfull.isAdLoaded()) {
                    progressDialog.show();
                    // A new listener is set on every tap, so the displayed flag starts as false
                    // for each showing.
                    fbfull.setAdListener(new InterstitialAdListener() {
                        // Set once the ad shows, so that a failed reload after it does not open
                        // the folder again.
                        private boolean displayed;

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            displayed = true;
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // The folder opens on dismissal, or below if the ad fails to show.
                            mContext.startActivity(intent);
                            // Requests the next ad so that a later tap can show one.
                            fbfull.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            if (!displayed) {
                                mContext.startActivity(intent);
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                    // After 1500 ms the dialog is closed and the ad is shown; the folder then
                    // opens only from the listener callbacks above.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            fbfull.show();
                        }
                    }, 1500);

                } else {
                    // Reached only when the Facebook ad is not ready.
                    if (admobfull.isLoaded()) {
                        progressDialog.show();

                        // Here the folder opens on onAdClosed, and the next AdMob ad is requested
                        // right after.
                        admobfull.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                mContext.startActivity(intent);
                                admobfull.loadAd(new AdRequest.Builder().build());
                            }
                        });
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                admobfull.show();
                            }
                        }, 1500);

                    } else {
                        // Neither ad is ready, so the folder opens immediately and no dialog is
                        // shown.
                        mContext.startActivity(intent);
                    }

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return myImageList.size();
    }

    /**
     * Holds the folder_item views; the image is the tap target.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView displayName;
        private ImageView image;

        MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.frame);
            displayName = view.findViewById(R.id.displayName);
        }
    }
}
