package app.listeners;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * OK paints the preview's background with the chosen colour and makes it what Apply sets; Cancel
 * changes nothing.
 */
public class ThemeColorPickCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final ThemeApplyActivity activity;

    public ThemeColorPickCallback(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // With no picture selected, Apply sets the preview's own drawing, now this colour.
        activity.imageSource = ThemeApplyActivity.NO_SELECTION;
        activity.backPreview.setImageBitmap(null);
        activity.backPreview.destroyDrawingCache();
        activity.backPreview.setBackgroundColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
