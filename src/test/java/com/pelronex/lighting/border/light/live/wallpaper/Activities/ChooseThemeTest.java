/*
 * Drives the theme-choosing screens under Robolectric. Each screen is started fully, the intent it
 * fires is followed to the next screen, and the test checks that intent's extras, the views and
 * the "EDGEPREFS" preferences the screens write. Every start idles the main looper so posted work
 * such as ad loads has run before assertions. Preferences carry over between steps within a test,
 * so order matters: opening a preview rewrites keys, later taps change them, and assertions read
 * them back. Ad-free mode is a string in another preferences file, and overlay updates are counted
 * as broadcasts with one action.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.WorkerService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.theme.ThemeTypeAdapter;
import base.ThemeConfig;

/** Choosing a theme: Edge-or-Wallpaper, the wallpaper screens, the theme list and the theme preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseThemeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The edge-lighting settings file the screens write to; tests read it directly to see what a
     * screen stored.
     */
    private final SharedPreferences edge = app.getSharedPreferences("EDGEPREFS", Context.MODE_PRIVATE);

    private static void idle() {
        // Runs every queued main-thread task. Without this, posted callbacks would not have run
        // yet when the assertions read state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // views and listeners are ready.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the given activity asked for, checking its class. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    private static ThemeConfig theme(Intent intent) {
        // Themes travel as a Serializable under "app_theme" inside the "bundle" extra.
        return (ThemeConfig) intent.getBundleExtra("bundle").getSerializable("app_theme");
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views by their displayed text and clicks the first match; get(0) throws if
        // nothing shows that text.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The item at a position, with every item of the list laid out. */
    private static RecyclerView.ViewHolder item(RecyclerView list, int position) {
        // An exact 20000-pixel layout makes RecyclerView bind every item. Otherwise off-screen
        // positions return null from findViewHolderForAdapterPosition.
        int big = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY);
        list.measure(big, big);
        list.layout(0, 0, 20000, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void tapTile(RecyclerView list, int position) {
        ((ThemeTypeAdapter.ThemeTypeViewHolder) item(list, position)).themeImage.performClick();
    }

    private static int width(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            // The decoded width lets callers check that the stored path holds an image of the
            // expected size.
            return BitmapFactory.decodeStream(in).getWidth();
        }
    }

    private void adFree() {
        // commit writes synchronously, so the next screen already sees "remove" when it is
        // created.
        app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString("name", "remove").commit();
    }

    private int overlayBroadcasts() {
        int count = 0;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // The broadcast list only grows during a test, so callers compare counts taken before
            // and after an action.
            if ("actionChangeWindowManager".equals(intent.getAction())) count++;
        }
        return count;
    }

    /** The theme preview as the theme list's tile opens it. */
    private ThemePreviewActivity preview(int tile) {
        // Each call starts a new theme list, so preview(1) and then preview(2) open two separate
        // previews.
        CreateOrChooseThemeActivity list = start(CreateOrChooseThemeActivity.class, null);
        tapTile(list.themesRecycler, tile);
        return follow(list, ThemePreviewActivity.class);
    }

    @Test
    public void edgeOrWallpaperShowsANativeAdAndOpensBothPaths() {
        EdgeOrWallpaperActivity screen = start(EdgeOrWallpaperActivity.class, null);
        FrameLayout frame = screen.findViewById(R.id.fl_adplaceholder);
        NativeAdView ad = (NativeAdView) frame.getChildAt(0);
        // Once a native ad is placed, the test expects its body and call-to-action views hidden
        // and its icon gone.
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getCallToActionView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertTrue(screen.refreshButton.isEnabled());
        assertTrue(screen.videoStatusText.getText().toString().contains("does not contain"));

        // Refresh disables the button and clears the status text until the reload runs on the
        // looper. After that the button is enabled again and the old ad view has been replaced,
        // not joined by a second one.
        screen.refreshButton.performClick();
        assertFalse(screen.refreshButton.isEnabled());
        assertEquals("", screen.videoStatusText.getText().toString());
        idle();
        assertTrue(screen.refreshButton.isEnabled());
        assertEquals(1, frame.getChildCount());
        assertNotEquals(ad, frame.getChildAt(0));

        click(screen, "Edge lighting");
        assertEquals(CreateOrChooseThemeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen, "Edge wallpaper");
        assertEquals(WallpaperActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wallpaperGridOpensItsWallpaperAndApplySendsTheTappedTheme() {
        WallpaperActivity grid = start(WallpaperActivity.class, null);
        // Three columns and 20 wallpapers, so position 19 is the last one.
        assertEquals(3, ((GridLayoutManager) grid.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(20, grid.adapter.getItemCount());
        item(grid.recyclerView, 19).itemView.performClick();
        WallpaperThemeActivity themes = follow(grid, WallpaperThemeActivity.class);
        // The wallpaper position is handed on as a string, not an int.
        assertEquals("19", themes.wallPosition);
        assertEquals(20, themes.themesAdapter.getItemCount());

        tapTile(themes.themesRecyclerView, 6);
        assertEquals(6, themes.themesAdapter.selectedPosition);
        // Reads the renderer's private "type" field by reflection. Tile 6 of the wallpaper themes
        // is shape13.
        assertEquals("shape13", ReflectionHelpers.getField(themes.edgeLightView.renderer, "type"));
        themes.applyButton.performClick();
        Intent apply = shadowOf(themes).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), apply.getComponent().getClassName());
        // "pk" tells the preview that the theme came from the wallpaper path, and the position is
        // passed along with it.
        assertEquals("wall_theme", apply.getStringExtra("pk"));
        assertEquals("19", apply.getStringExtra("wallPosition"));
        assertEquals("shape13", theme(apply).shape);
        grid.back(null);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void eachWallpaperPositionShowsItsOwnWallpaper() {
        // Positions 15 to 19 each map to one of these drawables. ConstantState is compared because
        // every load returns a new Drawable instance.
        int[] walls = {R.drawable.wall_sisteen, R.drawable.wall_seventeen, R.drawable.wall_eighteen,
                R.drawable.wall_ninteen, R.drawable.wall_twenty};
        for (int i = 0; i < walls.length; i++) {
            Intent intent = new Intent().putExtra("wallPosition", String.valueOf(15 + i));
            WallpaperThemeActivity screen = start(WallpaperThemeActivity.class, intent);
            assertEquals(app.getResources().getDrawable(walls[i], null).getConstantState(),
                    screen.backgroundLayout.getBackground().getConstantState());
        }
    }

    @Test
    public void themeListOpensTheEditorAndPresetPreviews() {
        CreateOrChooseThemeActivity list = start(CreateOrChooseThemeActivity.class, null);
        assertEquals(2, ((GridLayoutManager) list.themesRecycler.getLayoutManager()).getSpanCount());
        // 21 tiles. Tile 0 opens the editor with a "line" theme, and tile 20, the last one, opens
        // a preview of shape51.
        assertEquals(21, list.themeAdapter.getItemCount());
        assertEquals(View.VISIBLE, list.edgeLightView.getVisibility());
        assertEquals(View.VISIBLE, list.adaptiveLayout.getVisibility());
        assertEquals(1, list.adaptiveLayout.getChildCount());

        tapTile(list.themesRecycler, 0);
        Intent editor = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateThemeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("line", theme(editor).shape);
        tapTile(list.themesRecycler, 20);
        Intent preset = shadowOf(list).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), preset.getComponent().getClassName());
        assertEquals("shape51", theme(preset).shape);
        click(list, "Back");
        assertTrue(list.isFinishing());

        // With "colorlightstatus" set, a newly started list hides its edge-light view.
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("colorlightstatus", true).commit();
        assertEquals(View.GONE, start(CreateOrChooseThemeActivity.class, null).edgeLightView.getVisibility());
    }

    @Test
    public void themePreviewStoresPreviewsAndHandsOnTheEditedTheme() {
        // Stale notch and hole values are stored first to show that opening a preview resets them.
        edge.edit().putInt("notchtop", 7).putString("holesharp", "circle").commit();
        ThemePreviewActivity screen = preview(2);
        // Tile 2 writes its whole theme into the preferences: shape, size 15 and its colours.
        assertEquals("shape42", edge.getString("shape", null));
        assertEquals(15, edge.getInt("size", -1));
        assertEquals("#F70404", edge.getString("color1", null));
        assertEquals("#45086D", edge.getString("color5", null));
        assertEquals(0, edge.getInt("notchtop", -1));
        assertNull(edge.getString("holesharp", null));
        assertEquals(15, screen.sbSize.getProgress());
        // The preview also stores the display size in pixels.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, edge.getInt("width", 0));
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, edge.getInt("height", 0));

        assertEquals(110, screen.rc_bordertype.getAdapter().getItemCount());
        item(screen.rc_bordertype, 3).itemView.performClick();
        assertEquals("shape3", edge.getString("shape", null));
        SeekBar[] bars = {screen.sbSize, screen.sbSpeed, screen.sbRadiusTop, screen.sbRadiusBottom};
        String[] keys = {"size", "speed", "top", "bottom"};
        int[] stored = {40, 10, 33, 44};
        for (int i = 0; i < bars.length; i++) {
            // The speed bar at progress 20 stores 10, so speed is kept at half the progress. The
            // other bars store their progress unchanged.
            bars[i].setProgress(i == 1 ? 20 : stored[i]);
            assertEquals(keys[i], stored[i], edge.getInt(keys[i], -1));
        }
        assertEquals(10, screen.mSpeed);
        assertEquals(44, screen.mBottom);

        // When ads are on, an interstitial is loaded ahead of time. Pressing Next uses it up,
        // leaving the field null.
        assertNotNull(screen.interstitialAd);
        click(screen, "Next");
        Intent apply = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThemeApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("shape3", theme(apply).shape);
        assertEquals(40, theme(apply).size);
        assertNull(screen.interstitialAd);
    }

    @Test
    public void lockedShapesAndTheOverlayFlag() {
        ThemePreviewActivity screen = preview(1);
        RecyclerView shapes = screen.rc_bordertype;
        // Shapes from index 11 on carry the premium marker. Tapping one only shows a toast, so the
        // shape stays tile 1's "line".
        assertEquals(View.GONE, item(shapes, 10).itemView.findViewById(R.id.borderitemprem).getVisibility());
        assertEquals(View.VISIBLE, item(shapes, 11).itemView.findViewById(R.id.borderitemprem).getVisibility());
        item(shapes, 11).itemView.performClick();
        assertEquals("Buy premium version to unlock shapes", ShadowToast.getTextOfLatestToast());
        assertEquals("line", edge.getString("shape", null));

        // Overlay broadcasts are sent only when "ChangeWindowManager" is true. With it set, the
        // size change and the shape tap each send one, giving before + 2.
        int before = overlayBroadcasts();
        screen.sbSize.setProgress(12);
        item(shapes, 4).itemView.performClick();
        assertEquals(before, overlayBroadcasts());
        edge.edit().putBoolean("ChangeWindowManager", true).commit();
        screen.sbSize.setProgress(13);
        item(shapes, 5).itemView.performClick();
        assertEquals(before + 2, overlayBroadcasts());
    }

    @Test
    public void theRunningAccessibilityOverlayFillsTheScreenAndTakesANewlyOpenedTheme() {
        // The service is created and connected, then listed as running in ActivityManager, so the
        // screens treat the overlay as active and push themes to it.
        WorkerService overlay = Robolectric.buildService(WorkerService.class).create().get();
        overlay.onServiceConnected();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, WorkerService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        preview(1);
        preview(2);
        // After the second preview opens, the overlay view fills the display height and uses tile
        // 2's first colour.
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, overlay.edgeView.getHeight());
        assertEquals(Color.parseColor("#F70404"), ReflectionHelpers.<int[]>getField(overlay.edgeView.renderer, "colors")[0]);
    }

    @Test
    public void eachColourSlotIsStoredUnderItsKey() {
        // the second tile's sixth colour is not the picker's white
        ThemePreviewActivity screen = preview(2);
        View[] slots = {screen.imgColor1, screen.imgColor2, screen.imgColor3, screen.imgColor4, screen.imgColor5, screen.imgColor6};
        // Keys are listed in slot order. Slots 4, 5 and 6 store under color5, color6 and color4.
        String[] keys = {"color1", "color2", "color3", "color5", "color6", "color4"};
        // The sixth colour is recorded first, so the check below can show that picking the first
        // slot leaves it unchanged.
        int sixth = screen.mColor[5];
        for (int i = 0; i < slots.length; i++) {
            // All colour keys are removed before each pick, so exactly one key, the slot's own,
            // can reappear.
            SharedPreferences.Editor clear = edge.edit();
            for (String key : keys) clear.remove(key);
            clear.commit();
            slots[i].performClick();
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            // The positive button accepts the picker's current colour without changing it.
            picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            for (String key : keys) {
                assertEquals(key, key.equals(keys[i]), edge.getString(key, null) != null);
            }
            int chosen = Color.parseColor(edge.getString(keys[i], null));
            assertEquals(chosen, screen.mColor[i]);
            if (i == 0) assertEquals(sixth, screen.mColor[5]);
        }
    }

    @Test
    public void adFreeUsersSeeNoAdsAndEveryShape() {
        adFree();
        EdgeOrWallpaperActivity choice = start(EdgeOrWallpaperActivity.class, null);
        // Ad-free users get a hidden ad area with no native ad placed, and the list screens hide
        // their ad layouts too.
        assertEquals(View.GONE, choice.adScrollView.getVisibility());
        assertEquals(0, ((FrameLayout) choice.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(View.GONE, start(WallpaperActivity.class, null).adaptiveLayout.getVisibility());
        assertEquals(View.GONE, start(CreateOrChooseThemeActivity.class, null).adaptiveLayout.getVisibility());

        ThemePreviewActivity screen = preview(1);
        assertEquals(View.INVISIBLE, screen.adaptive.getVisibility());
        // With ads off, the premium markers are invisible and shape 11 can be selected. No
        // interstitial is loaded either.
        assertEquals(View.INVISIBLE, item(screen.rc_bordertype, 11).itemView.findViewById(R.id.borderitemprem).getVisibility());
        item(screen.rc_bordertype, 11).itemView.performClick();
        assertEquals("shape11", edge.getString("shape", null));
        assertNull(screen.interstitialAd);
        click(screen, "Next");
        assertEquals("shape11", theme(shadowOf(screen).getNextStartedActivity()).shape);
    }

    @Test
    public void aCameraOrGalleryPictureBecomesTheBackgroundImage() throws Exception {
        ThemePreviewActivity screen = preview(1);
        click(screen, "Background photo");
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_camera).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        // A cancelled camera result leaves the background type at 0.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertEquals(0, edge.getInt("background", -1));
        Bitmap photo = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // A returned camera bitmap sets type 2 and is saved under the app's files directory. Width
        // 8 shows it is the same picture.
        assertEquals(2, edge.getInt("background", -1));
        String cameraFile = edge.getString("backgroundlink", null);
        assertTrue(cameraFile.startsWith(app.getFilesDir().getPath()));
        assertEquals(8, width(cameraFile));

        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(screen, "Background photo");
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_gallery).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        Thread.sleep(2);
        // The gallery returns a file URI, and the screen stores a path different from the camera
        // file that still decodes as an image.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String galleryFile = edge.getString("backgroundlink", null);
        assertNotEquals(cameraFile, galleryFile);
        assertTrue(width(galleryFile) > 0);
        // the theme handed on to the apply screen keeps the picture
        click(screen, "Next");
        ThemeConfig handedOn = theme(shadowOf(screen).getNextStartedActivity());
        assertEquals(2, handedOn.backgroundType);
        assertEquals(galleryFile, handedOn.backgroundLink);

        // the theme editor keeps its picture the same way
        CreateOrChooseThemeActivity list = start(CreateOrChooseThemeActivity.class, null);
        tapTile(list.themesRecycler, 0);
        CreateThemeActivity editor = follow(list, CreateThemeActivity.class);
        // Opening the editor resets the background type to 0. It then stores a camera picture the
        // same way the preview does.
        assertEquals(0, edge.getInt("background", -1));
        click(editor, "Background photo");
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_camera).performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(2, edge.getInt("background", -1));
        assertEquals(8, width(edge.getString("backgroundlink", null)));
    }
}
