/*
 * Opens the activity's color picker for the second theme color. colorTarget is assigned "color2"
 * first, so it already holds that slot when showColorPicker runs.
 */
package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateThemeActivity;

public class CreateThemeColor2ClickListener implements View.OnClickListener {
    public final CreateThemeActivity activity;

    public CreateThemeColor2ClickListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorTarget = "color2";
        activity.showColorPicker();
    }
}
