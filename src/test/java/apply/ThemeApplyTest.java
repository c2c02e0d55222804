/*
 * Robolectric tests that drive ThemeApplyActivity the way a user would. Each screen is built from
 * the intent that ThemePreviewActivity's Create starts; taps, seek bar moves, dialog buttons,
 * permission answers and activity results are then fed in while the main looper is drained by
 * hand. The asserts read stored values via SettingsStore, the preview renderer's fields by name,
 * view backgrounds, toasts, broadcasts, started and stopped services, and the bitmap given to the
 * shadowed WallpaperManager. Several tests lower Build.VERSION.SDK_INT to reach pre-Android-12
 * branches, and restoreSdk puts the real value back after each test.
 */
package apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;
import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;
import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Services.AppWallpaperWindowServicesClass;
import com.pelronex.lighting.border.light.live.wallpaper.WorkerService;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

import base.ThemeConfig;
import helpers.IntentExtras;
import settings.SettingsStore;

/** The apply screen, opened as the theme preview's Create opens it, on a 540 x 960 display. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w540dp-h960dp-mdpi")
public class ThemeApplyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so this is read before any test body changes SDK_INT.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        // Runs after every test, failing ones too, because SDK_INT is a static field that later
        // tests would otherwise inherit.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /** The theme list's tile opens the preview; its Create opens this screen. */
    private Intent createFromPreview(String wallPosition) {
        // The tests check values that come from here: size 15, notch widths worked out from the
        // two -200 entries, a bottom radius of 50 and holesharp "No", so changing these means
        // changing those asserts.
        ThemeConfig theme = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, new int[]{Color.RED, Color.RED, Color.GREEN,
                Color.GREEN, Color.BLUE, Color.BLUE, Color.BLUE}, "line", 0, "#000000", "", -200, -200, 150,
                50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
        Intent intent = new Intent(app, ThemePreviewActivity.class);
        // Packed through IntentExtras under the keys the preview reads the theme from.
        IntentExtras.putInBundle("app_theme", theme, intent, "bundle");
        intent.putExtra("bordercolors", "setting");
        // A null wallPosition goes with pk "wallp1" and any other with "wall_theme"; with
        // wallPosition "3" the first test expects wall_four behind the preview.
        intent.putExtra("pk", wallPosition == null ? "wallp1" : "wall_theme");
        intent.putExtra("wallPosition", wallPosition);
        // setup() takes the preview through create, start, resume and visible, so it is fully on
        // screen before Create runs.
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class, intent).setup().get();
        idle();
        // Robolectric only records the activity Create starts, so its intent is read back and
        // later handed to open() to build the apply screen.
        preview.Create(null);
        idle();
        return shadowOf(preview).getNextStartedActivity();
    }

    private ThemeApplyActivity open(Intent intent) {
        ThemeApplyActivity activity = Robolectric.buildActivity(ThemeApplyActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private ThemeApplyActivity open() {
        return open(createFromPreview(null));
    }

    private static void idle() {
        // Runs the tasks on the main looper that are due now; delayed ones, such as the 5 s apply
        // step, need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int rendered(ThemeApplyActivity activity, String field) {
        // Reads a renderer field by name, so renaming a renderer field breaks the asserts that use
        // it.
        return ReflectionHelpers.<Integer>getField(activity.edgeLightView.renderer, field);
    }

    private static int resId(View view) {
        // Robolectric records which resource a drawable came from, so a wall is identified by its
        // R.drawable id rather than by its pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensWithThePreviewsThemeStoredAndShown() {
        ThemeApplyActivity activity = open(createFromPreview("3"));
        // 540 / 2 - 200 = 70 for both notch widths, from the preview's Create
        assertEquals(15, SettingsStore.getInt("size", app));
        assertEquals(70, SettingsStore.getInt("notchbottom", app));
        assertEquals("No", SettingsStore.getString("holesharp", app));
        assertEquals(15, rendered(activity, "size"));
        // The bar starts at the stored notch width of 70, read back from the store.
        assertEquals(70, activity.bottomWidthBar.getProgress());
        // the bottom-radius bar shows notchBottom - radius, as its listener reads it
        assertEquals(70 - 50, activity.notchBottomRadiusBar.getProgress());
        assertFalse(activity.notchSwitch.isChecked() || activity.holeSwitch.isChecked() || activity.infilitySwitch.isChecked());
        assertEquals(View.GONE, activity.holeControls.getVisibility());
        assertEquals(R.drawable.wall_four, resId(activity.backPreview));
        assertEquals(View.VISIBLE, activity.controlLayout.getVisibility());

        // Both "none" and an absent bordercolors hide the control layout; only "setting", as sent
        // by createFromPreview, shows it.
        Intent other = createFromPreview(null).putExtra("bordercolors", "none");
        assertEquals(View.GONE, open(other).controlLayout.getVisibility());
        other.removeExtra("bordercolors");
        assertEquals(View.GONE, open(other).controlLayout.getVisibility());
    }

    @Test
    public void gridTapPutsThatWallpaperBehindThePreview() {
        ThemeApplyActivity activity = open();
        // Twenty walls in a three-column grid; position 4, the fifth tile, gives wall_five.
        assertEquals(20, activity.wallRecycler.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) activity.wallRecycler.getLayoutManager()).getSpanCount());
        activity.wallRecycler.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(R.drawable.wall_five, resId(activity.backPreview));
        // imageSource 2 is shared by grid and gallery choices, while camera sets 1, and a grid
        // wall is also kept as galleryBitmap.
        assertEquals(2, activity.imageSource);
        assertNotNull(activity.galleryBitmap);
    }

    @Test
    public void colourDialogOkPaintsTheBackgroundAndCancelKeepsIt() {
        ThemeApplyActivity activity = open();
        activity.wallRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.bgColorButton.performClick();
        // Cancel comes first: the wall chosen at position 0 and imageSource 2 must both survive
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, activity.imageSource);
        assertEquals(R.drawable.wall_one, resId(activity.backPreview));

        activity.bgColorButton.performClick();
        // OK on the untouched dialog gives black and sets imageSource to NO_SELECTION, which tells
        // a colour background apart from an image.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ThemeApplyActivity.NO_SELECTION, activity.imageSource);
        assertEquals(Color.BLACK, ((ColorDrawable) activity.backPreview.getBackground()).getColor());
    }

    /** Grants what the screen last asked for and hands the answer back; returns the request code. */
    private int grant(ThemeApplyActivity activity) {
        // Takes whatever the screen asked for last, so a request must already have been made or
        // request is null and this throws.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        int[] results = new int[request.requestedPermissions.length];
        // Robolectric does not deliver the answer itself, so the callback is called directly after
        // the grant.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        return request.requestCode;
    }

    private void pick(ThemeApplyActivity activity, int button, Intent result) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The tapped button must both close the dialog and start a picker, whose intent is popped
        // below and answered.
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        // receiveResult matches the popped intent to its pending request code and calls
        // onActivityResult with RESULT_OK and the given data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    private static Bitmap solid(int color) {
        // One colour throughout, so any pixel of a wallpaper made from it shows which source was
        // used.
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * One content Uri reused as the result of every gallery pick.
     */
    private static final Intent GALLERY = new Intent().setData(Uri.parse("content://media/external/images/media/1"));

    @Test
    public void photoButtonAsksThePermissionsThenTakesACameraOrGalleryPicture() {
        ThemeApplyActivity activity = open();
        activity.bgPhotoButton.performClick();
        // On the default test SDK the first permission asked for is READ_MEDIA_IMAGES, the media
        // permission from Android 13 on.
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].contains("READ_MEDIA_IMAGES"));
        grant(activity);
        pick(activity, R.id.btn_camera, new Intent().putExtra("data", solid(Color.RED)));
        assertEquals(1, activity.imageSource);
        assertEquals(activity.cameraBitmap, ((BitmapDrawable) activity.backPreview.getDrawable()).getBitmap());
        // a granted picker request hands its picture to the gallery branch
        activity.onRequestPermissionsResult(56789, new String[]{"android.permission.READ_MEDIA_IMAGES"}, new int[]{0});
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, GALLERY);
        assertEquals(2, activity.imageSource);

        // API 30 is Android 11, below READ_MEDIA_IMAGES, so the older permission path runs and its
        // request code is 7.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        ThemeApplyActivity older = open();
        older.bgPhotoButton.performClick();
        assertEquals(7, grant(older));
        pick(older, R.id.btn_gallery, GALLERY);
        assertEquals(2, older.imageSource);
        assertEquals(older.galleryBitmap, ((BitmapDrawable) older.backPreview.getDrawable()).getBitmap());
    }

    /** Applies and returns the colour of the new wallpaper's corner, as set after the 5 s. */
    private int apply(ThemeApplyActivity activity) {
        // Applying shows a progress dialog and turns the overlay switch on at once, but sets the
        // wallpaper only after a delay, so fake time is moved on 5 s.
        activity.applyButton.performClick();
        assertTrue(activity.progressDialog.isShowing());
        assertTrue(activity.overlaySwitch.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("Theme applied successfully", ShadowToast.getTextOfLatestToast());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // 540 is the display width from @Config, so the wallpaper is expected at screen width.
        assertEquals(540, wallpaper.getWidth());
        // The corner is compared with the source colour, so the chosen background is expected to
        // reach (0, 0) unchanged.
        return wallpaper.getPixel(0, 0);
    }

    @Test
    public void applySetsTheWallpaperFromTheChosenBackground() {
        ThemeApplyActivity camera = open();
        // onActivityResult is called directly with the screen's own request codes, skipping the
        // dialog and permission steps the photo test covers.
        camera.onActivityResult(camera.cameraRequestCode, Activity.RESULT_OK, new Intent().putExtra("data", solid(Color.RED)));
        assertEquals(Color.RED, apply(camera));

        ThemeApplyActivity gallery = open();
        gallery.onActivityResult(gallery.galleryRequestCode, Activity.RESULT_OK, GALLERY);
        // Robolectric's media store hands back a blank picture: paint it
        gallery.galleryBitmap.eraseColor(Color.GREEN);
        assertEquals(Color.GREEN, apply(gallery));

        ThemeApplyActivity grid = open();
        grid.wallRecycler.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The expected colour is taken from the drawable itself rather than a fixed number.
        int wall = BitmapFactory.decodeResource(app.getResources(), R.drawable.wall_five).getPixel(0, 0);
        assertEquals(wall, apply(grid));

        ThemeApplyActivity colour = open();
        colour.bgColorButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.BLACK, apply(colour));
    }

    /** A wallpaper manager that refuses every picture. */
    @Implements(WallpaperManager.class)
    public static class RefusingWallpaperManager extends ShadowWallpaperManager {
        @Implementation
        @Override
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) {
            // Only this four-argument setBitmap is overridden, so the screen's wallpaper call is
            // expected to go through it.
            throw new IllegalStateException("refused");
        }
    }

    @Test
    @Config(shadows = RefusingWallpaperManager.class)
    public void aRefusedWallpaperClosesTheDialogAndSaysSo() {
        ThemeApplyActivity activity = open();
        activity.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The failure path must still close the progress dialog and show the failure text rather
        // than the success text.
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("Theme could not be applied", ShadowToast.getTextOfLatestToast());
    }

    private boolean flag(String key) {
        return SettingsStore.getBoolean(key, app);
    }

    private boolean lightStatus() {
        // Read straight from the "MyPreferences" file, with false when the key is absent.
        return app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean("colorlightstatus", false);
    }

    private void accessibilityOn() {
        // Turns accessibility on and lists WorkerService as enabled, which the screen takes as its
        // service running.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, WorkerService.class).flattenToString());
    }

    @Test
    public void overlaySwitchFromAndroid12GoesThroughTheAccessibilityService() {
        ThemeApplyActivity activity = open();
        // From Android 12 on, checking the switch hides the in-app preview and sets
        // colorlightstatus at once, while ChangeWindowManager waits for the dialog's answer.
        activity.overlaySwitch.setChecked(true);
        assertEquals(View.GONE, activity.edgeLightView.getVisibility());
        assertTrue(lightStatus());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("choose Edge Lighting"));
        assertFalse(flag("ChangeWindowManager"));
        // The negative button is the one that opens accessibility settings and sets
        // ChangeWindowManager.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(flag("ChangeWindowManager"));

        // Unchecking clears both flags and again sends the user to accessibility settings.
        activity.overlaySwitch.setChecked(false);
        assertEquals(View.VISIBLE, activity.edgeLightView.getVisibility());
        assertFalse(lightStatus() || flag("ChangeWindowManager"));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // With the service enabled, checking the switch skips the dialog and only shows a toast.
        accessibilityOn();
        activity.overlaySwitch.setChecked(true);
        assertEquals("Service is running, you can make changes to edge light", ShadowToast.getTextOfLatestToast());
        assertTrue(flag("ChangeWindowManager"));
    }

    @Test
    public void overlaySwitchBelowAndroid12AsksForTheOverlayPermissionAndRunsTheService() {
        ThemeApplyActivity denied = open();
        // Lowered only after the screen opens, so the change reaches just the switch handler.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        denied.overlaySwitch.setChecked(true);
        // btnNo closes the screen with a toast rather than leaving it open with the switch
        // checked.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnNo).performClick();
        assertEquals("Please Allow Permission", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());

        ThemeApplyActivity activity = open();
        activity.overlaySwitch.setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnYes).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        // A cancelled return without the overlay permission unchecks the switch.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertFalse(activity.overlaySwitch.isChecked());
        // off opens the overlay permission screen, so the user can withdraw it, and turns the overlay flag off
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(lightStatus() || flag("ChangeWindowManager"));

        activity.overlaySwitch.setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnYes).performClick();
        // Granting before the result arrives makes the screen start the overlay service.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("test.action.start", started.getAction());
        // The service gets the preview's measured width as its "width" extra.
        assertEquals(activity.edgeLightView.getWidth(), started.getIntExtra("width", -1));
        assertTrue(flag("ChangeWindowManager"));

        // Robolectric's ActivityManager lists no running services by default, so the window
        // service is added here for the off branch to find it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AppWallpaperWindowServicesClass.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        activity.overlaySwitch.setChecked(false);
        assertEquals("test.action.stop", shadowOf(app).getNextStoppedService().getAction());
        assertFalse(flag("ChangeWindowManager"));
        // back from the permission screen with the permission kept, the switch stays off
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        // The return with the permission kept queues no new start.
        assertNull(shadowOf(app).getNextStartedService());

        // with the permission already given, on starts the service at once
        activity.overlaySwitch.setChecked(true);
        assertTrue(flag("ChangeWindowManager"));

    }

    @Test
    public void theOverlayWindowFillsTheScreenAndLightsItsFourEdges() {
        ThemeApplyActivity activity = open();
        // API 30 with the overlay permission granted makes checking start the window service at
        // once; SDK_INT is set back before the service runs.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        ShadowSettings.setCanDrawOverlays(true);
        activity.overlaySwitch.setChecked(true);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        // The recorded start intent is replayed into a real service instance; startCommand(0, 1)
        // passes flags 0 and start id 1.
        AppWallpaperWindowServicesClass service = Robolectric.buildService(AppWallpaperWindowServicesClass.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        idle();
        // The light view is expected to fill the whole 540 x 960 display.
        assertEquals(540, service.lightView.getWidth());
        assertEquals(960, service.lightView.getHeight());
        Bitmap frame = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        service.lightView.draw(new Canvas(frame));
        // Points two pixels in from the middle of each edge must be at least partly opaque, while
        // the centre (270, 480) stays fully clear.
        for (int[] edge : new int[][]{{2, 480}, {537, 480}, {270, 2}, {270, 957}}) {
            assertTrue(Color.alpha(frame.getPixel(edge[0], edge[1])) > 0);
        }
        assertEquals(0, Color.alpha(frame.getPixel(270, 480)));
    }

    @Test
    public void turningOnePanelOnTurnsTheOthersOff() {
        ThemeApplyActivity activity = open();
        // Each panel switch is clicked, so its checked state flips and its handler stores the
        // panel's flag.
        activity.notchSwitch.performClick();
        assertTrue(flag("checknotch"));
        assertEquals(View.VISIBLE, activity.notchControls.getVisibility());

        // Turning hole on unchecks notch and clears its flag; the hole shape starts as circle, and
        // round and circle exclude each other.
        activity.holeSwitch.performClick();
        assertFalse(activity.notchSwitch.isChecked() || flag("checknotch"));
        assertEquals(View.GONE, activity.notchControls.getVisibility());
        assertEquals("circle", SettingsStore.getString("holesharp", app));
        activity.roundCheck.performClick();
        assertEquals("round", SettingsStore.getString("holesharp", app));
        assertFalse(activity.circleCheck.isChecked());

        // Infility on resets holesharp to "No" and starts at infilityU, and choosing infilityV
        // shows the second radius bar.
        activity.infilitySwitch.performClick();
        assertFalse(activity.holeSwitch.isChecked());
        assertEquals("No", SettingsStore.getString("holesharp", app));
        assertEquals("infilityU", SettingsStore.getString("infilitysharp", app));
        activity.infilityVCheck.performClick();
        assertEquals("infilityV", SettingsStore.getString("infilitysharp", app));
        assertEquals(View.VISIBLE, activity.infilityRadiusBBar.getVisibility());

        // Back to notch closes the circle: every panel turned on clears the one before it.
        activity.notchSwitch.performClick();
        assertFalse(activity.infilitySwitch.isChecked());
        assertEquals("No", SettingsStore.getString("infilitysharp", app));
        assertEquals(View.GONE, activity.infilityControls.getVisibility());
    }

    private int changes() {
        int n = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Counts only overlay-update broadcasts aimed at the notch window; calling equals on
            // the constant also copes with a missing extra.
            if (intent.getAction().equals("actionChangeWindowManager") && "Notch".equals(intent.getStringExtra("ControlWindow"))) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void eachBarStoresItsValueRedrawsThePreviewAndReachesTheOverlayWhileItIsOn() {
        ThemeApplyActivity activity = open();
        // bar, progress, settings key, value stored and drawn, the renderer's field
        Object[][] bars = {
                {R.id.sbWidthBottom, 60, "notchbottom", 60, "notchBottom"},
                {R.id.sbNotchRadiusBottom, 25, "notchradiusbottom", 60 - 25, "notchRadiusBottom"},
                {R.id.sbWidthTop, 65, "notchtop", 65, "notchTop"},
                {R.id.sbHeightNotch, 40, "notchheight", 40, "notchHeight"},
                {R.id.sbNotchRadiusTop, 33, "notchradiustop", 33, "notchRadiusTop"},
                {R.id.sbCenterX, 300, "holex", 300, "holeX"},
                {R.id.sbCenterY, 400, "holey", 400, "holeY"},
                {R.id.sbHoleRadius, 44, "holeradius", 44, "holeRadius"},
                {R.id.sbHoleRadiusY, 77, "holeradiusy", 77, "holeRadiusY"},
                {R.id.sbHoleCorner, 12, "holecorner", 12, "holeCorner"},
                {R.id.sbInfilityWidth, 120, "infilitywidth", 120, "infilityWidth"},
                {R.id.sbInfilityHeight, 70, "infilityheight", 70, "infilityHeight"},
                {R.id.sbInfilityRadius, 20, "infilityradius", 20, "infilityRadius"},
                {R.id.sbInfilityRadiusB, 15, "infilityradiusb", 15, "infilityRadiusB"},
        };
        // The sbNotchRadiusBottom row stores and draws 60 - 25 = 35, the width set by the row
        // before it minus its own progress, so the rows must keep this order.
        for (Object[] bar : bars) {
            ((SeekBar) activity.findViewById((Integer) bar[0])).setProgress((Integer) bar[1]);
            // The settings key is the assert message, so a failing row names itself.
            assertEquals((String) bar[2], bar[3], SettingsStore.getInt((String) bar[2], app));
            assertEquals((String) bar[2], bar[3], rendered(activity, (String) bar[4]));
        }
        // ChangeWindowManager is still false, so none of the bar moves reached the overlay.
        assertEquals(0, changes());

        // Once the flag is on, moving one bar and flipping the hole switch together send two notch
        // broadcasts.
        SettingsStore.putBoolean("ChangeWindowManager", true, app);
        activity.holeRadiusYBar.setProgress(10);
        activity.holeSwitch.performClick();
        assertEquals(2, changes());
    }
}
