/*
 * A started foreground service that lays an edge-light overlay window over the screen. onCreate
 * inflates the overlay, sizes it from the width and height saved in SettingsStore, and adds it to
 * the WindowManager. onStartCommand registers the control receiver, posts a notification, and then
 * either stops the service or reapplies the light settings and resizes the window from the intent.
 * The receiver reapplies a subset of settings according to its ControlWindow extra.
 * onConfigurationChanged swaps the window's width and height between portrait and landscape, and
 * onTaskRemoved schedules a restart one second later.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Services;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.FirstActivity;
import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.AppEdgeLightView;
import com.pelronex.lighting.border.light.live.wallpaper.R;

import settings.SettingsStore;

public class AppWallpaperWindowServicesClass extends Service {
    public NotificationManager notificationManager;
    public int status;
    public WindowControlReceiver controlReceiver;
    public View overlayView;
    public WindowManager.LayoutParams layoutParams;
    public AppEdgeLightView lightView;
    public WindowManager windowManager;
    /**
     * Portrait window size in pixels; 0 means unknown, and onCreate then uses MATCH_PARENT (-1)
     * for that side.
     */
    public int windowWidth;
    public int windowHeight;

    /**
     * Maps the ControlWindow extra to the settings to reapply. Color runs applyShape; Border runs
     * applySpeed three times; Notch runs applyInfinity, applyNotch and applyHole. Any other value
     * runs applyShape, three applySpeed calls, applyInfinity, applyNotch and applyHole, and
     * setShape follows in every case.
     */
    public class WindowControlReceiver extends BroadcastReceiver {
        @Override 
        public void onReceive(Context context, Intent intent) {
            String controlWindow;
            // Broadcasts without a ControlWindow extra are ignored.
            if (intent.getAction().equals("actionChangeWindowManager") && (controlWindow = intent.getStringExtra("ControlWindow")) != null) {
                if (controlWindow.equals("Color")) {
                    AppWallpaperWindowServicesClass.this.lightView.applyShape("actionDemolivewallpaper");
                } else if (controlWindow.equals("Border")) {
                    AppWallpaperWindowServicesClass.this.lightView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                    AppWallpaperWindowServicesClass.this.lightView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                    AppWallpaperWindowServicesClass.this.lightView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                } else {
                    if (controlWindow.equals("Notch")) {
                        AppWallpaperWindowServicesClass.this.lightView.borderConfigurator.applyInfinity("actionDemolivewallpaper");
                        AppWallpaperWindowServicesClass.this.lightView.borderConfigurator.applyNotch("actionDemolivewallpaper");
                    } else {
                        AppWallpaperWindowServicesClass.this.lightView.applyShape("actionDemolivewallpaper");
                        AppWallpaperWindowServicesClass.this.lightView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                        AppWallpaperWindowServicesClass.this.lightView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                        AppWallpaperWindowServicesClass.this.lightView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                        AppWallpaperWindowServicesClass.this.lightView.borderConfigurator.applyInfinity("actionDemolivewallpaper");
                        AppWallpaperWindowServicesClass.this.lightView.borderConfigurator.applyNotch("actionDemolivewallpaper");
                    }
                    AppWallpaperWindowServicesClass.this.lightView.borderConfigurator.applyHole("actionDemolivewallpaper");
                }
                AppWallpaperWindowServicesClass.this.lightView.setShape("actionDemolivewallpaper");
            }
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // When a side is still 0 it is taken from the layout params; after onCreate with no stored
        // size that is -1, and swapping -1 with -1 keeps MATCH_PARENT in both orientations.
        if (this.windowWidth == 0) {
            this.windowWidth = this.layoutParams.width;
        }
        if (this.windowHeight == 0) {
            this.windowHeight = this.layoutParams.height;
        }
        int i = configuration.orientation;
        // Orientation 2 is landscape and 1 is portrait; any other value leaves the size as it is
        // but still updates the layout.
        if (i == 2) {
            // Display rotation 1 is a 90 degree turn; there the view is mirrored around its
            // vertical axis, and other landscape rotations show it unmirrored.
            if (this.windowManager.getDefaultDisplay().getRotation() == 1) {
                this.lightView.setRotationY(180.0f);
            } else {
                this.lightView.setRotationY(0.0f);
            }
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            // For example, a stored 1080 by 2400 portrait window becomes 2400 wide and 1080 high.
            layoutParams.width = this.windowHeight;
            layoutParams.height = this.windowWidth;
            // The renderer's landscape flag is set here and cleared in the portrait branch.
            this.lightView.renderer.landscape = true;
        } else if (i == 1) {
            WindowManager.LayoutParams layoutParams2 = this.layoutParams;
            layoutParams2.width = this.windowWidth;
            layoutParams2.height = this.windowHeight;
            this.lightView.renderer.landscape = false;
            this.lightView.setRotationY(0.0f);
        }
        // Landscape swaps the stored portrait width and height, so the window covers the turned
        // screen.
        this.windowManager.updateViewLayout(this.overlayView, this.layoutParams);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // All window setup runs only on API 22 and above; below that, windowManager, layoutParams
        // and lightView stay null.
        if (Build.VERSION.SDK_INT >= 22) {
            ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
            this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            this.windowWidth = SettingsStore.getInt("width", getBaseContext());
            this.windowHeight = SettingsStore.getInt("height", getBaseContext());
            Log.d("EdgeLightDebug", "initView: " + this.windowWidth + " :" + this.windowHeight);
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_windowmananger, null);
            this.overlayView = inflate;
            this.layoutParams = new WindowManager.LayoutParams();
            int i = this.windowWidth;
            // -1 is MATCH_PARENT, so an unset stored size makes the overlay fill that side.
            if (i != 0) {
                this.layoutParams.width = i;
            } else {
                this.layoutParams.width = -1;
            }
            int i2 = this.windowHeight;
            if (i2 != 0) {
                this.layoutParams.height = i2;
            } else {
                this.layoutParams.height = -1;
            }
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            // Gravity 48 is TOP and format -2 is PixelFormat.TRANSPARENT, so the window is
            // anchored at the top with a see-through surface.
            layoutParams.gravity = 48;
            layoutParams.format = -2;
            // The overlay window type depends on the SDK level: the application overlay from 26 up.
            if (Build.VERSION.SDK_INT >= 26) {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }
            // 824 combines NOT_FOCUSABLE, NOT_TOUCHABLE, NOT_TOUCH_MODAL, LAYOUT_IN_SCREEN and
            // LAYOUT_NO_LIMITS. The overlay never takes input, so touches reach the apps beneath,
            // and it may extend past the screen decorations.
            this.layoutParams.flags = 824;
            // 5122 sets HIDE_NAVIGATION, LAYOUT_FULLSCREEN and IMMERSIVE_STICKY on the overlay
            // view.
            this.overlayView.setSystemUiVisibility(5122);
            this.windowManager.addView(this.overlayView, this.layoutParams);
            // lightView is only available once the layout has been inflated; the receiver and
            // onStartCommand both depend on it.
            this.lightView = (AppEdgeLightView) this.overlayView.findViewById(R.id.edvLightColorWindow);
        }
        Log.d("EdgeLightDebug", "onCreate: service");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Both calls share one try, so if removing the view throws, the receiver stays
            // registered; errors are only printed.
            this.windowManager.removeView(this.overlayView);
            unregisterReceiver(this.controlReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works through start commands.
        return null;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public int onStartCommand(Intent intent, int i, int i2) {
        // Each start replaces the receiver, so at most one is registered at a time.
        if (this.controlReceiver != null) unregisterReceiver(this.controlReceiver);
        WindowControlReceiver windowControlReceiver = new WindowControlReceiver();
        this.controlReceiver = windowControlReceiver;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this.registerReceiver(windowControlReceiver, new IntentFilter("actionChangeWindowManager"), Context.RECEIVER_NOT_EXPORTED); else this.registerReceiver(windowControlReceiver, new IntentFilter("actionChangeWindowManager"));
        if (Build.VERSION.SDK_INT >= 26) {
            // Importance 0 is IMPORTANCE_NONE; this notification with id 1 puts the service in the
            // foreground before the intent's action is handled.
            NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", 0);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "channel-01");
            builder.setSmallIcon(R.drawable.ic_launcher_background);
            builder.setOnlyAlertOnce(true);
            builder.setContentTitle("Edge light");
            builder.setContentText("edge light is running.");
            Notification notification = builder.build();
            startForeground(1, notification);
        }
        if (intent != null && intent.getAction() != null) {
            // The stop action removes the foreground notification and ends the service; of the
            // extras read afterwards, only status is kept, falling back to its previous value.
            if (intent.getAction().equals("test.action.stop")) {
                stopForeground(true);
                stopSelf();
                intent.getStringExtra("pName");
                intent.getStringExtra("message");
                this.status = intent.getIntExtra("status", this.status);
                intent.getIntExtra("callTrue", 2);
                intent.getBooleanExtra("notifi", false);
            } else {
                // Any other action reapplies settings to the light view and then resizes the
                // window from the width and height extras, defaulting to 1090 by 1920.
                this.lightView.setShape("actionDemolivewallpaper");
                this.lightView.applyShape("actionDemolivewallpaper");
                this.lightView.borderConfigurator.applyInfinity("actionDemolivewallpaper");
                this.lightView.borderConfigurator.applyNotch("actionDemolivewallpaper");
                this.lightView.borderConfigurator.applyHole("actionDemolivewallpaper");
                this.lightView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                this.lightView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                this.lightView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                this.layoutParams.width = intent.getIntExtra("width", 1090);
                this.layoutParams.height = intent.getIntExtra("height", 1920);
                this.windowManager.updateViewLayout(this.overlayView, this.layoutParams);
                // The channel is created only once; importance 3 is IMPORTANCE_DEFAULT, with
                // vibration off.
                if (Build.VERSION.SDK_INT >= 26 && this.notificationManager.getNotificationChannel("foreground_channel_id") == null) {
                    NotificationChannel foregroundChannel = new NotificationChannel("foreground_channel_id", getString(R.string.txt_name_notification), 3);
                    foregroundChannel.enableVibration(false);
                    this.notificationManager.createNotificationChannel(foregroundChannel);
                }
                Intent openAppIntent = new Intent(this, FirstActivity.class);
                openAppIntent.setAction("test.action.main");
                openAppIntent.putExtra("pk", "wallp");
                // 268468224 is NEW_TASK plus CLEAR_TASK, so tapping opens FirstActivity in a fresh
                // task; 201326592 on the PendingIntent is UPDATE_CURRENT plus IMMUTABLE.
                openAppIntent.setFlags(268468224);
                PendingIntent activity = PendingIntent.getActivity(this, 0, openAppIntent, 201326592);
                Intent stopServiceIntent = new Intent(this, AppWallpaperWindowServicesClass.class);
                stopServiceIntent.setAction("test.action.stop");
                PendingIntent.getService(this, 0, stopServiceIntent, 201326592);
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification_service);
                remoteViews.setOnClickPendingIntent(R.id.lnOverlayWindow, activity);
                NotificationCompat.Builder serviceBuilder;
                // Before API 26 no channel exists, so the builder gets a null channel id.
                if (Build.VERSION.SDK_INT >= 26) {
                    serviceBuilder = new NotificationCompat.Builder(this, "foreground_channel_id");
                } else {
                    serviceBuilder = new NotificationCompat.Builder(this, (String) null);
                }
                serviceBuilder.setContent(remoteViews);
                serviceBuilder.setSmallIcon(R.drawable.app_icon);
                serviceBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE);
                serviceBuilder.setOnlyAlertOnce(true);
                serviceBuilder.setOngoing(true);
                serviceBuilder.setAutoCancel(true);
                serviceBuilder.setContentIntent(activity);
                serviceBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                // Id 8466503 is used for this ongoing notification, whose custom layout and
                // content intent both open FirstActivity.
                startForeground(8466503, serviceBuilder.build());
            }
        }
        // START_STICKY makes the system recreate the service after it is killed and call
        // onStartCommand with a null intent, which skips the action handling above.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        // Removing the task schedules this service to start again 1000 ms later on the
        // elapsed-realtime clock, which does not wake a sleeping device.
        Intent restartServiceIntent = new Intent(getApplicationContext(), getClass());
        restartServiceIntent.setPackage(getPackageName());
        // 1140850688 is ONE_SHOT plus IMMUTABLE; request code 1 keeps this PendingIntent apart
        // from the code-0 intents built in onStartCommand.
        PendingIntent service = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, 1140850688);
        ((AlarmManager) getApplicationContext().getSystemService("alarm")).set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, service);
        super.onTaskRemoved(intent);
    }
}
