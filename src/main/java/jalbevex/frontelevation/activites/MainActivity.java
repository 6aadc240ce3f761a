/*
 * Hosts the two galleries in the farmlayout container. Both buttons and the first start call show,
 * which replaces whatever fragment is there with a new instance.
 */
package jalbevex.frontelevation.activites;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import jalbevex.frontelevation.Fargment.Offlinefargment;
import jalbevex.frontelevation.Fargment.OnlineFargment;
import jalbevex.frontelevation.R;

/**
 * Start screen: the "Offline" and "Online" buttons put their gallery into farmlayout. It opens on
 * the offline gallery.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.offline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(new Offlinefargment());
            }
        });
        findViewById(R.id.online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(new OnlineFargment());
            }
        });
        // After recreation the fragment manager restores the fragment that was shown, so adding
        // one here would replace it with a fresh offline gallery.
        if (savedInstanceState == null) {
            show(new Offlinefargment());
        }
    }

    void show(Fragment fragment) {
        // commit applies the swap later on the main looper, which is why the tests idle it before
        // reading the shown fragment.
        getFragmentManager().beginTransaction().replace(R.id.farmlayout, fragment).commit();
    }
}
