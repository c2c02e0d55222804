/*
 * Runs the app's three light services under Robolectric: the overlay window service, the
 * accessibility WorkerService and the live wallpaper. Each test checks what a service draws by
 * rendering its BorderView into a 200 x 300 bitmap and reading pixels. Settings reach the services
 * through the EDGEPREFS file and changes are announced by broadcasts, so tests write prefs first,
 * then broadcast and idle the main looper. Wallpaper engines get a BitmapSurface put in by
 * reflection, and counting its posted frames shows when the draw loop runs or stops.
 */
package com.pelronex.lighting.border.light.live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.android.internal.view.BaseSurfaceHolder;
import com.pelronex.lighting.border.light.live.wallpaper.Activities.FirstActivity;
import com.pelronex.lighting.border.light.live.wallpaper.Services.AppLiveWallpaperServicesClass;
import com.pelronex.lighting.border.light.live.wallpaper.Services.AppWallpaperWindowServicesClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import border.BorderView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EdgeLightServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Editor on EDGEPREFS; callers chain puts and must commit before the service reads them.
     */
    private SharedPreferences.Editor store() {
        return context.getSharedPreferences("EDGEPREFS", Context.MODE_PRIVATE).edit();
    }

    /**
     * Writes color1 to color6 with one value, so every border pixel checked should be that colour.
     */
    private SharedPreferences.Editor colors(String color) {
        SharedPreferences.Editor editor = store();
        for (int i = 1; i <= 6; i++) editor.putString("color" + i, color);
        return editor;
    }

    /**
     * The broadcast waits on the paused main looper; idle() delivers it before the caller renders.
     */
    private void control(String action, String key, String value) {
        context.sendBroadcast(new Intent(action).putExtra(key, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Renders at a fixed 200 x 300 whatever the service's window size, so points such as (5,150),
     * near the left edge halfway down, stay comparable.
     */
    private static Bitmap frame(BorderView renderer) {
        renderer.resize(200, 300);
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        renderer.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Views added through the WindowManager, as tracked by its shadow.
     */
    private List<View> windows() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private Notification posted(int id) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void overlayServiceShowsTheStoredLightAndFollowsEachControl() {
        // Size 10 is the border thickness here, so (5,150) lies inside the red border.
        colors("#FF0000").putInt("size", 10).commit();
        // The width and height extras size the window; layoutParams.width becomes 200.
        Intent start = new Intent(context, AppWallpaperWindowServicesClass.class).setAction("test.action.start")
                .putExtra("width", 200).putExtra("height", 300);
        AppWallpaperWindowServicesClass service = Robolectric.buildService(AppWallpaperWindowServicesClass.class, start)
                .create().startCommand(0, 1).get();

        assertTrue(windows().contains(service.overlayView));
        assertSame(service.lightView, service.overlayView.findViewById(R.id.edvLightColorWindow));
        assertEquals(200, service.layoutParams.width);
        // The foreground notification, posted under id 8466503, uses the service layout and opens
        // FirstActivity.
        Notification notification = posted(8466503);
        assertEquals(R.layout.layout_notification_service, notification.contentView.getLayoutId());
        assertEquals(FirstActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        BorderView renderer = service.lightView.renderer;
        assertEquals(Color.RED, frame(renderer).getPixel(5, 150));

        // Colour changes show only after the Color control; size 60 sent with Border paints x =
        // 50.
        colors("#00FF00").commit();
        control("actionChangeWindowManager", "ControlWindow", "Color");
        assertEquals(Color.GREEN, frame(renderer).getPixel(5, 150));
        store().putInt("size", 60).commit();
        control("actionChangeWindowManager", "ControlWindow", "Border");
        assertEquals(Color.GREEN, frame(renderer).getPixel(50, 150));
        // A circle hole of radius 30 at (100,150) sent with Notch leaves the pixel at (100,150)
        // green.
        store().putString("holesharp", "circle").putInt("holex", 100).putInt("holey", 150).putInt("holeradius", 30).commit();
        control("actionChangeWindowManager", "ControlWindow", "Notch");
        assertEquals(Color.GREEN, frame(renderer).getPixel(100, 150));
        // All applies everything stored: blue at the edge, and with size back to 10, x = 50 now
        // lies outside the border and has zero alpha.
        colors("#0000FF").putInt("size", 10).commit();
        control("actionChangeWindowManager", "ControlWindow", "All");
        Bitmap all = frame(renderer);
        assertEquals(Color.BLUE, all.getPixel(5, 150));
        assertEquals(0, Color.alpha(all.getPixel(50, 150)));
    }

    @Test
    public void overlayTurnsForLandscapeStopsAndSchedulesItsRestart() {
        AppWallpaperWindowServicesClass service = Robolectric.buildService(AppWallpaperWindowServicesClass.class,
                new Intent(context, AppWallpaperWindowServicesClass.class).setAction("test.action.start")).create().startCommand(0, 1).get();
        Configuration turned = new Configuration();
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Rotation 90 with a landscape configuration switches the renderer to landscape; the light
        // view is mirrored with rotationY 180 and unmirrored on return to portrait.
        shadowOf(service.windowManager.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        service.onConfigurationChanged(turned);
        assertTrue(service.lightView.renderer.landscape);
        // the portrait 1090 x 1920 turns with the screen
        assertEquals(1920, service.layoutParams.width);
        assertEquals(1090, service.layoutParams.height);
        assertEquals(180f, service.lightView.getRotationY(), 0f);
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        service.onConfigurationChanged(turned);
        assertFalse(service.lightView.renderer.landscape);
        assertEquals(1090, service.layoutParams.width);
        assertEquals(0f, service.lightView.getRotationY(), 0f);

        // Removing the task schedules an AlarmManager restart aimed at this service.
        service.onTaskRemoved(null);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AppWallpaperWindowServicesClass.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The stop action both stops the service and takes it out of the foreground.
        service.onStartCommand(new Intent(context, AppWallpaperWindowServicesClass.class).setAction("test.action.stop"), 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void accessibilityOverlayShowsTheLightWhenConnected() throws Exception {
        store().putInt("size", 10).commit();
        WorkerService service = Robolectric.buildService(WorkerService.class).create().get();
        // Connecting adds the overlay with the accessibility overlay window type and posts the
        // same notification id.
        service.onServiceConnected();
        assertTrue(windows().contains(service.overlayView));
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, service.layoutParams.type);
        Notification notification = posted(8466503);
        assertEquals("test.action.main", shadowOf(notification.contentIntent).getSavedIntent().getAction());
        // The window control receiver must be registered not exported, so broadcasts from other
        // apps don't reach it.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(w ->
                w.broadcastReceiver instanceof WorkerService.WindowControlReceiver && (w.flags & Context.RECEIVER_NOT_EXPORTED) != 0));
        // WorkerService is declared with a foreground service type.
        assertTrue(context.getPackageManager().getServiceInfo(new ComponentName(context, WorkerService.class), 0).getForegroundServiceType() != 0);

        store().putInt("size", 60).commit();
        control("actionChangeWindowManager", "ControlWindow", "Border");
        // Size 60 sent with Border makes x = 50 visible, with nonzero alpha.
        assertTrue(Color.alpha(frame(service.edgeView.renderer).getPixel(50, 150)) > 0);

        // below Android 12 the overlay takes the same window type
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            WorkerService older = Robolectric.buildService(WorkerService.class).create().get();
            older.onServiceConnected();
            assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, older.layoutParams.type);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void accessibilityNotificationFallsBackToSettingsThenToAToast() {
        WorkerService service = Robolectric.buildService(WorkerService.class).create().get();
        // Set directly, since this test calls createForegroundNotification without connecting the
        // service.
        service.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With FirstActivity removed and nothing resolving accessibility settings, neither target
        // can open, so the method shows the missing-settings toast.
        shadowOf(context.getPackageManager()).removeActivity(new ComponentName(context, FirstActivity.class));
        service.createForegroundNotification();
        assertEquals(context.getString(R.string.missing_accessibility_settings_notice), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Once a settings activity resolves, the notification opens accessibility settings and no
        // toast appears.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "Settings";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), settings);
        Notification notification = service.createForegroundNotification();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(notification.contentIntent).getSavedIntent().getAction());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** A wallpaper surface that draws into a bitmap and counts the frames posted. */
    static class BitmapSurface extends BaseSurfaceHolder {
        /**
         * 200 x 300, the same size later passed to onSurfaceChanged.
         */
        final Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        int posted;

        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        /**
         * Counts posts only; every lockCanvas draws into the same bitmap, so the last frame stays
         * readable.
         */
        @Override public void unlockCanvasAndPost(Canvas canvas) { posted++; }
        @Override public void onUpdateSurface() {}
        @Override public void onRelayoutContainer() {}
        /**
         * Allowing the lock lets the engine draw with no real surface behind it.
         */
        @Override public boolean onAllowLockCanvas() { return true; }
        @Override public boolean isCreating() { return false; }
        @Override public void setKeepScreenOn(boolean screenOn) {}
    }

    /**
     * mSurfaceHolder is private in WallpaperService.Engine; replacing it by reflection sends the
     * engine's canvas locks to the bitmap. onSurfaceChanged then starts drawing, and idle() runs
     * it.
     */
    private BitmapSurface surface(WallpaperService.Engine engine) throws Exception {
        BitmapSurface surface = new BitmapSurface();
        Field holder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
        holder.setAccessible(true);
        holder.set(engine, surface);
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, 200, 300);
        shadowOf(Looper.getMainLooper()).idle();
        return surface;
    }

    @Test
    public void liveWallpaperDrawsTheStoredLightAndStopsAndResumes() throws Exception {
        colors("#00FF00").putInt("size", 10).putInt("width", 200).putInt("height", 300)
                .putString("backgroundcolor", "#0000FF").commit();
        AppLiveWallpaperServicesClass service = Robolectric.buildService(AppLiveWallpaperServicesClass.class).create().get();
        BitmapSurface surface = surface(service.onCreateEngine());
        // One frame from the surface change; after 30 ms the loop has posted a second.
        assertEquals(1, surface.posted);
        assertEquals(Color.GREEN, surface.bitmap.getPixel(5, 150));
        assertEquals(Color.BLUE, surface.bitmap.getPixel(100, 150));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        assertEquals(2, surface.posted);

        // Stop halts the loop, so 300 ms adds no frame. Run restarts it within 1 ms, and the new
        // frame picks up the red background.
        control("actionsetlivewallpaper", "actionStoplivewallpaper", "stop");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, surface.posted);
        store().putString("backgroundcolor", "#FF0000").commit();
        control("actionsetlivewallpaper", "actionStoplivewallpaper", "run");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(3, surface.posted);
        assertEquals(Color.RED, surface.bitmap.getPixel(100, 150));
    }

    @Test
    public void aWallpaperFrameThatFailsStillPostsItsCanvas() throws Exception {
        // A fresh install has no stored width or height, so applying the settings fails each pass.
        AppLiveWallpaperServicesClass service = Robolectric.buildService(AppLiveWallpaperServicesClass.class).create().get();
        // Even when applying the settings fails, both frames are posted, as the count of 2 after
        // 30 ms shows.
        BitmapSurface surface = surface(service.onCreateEngine());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        assertEquals(2, surface.posted);
    }

    @Test
    public void wallpaperBackgroundIsTheImageFileOrTheColourWhenItIsMissing() throws Exception {
        File file = new File(context.getCacheDir(), "back.png");
        Bitmap green = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Background 2 selects the image file; the link first names a missing file, so the blue
        // colour is drawn instead.
        store().putInt("width", 200).putInt("height", 300).putInt("background", 2).putString("backgroundcolor", "#0000FF")
                .putString("backgroundlink", file.getPath() + ".missing").commit();
        AppLiveWallpaperServicesClass service = Robolectric.buildService(AppLiveWallpaperServicesClass.class).create().get();
        BitmapSurface surface = surface(service.onCreateEngine());
        assertEquals(Color.BLUE, surface.bitmap.getPixel(100, 150));
        store().putString("backgroundlink", file.getPath()).commit();
        // Polls up to 300 rounds of 30 ms looper time plus 10 ms real sleep until the centre turns
        // green; the sleep gives work on other threads time to finish.
        for (int i = 0; i < 300 && surface.bitmap.getPixel(100, 150) != Color.GREEN; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            Thread.sleep(10);
        }
        assertEquals(Color.GREEN, surface.bitmap.getPixel(100, 150));
    }
}
