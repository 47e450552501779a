/*
 * Runs the whole app in the test JVM on real files. The directory named by the videos property, or
 * the current directory when it is unset, is scanned into the media store before the activity
 * starts, so the videos tab has data on its first load. Permission is granted beforehand so
 * onCreate builds the tabs directly. Native graphics mode lets the window be drawn into a real
 * bitmap.
 */
package com.zenlavex.videoplayer2020;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.videoplayer2020.adapter.AllVideosAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.MediaStoreProvider;

/**
 * The start command: {@code mvn -q test -Dtest=StartApp -Dvideos=DIR} scans DIR into the media
 * store, allows storage access, opens the main screen, prints its tabs and videos and draws it to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.register();
        MediaStoreProvider.scan(app, new File(System.getProperty("videos", ".")));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running all queued main-looper work lets the tab content load before anything is read
        // from the screen.
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        RecyclerView list = activity.findViewById(R.id.allVideoList);
        System.out.println("Videos (" + list.getAdapter().getItemCount() + "):");
        // Prints from the static list that the videos adapter shows, while the count above comes
        // from the RecyclerView's adapter.
        for (ModelVideo video : AllVideosAdapter.myImageList) {
            System.out.println("  " + video.getName() + "  " + video.getPath());
        }

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view, and ARGB_8888 keeps full colour
        // and alpha in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // FileOutputStream throws when the target directory does not exist, which fails the run.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/start.png");
    }
}
