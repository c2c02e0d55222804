package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

/**
 * Routes a click on the fifth color swatch to the shared picker.
 */
public class ThemePreviewColor5ClickListener implements View.OnClickListener {
    public final ThemePreviewActivity activity;

    public ThemePreviewColor5ClickListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mColorCurrent is set first, so it already holds "color5" when showColorPicker() runs.
        activity.mColorCurrent = "color5";
        activity.showColorPicker();
    }
}
