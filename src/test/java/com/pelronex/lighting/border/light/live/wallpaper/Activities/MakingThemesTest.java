/*
 * Covers the theme editor, My Creations and the Room table that saved themes go into, reached the
 * way a user reaches them. Helpers lay views out at a fixed 480-pixel width so list items and the
 * colour picker exist before they are clicked. pickColor drives the picker dialog from a swatch to
 * its positive button. myCreations opens the screen from the home button, and editor opens the
 * editor from an empty My Creations. Results are read back through SettingsStore, through the
 * "room_db" Room database, and once through a raw SQLite cursor to check each column.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.AppEdgeLightView;
import com.pelronex.lighting.border.light.live.wallpaper.DB.AppThemeRoomDatabase;
import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.skydoves.colorpickerview.ColorPickerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import border.BorderView;
import model.CreationItem;
import settings.SettingsStore;

/** The theme editor, My Creations and the saved-themes database, as a new user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MakingThemesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static void layOut(View view, int height) {
        // Exact measure and layout followed by idling, so child views are bound and positioned
        // before anything reads them.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
        idle();
    }

    private static View item(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A 6000-pixel-tall layout makes sure the requested position is bound; otherwise
        // findViewHolderForAdapterPosition could return null.
        layOut(list, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the button that shows this text. */
    private static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static ColorPickerView picker(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        // Depth-first search that returns the first ColorPickerView found, or null if the tree has
        // none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps a swatch and chooses the colour in the picker it opens. */
    private static void pickColor(Activity editor, int swatchId, int color) throws Exception {
        editor.findViewById(swatchId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is laid out first so the picker has a size when the colour is selected.
        layOut(dialog.getWindow().getDecorView(), 800);
        picker(dialog.getWindow().getDecorView()).selectByHsvColor(color);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** My Creations as the start screen's "My creations" button opens it. */
    private ActivityController<MyCreationActivity> myCreations() {
        CreateOrMyCreationActivity home = start(CreateOrMyCreationActivity.class, new Intent(app, CreateOrMyCreationActivity.class));
        tap(home, "My creations");
        // The controller is returned rather than the activity, so a test can pause and resume the
        // screen later.
        ActivityController<MyCreationActivity> creations = Robolectric.buildActivity(MyCreationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        idle();
        return creations;
    }

    /** The editor, opened by the empty My Creations' create button. */
    private static CreateThemeActivity editor(MyCreationActivity creations) {
        // The empty-state layout is visible only before any theme is saved; after a save it is
        // GONE.
        assertEquals(View.VISIBLE, creations.findViewById(R.id.main_layout).getVisibility());
        creations.findViewById(R.id.btn_create).performClick();
        return start(CreateThemeActivity.class, shadowOf(creations).getNextStartedActivity());
    }

    private CreateThemeActivity editor() {
        return editor(myCreations().get());
    }

    private static void setBars(Activity editor, int size, int speed, int top, int bottom) {
        ((SeekBar) editor.findViewById(R.id.sbSize)).setProgress(size);
        ((SeekBar) editor.findViewById(R.id.sbSpeed)).setProgress(speed);
        ((SeekBar) editor.findViewById(R.id.sbRadiusTop)).setProgress(top);
        ((SeekBar) editor.findViewById(R.id.sbRadiusBottom)).setProgress(bottom);
    }

    @Test
    public void theEditorStoresPreviewsAndSavesTheTheme() throws Exception {
        // Notch height is seeded so the test can show the editor resets it to 0.
        // "ChangeWindowManager" set to true makes the colour pick send an overlay broadcast.
        SettingsStore.putInt("notchheight", 40, app);
        SettingsStore.putBoolean("ChangeWindowManager", true, app);
        CreateThemeActivity editor = editor();
        assertEquals(15, SettingsStore.getInt("size", app));
        assertEquals(0, SettingsStore.getInt("notchheight", app));
        assertEquals("line", SettingsStore.getString("shape", app));

        item(editor, R.id.bordertypeRec, 3).performClick();
        setBars(editor, 20, 30, 40, 50);
        pickColor(editor, R.id.imgColor2, Color.RED);
        assertEquals("shape3", SettingsStore.getString("shape", app));
        // Bar progress 30 stores speed 15; the stored speed is half the progress.
        assertEquals(15, SettingsStore.getInt("speed", app));
        assertEquals(50, SettingsStore.getInt("bottom", app));
        // Picked colours are stored as #AARRGGBB strings.
        assertEquals("#FFFF0000", SettingsStore.getString("color2", app));
        assertEquals(Color.RED, ((ColorDrawable) editor.findViewById(R.id.imgColor2).getBackground()).getColor());
        List<Intent> sent = shadowOf(editor.getApplication()).getBroadcastIntents();
        // The last broadcast carries the overlay action with "Color" as its ControlWindow extra.
        assertEquals("actionChangeWindowManager Color", sent.get(sent.size() - 1).getAction() + " " + sent.get(sent.size() - 1).getStringExtra("ControlWindow"));
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.adaptive)).getChildCount());

        tap(editor, "Save");
        assertEquals("Theme Created Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        // Opens the same "room_db" file the editor saved to. Main-thread queries are allowed only
        // for this read.
        CreationItem row = Room.databaseBuilder(app, AppThemeRoomDatabase.class, "room_db").allowMainThreadQueries().build().getThemeDao().getAll().get(0);
        // The row holds speed 15 (the halved bar value), size 20, corners 40 and 50, and shape3.
        assertEquals("15 20 40 50 shape3", row.edgeSpeed + " " + row.edgeSize + " " + row.cornerTop + " " + row.cornerBottom + " " + row.type);
        assertEquals(Color.RED, row.segmentColor2);
    }

    @Test
    public void myCreationsListsTheSavedThemeAndOpensItInThePreview() throws Exception {
        ActivityController<MyCreationActivity> screen = myCreations();
        MyCreationActivity creations = screen.get();
        CreateThemeActivity editor = editor(creations);
        item(editor, R.id.bordertypeRec, 5).performClick();
        setBars(editor, 25, 8, 10, 12);
        tap(editor, "Save");

        // Pausing and resuming reloads the list from the database, so the saved theme appears and
        // the empty layout hides.
        screen.pause().resume();
        assertEquals(View.GONE, creations.findViewById(R.id.main_layout).getVisibility());
        // the tile previews the saved size and corners
        BorderView tile = ((AppEdgeLightView) item(creations, R.id.myRecyclerView, 0).findViewById(R.id.elvColorLight)).renderer;
        // Reads the tile renderer's private fields by reflection: size 25, top 10, bottom 12.
        assertEquals("25 10 12", ReflectionHelpers.getField(tile, "size") + " " + ReflectionHelpers.getField(tile, "top")
                + " " + ReflectionHelpers.getField(tile, "bottom"));
        item(creations, R.id.myRecyclerView, 0).performClick();
        Intent preview = shadowOf(creations).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), preview.getComponent().getClassName());
        start(ThemePreviewActivity.class, preview);
        // Opening the preview writes the saved theme back to settings. Speed bar 8 became stored
        // speed 4.
        assertEquals("25 4 10 12 shape5", SettingsStore.getInt("size", app) + " " + SettingsStore.getInt("speed", app) + " "
                + SettingsStore.getInt("top", app) + " " + SettingsStore.getInt("bottom", app) + " " + SettingsStore.getString("shape", app));

        creations.findViewById(R.id.btn_refresh).performClick();
        idle();
        assertTrue(creations.findViewById(R.id.btn_refresh).isEnabled());
        assertEquals(1, ((ViewGroup) creations.findViewById(R.id.fl_adplaceholder)).getChildCount());
        tap(creations, "Back");
        assertTrue(creations.isFinishing());
    }

    @Test
    public void aRowKeepsEachValueInItsColumn() {
        AppThemeRoomDatabase db = Room.databaseBuilder(app, AppThemeRoomDatabase.class, "room_db").allowMainThreadQueries().build();
        // The ten numeric arguments are 1 to 10, so each one must turn up in the column with the
        // same index in the SELECT.
        db.getThemeDao().insert(new CreationItem(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, "shape7"));
        db.getThemeDao().insert(new CreationItem(11, 12, 13, 14, 15, 16, 17, 18, 19, 20, null));
        Cursor row = SQLiteDatabase.openDatabase(app.getDatabasePath("room_db").getPath(), null, SQLiteDatabase.OPEN_READONLY)
                .rawQuery("SELECT themeid, edge_speed, edge_size, corner_Top, corner_Bottom, color_One, color_Two, color_Three,"
                        + " color_Four, color_Five, color_Six, shape_type FROM ThemeTable ORDER BY themeid", null);
        row.moveToFirst();
        for (int column = 1; column <= 10; column++) {
            assertEquals(column, row.getInt(column));
        }
        assertEquals("shape7", row.getString(11));
        row.moveToNext();
        assertEquals(2, row.getInt(0));
        // A null shape is stored as SQL NULL, and the generated id of the second row is 2.
        assertNull(row.getString(11));
        CreationItem second = db.getThemeDao().getAll().get(1);
        // Reading through the DAO gives each field its own value back, and the null shape stays
        // null.
        assertEquals("11 12 13 14 15 20 null", second.edgeSpeed + " " + second.edgeSize + " " + second.cornerTop + " "
                + second.cornerBottom + " " + second.segmentColor1 + " " + second.segmentColor6 + " " + second.type);
    }

    @Test
    public void swatchesFourToSixKeepTheirColoursUnderColour5Colour6AndColour4() throws Exception {
        CreateThemeActivity editor = editor();
        // The defaults the editor writes when it opens.
        assertEquals("#12FF31", SettingsStore.getString("color5", app));
        assertEquals("#6AD1FF", SettingsStore.getString("color4", app));
        pickColor(editor, R.id.imgColor4, Color.RED);
        pickColor(editor, R.id.imgColor5, Color.GREEN);
        pickColor(editor, R.id.imgColor6, Color.BLUE);
        // Swatches 4, 5 and 6 store under color5, color6 and color4, yet editor.colors keeps
        // swatch order.
        assertEquals("#FFFF0000 #FF00FF00 #FF0000FF", SettingsStore.getString("color5", app) + " "
                + SettingsStore.getString("color6", app) + " " + SettingsStore.getString("color4", app));
        assertEquals(Color.RED, editor.colors[3]);
        assertEquals(Color.GREEN, editor.colors[4]);
        assertEquals(Color.BLUE, editor.colors[5]);
        // the first swatch changes the first colour alone
        pickColor(editor, R.id.imgColor1, Color.YELLOW);
        assertEquals(Color.YELLOW, editor.colors[0]);
        assertEquals(Color.BLUE, editor.colors[5]);
    }
}
