package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

/**
 * Selects the "infilityU" shape: unchecks V, hides the second radius controls, saves and redraws.
 */
public class ThemeApplyInfilityUClickListener implements View.OnClickListener {
    public final ThemeApplyActivity activity;

    public ThemeApplyInfilityUClickListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // Uncheck the "infilityV" CheckBox if it's checked
        if (activity.infilityVCheck.isChecked()) {
            // Keeps the U and V boxes exclusive.
            activity.infilityVCheck.setChecked(false);
        }

        // Hide infilityRadiusB elements
        activity.infilityRadiusLabel.setVisibility(View.GONE);
        // infilityRadiusB is hidden but still passed to setInfilityCutout below with its last value.
        activity.infilityRadiusBBar.setVisibility(View.GONE);

        // Save new preference
        String newInfilityShape = "infilityU";
        // Saved before redrawing, so the stored setting and infilityShape agree.
        SettingsStore.putString(activity, "infilitysharp", newInfilityShape);

        // Apply changes to the active infilityShape
        activity.infilityShape = newInfilityShape;
        activity.edgeLightView.setInfilityCutout(
                activity.infilityShape,
                activity.infilityWidth,
                activity.infilityHeight,
                activity.infilityRadius,
                activity.infilityRadiusB
        );

        // Notify the window manager for changes if required
        if (SettingsStore.getBoolean("ChangeWindowManager", activity)) {
            // Tagged "Notch" and sent only when "ChangeWindowManager" is on.
            Intent intent = IntentFactory.buildBroadcastIntent(
                    "actionChangeWindowManager",
                    "ControlWindow",
                    "Notch"
            );
            activity.sendBroadcast(intent);
        }
    }
}
