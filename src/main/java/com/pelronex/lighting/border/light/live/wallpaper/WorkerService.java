/*
 * Runs as an accessibility service that lays a full-screen, translucent, non-touchable overlay
 * holding an edge-lighting view over the screen, and keeps itself in the foreground with an
 * ongoing notification. onServiceConnected builds the window parameters, inflates the overlay,
 * pushes shape, notch, infinity, hole and speed settings into the view, posts the notification,
 * then registers WindowControlReceiver. The receiver reapplies the settings named by the
 * ControlWindow extra of each actionChangeWindowManager broadcast to the same edgeView, so it
 * relies on onServiceConnected having set that field. Accessibility events and interrupts are
 * ignored.
 */
package com.pelronex.lighting.border.light.live.wallpaper;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.AppEdgeLightView;

public class WorkerService extends AccessibilityService {
    public WindowManager windowManager;
    public View overlayView;
    /**
     * Set in onServiceConnected from the inflated overlay and read by WindowControlReceiver, so it
     * must be assigned before any broadcast is handled.
     */
    public AppEdgeLightView edgeView;
    public NotificationManager notificationManager;
    public WindowManager.LayoutParams layoutParams;


    /**
     * Each ControlWindow value selects which settings to reapply; every non-null value ends with
     * setShape.
     */
    public class WindowControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("actionChangeWindowManager")) {
                String controlWindow = intent.getStringExtra("ControlWindow");
                // A broadcast without the ControlWindow extra changes nothing.
                if (controlWindow != null) {
                    if (controlWindow.equals("Color")) {
                        edgeView.applyShape("actionDemolivewallpaper");
                    } else if (controlWindow.equals("Border")) {
                        // Border reapplies only the speed setting and, unlike the Notch and
                        // fallback branches, skips applyHole.
                        edgeView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                        edgeView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                        edgeView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                        edgeView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                    } else {
                        // Notch reapplies notch and infinity, then falls through to applyHole
                        // below; any other value reapplies shape, speed, notch and infinity first.
                        if (controlWindow.equals("Notch")) {
                            edgeView.borderConfigurator.applyNotch("actionDemolivewallpaper");
                            edgeView.borderConfigurator.applyInfinity("actionDemolivewallpaper");
                        } else {
                            edgeView.applyShape("actionDemolivewallpaper");
                            edgeView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                            edgeView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                            edgeView.borderConfigurator.applySpeed("actionDemolivewallpaper");
                            edgeView.borderConfigurator.applyNotch("actionDemolivewallpaper");
                            edgeView.borderConfigurator.applyInfinity("actionDemolivewallpaper");
                        }
                        // Reached for Notch and any unrecognised value, but not for Color or
                        // Border.
                        edgeView.borderConfigurator.applyHole("actionDemolivewallpaper");
                    }
                    // Runs after every branch, including Color and Border.
                    edgeView.setShape("actionDemolivewallpaper");
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    public final Notification createForegroundNotification() {
        final String CHANNEL_ID = "foreground_channel_id";
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= Build.VERSION_CODES.O) {
            // Creating the channel only when it is absent keeps any changes the user later made to
            // it.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        CHANNEL_ID,
                        getString(R.string.txt_name_notification),
                        NotificationManager.IMPORTANCE_DEFAULT);

                notificationChannel.enableVibration(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // setAction replaces the action given to the constructor, so resolution uses
        // test.action.main with the pk extra.
        Intent accessibilityIntent = new Intent("com.samsung.accessibility.installed_service");
        accessibilityIntent.setAction("test.action.main");
        accessibilityIntent.putExtra("pk", "wallp");
        // Starting an activity from a service context needs NEW_TASK; CLEAR_TASK drops any earlier
        // activities in that task.
        accessibilityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Fall back to the system accessibility settings when the vendor screen is missing
        if (accessibilityIntent.resolveActivity(getPackageManager()) == null) {
            accessibilityIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            if (accessibilityIntent.resolveActivity(getPackageManager()) == null) {
                // The toast is the only reaction; the notification is still built with this
                // intent.
                Toast.makeText(this, R.string.missing_accessibility_settings_notice, Toast.LENGTH_SHORT).show();
            }
        }
        // FLAG_IMMUTABLE is required on API 31+; with request code 0, UPDATE_CURRENT replaces the
        // extras of an existing matching pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, accessibilityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent stopIntent = new Intent(this, WorkerService.class);
        stopIntent.setAction("test.action.stop");
        PendingIntent.getService(
                this,
                0,
                stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The custom layout replaces the standard template, and its lnOverlayWindow view gets the
        // same settings intent as the whole notification.
        RemoteViews contentView = new RemoteViews(
                getPackageName(),
                R.layout.layout_notification_service);
        contentView.setOnClickPendingIntent(R.id.lnOverlayWindow, pendingIntent);
        // Before API 26 channels do not exist, so the builder gets a null channel id.
        NotificationCompat.Builder builder = sdkInt >= Build.VERSION_CODES.O
                ? new NotificationCompat.Builder(this, CHANNEL_ID)
                : new NotificationCompat.Builder(this, (String) null);
        builder.setContent(contentView);
        builder.setSmallIcon(R.drawable.app_icon);
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        builder.setOnlyAlertOnce(true);
        // Ongoing keeps the user from swiping the notification away while the service is in the
        // foreground.
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        // Public visibility shows the full content on the lock screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        return builder.build();
    }
    /**
     * Called when the service is enabled; sets every field that the receiver and
     * createForegroundNotification use.
     */
    @Override
    public void onServiceConnected() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        new FrameLayout(this);
        layoutParams = new WindowManager.LayoutParams();
        // The accessibility overlay type exists from API 22 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Translucent format lets the transparent parts of the edge view show the screen
            // beneath.
            layoutParams.format = PixelFormat.TRANSLUCENT;
            // NOT_FOCUSABLE and NOT_TOUCHABLE pass key and touch input through to the apps under
            // the overlay.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.TOP;

            // Must be assigned before createForegroundNotification runs below.
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Inflated with no parent, so its window size and gravity come from layoutParams when
            // added.
            overlayView = LayoutInflater.from(this).inflate(R.layout.layout_windowmananger, null);
            edgeView = overlayView.findViewById(R.id.edvLightColorWindow);

            // The view is attached first, then configured; setShape leads here, whereas the
            // receiver ends with it.
            windowManager.addView(overlayView, layoutParams);
            edgeView.setShape("actionDemolivewallpaper");
            edgeView.applyShape("actionDemolivewallpaper");
            edgeView.borderConfigurator.applyNotch("actionDemolivewallpaper");
            edgeView.borderConfigurator.applyInfinity("actionDemolivewallpaper");
            edgeView.borderConfigurator.applyHole("actionDemolivewallpaper");
            edgeView.borderConfigurator.applySpeed("actionDemolivewallpaper");
            edgeView.borderConfigurator.applySpeed("actionDemolivewallpaper");
            edgeView.borderConfigurator.applySpeed("actionDemolivewallpaper");
            edgeView.borderConfigurator.applySpeed("actionDemolivewallpaper");

            windowManager.updateViewLayout(overlayView, layoutParams);

            // The id identifies the notification; reusing it updates the same one.
            startForeground(8466503, createForegroundNotification());

            // API 33+ requires an export flag for runtime receivers, and NOT_EXPORTED limits
            // delivery to this app's broadcasts; registering last means no broadcast reaches
            // edgeView before it is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(new WindowControlReceiver(), new IntentFilter("actionChangeWindowManager"), Context.RECEIVER_NOT_EXPORTED); else registerReceiver(new WindowControlReceiver(), new IntentFilter("actionChangeWindowManager"));
        } catch (Exception e) {
            // Any failure above is only logged, leaving the later steps, including receiver
            // registration, undone.
            e.printStackTrace();
        }
    }

    /**
     * Events are not handled; the service serves only to host the overlay window.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {}

    @Override
    public void onInterrupt() {}
}
