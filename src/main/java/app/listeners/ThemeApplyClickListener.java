/*
 * Click handler that opens a colour picker dialog; ThemeColorPickCallback receives the colour the
 * user picks.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ThemeApplyClickListener implements View.OnClickListener {
    public final ThemeApplyActivity activity;

    public ThemeApplyClickListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Black is only the picker's starting colour; it is not read from the preview's current
        // background.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(activity, Color.BLACK, new ThemeColorPickCallback(activity));
        dialog.show();
    }
}
