/*
 * On tap, finishes ConcentScreenActivity and, through finishAffinity, the activities below it in
 * the current task that share its affinity.
 */
package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ConcentScreenActivity;

public class FinishAffinityClickListener implements View.OnClickListener {
   public final ConcentScreenActivity activity;

   public FinishAffinityClickListener(ConcentScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finishAffinity();
   }
}
