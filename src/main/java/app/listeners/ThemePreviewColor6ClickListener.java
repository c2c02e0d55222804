package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

/**
 * Routes a click on the sixth color swatch to the shared picker.
 */
public class ThemePreviewColor6ClickListener implements View.OnClickListener {
    public final ThemePreviewActivity activity;

    public ThemePreviewColor6ClickListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mColorCurrent is set first, so it already holds "color6" when showColorPicker() runs.
        activity.mColorCurrent = "color6";
        activity.showColorPicker();
    }
}
