package jalbevex.frontelevation.activites;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Pager of the online gallery: "data" holds the pictures' paths, loaded by Universal Image Loader.
 */
public class ViewPagerOnlineAcivity extends ViewPagerAcivity {

    @Override
    ArrayList<?> readData() {
        return getIntent().getStringArrayListExtra("data");
    }

    @Override
    void show(ImageView imageView, int position) {
        ImageLoader.getInstance().displayImage((String) data.get(position), imageView);
    }
}
