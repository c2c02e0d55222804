package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

/**
 * Routes a click on the second color swatch to the shared picker.
 */
public class ThemePreviewColor2ClickListener implements View.OnClickListener {
    public final ThemePreviewActivity activity;

    public ThemePreviewColor2ClickListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mColorCurrent is set first, so it already holds "color2" when showColorPicker() runs.
        activity.mColorCurrent = "color2";
        activity.showColorPicker();
    }
}
