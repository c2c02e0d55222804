/*
 * Screen that asks the user to agree and then grant the permission the app needs: the
 * accessibility service on API 31 and above, and drawing over other apps below that. The enable
 * button opens the matching settings page, and onResume rechecks the permission each time the user
 * comes back. Once the permission is granted, onResume clears three first-launch flags, sets
 * "ChangeWindowManager" in SettingsStore and swaps the enable button for the next button. Both
 * buttons act only while the agreement box is checked.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;

import settings.SettingsStore;

import helpers.AccessibilityHelper;
import common.BaseActivity;
import helpers.LifecycleHelper;
import common.ScreenStateReceiver;

public class InstructionScreen extends BaseActivity {
    public LifecycleHelper prefManager;
    public CheckBox agreeCheckBox;
    public TextView enableButton, nextButton;
    public ScreenStateReceiver screenReceiver;

    /**
     * Runs after onCreate and again on return from the settings page, so the permission result is
     * picked up here rather than through a result callback.
     */
    public void onResume() {
        super.onResume();
        int i = App.launchCount;
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // Replacing the previous receiver keeps one registered across repeated resumes.
            if (screenReceiver != null) unregisterReceiver(screenReceiver);
            screenReceiver = new ScreenStateReceiver();
            registerReceiver(screenReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 31) {
            if (AccessibilityHelper.isAccessibilityEnabled(this)) {
                // Each put is followed by its own synchronous commit, so the three flags are
                // written one by one.
                prefManager.editor.putBoolean("IsFirstTimeLaunch", false);
                prefManager.editor.commit();
                prefManager.editor.putBoolean("IsFirstTimeLaunchInstructionScreen", false);
                prefManager.editor.commit();
                prefManager.editor.putBoolean("IsFirstTimeLaunchConcent", false);
                prefManager.editor.commit();
                enableButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
                SettingsStore.putBoolean("ChangeWindowManager", true, InstructionScreen.this);

            } else {
                Toast.makeText(InstructionScreen.this, "Please Enable Accessibility setting On for this app", Toast.LENGTH_SHORT).show();
                // On API 31 and above "ChangeWindowManager" is set to true whether or not
                // accessibility is enabled, while the overlay branch below sets it only when the
                // permission is granted.
                SettingsStore.putBoolean("ChangeWindowManager", true, InstructionScreen.this);
            }
        } else {
            if (Settings.canDrawOverlays(this)) {
                prefManager.editor.putBoolean("IsFirstTimeLaunch", false);
                prefManager.editor.commit();
                prefManager.editor.putBoolean("IsFirstTimeLaunchInstructionScreen", false);
                prefManager.editor.commit();
                prefManager.editor.putBoolean("IsFirstTimeLaunchConcent", false);
                prefManager.editor.commit();
                enableButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
                SettingsStore.putBoolean("ChangeWindowManager", true, InstructionScreen.this);
            } else {
                Toast.makeText(InstructionScreen.this, "Please Enable overlay", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction_screen);
        // Created here because onResume, which always follows onCreate, writes through
        // prefManager.editor.
        prefManager = new LifecycleHelper(this);
        agreeCheckBox = findViewById(R.id.checkbox_agree);
        enableButton = findViewById(R.id.btn_enable);
        nextButton = findViewById(R.id.btn_next);

        agreeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so this writes the same value back and
                // the normal toggle stands.
                agreeCheckBox.setChecked(Boolean.valueOf(agreeCheckBox.isChecked()));
            }
        });

        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeCheckBox.isChecked()) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        // Handle Android 12 or higher
                        AccessibilityHelper.openAccessibilitySettings(InstructionScreen.this);
                    } else {
                        // Opens the overlay permission page for this package; the outcome is
                        // picked up by onResume when the user returns.
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName())), 5469);
                    }

                } else {
                    Toast.makeText(InstructionScreen.this, "Please agree to continue", Toast.LENGTH_SHORT).show();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish removes this screen, so Back from the next one does not come back here.
                if (agreeCheckBox.isChecked()) {
                    Intent i = new Intent(getApplicationContext(), CreateOrMyCreationActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(InstructionScreen.this, "Please agree to continue", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        Log.e("hello is", "Activity is being onDestroy");

        try {
            // unregisterReceiver throws if the receiver is no longer registered, and the catch
            // absorbs that.
            if (screenReceiver != null)
                unregisterReceiver(screenReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
