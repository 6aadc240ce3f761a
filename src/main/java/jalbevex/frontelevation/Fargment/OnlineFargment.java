/*
 * Downloads a JSON list of image paths, shows them in a two-column RecyclerView with native ad
 * views mixed in, and opens ViewPagerOnlineAcivity at the tapped image, sometimes after an
 * interstitial. onViewCreated sets up the ads and starts the mytask AsyncTask when a network is
 * active; with no network it swaps itself for IntFrgment. mytask fills data and dataS in the
 * background, then on the main thread writes the paths to a private file, inserts the ad views and
 * builds the adapter. onPause cancels the task, and onResume starts a new one while no adapter
 * exists yet.
 */
package jalbevex.frontelevation.Fargment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.database.FirebaseDatabase;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import jalbevex.frontelevation.Adopter.AdopterOnline;
import jalbevex.frontelevation.BuildConfig;
import jalbevex.frontelevation.Json.JSONParser;
import jalbevex.frontelevation.Model.Imagemodel;
import jalbevex.frontelevation.R;
import jalbevex.frontelevation.RecyclerTouchListener;
import jalbevex.frontelevation.activites.ViewPagerOnlineAcivity;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineFargment extends Fragment {

    private View mViewRoot;
    /**
     * Unit id for the native ad views placed in the list; the banner and the interstitial take
     * theirs from BuildConfig.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Spacing of ad views inside data, and also the divisor that maps an adapter position back to
     * an index in dataS.
     */
    public static final int ITEMS_PER_AD = 10;
    static String url;
    SharedPreferences sharedPreferences;


    /**
     * Stays null until an onPostExecute reaches the adapter step, and onResume uses that to tell
     * whether the list still needs loading.
     */
    AdopterOnline gridViewAdopter;
    InterstitialAd mInterstitialAd;
    int pos;
    private FirebaseDatabase mFirebaseInstance;

    /**
     * Height in dp of each native ad view.
     */
    private static final int NATIVE_EXPRESS_AD_HEIGHT = 150;
    /**
     * Adapter list that mixes Imagemodel entries with NativeExpressAdView items, hence the Object
     * element type.
     */
    List<Object> data = new ArrayList<>();
    /**
     * Paths only, with no ads, so once ads are inserted its indexes fall behind those of data.
     */
    ArrayList<String> dataS = new ArrayList<>();
    ProgressBar progressBar;
    /**
     * An AsyncTask instance can be executed only once, so a restart needs a new mytask and not
     * another execute on this one.
     */
    mytask mytask = new mytask();

    private RecyclerView recyclerView;

    public OnlineFargment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mViewRoot == null) {
            mViewRoot = inflater.inflate(R.layout.fragment_online_fargment, container, false);
        } else if (mViewRoot.getParent() != null) {
            ((ViewGroup) mViewRoot.getParent()).removeView(mViewRoot);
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


            recyclerView = view.findViewById(R.id.recycler_view);


            // progressBar must be found before the task starts, because onPreExecute runs inside
            // execute on this thread and makes it visible.
            progressBar = view.findViewById(R.id.pbHeaderProgress);


            ConnectivityManager cm =
                    (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

            // A null active network means no connection, so it is tested before its state is read.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
            if (isConnected) {




                mytask.execute();

            } else {
                // With no connection this screen is replaced by IntFrgment, whose button runs the
                // network check again.
                IntFrgment fragment = new IntFrgment();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.farmlayout, fragment);
                ft.commit();

            }

            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // The tapped picture's index in dataS, past the ad views placed before it, is
                    // kept so that onAdClosed opens the pager at the same image.
                    pos=position - position / ITEMS_PER_AD;
                    // The ad check uses the raw adapter position, ad views included, so positions
                    // 3, 6 and 9 try the interstitial. For position 13, pos is 13 - 13/10 = 12,
                    // which is dataS index 12, because the ad at index 10 sits before it.
                    if ((position%3 == 0) && (position != 0)) {
                        Log.d("check","yes");
                        if (mInterstitialAd.isLoaded()) {
                            Toast.makeText(getActivity(), "AD Loading", Toast.LENGTH_SHORT).show();
                            Log.d("check","yes2");

                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    mInterstitialAd.show();
                                }
                            }, 1200);

                        } else {

                            // Without a loaded interstitial the pager opens at once with the
                            // mapped index.
                            Intent i = new Intent(getActivity(), ViewPagerOnlineAcivity.class);
                            i.putStringArrayListExtra("data", dataS);
                            i.putExtra("key1",""+pos);
                            startActivity(i);


                        }
                    }
                    else {
                        Intent i = new Intent(getActivity(), ViewPagerOnlineAcivity.class);
                        i.putStringArrayListExtra("data", dataS);
                        i.putExtra("key1",""+pos);
                        startActivity(i);
                    }
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));
            // Opens the pager at pos when the interstitial closes, so the image tapped before the
            // ad still opens.
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {

                    Log.d("check4","yes");

                    Intent i = new Intent(getActivity(), ViewPagerOnlineAcivity.class);
                    i.putStringArrayListExtra("data",dataS);
                    i.putExtra("key1",""+pos);
                    startActivity(i);
                }
            });



        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("check","pause"+data.size());
        Log.d("check","pause"+dataS.size());
        // Cancelling stops the download when the fragment pauses. A cancelled AsyncTask skips
        // onPostExecute, so no adapter is set and no file is written; onResume starts it again.
        mytask.cancel(true);
        Log.d("check","pause");


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("check","resume");
        // cancel marks a task cancelled even when it has already finished, so the null adapter
        // check is what keeps a completed load from being downloaded again. The first resume after
        // onViewCreated finds the task still running and not cancelled, and does nothing.
        if (mytask.isCancelled() && gridViewAdopter == null) {
            mytask = new mytask();
            mytask.execute();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("check","stop");

    }

    /**
     * Inserts ad views into data in place, so it must run after the download and before the
     * adapter is built. Each insertion shifts later items, so ads land at indexes 10, 20, 30 and
     * so on. For example, 25 images give i = 10, where the size becomes 26, then i = 20, where it
     * becomes 27. The loop stops at i = 30, leaving 27 entries with ads at 10 and 20.
     */
    private void addNativeExpressAds() {
        try {
            Log.d("alich",""+data.size());
            // Loop through the items array and place a new Native Express ad in every ith position in
            // the items List.
            for (int i = 0; i <= data.size(); i += ITEMS_PER_AD) {
                final NativeExpressAdView adView = new NativeExpressAdView(getActivity());
                adView.setAdUnitId(AD_UNIT_ID);
                // Index 0 is skipped, so the list always starts with images.
                if (i != 0) {
                    data.add(i, adView);
                }
            }
            // Use a Runnable to ensure that the RecyclerView has been laid out before setting the
            // ad size for the Native Express ad. This allows us to set the Native Express ad's
            // width to match the full width of the RecyclerView.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    final float scale = getActivity().getResources().getDisplayMetrics().density;
                    // Set the ad size for each Native Express ad in the items list.
                    for (int i = 0; i < data.size(); i += ITEMS_PER_AD) {
                        if (i != 0) {
                            final NativeExpressAdView adView =
                                    (NativeExpressAdView) data.get(i);
                            // The width is converted from pixels to dp. For example, a 1080 px
                            // wide list at density 3.0 gives a 360 by 150 dp ad.
                            final AdSize adSize = new AdSize(
                                    (int) (recyclerView.getWidth() / scale),
                                    NATIVE_EXPRESS_AD_HEIGHT);
                            adView.setAdSize(adSize);
                            // Load the Native Express ad.
                            adView.loadAd(new AdRequest.Builder().build());
                        }
                    }
                }
            });
        }
        catch (Exception e)
        {

        }

    }

    /**
     * Fetches the image list off the main thread. A null result means success, and any other
     * result is the text of the exception that stopped the download.
     */
    class mytask extends AsyncTask<String, String,String>{


        JSONObject json;
        JSONArray images = null;
        JSONParser jsonParser = null;




        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground starts.
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a background thread. data and dataS are filled here and read on the main
            // thread only after this returns. A task started again drops what a cancelled one left.
            data.clear();
            dataS.clear();
            jsonParser = new JSONParser();

            String url = BuildConfig.baseUrl;
            Log.d("aliche",""+url);
            // If this yields null, the next getJSONArray call throws inside the try, and the task
            // reports an error.
            json = jsonParser.getJSONFromUrl(url);
            // Any exception stops the loop. Entries added before the failure are kept, and
            // onPostExecute still runs with them, given the error so that it keeps the paths file.
            try {

                images = json.getJSONArray("images");


                for (int i = 0; i < images.length(); i++) {

                    // json is reused for each array element after holding the whole response.
                    json = images.getJSONObject(i);


                    Log.d("check5",""+json);
                    // JSONObject.getString throws when an element has no path, which ends the loop
                    // at that element.
                    String path = json.getString("path");
                    Log.d("ali",""+path);


                    // Both lists get the same path in the same order, so index i matches in data
                    // and dataS until ads are inserted.
                    dataS.add(path);

                    data.add(new Imagemodel(path));

                }


            } catch (Exception e) {
                e.printStackTrace();
                // The non-null result tells onPostExecute to keep the existing paths file.
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The bar is hidden whatever the result was.
            progressBar.setVisibility(View.GONE);
            Log.d("alich","a"+dataS.size());
            Log.d("alich","aa"+data.size());
            try {

                // A failed download leaves the file that an earlier one wrote.
                if (s == null) {
                    try {
                        Log.d("file","try");
                        // The file is named after the app_name string plus ".txt".
                        String FILENAME = getString(R.string.app_name)+".txt";
                        Log.d("filename",  ""+FILENAME);
                        // MODE_PRIVATE overwrites the file, so it holds only the latest successful
                        // list.
                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(  getActivity().getApplication().openFileOutput(FILENAME, Context.MODE_PRIVATE));
                        Log.d("file","try"+outputStreamWriter);
                        for (int i = 0; i < dataS.size(); i++) {
                            Log.d("file",""+dataS.get(i));
                            outputStreamWriter.write(""+dataS.get(i));
                            // One path per line, so two paths give "a\nb\n".
                            outputStreamWriter.write("\n");
                        }
                        outputStreamWriter.close();
                    }
                    catch (IOException e) {
                        Log.e("Exception", "File write failed: " + e.toString());
                    }
                }


            }
            catch (Exception e)
            {

            }

            // Ads are inserted even after a failed download, into whatever images were parsed
            // before the failure.
            addNativeExpressAds();
            try {

                // The adapter holds data itself, ad views included, laid out in two columns.
                gridViewAdopter = new AdopterOnline(getActivity(), data);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(gridViewAdopter);

            }
            catch (Exception e)
            {

            }


        }
    }

}
