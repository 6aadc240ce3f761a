/*
 * Shows a grid of 60 bundled drawables and opens ViewPagerAcivity at the tapped picture, sometimes
 * after an interstitial ad. getdata looks up two parallel lists of drawable ids by name. dataS
 * holds the frontelevation_re images shown in the grid, and dataL holds the frontelevation images
 * handed to the pager. A banner is loaded above the grid. pos carries the tapped index from the
 * click listener to the ad listener, which opens the pager once the interstitial is closed.
 */
package jalbevex.frontelevation.Fargment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import jalbevex.frontelevation.Adopter.AdopterGridView;
import jalbevex.frontelevation.BuildConfig;
import jalbevex.frontelevation.R;
import jalbevex.frontelevation.activites.ViewPagerAcivity;

import java.util.ArrayList;

public class Offlinefargment extends Fragment {
    private View mViewRoot;
    /**
     * Ids of frontelevation_re1 to frontelevation_re60, in that order, backing the grid adapter.
     */
    ArrayList<Integer> dataS = new ArrayList<>();
    /**
     * Ids of frontelevation1 to frontelevation60 in the same order as dataS, so grid index 5 and
     * pager index 5 show the same design.
     */
    ArrayList<Integer> dataL = new ArrayList<>();

    AdopterGridView gridViewAdopter;
    InterstitialAd mInterstitialAd;
    /**
     * Last tapped grid position, set on every tap and read later by onAdClosed.
     */
    int pos;
    public Offlinefargment() {
        // Required empty public constructor
    }

    GridView gridView ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated once per instance. A cached view is detached from its old parent before it is
        // returned, since a view cannot be added to two parents.
        if(mViewRoot==null) {
            mViewRoot = inflater.inflate(R.layout.fragment_offlinefargment,container,false);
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
            RelativeLayout mAdViewLayout = view.findViewById(R.id.adMobView);
            AdView mAdView = new AdView(getActivity());
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(BuildConfig.gridview_Activity_banner_ad_unit_id);
            // The cached view may come back with the banner of its last showing.
            mAdViewLayout.removeAllViews();
            mAdViewLayout.addView(mAdView);
            mAdView.loadAd(new AdRequest.Builder().build());

            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId(BuildConfig.more_interstitial);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());


            gridView = view.findViewById(R.id.grid_view);
            // This must run before the adapter is built, since the adapter receives dataS. Each
            // call refills the lists from empty, so a view made again still shows 60 pictures.
            getdata();
            gridViewAdopter =new AdopterGridView(getActivity(), dataS);
            gridView.setAdapter(gridViewAdopter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    pos = position;
                    // Only every third position past the first tries the ad. For example,
                    // positions 3, 6 and 9 take this branch, while 0, 1, 2, 4 and 5 open the pager
                    // directly.
                    if (position%3 == 0 && position != 0) {
                        Log.d("check","yes");
                        if (mInterstitialAd.isLoaded()) {
                            Toast.makeText(getActivity(), "AD Loading", Toast.LENGTH_SHORT).show();
                            Log.d("check","yes2");

                            // The ad is shown 1200 ms after the toast, and the pager is not opened
                            // here; onAdClosed opens it with pos once the ad is dismissed.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    mInterstitialAd.show();
                                }
                            }, 1200);

                        } else {

                            // When the interstitial has not loaded yet, the pager opens at once,
                            // so the tap still leads somewhere.
                            Intent i = new Intent(getActivity(), ViewPagerAcivity.class);
                            i.putIntegerArrayListExtra("data", dataL);
                            // The index travels as a string, for example "7" for position 7,
                            // alongside the full dataL list.
                            i.putExtra("key1",""+position);
                            startActivity(i);


                        }
                    }
                    else {
                        Intent i = new Intent(getActivity(), ViewPagerAcivity.class);
                        i.putIntegerArrayListExtra("data", dataL);
                        i.putExtra("key1",""+position);
                        startActivity(i);
                    }
                }
            });
            // This one listener serves every ad shown from this view and reads pos when the ad
            // closes, so it opens the picture whose tap started the ad.
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {

                    Log.d("check4","yes");

                    Intent i = new Intent(getActivity(), ViewPagerAcivity.class);
                    i.putIntegerArrayListExtra("data",dataL);
                    i.putExtra("key1",""+pos);
                    startActivity(i);
                }
            });
        }
        catch (Exception e)
        {

        }
    }
    /**
     * Builds the drawable names by number, for example frontelevation12 and frontelevation_re12
     * for i = 12.
     */
    void getdata()
    {
        dataL.clear();
        dataS.clear();
        for ( int i = 1 ; i <=60 ;i++)
        {
            String imageName ="frontelevation"+i;
            // getIdentifier returns 0 when no drawable has that name, and the 0 is still added, so
            // each list ends with exactly 60 entries.
            int drawableResourceId = this.getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName());
            dataL.add(drawableResourceId);

        }
        for ( int i = 1 ; i <=60 ;i++)
        {
            String imageName ="frontelevation_re"+i;
            int drawableResourceId = this.getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName());
            dataS.add(drawableResourceId);

        }

    }

}
