/*
 * Home screen that shows today's date and routes to the create, my-creation and language screens,
 * with ad removal sold through a BillingProcessor. onCreate builds two dialogs from full-screen
 * style: a small one opened by the premium button, and a cancelable large one that Create shows
 * before moving on. The "name" preference is read once; the exact value "remove" hides the banner
 * area and the premium button and suppresses the large dialog. The billing processor exists only
 * if a connection was present at start-up. onResume keeps one ScreenStateReceiver registered, and
 * onDestroy unregisters it and releases billing.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;

import app.listeners.AdsPurchaseListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.anjlab.android.iab.v3.BillingProcessor;

import common.BaseActivity;

import common.ScreenStateReceiver;

public class CreateOrMyCreationActivity extends BaseActivity {
    public ImageButton purchaseSmallButton, purchaseLargeButton, closeSmallButton, closeLargeButton, premButton;
    public Dialog smallDialog, largeDialog;
    public TextView dateText;
    public ScreenStateReceiver screenReceiver;
    /**
     * Stays null when onCreate finds no connection, which is why onDestroy checks it before
     * release.
     */
    public BillingProcessor billingCallbacks;
    /**
     * Gate for both purchase buttons; starts false, and while it is false a tap only shows a
     * toast.
     */
    public boolean billingReady = false;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Raised before each Create tap is judged. Starting at 1, the first tap makes it 2, which is
     * even, so the large dialog comes on taps 1, 3, 5 and so on.
     */
    public int createCount = 1;
    /**
     * The exact string "remove" marks ads as removed throughout this activity.
     */
    public String userName;
    public RelativeLayout adaptiveLayout;
    public View exitDialogView;


    /**
     * Back does not call super. It shows a non-cancelable exit dialog: yes ends every activity of
     * this task with finishAffinity, and no only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        try {
            ViewGroup viewGroup = (ViewGroup) this.findViewById(android.R.id.content);
            // A fresh view and dialog are inflated on each back press, so the field always points
            // at the latest one.
            this.exitDialogView = LayoutInflater.from(this).inflate(R.layout.app_exit_dailog, viewGroup, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(this.exitDialogView);
            builder.setCancelable(false);
            AlertDialog exitDialog = builder.create();
            exitDialog.show();

            Button btnNo = this.exitDialogView.findViewById(R.id.btnNo);
            Button btnYes = this.exitDialogView.findViewById(R.id.btnYes);
            ScrollView fl_adplaceholder1 = this.exitDialogView.findViewById(R.id.fl_adplaceholder1);

            btnYes.setOnClickListener(view -> {
                finishAffinity();
                exitDialog.dismiss();
            });
            btnNo.setOnClickListener(view2 -> exitDialog.dismiss());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these calls come before
        // super.onCreate and setContentView.
        super.requestWindowFeature(1);
        super.getWindow().setFlags(1024, 1024);
        ((WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(new Point());
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_create_or_mycreation);
        // Both dialogs use the same style and the same layout size. The small one is not
        // cancelable, so only its close button dismisses it; the large one can also be backed out
        // of.
        this.smallDialog = new Dialog(this, R.style.full_screen_dialog);
        this.largeDialog = new Dialog(this, R.style.full_screen_dialog);
        this.smallDialog.setContentView(R.layout.smalldialog);
        this.largeDialog.setContentView(R.layout.largedialog);
        this.smallDialog.getWindow().setLayout(-1, -2);
        this.largeDialog.getWindow().setLayout(-1, -2);
        this.smallDialog.setCancelable(false);
        this.largeDialog.setCancelable(true);

        Window smallDialogWindow = this.smallDialog.getWindow();
        Window largeDialogWindow = this.largeDialog.getWindow();
        // Attributes are read, changed and written back with setAttributes. The mask -3 is binary
        // ...11111101, so it clears only the bit of value 2 and keeps every other flag.
        WindowManager.LayoutParams smallDialogLayoutParams = smallDialogWindow.getAttributes();
        WindowManager.LayoutParams largeDialogLayoutParams = largeDialogWindow.getAttributes();
        this.smallDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        this.largeDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        smallDialogLayoutParams.gravity = 17;
        largeDialogLayoutParams.gravity = 48;
        smallDialogLayoutParams.flags &= -3;
        largeDialogLayoutParams.flags &= -3;

        smallDialogWindow.setAttributes(smallDialogLayoutParams);
        largeDialogWindow.setAttributes(largeDialogLayoutParams);

        // Both dialog layouts reuse the ids purchaseb and crossbtn, so each lookup is made on its
        // own dialog rather than on the activity.
        this.purchaseSmallButton = (ImageButton) this.smallDialog.findViewById(R.id.purchaseb);
        this.purchaseLargeButton = (ImageButton) this.largeDialog.findViewById(R.id.purchaseb);
        this.closeSmallButton = (ImageButton) this.smallDialog.findViewById(R.id.crossbtn);
        this.closeLargeButton = (ImageButton) this.largeDialog.findViewById(R.id.crossbtn);

        this.premButton = (ImageButton) super.findViewById(R.id.prem);
        this.adaptiveLayout = super.findViewById(R.id.adaptive);

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // A missing preference gives "No name defined", so ads stay on by default.
        userName = sharedPreferences.getString("name", "No name defined");

        // Without a connection here the processor is never created later. The purchase buttons
        // still check connectivity on each tap, but by then billingCallbacks is null.
        if (hasInternetConnection()) {
            // An unavailable billing service only produces a toast; the processor is still
            // created.
            if (!BillingProcessor.isIabServiceAvailable(this)) {
                Toast.makeText(CreateOrMyCreationActivity.this, "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16", Toast.LENGTH_LONG).show();
            }
            this.billingCallbacks = new BillingProcessor(this, "YOUR_LICENSE_KEY", "YOUR_MERCHANT_ID", (AdsPurchaseListener) new AdsPurchaseListener(this));
        }

        if (!userName.equals("remove")) {
            loadAdaptiveBanner();
        } else {
            // Hiding the premium button also means the small purchase dialog cannot be opened from
            // this screen.
            adaptiveLayout.setVisibility(View.GONE);
            premButton.setVisibility(View.GONE);
        }

        this.dateText = (TextView) super.findViewById(R.id.txt_date);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentDate = new Date();
        String dayOfWeek = (String) DateFormat.format("EEEE", currentDate);
        String dayOfMonth = (String) DateFormat.format("dd", currentDate);
        String month = (String) DateFormat.format("MMM", currentDate);
        String numericMonth = (String) DateFormat.format("MM", currentDate);
        String year = (String) DateFormat.format("yyyy", currentDate);

        // Shows the pattern "<weekday>, <dd> <short month>".
        this.dateText.setText(dayOfWeek + ", " + dayOfMonth + " " + month);

        LottieAnimationView preview_animation = (LottieAnimationView) super.findViewById(R.id.lotti_anim);

        this.premButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateOrMyCreationActivity.this.smallDialog.show();
            }
        });

        // Both purchase buttons check in the same order: connectivity first, then billingReady,
        // and only then a purchase of the "adsremove" product. Each failure has its own toast.
        this.purchaseSmallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasInternetConnection()) {
                    if (billingReady) {
                        billingCallbacks.purchase(CreateOrMyCreationActivity.this, "adsremove");
                    } else {
                        showToast(CreateOrMyCreationActivity.this, "Billing not initialized.");
                    }
                } else {
                    showToast(CreateOrMyCreationActivity.this, "No Internet Connection");
                }
            }
        });

        this.purchaseLargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasInternetConnection()) {
                    if (billingReady) {
                        billingCallbacks.purchase(CreateOrMyCreationActivity.this, "adsremove");
                    } else {
                        showToast(CreateOrMyCreationActivity.this, "Billing not initialized.");
                    }
                } else {
                    showToast(CreateOrMyCreationActivity.this, "No Internet Connection");
                }
            }
        });

        this.closeSmallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateOrMyCreationActivity.this.smallDialog.dismiss();
            }
        });

        // Closing the large dialog with its button still continues to EdgeOrWallpaperActivity.
        // Backing out of it skips that navigation.
        this.closeLargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateOrMyCreationActivity.this.openEdgeOrWallpaper();
                CreateOrMyCreationActivity.this.largeDialog.dismiss();
            }
        });
    }

    /**
     * Tries Wi-Fi, then mobile, then the active network, and returns true at the first one that
     * reports connected. A null NetworkInfo just moves on to the next check, and false comes only
     * when all three fail.
     */
    public final boolean hasInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null && wifi.isConnected()) {
            return true;
        }
        NetworkInfo Mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (Mobile != null && Mobile.isConnected()) {
            return true;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }

    public void ChooseLangaues(View view) {
        // The "from" extra tells LanguagesActivity which screen opened it.
        Intent intent = new Intent(CreateOrMyCreationActivity.this, LanguagesActivity.class);
        intent.putExtra("from", "CreateOrMyCreationActivity");
        startActivity(intent);
    }

    public void Create(View view) {
        this.createCount++;
        // With ads removed the count still rises, but every tap goes straight to the next screen.
        if (!userName.equals("remove") && this.createCount % 2 == 0) {
            this.largeDialog.show();
        } else {
            openEdgeOrWallpaper();
        }
    }

    public final void openEdgeOrWallpaper() {
        Intent intent = new Intent(CreateOrMyCreationActivity.this, EdgeOrWallpaperActivity.class);
        startActivity(intent);
    }

    public void MyCreation(View view) {
        Intent intent = new Intent(CreateOrMyCreationActivity.this, MyCreationActivity.class);
        startActivity(intent);
    }

    public static void showToast(CreateOrMyCreationActivity context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_LONG).show();
    }

    /**
     * Tears down in order: the banner view if set, the screen receiver, then the billing
     * processor. Unregistering a receiver that is not registered throws IllegalArgumentException,
     * which the try block only prints.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adView != null)
            adView.destroy();

        Log.e("hello is", "Activity is being onDestroy");
        try {
            if (this.screenReceiver != null) {
                unregisterReceiver(this.screenReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.billingCallbacks != null) {
            this.billingCallbacks.release();
        }
    }

    /**
     * Each resume swaps in a new receiver for screen on and off broadcasts. The previous one is
     * unregistered first, so at most one is registered at a time.
     */
    @Override
    public void onResume() {
        super.onResume();
        int appState = App.appState;
        try {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            if (this.screenReceiver != null) unregisterReceiver(this.screenReceiver);
            this.screenReceiver = new ScreenStateReceiver();
            registerReceiver(this.screenReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
