/*
 * Shows a consent dialog each time the activity resumes, built from the accessibility_permission
 * layout and not cancelable. Its checkbox and its yes and no buttons are handed to listener
 * objects, and the yes listener also gets the checkbox and the dialog. onCreate sets the content
 * view and creates a LifecycleHelper for the activity.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.pelronex.lighting.border.light.live.wallpaper.R;

import app.listeners.ConsentClickListener;
import app.listeners.FinishAffinityClickListener;
import app.listeners.ToggleCheckListener;

import common.BaseActivity;

import helpers.LifecycleHelper;

public class ConcentScreenActivity extends BaseActivity {
    public LifecycleHelper lifecycleHelper;
    /**
     * Holds the dialog from the latest resume so the next resume can dismiss it. It is null until
     * the first resume.
     */
    public AlertDialog consentDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concent_screen);

        LinearLayout activity_lay = findViewById(R.id.activity_lay);

        lifecycleHelper = new LifecycleHelper(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A failure while inflating or wiring the dialog is only printed, which leaves the
        // activity with no consent dialog for that resume.
        try {
            ViewGroup viewGroup = (ViewGroup) this.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.accessibility_permission, viewGroup, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();
            // The dialog of an earlier resume is closed, so only one is ever open.
            if (consentDialog != null) consentDialog.dismiss();
            consentDialog = alertDialog;
            alertDialog.show();

            Button btnNo = dialogView.findViewById(R.id.btnNo);
            Button btnYes = dialogView.findViewById(R.id.btnYes);
            CheckBox checkboxAgree = dialogView.findViewById(R.id.checkbox_agree);
            checkboxAgree.setOnClickListener(new ToggleCheckListener(this, checkboxAgree));
            btnYes.setOnClickListener(new ConsentClickListener(this, checkboxAgree, alertDialog));
            // No closes nothing itself; the listener gets only the activity.
            btnNo.setOnClickListener(new FinishAffinityClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
