/*
 * Opens the activity's color picker for the sixth theme color. colorTarget is assigned "color6"
 * ahead of showColorPicker, so the picker opens with that slot selected.
 */
package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateThemeActivity;

public class CreateThemeColor6ClickListener implements View.OnClickListener {
    public final CreateThemeActivity activity;

    public CreateThemeColor6ClickListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorTarget = "color6";
        activity.showColorPicker();
    }
}
