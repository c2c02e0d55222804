/*
 * Click handler that re-applies a checkbox's current checked state.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ConcentScreenActivity;

public class ToggleCheckListener implements View.OnClickListener {
    public final CheckBox checkBox;

    public ToggleCheckListener(ConcentScreenActivity concentScreenActivity, CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // Both branches set the state the box already has, so this handler leaves the checked
        // state unchanged.
        if (this.checkBox.isChecked()) {
            this.checkBox.setChecked(true);
        } else {
            this.checkBox.setChecked(false);
        }
    }
}
