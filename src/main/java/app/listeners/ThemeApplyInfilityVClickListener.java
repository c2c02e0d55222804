/*
 * Selects the V infility shape on the theme-apply screen. It clears the U box and shows the
 * second-radius label and bar. It then saves "infilityV" under "infilitysharp", stores it in
 * infilityShape and redraws through setInfilityCutout with the current sizes. Last, it sends a
 * "Notch" broadcast when ChangeWindowManager is on.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class ThemeApplyInfilityVClickListener implements View.OnClickListener {
    public final ThemeApplyActivity activity;

    public ThemeApplyInfilityVClickListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // Uncheck the "infilityU" CheckBox if it's checked
        if (activity.infilityUCheck.isChecked()) {
            // The two shape boxes work as a pair, and the U click listener clears this box in the
            // same way.
            activity.infilityUCheck.setChecked(false);
        }

        // Show infilityRadiusB elements
        activity.infilityRadiusLabel.setVisibility(View.VISIBLE);
        // The U click hides this bar again, so infilityRadiusB can be edited only while V is
        // selected.
        activity.infilityRadiusBBar.setVisibility(View.VISIBLE);

        // Save new preference
        String newInfilityShape = "infilityV";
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
            Intent intent = IntentFactory.buildBroadcastIntent(
                    "actionChangeWindowManager",
                    "ControlWindow",
                    "Notch"
            );
            activity.sendBroadcast(intent);
        }
    }
}
