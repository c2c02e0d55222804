/*
 * Switches the notch cutout on or off for the edge light preview. Turning it on first switches off
 * the hole and infility cutouts, saves "No" as their shape and redraws them as absent while their
 * sizes are kept. In both directions the state is saved as checknotch and the preview is redrawn
 * with the current notch sizes. While ChangeWindowManager is set, a broadcast is also sent.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class NotchToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ThemeApplyActivity activity;

    @Override
    @SuppressLint("WrongConstant")
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ThemeApplyActivity applyActivity = this.activity;
        if (z) {
            // The notch, hole and infility shapes are mutually exclusive.
            if (applyActivity.holeSwitch.isChecked()) {
                this.activity.holeSwitch.setChecked(false);
                this.activity.holeControls.setVisibility(View.GONE);
                SettingsStore.putString(this.activity, "holesharp", "No");
                this.activity.holeShape = "No";
                // Only the shape becomes "No"; the hole's position, radii and corner stay in the
                // activity fields and are passed through unchanged.
                this.activity.edgeLightView.setHoleCutout("No", this.activity.holeX, this.activity.holeY, this.activity.holeRadius, this.activity.holeRadiusY, this.activity.holeCorner);
            }

            if (this.activity.infilitySwitch.isChecked()) {
                this.activity.infilityControls.setVisibility(View.GONE);
                this.activity.infilitySwitch.setChecked(false);
                SettingsStore.putString(this.activity, "infilitysharp", "No");
                this.activity.infilityShape = "No";
                this.activity.edgeLightView.setInfilityCutout("No", this.activity.infilityWidth, this.activity.infilityHeight, this.activity.infilityRadius, this.activity.infilityRadiusB);
            }

            this.activity.notchControls.setVisibility(View.VISIBLE);
        } else {
            // Turning the notch off only hides its controls. Its sizes stay stored and are still
            // passed in the redraw below.
            applyActivity.notchControls.setVisibility(View.GONE);
        }

        // This runs for both on and off, so the saved flag, the activity field and the preview all
        // match the switch.
        SettingsStore.putBoolean("checknotch", z, this.activity);
        this.activity.notchChecked = z;
        this.activity.edgeLightView.setNotchCutout(z, this.activity.notchTop, this.activity.notchBottom, this.activity.notchHeight, this.activity.notchRadiusTop, this.activity.notchRadiusBottom);

        if (SettingsStore.getBoolean("ChangeWindowManager", this.activity)) {
            Intent intent = IntentFactory.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Notch");
            this.activity.sendBroadcast(intent);
        }
    }

    public NotchToggleListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }
}
