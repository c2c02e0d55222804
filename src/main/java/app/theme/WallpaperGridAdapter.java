/*
 * Shows wallpaper entries as a grid of image tiles and passes taps on a tile to an optional
 * listener set from outside.
 */
package app.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelronex.lighting.border.light.live.wallpaper.R;

import java.util.ArrayList;

import callback.OnItemClickListener;
import model.KeyValue;

public class WallpaperGridAdapter extends RecyclerView.Adapter<WallpaperGridAdapter.WallpaperGridViewHolder> {

    public ArrayList<KeyValue> wallpapers;
    /**
     * Public and assigned after construction; while it is null, taps are ignored.
     */
    public OnItemClickListener listener;

    // data is passed into the constructor
    public WallpaperGridAdapter(Context context, ArrayList<KeyValue> wallpapers) {
        LayoutInflater.from(context);
        this.wallpapers = wallpapers;
    }

    // inflates the row layout from xml when needed
    @Override
    public WallpaperGridAdapter.WallpaperGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_wallpaper_grid_adapter, parent, false);
        return new WallpaperGridAdapter.WallpaperGridViewHolder(view);
    }

    // binds the wallpaper to the ImageView in each row
    @Override
    public void onBindViewHolder(final WallpaperGridAdapter.WallpaperGridViewHolder holder, int position) {
        KeyValue kv = wallpapers.get(position);
        // The drawable goes on the background, so it fills the view's bounds rather than following
        // an image scale type.
        holder.wallpaperImage.setBackgroundResource(kv.imageRes);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class WallpaperGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView wallpaperImage;

        public WallpaperGridViewHolder(View itemView) {
            super(itemView);
            wallpaperImage = itemView.findViewById(R.id.wallpaper_image);
            // The click is registered on the whole item view, so a tap anywhere on the tile
            // counts.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 if the item was removed before the tap; the listener
            // receives that value unchanged.
            int position = listener != null ? getAdapterPosition() : -1;
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        }
    }

}
