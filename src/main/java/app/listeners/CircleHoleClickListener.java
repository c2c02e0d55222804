/*
 * Switches the hole cutout on ThemeApplyActivity to the circle shape when tapped. It unchecks the
 * round option, hides the round-only controls and relabels the radius control. It then saves
 * "holesharp" = "circle", updates holeShape and redraws the cutout with the stored position and
 * radii. A "Notch" change is broadcast if "ChangeWindowManager" is on.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class CircleHoleClickListener implements View.OnClickListener {
   public final ThemeApplyActivity activity;

   public CircleHoleClickListener(ThemeApplyActivity activity) {
      this.activity = activity;
   }

   @SuppressLint("WrongConstant")
   @Override
   public void onClick(View view) {
      if (this.activity.roundCheck.isChecked()) {
         this.activity.roundCheck.setChecked(false);
      }
      this.activity.roundControls.setVisibility(View.GONE);
      this.activity.radiusXLabel.setText("Hole radius");
      // SettingsStore.putString takes the context first, unlike putInt, which takes it last.
      SettingsStore.putString(this.activity, "holesharp", "circle");
      ThemeApplyActivity activity = this.activity;
      activity.holeShape = "circle";
      activity.edgeLightView.setHoleCutout(
              "circle",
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
