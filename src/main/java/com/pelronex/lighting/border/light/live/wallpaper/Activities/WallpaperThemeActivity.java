/*
 * Lets the user pick one of twenty edge-light border styles over a chosen wallpaper, then hands
 * the pick to ThemePreviewActivity. onCreate sets the background from the wallPosition extra and
 * fills a horizontal RecyclerView with theme entries. Its click listener builds a ThemeConfig for
 * the tapped position and switches the on-screen AppEdgeLightView to that shape. The Apply button
 * reads the shared fields theme, themeSelected and wallPosition written earlier and packs them
 * into an intent; when nothing was tapped it sends a default line config instead. onResume puts
 * theme back to that line default and registers a screen on/off receiver, which onDestroy
 * unregisters.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.AppEdgeLightView;
import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;

import helpers.IntentExtras;

import helpers.ThemeItemsLoader;

import java.util.ArrayList;

import common.BaseActivity;
import common.ScreenStateReceiver;
import base.ThemeConfig;

import app.theme.ThemeTypeAdapter;

import model.ThemeItem;

/**
 * Fields are public and shared between onCreate, the anonymous listeners and the lifecycle
 * callbacks. The click listener writes them on each tap and the Apply handler reads them later, so
 * they hold whatever the most recent tap or onResume left there.
 */
public class WallpaperThemeActivity extends BaseActivity {



    /**
     * Backing list for ThemeTypeAdapter, filled in onCreate before the adapter is created. Its
     * insertion order is the order the position branches in the click listener are written
     * against.
     */
    public ArrayList<ThemeItem> items = new ArrayList<>();
    public RecyclerView themesRecyclerView;
    public ThemeTypeAdapter themesAdapter;
    /**
     * Built during field initialization with vertical orientation. The RecyclerView gets the
     * separate horizontal manager created in onCreate, so settings on this one do not change how
     * the list is laid out.
     */
    public LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    public Button applyButton;

    public RelativeLayout backgroundLayout;

    /**
     * Raw string extra from the launching intent, expected as a decimal index "0" to "19". It
     * picks the background and is forwarded unchanged to ThemePreviewActivity by both Apply paths.
     */
    public String wallPosition;
    /**
     * Set true by every click branch and never set back to false in this class, not even by
     * onResume. After the first tap, Apply always takes the selected path and sends whatever theme
     * holds at that moment, which may be the line default written by onResume.
     */
    public boolean themeSelected = false;
    public AppEdgeLightView edgeLightView;
    /**
     * Latest ThemeConfig, written by the click branches and by onResume and serialized into the
     * preview intent by the Apply button.
     */
    public ThemeConfig theme;
    public String themeName;
    /**
     * Passed as two adjacent arguments of every ThemeConfig built here. It is 0 until onCreate
     * sets it to -200, and onResume only runs after onCreate, so every config built here sees
     * -200.
     */
    public int initialOffset;
    public SharedPreferences sharedPreferences;
    public String prefsName = "MyPreferences";
    /**
     * Kept so onResume can unregister the previous instance before registering a fresh one, and so
     * onDestroy can unregister it.
     */
    public ScreenStateReceiver screenReceiver;
    /**
     * Assigned only in the position 6 branch.
     */
    public Intent previewIntent;


    /**
     * Order matters here: the layout is inflated before any findViewById, initialOffset is set
     * before any ThemeConfig can be built, and items is filled before the adapter receives it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_theme);



        // Listeners and onResume read this field when they run, not a copy taken here, so any
        // later change to it reaches the next config they build.
        initialOffset = -200;

        backgroundLayout = (RelativeLayout) findViewById(R.id.background);

        applyButton = (Button) findViewById(R.id.btn_apply);

        edgeLightView = findViewById(R.id.elvColorLight);

        // Private preferences file named by prefsName. The colorlightstatus read below defaults to
        // false when the key is absent.
        sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        ScrollView frameLayout = findViewById(R.id.fl_adplaceholder1);
        boolean colorLightStatus = sharedPreferences.getBoolean("colorlightstatus", false);


        Intent intent = getIntent();
        // The launching intent must carry this extra, because equals is called on the result with
        // no null check.
        wallPosition = intent.getStringExtra("wallPosition");
        // Maps the string to wallpaperResIds by exact text match. For example, "3" selects index
        // 3, R.drawable.wall_four. Any other text, such as "20" or "03", matches no branch and
        // leaves the background defined by the layout.
        if (wallPosition.equals("0")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[0]);
        } else if (wallPosition.equals("1")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[1]);
        } else if (wallPosition.equals("2")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[2]);
        } else if (wallPosition.equals("3")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[3]);
        } else if (wallPosition.equals("4")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[4]);
        } else if (wallPosition.equals("5")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[5]);
        } else if (wallPosition.equals("6")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[6]);
        } else if (wallPosition.equals("7")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[7]);
        } else if (wallPosition.equals("8")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[8]);
        } else if (wallPosition.equals("9")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[9]);
        } else if (wallPosition.equals("10")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[10]);
        } else if (wallPosition.equals("11")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[11]);
        } else if (wallPosition.equals("12")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[12]);
        } else if (wallPosition.equals("13")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[13]);
        } else if (wallPosition.equals("14")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[14]);
        } else if (wallPosition.equals("15")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[15]);
        } else if (wallPosition.equals("16")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[16]);
        } else if (wallPosition.equals("17")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[17]);
        } else if (wallPosition.equals("18")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[18]);
        } else if (wallPosition.equals("19")) {
            backgroundLayout.setBackgroundResource(wallpaperResIds[19]);
        }


        // Insertion order fixes each entry's list index. The click branches are keyed by position
        // 0 to 19 in this same order, so reordering these calls without reordering the branches
        // pairs entries with the wrong style.
        ThemeItemsLoader.addDrawable(R.drawable.dual, items);
        ThemeItemsLoader.addDrawable(R.drawable.arrow, items);
        ThemeItemsLoader.addDrawable(R.drawable.bee, items);
        ThemeItemsLoader.addDrawable(R.drawable.bell, items);
        ThemeItemsLoader.addDrawable(R.drawable.chart, items);
        ThemeItemsLoader.addDrawable(R.drawable.emoji, items);
        ThemeItemsLoader.addDrawable(R.drawable.fire, items);
        ThemeItemsLoader.addDrawable(R.drawable.fish, items);
        ThemeItemsLoader.addDrawable(R.drawable.flower, items);
        ThemeItemsLoader.addDrawable(R.drawable.fly, items);
        ThemeItemsLoader.addDrawable(R.drawable.heart, items);
        ThemeItemsLoader.addDrawable(R.drawable.leaf, items);
        ThemeItemsLoader.addDrawable(R.drawable.music, items);
        ThemeItemsLoader.addDrawable(R.drawable.pawn, items);
        ThemeItemsLoader.addDrawable(R.drawable.snow, items);
        ThemeItemsLoader.addDrawable(R.drawable.star, items);
        ThemeItemsLoader.addDrawable(R.drawable.sun, items);
        ThemeItemsLoader.addDrawable(R.drawable.ted, items);
        ThemeItemsLoader.addDrawable(R.drawable.umbrella, items);
        // The last entry is built directly with the single-drawable ThemeItem constructor instead
        // of going through ThemeItemsLoader.
        items.add(new ThemeItem(R.drawable.apple));



        themesRecyclerView = findViewById(R.id.themes_recyclerView);

        // Tells RecyclerView that adapter content changes will not change the RecyclerView's own
        // size, so it can skip re-measuring itself on item updates.
        themesRecyclerView.setHasFixedSize(true);

        layoutManager.setSmoothScrollbarEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        themesRecyclerView.setLayoutManager(manager);

        themesAdapter = new ThemeTypeAdapter(this, items);
        themesRecyclerView.setAdapter(themesAdapter);
        themesAdapter.notifyDataSetChanged();

        // Assigned directly to the adapter's public field. Every branch follows the same steps:
        // mark a selection, store the shape name, build a color array, wrap it in a ThemeConfig,
        // then show edgeLightView and switch it to that name. Positions outside 0 to 19 match no
        // branch and change nothing.
        themesAdapter.itemClickListener = new ThemeTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // The branches are separate ifs, not else-ifs, but each compares position with a
                // different constant, so at most one of them runs per click.
                if (position == 0) {


                    themeSelected = true;
                    themeName = "line";
                    // Color.parseColor accepts #RRGGBB with full alpha implied, or #AARRGGBB.
                    // These eight-digit values carry an explicit FF alpha. Arrays in other
                    // branches hold six to eight entries, so the number of colors passed to
                    // ThemeConfig varies by style.
                    int[] colors = new int[]{Color.parseColor("#FFF6FF03"), Color.parseColor("#FFF6FF03"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF")};
                    // 05 is an octal literal, equal to 5. Only the colors array and the shape-name
                    // argument differ between click branches; every other argument is repeated
                    // word for word. A change to the shared values therefore has to be made in all
                    // twenty branches, in onResume and in the Apply fallback.
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "line", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    // changeType receives the same name stored in the ThemeConfig, so the
                    // on-screen preview and the config sent by Apply name the same shape.
                    edgeLightView.changeType(themeName);

                }


                if (position == 1) {


                    themeSelected = true;
                    themeName = "shape42";
                    int[] colors = new int[]{Color.parseColor("#F70404"), Color.parseColor("#45086D"), Color.parseColor("#E47D03"), Color.parseColor("#45086D"), Color.parseColor("#F70404"), Color.parseColor("#45086D"), Color.parseColor("#E47D03"), Color.parseColor("#45086D")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape42", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 2) {


                    themeSelected = true;
                    themeName = "shape54";
                    int[] colors = new int[]{Color.parseColor("#F855E2"), Color.parseColor("#FAE507"), Color.parseColor("#F855E2"), Color.parseColor("#FFFFFF"), Color.parseColor("#9A07FA"), Color.parseColor("#FFFFFF"), Color.parseColor("#FAE507"), Color.parseColor("#9A07FA")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape54", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 3) {

                    themeSelected = true;
                    themeName = "shape16";
                    // This style uses six colors, the fewest of any branch. Positions 1 and 2 use
                    // eight.
                    int[] colors = new int[]{Color.parseColor("#F64CEC"), Color.parseColor("#1F4AF3"), Color.parseColor("#1F4AF3"), Color.parseColor("#FF356D"), Color.parseColor("#FF356D"), Color.parseColor("#F64CEC")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape16", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }

                if (position == 4) {


                    themeSelected = true;
                    themeName = "shape46";
                    int[] colors = new int[]{Color.parseColor("#F3B509"), Color.parseColor("#47F309"), Color.parseColor("#FA5CD5"), Color.parseColor("#FA5CD5"), Color.parseColor("#EF880D"), Color.parseColor("#E5FF00"), Color.parseColor("#E5FF00")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape46", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 5) {


                    themeSelected = true;
                    themeName = "shape69";
                    int[] colors = new int[]{Color.parseColor("#FC633F"), Color.parseColor("#3F5EFC"), Color.parseColor("#3F5EFC"), Color.parseColor("#FC4EE7"), Color.parseColor("#3F5EFC"), Color.parseColor("#FC633F"), Color.parseColor("#FC4EE7")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape69", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 6) {


                    themeSelected = true;
                    themeName = "shape13";
                    int[] colors = new int[]{Color.parseColor("#F8C248"), Color.parseColor("#F8C248"), Color.parseColor("#F8C248"), Color.parseColor("#FF4274"), Color.parseColor("#FF4274"), Color.parseColor("#FF4274"), Color.parseColor("#FB6D04")};
                    // Kept in a local as well as in theme because the same object also goes into
                    // previewIntent's bundle below, so both refer to one instance.
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape13", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    theme = themeConfig;
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);

                    // The preview intent is prepared here but not started.
                    previewIntent = new Intent(WallpaperThemeActivity.this, ThemePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("app_theme", themeConfig);
                    previewIntent.putExtra("bundle", bundle);
                    previewIntent.putExtra("bordercolors", "setting");
                    // Unlike the Apply intents, this one uses pk "wallp1" and carries no
                    // wallPosition extra.
                    previewIntent.putExtra("pk", "wallp1");
                    previewIntent.putExtra("active", "txt_create");

                }


                if (position == 7) {


                    themeSelected = true;
                    themeName = "shape36";
                    int[] colors = new int[]{Color.parseColor("#0454FB"), Color.parseColor("#0454FB"), Color.parseColor("#04F7FB"), Color.parseColor("#0FFB04"), Color.parseColor("#0FFB04"), Color.parseColor("#04F7FB"), Color.parseColor("#0449FB")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape36", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 8) {


                    themeSelected = true;
                    themeName = "shape15";
                    int[] colors = new int[]{Color.parseColor("#0FFB04"), Color.parseColor("#0FFB04"), Color.parseColor("#FB048E"), Color.parseColor("#FB048E"), Color.parseColor("#FB048E"), Color.parseColor("#FB5004"), Color.parseColor("#FB5004")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape15", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 9) {


                    themeSelected = true;
                    themeName = "shape60";
                    int[] colors = new int[]{Color.parseColor("#0FFB04"), Color.parseColor("#FB5004"), Color.parseColor("#0FFB04"), Color.parseColor("#04CCFB"), Color.parseColor("#04CCFB"), Color.parseColor("#FB9904"), Color.parseColor("#FF6AD1FF")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape60", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 10) {


                    themeSelected = true;
                    themeName = "shape8";
                    int[] colors = new int[]{Color.parseColor("#FBFB04"), Color.parseColor("#FBFB04"), Color.parseColor("#FB04C8"), Color.parseColor("#04FB42"), Color.parseColor("#04FB42"), Color.parseColor("#04FB42"), Color.parseColor("#FB04C8")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape8", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 11) {


                    themeSelected = true;
                    themeName = "shape39";
                    int[] colors = new int[]{Color.parseColor("#35F4FD"), Color.parseColor("#FD3535"), Color.parseColor("#35F4FD"), Color.parseColor("#F4FD35"), Color.parseColor("#35F4FD"), Color.parseColor("#FD3535"), Color.parseColor("#35F4FD")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape39", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 12) {


                    themeSelected = true;
                    themeName = "shape17";
                    int[] colors = new int[]{Color.parseColor("#FDF735"), Color.parseColor("#FDF735"), Color.parseColor("#FD5B35"), Color.parseColor("#FD5B35"), Color.parseColor("#FDF735"), Color.parseColor("#FDF735"), Color.parseColor("#FD5B35")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape17", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 13) {


                    themeSelected = true;
                    themeName = "shape9";
                    int[] colors = new int[]{Color.parseColor("#C535FD"), Color.parseColor("#7335FD"), Color.parseColor("#7335FD"), Color.parseColor("#FD35F1"), Color.parseColor("#FD35F1"), Color.parseColor("#C535FD"), Color.parseColor("#7335FD")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape9", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 14) {


                    themeSelected = true;
                    themeName = "shape37";
                    int[] colors = new int[]{Color.parseColor("#FDFA35"), Color.parseColor("#FDFA35"), Color.parseColor("#D435FD"), Color.parseColor("#47FD35"), Color.parseColor("#D435FD"), Color.parseColor("#FDFA35"), Color.parseColor("#FDFA35")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape37", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 15) {


                    themeSelected = true;
                    themeName = "shape1";
                    int[] colors = new int[]{Color.parseColor("#F7FD35"), Color.parseColor("#F7FD35"), Color.parseColor("#F7FD35"), Color.parseColor("#F7FD35"), Color.parseColor("#FD35DD"), Color.parseColor("#FD35DD"), Color.parseColor("#FD35DD")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape1", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 16) {


                    themeSelected = true;
                    themeName = "shape32";
                    int[] colors = new int[]{Color.parseColor("#7FFD35"), Color.parseColor("#7FFD35"), Color.parseColor("#35FDF7"), Color.parseColor("#7FFD35"), Color.parseColor("#7FFD35"), Color.parseColor("#35FDF7"), Color.parseColor("#35FDF7")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape32", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 17) {


                    themeSelected = true;
                    themeName = "shape53";
                    int[] colors = new int[]{Color.parseColor("#35FD38"), Color.parseColor("#FD7935"), Color.parseColor("#35FD38"), Color.parseColor("#FD4435"), Color.parseColor("#35FD38"), Color.parseColor("#FD4435"), Color.parseColor("#35FD38")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape53", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 18) {


                    themeSelected = true;
                    themeName = "shape38";
                    int[] colors = new int[]{Color.parseColor("#35FDEE"), Color.parseColor("#F91A00"), Color.parseColor("#F7AC3B"), Color.parseColor("#F91A00"), Color.parseColor("#35FDEE"), Color.parseColor("#F91A00"), Color.parseColor("#F7AC3B")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape38", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


                if (position == 19) {


                    themeSelected = true;
                    themeName = "shape51";
                    // Same color array as position 0 and the onResume default, paired with the
                    // shape51 name instead of line.
                    int[] colors = new int[]{Color.parseColor("#FFF6FF03"), Color.parseColor("#FFF6FF03"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF")};
                    theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "shape51", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    edgeLightView.setVisibility(View.VISIBLE);
                    edgeLightView.changeType(themeName);
                }


            }
        };


        // Both paths launch ThemePreviewActivity with the same extra names. A Bundle under
        // "bundle" holds the ThemeConfig as "app_theme", alongside bordercolors, pk, wallPosition
        // and active strings.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path is chosen by themeSelected, not by whether theme is set. theme is
                // already non-null after onResume, even before any tap.
                if (themeSelected) {

                    Intent intent = new Intent(WallpaperThemeActivity.this, ThemePreviewActivity.class);
                    Bundle previewBundle = new Bundle();
                    // putSerializable takes a Serializable, so ThemeConfig has to implement that
                    // interface for this call to compile.
                    previewBundle.putSerializable("app_theme", theme);
                    intent.putExtra("bundle", previewBundle);
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wall_theme");
                    intent.putExtra("wallPosition", wallPosition);
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);

                } else {


                    // Fallback when no item has ever been tapped. It rebuilds the same line colors
                    // that position 0 and onResume use.
                    int[] colors = new int[]{Color.parseColor("#FFF6FF03"), Color.parseColor("#FFF6FF03"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF")};
                    // Built as a local rather than read from theme, so the onResume default held
                    // in theme is not what gets sent here. It differs from the other line configs
                    // only in the fourth argument, 15 instead of 10.
                    ThemeConfig themeConfig = new ThemeConfig(0, "Custem color  ", 05, 15, 0, 0, colors, "line", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    Intent intent = new Intent(WallpaperThemeActivity.this, ThemePreviewActivity.class);
                    // Passes the same key names, "app_theme" and "bundle", that the selected path
                    // uses with an explicit Bundle.
                    IntentExtras.putInBundle("app_theme", themeConfig, intent, "bundle");
                    intent.putExtra("wallPosition", wallPosition);
                    intent.putExtra("bordercolors", "setting");
                    intent.putExtra("pk", "wall_theme");
                    intent.putExtra("active", "txt_create");
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * Instance field initializers run during construction, before onCreate, so this array is ready
     * for the wallPosition lookup even though it is declared after onCreate. Index i is the
     * wallpaper for wallPosition string i: twenty entries for "0" to "19". The trailing comma adds
     * no element.
     */
    public int[] wallpaperResIds = {R.drawable.wall_one, R.drawable.wall_two, R.drawable.wall_three, R.drawable.wall_four,
            R.drawable.wall_five, R.drawable.wall_six, R.drawable.wall_seven, R.drawable.wall_eight,
            R.drawable.wall_nine, R.drawable.wall_ten, R.drawable.wall_eleven, R.drawable.wall_twelve,
            R.drawable.wall_thirteen, R.drawable.wall_fourteen, R.drawable.wall_fifteen,
            R.drawable.wall_sisteen, R.drawable.wall_seventeen, R.drawable.wall_eighteen,
            R.drawable.wall_ninteen, R.drawable.wall_twenty,};

    /**
     * Runs after onCreate and again each time the activity returns to the foreground, so the work
     * below repeats on every return.
     */
    @Override
    public void onResume() {
        super.onResume();


        int ticketNumber = App.ticketNumber;


        // Screen on and off broadcasts reach only receivers registered in code, which is why the
        // registration happens here and not in the manifest.
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // Unregisters the instance from the previous onResume before replacing it, so repeated
            // resumes leave a single registration. An exception from either call is printed and
            // skips the rest of this block, but the theme reset below still runs.
            if (screenReceiver != null) unregisterReceiver(screenReceiver);
            screenReceiver = new ScreenStateReceiver();
            registerReceiver(screenReceiver, filter);
        } catch (Exception exception) {
            exception.printStackTrace();
        }


        // Runs on every resume, including the first after onCreate, so theme and themeName go back
        // to the line default and the view shows it. themeSelected keeps its earlier value.
        themeName = "line";
        int[] colors = new int[]{Color.parseColor("#FFF6FF03"), Color.parseColor("#FFF6FF03"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF12FF31"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF"), Color.parseColor("#FF6AD1FF")};
        theme = new ThemeConfig(0, "Custem color  ", 05, 10, 0, 0, colors, "line", 0, "#000000", "", initialOffset, initialOffset, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");

        edgeLightView.setVisibility(View.VISIBLE);
        edgeLightView.changeType(themeName);
        // Called after changeType on every resume. The click branches call only changeType, so
        // this size stays as set here when the user taps a style.
        edgeLightView.renderer.setSize(10);

    }


    /**
     * Releases the ad view, if the base class set one, and the screen receiver registered in
     * onResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();


        // adView may be null; destroy is only called when it is set.
        if(adView != null)
            adView.destroy();


        Log.e("hello is", "Activity is being onDestroy");

        // The field is not cleared after unregistering. The catch covers the
        // IllegalArgumentException that unregisterReceiver throws for a receiver that is not
        // registered.
        try {
            if (screenReceiver != null) {
                this.unregisterReceiver(screenReceiver);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
