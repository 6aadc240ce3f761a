/*
 * Runs the online gallery against a local HTTP server on BuildConfig.baseUrl's port, serving 11
 * PNG files made in a temporary folder. It checks the 12 cells with an ad view at
 * OnlineFargment.ITEMS_PER_AD, the paths written to "Front Elevation.txt", and that a tap opens
 * ViewPagerOnlineAcivity at the picture's index. It also checks that pausing and resuming
 * mid-download still fills the grid, and that with no server the grid stays empty.
 */
package jalbevex.frontelevation.Fargment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.NativeExpressAdView;
import com.sun.net.httpserver.HttpServer;

import jalbevex.frontelevation.BuildConfig;
import jalbevex.frontelevation.Model.Imagemodel;
import jalbevex.frontelevation.R;
import jalbevex.frontelevation.TestApp;
import jalbevex.frontelevation.activites.MainActivity;
import jalbevex.frontelevation.activites.ViewPagerOnlineAcivity;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.PictureServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineFargmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    OnlineFargment fragment;
    RecyclerView grid;
    /**
     * Filled by serve in creation order, which matches the server's name-sorted listing.
     */
    List<String> paths = new ArrayList<>();

    /** Serves 11 pictures made here on the port in BuildConfig.baseUrl. */
    HttpServer serve() throws Exception {
        int port = new URL(BuildConfig.baseUrl).getPort();
        for (int i = 0; i <= 10; i++) {
            BufferedImage picture = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            // Each picture differs in one pixel, so no two files have the same bytes.
            picture.setRGB(0, 0, 0xFF0000 + i);
            // %02d pads to two digits so p10 sorts after p09; unpadded, "p10" would sort between
            // "p1" and "p2".
            ImageIO.write(picture, "png", folder.newFile(String.format("p%02d.png", i)));
            paths.add(String.format("http://localhost:%d/p%02d.png", port, i));
        }
        // Started before the app so the first request finds it; each test stops it in finally so
        // the port is free for the next test.
        return PictureServer.start(folder.getRoot(), port);
    }

    /** Taps the cell at position with a finger's down and up. */
    void tap(int position) {
        // Scrolling first makes sure a view holder exists, since findViewHolderForAdapterPosition
        // returns null for cells not laid out.
        grid.scrollToPosition(position);
        TestApp.idle();
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The up follows the down by 50 ms, well short of the long-press timeout, so the
        // GestureDetector reports a single tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    void openOnline(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.online).performClick();
        TestApp.idle();
        fragment = (OnlineFargment) TestApp.shown(activity);
        grid = fragment.getView().findViewById(R.id.recycler_view);
        // waitFor also sleeps between looper runs, giving the download off the main thread time to
        // finish.
        TestApp.waitFor(() -> grid.getAdapter() != null);
    }

    @Test
    public void showsTheServersPicturesAndOpensThePager() throws Exception {
        HttpServer server = serve();
        try {
            MainActivity activity = TestApp.start();
            openOnline(activity);

            assertEquals(View.GONE, fragment.progressBar.getVisibility());
            // 11 pictures plus one ad view make 12 cells.
            assertEquals(12, grid.getAdapter().getItemCount());
            for (int i = 0; i < 12; i++) {
                Object item = fragment.data.get(i);
                if (i == OnlineFargment.ITEMS_PER_AD) {
                    assertTrue(item instanceof NativeExpressAdView);
                } else {
                    // For i below 10, cell i holds picture i; the only picture cell past the ad is
                    // 11, which holds picture 10, so this expects ITEMS_PER_AD to be 10.
                    assertEquals(paths.get(i < 10 ? i : 10), ((Imagemodel) item).getPath());
                }
            }
            BufferedReader file = new BufferedReader(new InputStreamReader(activity.openFileInput("Front Elevation.txt")));
            // The file lists only the 11 paths, in order, with no entry for the ad.
            assertEquals(paths, new ArrayList<>(file.lines().toList()));
            // Waits until cell 1 has its picture, so the tap lands on a bound, laid-out cell.
            TestApp.waitFor(() -> grid.getChildCount() > 1 && ((ImageView) grid.getChildAt(1)).getDrawable() != null);

            tap(1);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ViewPagerOnlineAcivity.class.getName(), intent.getComponent().getClassName());
            // The extra holds only picture paths, so pager pages count pictures without the ad.
            assertEquals(paths, intent.getStringArrayListExtra("data"));

            ViewPager pager = Robolectric.buildActivity(ViewPagerOnlineAcivity.class, intent).setup().get()
                    .findViewById(R.id.pager);
            assertEquals(1, pager.getCurrentItem());

            // The ad view at 10 moves the last picture to cell 11.
            tap(11);
            assertEquals("10", shadowOf(activity).getNextStartedActivity().getStringExtra("key1"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void leavingTheAppDuringTheDownloadLoadsTheGridOnReturn() throws Exception {
        HttpServer server = serve();
        try {
            ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
            app.get().findViewById(R.id.online).performClick();
            app.get().getFragmentManager().executePendingTransactions();
            fragment = (OnlineFargment) TestApp.shown(app.get());
            // executePendingTransactions shows the fragment without idling the looper, so the
            // pause and resume come before any download result posted to the main thread is
            // handled.
            app.pause().resume();
            TestApp.waitFor(() -> fragment.gridViewAdopter != null);
            assertEquals(12, fragment.gridViewAdopter.getItemCount());
            assertEquals(View.GONE, fragment.progressBar.getVisibility());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void serverDownLeavesTheGridEmpty() throws Exception {
        // No server runs here, so the request to baseUrl fails; the grid still gets an adapter
        // with zero items, and the progress bar is hidden.
        openOnline(TestApp.start());
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
    }
}
