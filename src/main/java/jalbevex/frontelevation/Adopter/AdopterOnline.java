/*
 * Feeds a RecyclerView from a mixed list. getItemViewType picks IMAGE for an Imagemodel and AD for
 * anything else, onCreateViewHolder builds a 300-pixel cropping ImageView or an empty wrap-content
 * FrameLayout for that type, and onBindViewHolder fills it. Any item that is not an Imagemodel
 * must be a View, since binding casts it.
 */
package jalbevex.frontelevation.Adopter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import jalbevex.frontelevation.Model.Imagemodel;

import java.util.List;

/**
 * Adapter of the online grid. An Imagemodel's cell shows its picture, loaded by Universal Image
 * Loader; any other item is an ad view, shown in a cell of its own.
 */
public class AdopterOnline extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int IMAGE = 0;
    private static final int AD = 1;
    Context context;
    List<Object> data;

    public AdopterOnline(Context context, List<Object> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof Imagemodel ? IMAGE : AD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell;
        if (viewType == IMAGE) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            cell = imageView;
        } else {
            cell = new FrameLayout(context);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // An empty anonymous subclass, since ViewHolder is abstract; binding reaches the cell only
        // through itemView.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = data.get(position);
        if (item instanceof Imagemodel) {
            ImageLoader.getInstance().displayImage(((Imagemodel) item).getPath(), (ImageView) holder.itemView);
        } else {
            View adView = (View) item;
            // A View may have only one parent, so the ad view is first taken out of whatever cell
            // last held it. This cell is then emptied of any earlier ad before adopting it;
            // without the removal addView throws IllegalStateException.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            ViewGroup cell = (ViewGroup) holder.itemView;
            cell.removeAllViews();
            cell.addView(adView);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
