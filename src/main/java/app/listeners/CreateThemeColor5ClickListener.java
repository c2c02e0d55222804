/*
 * Opens the activity's color picker for the fifth theme color. colorTarget is set to "color5"
 * before showColorPicker runs, so that slot is the current target.
 */
package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateThemeActivity;

public class CreateThemeColor5ClickListener implements View.OnClickListener {
    public final CreateThemeActivity activity;

    public CreateThemeColor5ClickListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorTarget = "color5";
        activity.showColorPicker();
    }
}
