/*
 * Turns the hole cutout on or off on ThemeApplyActivity and keeps it exclusive with the notch and
 * infility cutouts. Turning it on switches off the notch (saving "checknotch" false) and infility
 * (saving "infilitysharp" "No") if either is on, and redraws each one. It then shows the hole
 * controls and selects the circle shape. Turning it off hides the hole controls and uses "No".
 * Either way the shape is saved under "holesharp" and copied to holeShape, the hole is redrawn,
 * and a "Notch" broadcast is sent when "ChangeWindowManager" is on.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class NotchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final ThemeApplyActivity activity;

   public NotchCheckedChangeListener(ThemeApplyActivity activity) {
      this.activity = activity;
   }

   @SuppressLint("WrongConstant")
   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      String sharpValue;
      if (isChecked) {
         // The notch is redrawn only when its switch was on; its top, bottom, height and radii are
         // passed unchanged with the enabled flag false.
         if (this.activity.notchSwitch.isChecked()) {
            this.activity.notchControls.setVisibility(View.GONE);
            this.activity.notchSwitch.setChecked(false);
            SettingsStore.putBoolean("checknotch", false, this.activity);
            ThemeApplyActivity themeActivity = this.activity;
            themeActivity.notchChecked = false;
            themeActivity.edgeLightView.setNotchCutout(
                    false,
                    themeActivity.notchTop,
                    themeActivity.notchBottom,
                    themeActivity.notchHeight,
                    themeActivity.notchRadiusTop,
                    themeActivity.notchRadiusBottom
            );
         }

         if (this.activity.infilitySwitch.isChecked()) {
            this.activity.infilitySwitch.setChecked(false);
            this.activity.infilityControls.setVisibility(View.GONE);
            SettingsStore.putString(this.activity, "infilitysharp", "No");
            ThemeApplyActivity themeActivity = this.activity;
            themeActivity.infilityShape = "No";
            // The infility cutout is redrawn with shape "No" and its stored width, height and
            // radii.
            themeActivity.edgeLightView.setInfilityCutout(
                    "No",
                    themeActivity.infilityWidth,
                    themeActivity.infilityHeight,
                    themeActivity.infilityRadius,
                    themeActivity.infilityRadiusB
            );
         }

         this.activity.holeControls.setVisibility(View.VISIBLE);
         if (this.activity.roundCheck.isChecked()) {
            this.activity.roundCheck.setChecked(false);
         }

         this.activity.roundControls.setVisibility(View.GONE);
         this.activity.radiusXLabel.setText("Hole radius");
         // Circle is checked and round is unchecked, so turning the hole on here always starts
         // from the circle shape.
         this.activity.circleCheck.setChecked(true);
         sharpValue = "circle";
      } else {
         this.activity.holeControls.setVisibility(View.GONE);
         sharpValue = "No";
      }

      // Update style setting and apply light color
      SettingsStore.putString(this.activity, "holesharp", sharpValue);
      this.activity.holeShape = sharpValue;
      ThemeApplyActivity themeActivity = this.activity;
      themeActivity.edgeLightView.setHoleCutout(
              themeActivity.holeShape,
              themeActivity.holeX,
              themeActivity.holeY,
              themeActivity.holeRadius,
              themeActivity.holeRadiusY,
              themeActivity.holeCorner
      );

      if (SettingsStore.getBoolean("ChangeWindowManager", this.activity)) {
         Intent intent = IntentFactory.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Notch");
         this.activity.sendBroadcast(intent);
      }
   }
}
