/*
 * Opens the theme preview screen for a saved theme. It copies the theme's speed, size, corners,
 * six colours and type into a new ThemeConfig, then adds fixed values for the remaining
 * constructor arguments. The config and a few fixed string extras are put on an Intent, which is
 * started from the adapter's context.
 */
package app.theme;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.MyCreationActivity;
import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

import base.ThemeConfig;
import helpers.IntentExtras;

public class ThemeCreateClickListener implements View.OnClickListener {
    public final CreatedThemesAdapter adapter;
    public final CreatedThemesAdapter.CreatedThemeViewHolder holder;
    public final int position;

    public ThemeCreateClickListener(CreatedThemesAdapter adapter, CreatedThemesAdapter.CreatedThemeViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.previewView.getWidth();
        // Values are read from the adapter's current list at tap time, using the position captured
        // when the row was bound.
        int edgeSpeed = adapter.themes.get(position).edgeSpeed;
        int edgeSize = adapter.themes.get(position).edgeSize;
        int cornerTop = adapter.themes.get(position).cornerTop;
        int cornerBottom = adapter.themes.get(position).cornerBottom;
        int segmentColor1 = adapter.themes.get(position).segmentColor1;
        int segmentColor2 = adapter.themes.get(position).segmentColor2;
        int segmentColor3 = adapter.themes.get(position).segmentColor3;
        int segmentColor4 = adapter.themes.get(position).segmentColor4;
        int segmentColor5 = adapter.themes.get(position).segmentColor5;
        int segmentColor6 = adapter.themes.get(position).segmentColor6;

        int[] colors = {segmentColor1, segmentColor2, segmentColor3, segmentColor4, segmentColor5, segmentColor6};
        String type = adapter.themes.get(position).type;

        // One offset value is passed to several positional arguments of the config.
        int offset = MyCreationActivity.centerOffset;
        // Apart from the theme's own values, the arguments are fixed, so every saved theme opens
        // with the same defaults for them.
        ThemeConfig config = new ThemeConfig(0, "Custem color  ", edgeSpeed, edgeSize, cornerTop, cornerBottom, colors, type, 0, "#000000", "", offset, offset, 150, 50, 50, false, offset, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");

        Intent in = new Intent(adapter.context, ThemePreviewActivity.class);
        // The config travels in the Intent through IntentExtras under the keys app_theme and
        // bundle.
        IntentExtras.putInBundle("app_theme", config, in, "bundle");
        // Fixed string extras go with the config; the preview screen reads them under these keys.
        in.putExtra("bordercolors", "setting");
        in.putExtra("pk", "wallp1");
        in.putExtra("active", "txt_create");
        adapter.context.startActivity(in);
        Log.d("type", adapter.themes.get(position).type);
    }
}
