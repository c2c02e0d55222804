/*
 * Shows theme types as image tiles and keeps one selected position, drawn with a selector
 * background. A tap on a tile's image updates the selection, refreshes both the old and the new
 * row, and then tells the optional listener. A tap elsewhere on the row goes to
 * ThemeItemClickListener instead.
 */
package app.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelronex.lighting.border.light.live.wallpaper.R;

import java.util.ArrayList;

import model.ThemeItem;

public class ThemeTypeAdapter extends RecyclerView.Adapter<ThemeTypeAdapter.ThemeTypeViewHolder> {
    public ArrayList<ThemeItem> items;
    public OnItemClickListener itemClickListener;
    /**
     * Starts at 0, so the first tile shows as selected before any tap.
     */
    public int selectedPosition = 0;

    public ThemeTypeAdapter(Context context, ArrayList<ThemeItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ThemeTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_themes_adapter, parent, false);
        return new ThemeTypeViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ThemeTypeViewHolder holder, int position) {
        ThemeItem item = items.get(position);
        holder.themeImage.setImageResource(item.imageRes);
        // A resource id of 0 clears the background, so only the selected row keeps the selector
        // drawable after a rebind.
        holder.itemView.setBackgroundResource(selectedPosition == position ? R.drawable.selector : 0);

        // Click listener for item selection
        holder.itemView.setOnClickListener(new ThemeItemClickListener(this,position,holder));
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ThemeTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView themeImage;

        public ThemeTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            themeImage = itemView.findViewById(R.id.imageView_theme_type);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.relative_lay);
            // Only the image gets the holder's listener, so only taps on the image change the
            // selection.
            themeImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Refresh the old and the new selection
            int previousPosition = selectedPosition;
            // The old row is refreshed before selectedPosition changes, so its rebind drops the
            // highlight; tapping the already selected tile refreshes the same row twice.
            notifyItemChanged(previousPosition);
            // Uses the layout position for the highlight, while the listener below gets the
            // adapter position, which can be -1 for a removed item.
            selectedPosition = getLayoutPosition();
            notifyItemChanged(selectedPosition);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Callback for image taps, called after the selection has been updated and the rows refreshed.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
