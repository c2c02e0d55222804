/*
 * Shows a list of wallpaper entries as a grid of image tiles and reports taps on a tile to an
 * optional external listener.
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

public class ApplyThemeWallpaperAdapter extends RecyclerView.Adapter<ApplyThemeWallpaperAdapter.ApplyThemeWallpaperViewHolder> {

    public ArrayList<KeyValue> wallpapers;
    /**
     * Assigned from outside after construction; while it is null, taps on a tile do nothing.
     */
    public OnItemClickListener listener;
    public ApplyThemeWallpaperAdapter(Context context, ArrayList<KeyValue> wallpapers) {
        LayoutInflater.from(context);
        // The list is kept by reference, so later changes to it show up only after the adapter is
        // notified.
        this.wallpapers = wallpapers;
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public ApplyThemeWallpaperAdapter.ApplyThemeWallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_apply_theme_wallpaper_gride_adapter, parent, false);
        return new ApplyThemeWallpaperAdapter.ApplyThemeWallpaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ApplyThemeWallpaperAdapter.ApplyThemeWallpaperViewHolder holder, int position) {
        KeyValue kv = wallpapers.get(position);

            // The drawable is set as the view's background, not its image source, so it is
            // stretched to the view's bounds.
            holder.wallpaperImage.setBackgroundResource(kv.imageRes);

    }

    public class ApplyThemeWallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView wallpaperImage;

        public ApplyThemeWallpaperViewHolder(View itemView) {
            super(itemView);
            wallpaperImage = itemView.findViewById(R.id.wallpaper_image);
            // The whole item view handles the click, not only the image inside it.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return -1 when the item has been removed; that value is
            // passed to the listener unchanged.
            int position = listener != null ? getAdapterPosition() : -1;
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        }
    }

}
