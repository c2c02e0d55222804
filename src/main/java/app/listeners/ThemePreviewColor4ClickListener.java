package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

/**
 * Routes a click on the fourth color swatch to the shared picker.
 */
public class ThemePreviewColor4ClickListener implements View.OnClickListener {
    public final ThemePreviewActivity activity;

    public ThemePreviewColor4ClickListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // colorTarget is set first, so it already holds "color4" when pickColor() runs.
        activity.colorTarget = "color4";
        activity.pickColor();
    }
}
