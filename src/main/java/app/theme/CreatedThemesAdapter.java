/*
 * Shows saved custom themes, each as a live edge-light preview configured from the stored speed,
 * size, corner values, type and six segment colours. Tapping a row hands the row's holder and
 * position to ThemeCreateClickListener, which opens the full preview for that theme.
 */
package app.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.AppEdgeLightView;
import com.pelronex.lighting.border.light.live.wallpaper.R;

import java.util.List;

import model.CreationItem;

public class CreatedThemesAdapter extends RecyclerView.Adapter<CreatedThemesAdapter.CreatedThemeViewHolder> {

    public List<CreationItem> themes;
    public Context context;

    /**
     * Overwritten on every bind, so it holds the last position bound, not the row the user chose.
     */
    public int selectedPosition;

    public CreatedThemesAdapter(Context context, List<CreationItem> themes) {
        this.context = context;
        this.themes = themes;
    }
    @NonNull
    @Override
    public CreatedThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_created_themes_adapter, parent, false);
        return new CreatedThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreatedThemeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        this.selectedPosition = position;
        // The theme is looked up again for each field; the settings are applied to the preview
        // view and its renderer in this order before the colours.
        holder.previewView.setBorderSpeed(themes.get(position).edgeSpeed);
        holder.previewView.renderer.setSize(themes.get(position).edgeSize);
        holder.previewView.renderer.setPosition(themes.get(position).cornerTop, themes.get(position).cornerBottom);
        // changeType takes the stored type string as it is.
        holder.previewView.changeType(themes.get(position).type);
        // The array keeps segment colours 1 to 6 in order, so the first element is segmentColor1.
        int[] i = {themes.get(position).segmentColor1, themes.get(position).segmentColor2, themes.get(position).segmentColor3, themes.get(position).segmentColor4, themes.get(position).segmentColor5, themes.get(position).segmentColor6};
        holder.previewView.renderer.setColors(i);

    // The listener keeps this holder and the bind-time position, and reads the theme from the
    // adapter's list again when the row is tapped.
    holder.itemView.setOnClickListener(new ThemeCreateClickListener(this,holder,position));

    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public class CreatedThemeViewHolder extends RecyclerView.ViewHolder {
        public AppEdgeLightView previewView;
        public CreatedThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            previewView = itemView.findViewById(R.id.elvColorLight);
        }
    }
}
