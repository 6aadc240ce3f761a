/*
 * Starts MainActivity, which opens on the offline gallery, then checks five things: the ad banner,
 * the grid's 60 bundled pictures in order, that a detach and attach keep 60, that a tap opens
 * ViewPagerAcivity at the tapped position, and that a tap at position 3 first shows an "AD
 * Loading" toast and starts the pager only after the looper advances.
 */
package jalbevex.frontelevation.Fargment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import jalbevex.frontelevation.R;
import jalbevex.frontelevation.TestApp;
import jalbevex.frontelevation.activites.MainActivity;
import jalbevex.frontelevation.activites.ViewPagerAcivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflinefargmentTest {
    MainActivity activity;
    GridView grid;

    @Before
    public void start() {
        activity = TestApp.start();
        grid = activity.findViewById(R.id.grid_view);
    }

    @Test
    public void gridShowsTheBundledPicturesInOrder() throws Exception {
        assertTrue(((ViewGroup) activity.findViewById(R.id.adMobView)).getChildAt(0) instanceof AdView);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(60, adapter.getCount());
        for (int i = 0; i < 60; i++) {
            // Each expected id is read by reflection from its generated field, so item i must be
            // frontelevation_re(i+1); for example, item 0 is R.drawable.frontelevation_re1.
            assertEquals(R.drawable.class.getField("frontelevation_re" + (i + 1)).getInt(null), adapter.getItem(i));
        }
    }

    @Test
    public void returningToTheGalleryKeepsSixtyPictures() {
        Fragment fragment = TestApp.shown(activity);
        // commitNow runs each transaction at once; detaching destroys the fragment's view and
        // attaching rebuilds it, so the count checks that a rebuilt view does not add pictures a
        // second time.
        activity.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(60, grid.getAdapter().getCount());
    }

    @Test
    public void tapOpensThePagerAtThatPicture() {
        // The view is null and position and id are both 4; the position must arrive as the key1
        // string "4".
        grid.performItemClick(null, 4, 4);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPagerAcivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("key1"));

        ViewPager pager = Robolectric.buildActivity(ViewPagerAcivity.class, intent).setup().get()
                .findViewById(R.id.pager);
        assertEquals(4, pager.getCurrentItem());
        ImageView page = (ImageView) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // getCreatedFromResId reports which drawable id the page's ImageView was set from.
        assertEquals(R.drawable.frontelevation5, shadowOf(page.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void everyThirdTapShowsTheAdBeforeThePager() {
        grid.performItemClick(null, 3, 3);
        assertEquals("AD Loading", ShadowToast.getTextOfLatestToast());
        // Nothing has started yet, because the pager waits behind the ad.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Advancing the main looper by 1200 ms runs the start the tap left pending, which then
        // opens at key1 "3".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPagerAcivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("key1"));
    }
}
