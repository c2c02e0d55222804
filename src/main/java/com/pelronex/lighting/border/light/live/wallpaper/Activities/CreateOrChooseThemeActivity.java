/*
 * Shows a two-column grid of border-light themes in which the first cell opens the theme editor
 * and every later cell opens a preview of a fixed preset. It also keeps an edge-light view and a
 * screen on/off receiver in step with the activity lifecycle. onCreate sets up a full-screen
 * window, shows or hides a banner based on a stored name, fills the theme list and wires the
 * adapter's click listener. Each click builds a ThemeConfig and sends it, with four string extras,
 * to the next screen. onResume registers a fresh ScreenStateReceiver and shows or hides the
 * edge-light view from a flag read in onCreate, and onDestroy releases the ad view and unregisters
 * the receiver.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeTypeAdapter;

import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.AppEdgeLightView;
import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;

import helpers.IntentExtras;
import helpers.ThemeItemsLoader;

import model.ThemeItem;

import common.BaseActivity;
import common.ScreenStateReceiver;
import base.ThemeConfig;

import java.util.ArrayList;

/**
 * Relies on BaseActivity for loadAdaptiveBanner and adView, which are used here but not declared
 * in this class.
 */
public class CreateOrChooseThemeActivity extends BaseActivity {

    /**
     * Holds the "name" preference read in onCreate; its only use here is to decide whether the
     * banner area is shown.
     */
    public String name;
    /**
     * Container for the adaptive banner; it is set to GONE when the stored name is "remove".
     */
    public RelativeLayout adaptiveLayout;
    /**
     * Grid position of the "create theme" cell; the click handler treats only this position as the
     * editor entry.
     */
    public static final int INITIAL_INDEX = 0;
    public RecyclerView themesRecycler;
    public LinearLayoutManager layoutManager;
    /**
     * Theme cells in display order; a cell's index is the position the click handler switches on,
     * so reordering the loader calls changes which preset each cell opens.
     */
    public ArrayList<ThemeItem> themes;
    public ThemeTypeAdapter themeAdapter;
    public AppEdgeLightView edgeLightView;
    /**
     * Copied from the "colorlightstatus" preference in onCreate; onResume uses it to pick whether
     * the edge-light view is hidden or shown with the "line" type.
     */
    public Boolean colorLightEnabled = false;
    /**
     * The receiver currently registered for screen on/off broadcasts, kept so it can be
     * unregistered before a replacement is registered and again in onDestroy.
     */
    public ScreenStateReceiver screenReceiver;
    /**
     * Name of the preference file that holds the colour-light flag; it is separate from
     * "MyPrefsFile", which holds the banner name.
     */
    public String prefsName = "MyPreferences";

    /**
     * Creates the theme list empty so onCreate can append to it; layoutManager is built here but
     * onCreate gives the recycler a separate GridLayoutManager.
     */
    public CreateOrChooseThemeActivity() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        themes = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Window features have to be requested before setContentView, and the full-screen flag is
        // set before super.onCreate and before the layout is inflated, so the first layout already
        // runs without the status bar.
        requestWindowFeature(1);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Point point = new Point();
        ((WindowManager) getApplication().getSystemService("window")).getDefaultDisplay().getRealSize(point);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend outside the normal screen bounds; it is
        // also set before the content view exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(bundle);

        setContentView(R.layout.content_main);
        // The default "No name defined" never equals "remove", so on a fresh install the banner is
        // loaded; only the exact stored value "remove" hides it.
        SharedPreferences shp = this.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        name = shp.getString("name", "No name defined");


        adaptiveLayout = (RelativeLayout) findViewById(R.id.adaptive);
        if (name.equals("remove")) {
            adaptiveLayout.setVisibility(View.GONE);

        } else {

            loadAdaptiveBanner();

        }

        // Insertion order fixes the grid positions: create_theme is position 0, dual is 1, arrow
        // is 2 and so on, matching the if blocks in the click listener below.
        ThemeItemsLoader.addDrawable(R.drawable.create_theme, themes);
        ThemeItemsLoader.addDrawable(R.drawable.dual, themes);
        ThemeItemsLoader.addDrawable(R.drawable.arrow, themes);
        ThemeItemsLoader.addDrawable(R.drawable.bee, themes);
        ThemeItemsLoader.addDrawable(R.drawable.bell, themes);
        ThemeItemsLoader.addDrawable(R.drawable.chart, themes);
        ThemeItemsLoader.addDrawable(R.drawable.emoji, themes);
        ThemeItemsLoader.addDrawable(R.drawable.fire, themes);
        ThemeItemsLoader.addDrawable(R.drawable.fish, themes);
        ThemeItemsLoader.addDrawable(R.drawable.flower, themes);
        ThemeItemsLoader.addDrawable(R.drawable.fly, themes);
        ThemeItemsLoader.addDrawable(R.drawable.heart, themes);
        ThemeItemsLoader.addDrawable(R.drawable.leaf, themes);
        ThemeItemsLoader.addDrawable(R.drawable.music, themes);
        ThemeItemsLoader.addDrawable(R.drawable.pawn, themes);
        ThemeItemsLoader.addDrawable(R.drawable.snow, themes);
        ThemeItemsLoader.addDrawable(R.drawable.star, themes);
        ThemeItemsLoader.addDrawable(R.drawable.sun, themes);
        ThemeItemsLoader.addDrawable(R.drawable.ted, themes);
        ThemeItemsLoader.addDrawable(R.drawable.umbrella, themes);
        // The final cell is added directly instead of through the loader. With one cell per call,
        // the list holds 21 cells at positions 0 to 20, and the last row of the two-column grid
        // holds only this one.
        themes.add(new ThemeItem(R.drawable.apple));


        themesRecycler = findViewById(R.id.themes_recyclerView);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.layout_drawer);


        // The edge-light view overlays this screen; its visibility is decided in onResume, not
        // here.
        edgeLightView = findViewById(R.id.elvColorLight);
        SharedPreferences sharedPreferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        // Read only once per activity instance; a change to this preference while the activity
        // sits in the background is not picked up by onResume until the activity is recreated.
        boolean status = sharedPreferences.getBoolean("colorlightstatus", false);
        colorLightEnabled = status;
        // Sets the renderer size once, before the view is first shown by onResume.
        edgeLightView.renderer.setSize(30);

        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout when items change.
        themesRecycler.setHasFixedSize(true);

        layoutManager.setSmoothScrollbarEnabled(true);
        // Two columns means position p sits in row p / 2 and column p % 2; for example, position 5
        // is the right cell of the third row.
        themesRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        themeAdapter = new ThemeTypeAdapter(this, themes);
        themesRecycler.setAdapter(themeAdapter);
        themeAdapter.notifyDataSetChanged();
        // The first item opens the theme editor, every other item opens a preview of a preset theme.
        themeAdapter.itemClickListener = new ThemeTypeAdapter.OnItemClickListener() {
            // The position checks are separate ifs rather than else-ifs, but each tests a distinct
            // constant, so at most one block runs per click. A position outside 0 to 20 matches
            // none, and the tap does nothing.
            @Override
            public void onItemClick(View view, int position) {

                // Position 0 example: tapping the top-left cell builds a "line" config with seven
                // colours and starts CreateThemeActivity rather than the preview screen. Every
                // block passes the config under "app_theme" in a bundle named "bundle" plus the
                // same three string extras.
                if (position == INITIAL_INDEX) {
                    int[] colors = {Color.parseColor("#FFF6FF03"), Color.parseColor("#FFF6FF03"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "line", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, CreateThemeActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);

                }


                // Uses exactly the same colours and "line" type as position 0; the only difference
                // is that it opens ThemePreviewActivity, so this cell previews the editor's
                // default theme.
                if (position == 1) {
                    int[] colors = {Color.parseColor("#FFF6FF03"), Color.parseColor("#FFF6FF03"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "line", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);

                }


                // From here on, each preset pairs its own colour array with a shape name. The
                // arrays are not all the same length: this one and position 3 have eight entries,
                // position 4 has six, and the rest have seven.
                if (position == 2) {
                    int[] colors = {Color.parseColor("#F70404"), Color.parseColor("#45086D"), Color.parseColor("#E47D03"), Color.parseColor("#45086D"), Color.parseColor("#F70404"), Color.parseColor("#45086D"), Color.parseColor("#E47D03"), Color.parseColor("#45086D")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape42", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // Eight colours with the same "shape42" type as position 2, so these two cells
                // differ only in their palette.
                if (position == 3) {
                    int[] colors = {Color.parseColor("#F855E2"), Color.parseColor("#FAE507"), Color.parseColor("#F855E2"), Color.parseColor("#FFFFFF"), Color.parseColor("#9A07FA"), Color.parseColor("#FFFFFF"), Color.parseColor("#FAE507"), Color.parseColor("#9A07FA")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape42", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // The shortest palette, six colours, with the "shape16" type; any code that reads
                // the colours has to handle arrays of varying length.
                if (position == 4) {
                    int[] colors = {Color.parseColor("#F64CEC"), Color.parseColor("#1F4AF3"), Color.parseColor("#1F4AF3"), Color.parseColor("#FF356D"), Color.parseColor("#FF356D"), Color.parseColor("#F64CEC")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape16", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // Seven colours with the "shape46" type; every numeric and string argument other
                // than the palette and type matches the default used by most presets.
                if (position == 5) {
                    int[] colors = {Color.parseColor("#F3B509"), Color.parseColor("#47F309"), Color.parseColor("#FA5CD5"), Color.parseColor("#FA5CD5"), Color.parseColor("#EF880D"), Color.parseColor("#E5FF00"), Color.parseColor("#E5FF00")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape46", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // The only preset whose third constructor argument is 15 instead of 5; all other
                // arguments besides colours and type match the other presets.
                if (position == 6) {

                    int[] colors = {Color.parseColor("#FC633F"), Color.parseColor("#3F5EFC"), Color.parseColor("#3F5EFC"), Color.parseColor("#FC4EE7"), Color.parseColor("#3F5EFC"), Color.parseColor("#FC633F"), Color.parseColor("#FC4EE7")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 15, 15, 0, 0, colors, "shape69", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);

                }


                // Seven colours with the "shape13" type, starting with three copies of the same
                // colour.
                if (position == 7) {

                    int[] colors = {Color.parseColor("#F8C248"), Color.parseColor("#F8C248"), Color.parseColor("#F8C248"), Color.parseColor("#FF4274"), Color.parseColor("#FF4274"), Color.parseColor("#FF4274"), Color.parseColor("#FB6D04")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape13", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }

                // Seven colours with the "shape36" type; the other arguments keep the shared
                // default values.
                if (position == 8) {

                    int[] colors = {Color.parseColor("#0454FB"), Color.parseColor("#0454FB"), Color.parseColor("#04F7FB"), Color.parseColor("#0FFB04"), Color.parseColor("#0FFB04"), Color.parseColor("#04F7FB"), Color.parseColor("#0449FB")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape36", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // Seven colours with the "shape15" type; the intent extras are identical to those
                // of every other preset.
                if (position == 9) {
                    int[] colors = {Color.parseColor("#0FFB04"), Color.parseColor("#0FFB04"), Color.parseColor("#FB048E"), Color.parseColor("#FB048E"), Color.parseColor("#FB048E"), Color.parseColor("#FB5004"), Color.parseColor("#FB5004")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape15", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // The last entry of this palette is the same eight-digit colour used in the
                // position 0 palette; the type is "shape60".
                if (position == 10) {
                    int[] colors = {Color.parseColor("#0FFB04"), Color.parseColor("#FB5004"), Color.parseColor("#0FFB04"), Color.parseColor("#04CCFB"), Color.parseColor("#04CCFB"), Color.parseColor("#FB9904"), Color.parseColor("#FF6AD1FF")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape60", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // Seven colours with the "shape8" type; the extras and remaining arguments follow
                // the shared pattern.
                if (position == 11) {


                    int[] colors = {Color.parseColor("#FBFB04"), Color.parseColor("#FBFB04"), Color.parseColor("#FB04C8"), Color.parseColor("#04FB42"), Color.parseColor("#04FB42"), Color.parseColor("#04FB42"), Color.parseColor("#FB04C8")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape8", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);

                }


                // Seven colours with the "shape39" type; the palette alternates one colour with
                // two others.
                if (position == 12) {
                    int[] colors = {Color.parseColor("#35F4FD"), Color.parseColor("#FD3535"), Color.parseColor("#35F4FD"), Color.parseColor("#F4FD35"), Color.parseColor("#35F4FD"), Color.parseColor("#FD3535"), Color.parseColor("#35F4FD")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape39", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // Seven colours with the "shape17" type, using two colours in pairs.
                if (position == 13) {
                    int[] colors = {Color.parseColor("#FDF735"), Color.parseColor("#FDF735"), Color.parseColor("#FD5B35"), Color.parseColor("#FD5B35"), Color.parseColor("#FDF735"), Color.parseColor("#FDF735"), Color.parseColor("#FD5B35")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape17", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // Seven colours with the "shape9" type; everything else matches the shared preset
                // values.
                if (position == 14) {
                    int[] colors = {Color.parseColor("#C535FD"), Color.parseColor("#7335FD"), Color.parseColor("#7335FD"), Color.parseColor("#FD35F1"), Color.parseColor("#FD35F1"), Color.parseColor("#C535FD"), Color.parseColor("#7335FD")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape9", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // Seven colours with the "shape37" type; this block starts the activity without
                // the trailing blank lines found in the others, and its behaviour is the same.
                if (position == 15) {
                    int[] colors = {Color.parseColor("#FDFA35"), Color.parseColor("#FDFA35"), Color.parseColor("#D435FD"), Color.parseColor("#47FD35"), Color.parseColor("#D435FD"), Color.parseColor("#FDFA35"), Color.parseColor("#FDFA35")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape37", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);
                }


                // Seven colours with the "shape1" type, made of four copies of one colour followed
                // by three of another.
                if (position == 16) {
                    int[] colors = {Color.parseColor("#F7FD35"), Color.parseColor("#F7FD35"), Color.parseColor("#F7FD35"), Color.parseColor("#F7FD35"), Color.parseColor("#FD35DD"), Color.parseColor("#FD35DD"), Color.parseColor("#FD35DD")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape1", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // Seven colours with the "shape32" type; the remaining arguments are the shared
                // defaults.
                if (position == 17) {
                    int[] colors = {Color.parseColor("#7FFD35"), Color.parseColor("#7FFD35"), Color.parseColor("#35FDF7"), Color.parseColor("#7FFD35"), Color.parseColor("#7FFD35"), Color.parseColor("#35FDF7"), Color.parseColor("#35FDF7")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape32", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // Uses "shape53", the same type as position 19, so these two cells differ only in
                // palette.
                if (position == 18) {
                    int[] colors = {Color.parseColor("#35FD38"), Color.parseColor("#FD7935"), Color.parseColor("#35FD38"), Color.parseColor("#FD4435"), Color.parseColor("#35FD38"), Color.parseColor("#FD4435"), Color.parseColor("#35FD38")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape53", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // Shares the "shape53" type with position 18 but uses its own three-colour
                // palette.
                if (position == 19) {
                    int[] colors = {Color.parseColor("#35FDEE"), Color.parseColor("#F91A00"), Color.parseColor("#F7AC3B"), Color.parseColor("#F91A00"), Color.parseColor("#35FDEE"), Color.parseColor("#F91A00"), Color.parseColor("#F7AC3B")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape53", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


                // The highest handled position, matching the last cell added in onCreate; it
                // reuses the palette from positions 0 and 1 with the "shape51" type.
                if (position == 20) {
                    int[] colors = {Color.parseColor("#FFF6FF03"), Color.parseColor("#FFF6FF03"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF")};
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, colors, "shape51", 0, "#000000", "", -200, -200, 150,
                            50, 50, false, 0, 100, 60, 60, 50, "No",
                            100, 50, 30, 30, "No");
                    Intent intent = new Intent(CreateOrChooseThemeActivity.this, ThemePreviewActivity.class);
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wallp1");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);


                }


            }
        };


    }


    /**
     * Takes a single View parameter, the signature a layout onClick attribute needs, and simply
     * closes the screen.
     */
    public void back(View view) {
        finish();

    }

    /**
     * Ends the activity directly instead of calling the superclass handler, so back always closes
     * this screen.
     */
    @Override
    public void onBackPressed() {

        finish();

    }

    /**
     * The superclass runs first, and the ad view and receiver are released afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check avoids calling destroy when no ad view was set, for example when the
        // banner was never loaded.
        if(adView != null) {
            adView.destroy();
        }

        Log.e("hello is", "Activity is being onDestroy");
        // unregisterReceiver throws if the receiver is not registered; the catch logs that and
        // lets onDestroy finish.
        try {
            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on every return to the foreground, so the receiver and the edge-light visibility are
     * refreshed each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        int onPauseState = App.pauseState;


        try {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            // Unregistering the previous receiver before creating a new one keeps repeated resumes
            // from leaving several registrations active. It is otherwise unregistered only in
            // onDestroy, so it stays registered while the activity is paused.
            if (screenReceiver != null) unregisterReceiver(screenReceiver);
            screenReceiver = new ScreenStateReceiver();
            registerReceiver(screenReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the stored flag is true the view is hidden; otherwise it is shown and switched to
        // the "line" type on every resume.
        if (colorLightEnabled) {
            edgeLightView.setVisibility(View.GONE);

        } else {
            edgeLightView.setVisibility(View.VISIBLE);
            edgeLightView.changeType("line");

        }
    }

}
