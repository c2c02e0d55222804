package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

/**
 * Routes a click on the third color swatch to the shared picker.
 */
public class ThemePreviewColor3ClickListener implements View.OnClickListener {
    public final ThemePreviewActivity activity;

    public ThemePreviewColor3ClickListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mColorCurrent is set first, so it already holds "color3" when showColorPicker() runs.
        activity.mColorCurrent = "color3";
        activity.showColorPicker();
    }
}
