/*
 * Switches the hole cutout on ThemeApplyActivity to the round shape when tapped. It unchecks the
 * circle option, shows the round controls with the corner label and bar, and relabels the radius
 * control "Hole width". It then saves "holesharp" = "round", updates holeShape and redraws the
 * cutout. A "Notch" change is broadcast if "ChangeWindowManager" is on.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class RoundHoleClickListener implements View.OnClickListener {
   public final ThemeApplyActivity activity;

   public RoundHoleClickListener(ThemeApplyActivity activity) {
      this.activity = activity;
   }

   @SuppressLint("WrongConstant")
   @Override
   public void onClick(View view) {
      if (this.activity.circleCheck.isChecked()) {
         this.activity.circleCheck.setChecked(false);
      }
      this.activity.roundControls.setVisibility(View.VISIBLE);
      this.activity.cornerLabel.setVisibility(View.VISIBLE);
      this.activity.holeCornerBar.setVisibility(View.VISIBLE);
      this.activity.radiusXLabel.setText("Hole width");
      SettingsStore.putString(this.activity, "holesharp", "round");
      ThemeApplyActivity activity = this.activity;
      activity.holeShape = "round";
      // Position, radii and corner come from the activity unchanged, so switching between circle
      // and round keeps the earlier sizes.
      activity.edgeLightView.setHoleCutout(
              "round",
              activity.holeX,
              activity.holeY,
              activity.holeRadius,
              activity.holeRadiusY,
              activity.holeCorner
      );
      if (SettingsStore.getBoolean("ChangeWindowManager", this.activity)) {
         Intent intentValue = IntentFactory.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Notch");
         this.activity.sendBroadcast(intentValue);
      }
   }
}
