/*
 * Toggles the infility cutout on the theme-apply screen and keeps it exclusive with the notch and
 * hole cutouts. Checking it switches off an active notch or hole by hiding its controls, saving
 * its off state and redrawing it as off. It then shows the infility controls and selects the U
 * shape, while unchecking hides the controls and saves "No". In both cases the chosen shape goes
 * into infilityShape and is handed to setInfilityCutout with the current size fields, and a
 * "Notch" broadcast follows when ChangeWindowManager is set.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class ThemeApplyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ThemeApplyActivity activity;

    public ThemeApplyCheckedChangeListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String newInfilityShape = "No"; // Default to "No" if unchecked

        if (isChecked) {
            // Turn off notch and hole before showing infility controls
            if (activity.notchSwitch.isChecked()) {
                // Disable notch controls
                activity.notchControls.setVisibility(View.GONE);
                activity.notchSwitch.setChecked(false);
                SettingsStore.putBoolean("checknotch", false, activity);
                activity.notchChecked = false;
                // Only the on flag changes here; the notch geometry fields are passed unchanged,
                // so they are kept for a later re-enable.
                activity.edgeLightView.setNotchCutout(false, activity.notchTop, activity.notchBottom,
                        activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
            }

            if (activity.holeSwitch.isChecked()) {
                // Disable hole controls
                activity.holeSwitch.setChecked(false);
                activity.holeControls.setVisibility(View.GONE);
                // Update preferences
                SettingsStore.putString(activity, "holesharp", "No");
                activity.holeControls.setVisibility(View.GONE);

                // Update active holeShape and refresh the view
                activity.holeShape = "No";
                // Called after holeShape is set to "No", so the hole is redrawn as off while its
                // position and size fields keep their values.
                activity.edgeLightView.setHoleCutout(
                        activity.holeShape,
                        activity.holeX,
                        activity.holeY,
                        activity.holeRadius,
                        activity.holeRadiusY,
                        activity.holeCorner
                );
            }

            // Show infility controls
            activity.infilityControls.setVisibility(View.VISIBLE);

            // Default infility shape logic
            newInfilityShape = "infilityU";
            SettingsStore.putString(activity, "infilitysharp", newInfilityShape);

            // U is checked and V cleared so that the two shape boxes match the "infilityU" value
            // just saved.
            activity.infilityUCheck.setChecked(true);
            activity.infilityVCheck.setChecked(false);
        } else {
            // Hide infility controls
            activity.infilityControls.setVisibility(View.GONE);

            // Reset infility shape to "No"
            newInfilityShape = "No";
            SettingsStore.putString(activity, "infilitysharp", "No");
        }

        // Apply the new infility shape
        activity.infilityShape = newInfilityShape;
        // Runs on both branches, so unchecking also reaches the view, passing "No" together with
        // the kept size fields.
        activity.edgeLightView.setInfilityCutout(
                activity.infilityShape,
                activity.infilityWidth,
                activity.infilityHeight,
                activity.infilityRadius,
                activity.infilityRadiusB
        );

        // Notify window manager if required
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
