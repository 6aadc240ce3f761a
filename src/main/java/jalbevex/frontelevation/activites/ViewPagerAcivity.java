/*
 * Shows one picture per page from the list in the "data" extra and opens at the page named by
 * "key1". readData and show are the two steps a subclass overrides to change how the list is read
 * and how a page is filled. The pager itself, which adds an ImageView per page and removes it
 * again, is shared.
 */
package jalbevex.frontelevation.activites;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import jalbevex.frontelevation.R;

import java.util.ArrayList;

/**
 * Full-size pictures of the offline gallery, one page each. Extras: "data", the drawable ids, and
 * "key1", the page to open at as a decimal string.
 */
public class ViewPagerAcivity extends Activity {
    ArrayList<?> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        // data must be set before setAdapter, which reads getCount at once.
        data = readData();
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page key is the ImageView itself, so views are matched by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerAcivity.this);
                show(imageView, position);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // key1 is a decimal string; for example, "4" opens the fifth page. A missing extra gives
        // null and, like any non-numeric value, makes parseInt throw.
        pager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("key1")));
    }

    ArrayList<?> readData() {
        return getIntent().getIntegerArrayListExtra("data");
    }

    void show(ImageView imageView, int position) {
        imageView.setImageResource((Integer) data.get(position));
    }
}
