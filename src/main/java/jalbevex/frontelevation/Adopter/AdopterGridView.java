/*
 * Feeds a GridView from a list of drawable resource ids: each position's item is the id itself,
 * and getView reuses or builds a 300-pixel-high ImageView that crops the picture to fill its cell.
 */
package jalbevex.frontelevation.Adopter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Adapter of the offline grid: one cell a drawable id, showing that picture.
 */
public class AdopterGridView extends BaseAdapter {
    Context context;
    ArrayList<Integer> data;

    public AdopterGridView(Context context, ArrayList<Integer> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a cell this adapter built earlier, so the cast holds; only a new cell
        // needs its size and scale type set, while the picture is set again on every call.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageResource(data.get(position));
        return imageView;
    }
}
