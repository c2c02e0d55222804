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
        // mColorCurrent is set first, so it already holds "color4" when showColorPicker() runs.
        activity.mColorCurrent = "color4";
        activity.showColorPicker();
    }
}
