/*
 * Handles the confirm button of the consent dialog. Nothing proceeds until the checkbox is ticked.
 * After that, the user is sent to the next screen and both the consent activity and the dialog are
 * closed.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ConcentScreenActivity;
import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateOrMyCreationActivity;
import com.pelronex.lighting.border.light.live.wallpaper.Activities.InstructionScreen;

public class ConsentClickListener implements View.OnClickListener {
    public final ConcentScreenActivity activity;
    public final CheckBox checkBox;
    public final AlertDialog dialog;

    @Override
    public void onClick(View view) {
        if (this.checkBox.isChecked()) {
            ConcentScreenActivity activity = this.activity;
            Intent intent;
            // Opens InstructionScreen unless this is not a first launch and shouldShowInstructions
            // returns false. A missing IsFirstTimeLaunch preference counts as a first launch, and
            // the preference is only read here, never updated.
            if (activity.lifecycleHelper.preferences.getBoolean("IsFirstTimeLaunch", true)) {
                intent = new Intent(activity.getApplicationContext(), InstructionScreen.class);
                activity.startActivity(intent);
            } else if (!activity.lifecycleHelper.shouldShowInstructions()) {
                activity.startActivity(new Intent(activity.getApplicationContext(), CreateOrMyCreationActivity.class));
            } else {
                intent = new Intent(activity.getApplicationContext(), InstructionScreen.class);
                activity.startActivity(intent);
            }
            // Finishing the activity takes the consent screen off the back stack once the next
            // screen has started.
            activity.finish();
            this.dialog.dismiss();
        } else {
            // When unticked, only a toast is shown and the dialog stays open.
            Toast.makeText(this.activity, "Please Agree to continue", Toast.LENGTH_SHORT).show();
        }
    }

    public ConsentClickListener(ConcentScreenActivity concentScreenActivity, CheckBox checkBox, AlertDialog alertDialog) {
        this.activity = concentScreenActivity;
        this.checkBox = checkBox;
        this.dialog = alertDialog;
    }
}
