/*
 * Language picker with five buttons. Each button marks a language as chosen in LifecycleHelper's
 * preferences, stores a language code under "language_key" in the default shared preferences,
 * calls LocaleHelper.setLocale and closes the screen with a restart hint. The "from" intent extra,
 * kept in a static field, tells back() whether to leave the whole task or return to
 * CreateOrMyCreationActivity. The ad container is hidden when the stored name is "remove", and
 * onResume keeps one screen on/off receiver registered.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;

import common.BaseActivity;
import helpers.LifecycleHelper;
import helpers.LocaleHelper;
import common.ScreenStateReceiver;

public class LanguagesActivity extends BaseActivity {

    public LifecycleHelper prefManager;
    private static String TAG = "*";
    public Context context;
    public LinearLayout engButton, indoButton, japanButton, koreaButton, russiaButton;
    /**
     * Being static, it holds the "from" extra of the most recently created instance. back() calls
     * equals on it, so the screen must be started with that extra.
     */
    public static String fromScreen;
    public RelativeLayout adaptiveLayout;
    public String userName;
    public ScreenStateReceiver screenReceiver;

    /**
     * "splash" closes this activity and those below it in the task. "CreateOrMyCreationActivity"
     * brings an existing instance forward with CLEAR_TOP and SINGLE_TOP, clearing what sits above
     * it, then finishes this one. Any other value does nothing.
     */
    public void back(View view) {
        if (!fromScreen.equals("") && fromScreen.equals("splash")) {
            finishAffinity();
        } else if (!fromScreen.equals("") && fromScreen.equals("CreateOrMyCreationActivity")) {
            Intent i = new Intent(LanguagesActivity.this, CreateOrMyCreationActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            finish();
        }

    }

    /**
     * Back goes through the activity's own back handling rather than through back().
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        int placeHolder = App.launchCount;
    }

    public void setLanguageSelected(boolean selected) {
        // commit writes synchronously, so the flag is stored before finish runs in the click
        // handler.
        prefManager.editor.putBoolean("KEY_PREF_LANGUAGE_SELECTED", selected);
        prefManager.editor.commit();
    }

    public void setAppLanguage(String language) {
        Log.e(TAG, "setNewLocal");
        // apply writes in the background, unlike the commit used for the selected flag. The locale
        // change itself is left to LocaleHelper, using the context stored in onCreate.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language_key", language).apply();
        Log.e(TAG, " setLanguagePref  ");

        Log.e(TAG, " Language manager setNewLocal");
        LocaleHelper.setLocale(context, language);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);
        adaptiveLayout = findViewById(R.id.adaptive);
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        userName = prefs.getString("name", "No name defined");//"No name defined" is the default value.
        // Stored before any listener can fire, since setAppLanguage reads this field rather than
        // using this.
        context = this;
        prefManager = new LifecycleHelper(this);
        Intent intent = getIntent();
        fromScreen = intent.getStringExtra("from");

        // Only the exact stored name "remove" hides the adaptive layout; the default "No name
        // defined" leaves it visible.
        if (userName.equals("remove")) {
            adaptiveLayout.setVisibility(View.GONE);
        }

        engButton = findViewById(R.id.btn_eng);
        indoButton = findViewById(R.id.btn_indo);
        japanButton = findViewById(R.id.btn_japan);
        koreaButton = findViewById(R.id.btn_korea);
        russiaButton = findViewById(R.id.btn_russia);

        // Every button runs the same sequence with its own code; for example, Japanese stores
        // "ja". The handler recreates no activity, which is why the toast asks for a restart.
        engButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLanguageSelected(true);
                setAppLanguage("en");
                finish();
                Toast.makeText(LanguagesActivity.this, "Restart app to apply language changes", Toast.LENGTH_SHORT).show();
            }
        });
        indoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLanguageSelected(true);
                setAppLanguage("in");
                finish();
                Toast.makeText(LanguagesActivity.this, "Restart app to apply language changes", Toast.LENGTH_SHORT).show();
            }
        });
        japanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLanguageSelected(true);
                setAppLanguage("ja");
                finish();
                Toast.makeText(LanguagesActivity.this, "Restart app to apply language changes", Toast.LENGTH_SHORT).show();
            }
        });
        koreaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLanguageSelected(true);
                setAppLanguage("ko");
                finish();
                Toast.makeText(LanguagesActivity.this, "Restart app to apply language changes", Toast.LENGTH_SHORT).show();
            }
        });
        russiaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLanguageSelected(true);
                setAppLanguage("ru");
                finish();
                Toast.makeText(LanguagesActivity.this, "Restart app to apply language changes", Toast.LENGTH_SHORT).show();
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
            // The catch covers unregisterReceiver throwing when the receiver is not registered,
            // for instance when onResume never ran.
            if (screenReceiver != null)
                unregisterReceiver(screenReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int placeHolder = App.launchCount;
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // The previous instance is removed first, so repeated resumes leave one receiver
            // registered.
            if (screenReceiver != null) unregisterReceiver(screenReceiver);
            screenReceiver = new ScreenStateReceiver();
            registerReceiver(screenReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
