/*
 * Shows a screen with a button that checks the network each time it is tapped. When a connection
 * is active or starting, it replaces the content of farmlayout with OnlineFargment. Otherwise it
 * tints the image with the preloader colour, shows the progress bar and replaces itself with a
 * fresh IntFrgment, whose new view starts with the bar hidden again. Each instance inflates its
 * view once and hands the same view back on later onCreateView calls.
 */
package jalbevex.frontelevation.Fargment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import jalbevex.frontelevation.R;

public class IntFrgment extends Fragment {
    private View mViewRoot;

    CountDownTimer timer;
    public IntFrgment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated only on the first call. On later calls it is detached from its old
        // parent first, because a view that still has a parent cannot be added to the new
        // container.
        if(mViewRoot==null) {
            mViewRoot = inflater.inflate(R.layout.fragment_int_frgment,container,false);
        }
        else if(mViewRoot.getParent()!=null)
        {
            ((ViewGroup)mViewRoot.getParent()).removeView(mViewRoot);
        }


        return mViewRoot;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            Button btn = view.findViewById(R.id.btn);
            final ProgressBar progressBar = view.findViewById(R.id.pbHeaderProgress);
            final ImageView imageView = view.findViewById(R.id.image);

            // The bar stays hidden until a tap finds no network.
            progressBar.setVisibility(View.GONE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager cm =
                            (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // A null active network means there is no connection at all, so it is checked
                    // before its state is read.
                    boolean isConnected = activeNetwork != null &&
                            activeNetwork.isConnectedOrConnecting();
                    if (isConnected) {

                        OnlineFargment fragment = new OnlineFargment();
                        FragmentManager fm = getFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.farmlayout, fragment);
                        ft.commit();
                    } else {
                        // The tint and the visible bar show on this view only until the commit
                        // below swaps in the new instance.
                        int color = getActivity().getResources().getColor(R.color.color_preloader_start);
                        imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

                        progressBar.setVisibility(View.VISIBLE);
                        // A new instance is used rather than this one, so the user gets a fresh
                        // screen from which to try again.
                        IntFrgment fragment = new IntFrgment();
                        FragmentManager   fm = getFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.farmlayout, fragment);
                        ft.commit();

                    }
                }
            });
        }
        catch (Exception e)
        {

        }
    }
}
