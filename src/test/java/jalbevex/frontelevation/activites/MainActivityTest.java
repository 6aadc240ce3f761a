/*
 * Checks that the app opens on the offline gallery and that the online button swaps in the online
 * one; idling the main looper after the click lets the fragment transaction commit.
 */
package jalbevex.frontelevation.activites;

import static org.junit.Assert.assertTrue;

import jalbevex.frontelevation.Fargment.Offlinefargment;
import jalbevex.frontelevation.Fargment.OnlineFargment;
import jalbevex.frontelevation.R;
import jalbevex.frontelevation.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOfflineAndSwitchesToOnline() {
        MainActivity activity = TestApp.start();
        assertTrue(TestApp.shown(activity) instanceof Offlinefargment);

        activity.findViewById(R.id.online).performClick();
        TestApp.idle();
        assertTrue(TestApp.shown(activity) instanceof OnlineFargment);
    }
}
