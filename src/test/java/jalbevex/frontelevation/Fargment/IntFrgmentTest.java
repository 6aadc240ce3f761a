/*
 * Taps the online button with no active network and checks IntFrgment. A retry while still offline
 * tints its image with the preloader colour and swaps in a new IntFrgment with its progress bar
 * hidden. A retry once Wi-Fi reports connected brings up OnlineFargment.
 */
package jalbevex.frontelevation.Fargment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import jalbevex.frontelevation.R;
import jalbevex.frontelevation.TestApp;
import jalbevex.frontelevation.activites.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class IntFrgmentTest {

    @Test
    public void withoutNetworkRetriesUntilTheNetworkIsBack() {
        MainActivity activity = TestApp.start();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the online button is expected to lead to IntFrgment, as the next
        // assertions check.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.online).performClick();
        TestApp.idle();
        Fragment first = TestApp.shown(activity);
        assertTrue(first instanceof IntFrgment);
        ImageView image = first.getView().findViewById(R.id.image);
        assertNull(image.getColorFilter());

        first.getView().findViewById(R.id.btn).performClick();
        TestApp.idle();
        int color = activity.getResources().getColor(R.color.color_preloader_start);
        // PorterDuffColorFilter equality compares both colour and mode, so this checks the exact
        // filter, not only that one is set.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), image.getColorFilter());
        Fragment fresh = TestApp.shown(activity);
        assertTrue(fresh instanceof IntFrgment);
        // assertNotSame shows the retry replaced the fragment rather than keeping it.
        assertNotSame(first, fresh);
        assertEquals(View.GONE, fresh.getView().findViewById(R.id.pbHeaderProgress).getVisibility());

        // The arguments are detailed state, network type, subtype, availability and state,
        // describing a connected, available Wi-Fi network for the second retry.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        fresh.getView().findViewById(R.id.btn).performClick();
        TestApp.idle();
        assertTrue(TestApp.shown(activity) instanceof OnlineFargment);
    }
}
