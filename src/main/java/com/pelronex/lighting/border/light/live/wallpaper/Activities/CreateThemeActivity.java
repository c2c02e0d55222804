/*
 * Runs the screen for building an edge-lighting border theme: a live preview (edgeLightView), a
 * six-column grid of 142 border shapes, six color swatches and four sliders for size, speed, top
 * radius and bottom radius. When started with the "pk" extra "wallp1", onCreate reads a
 * ThemeConfig from the intent, writes each value to SettingsStore, clears the notch and hole
 * settings, and loads the values into the preview and sliders before any listener is attached.
 * showColorPicker and initShape change the colors array and the shape field, save them through
 * SettingsStore and may broadcast "actionChangeWindowManager" with a "ControlWindow" part name.
 * SaveTheme stores the current fields as a CreationItem through Room and closes the screen.
 * onResume registers a screen on/off receiver that onDestroy removes, and onStop broadcasts a
 * live-wallpaper stop unless stopWallpaperOnStop is false.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.room.Room;

import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.AppEdgeLightView;
import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.ColorSquareImageView;
import com.pelronex.lighting.border.light.live.wallpaper.DB.AppThemeRoomDatabase;
import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Services.AppWallpaperWindowServicesClass;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;
import com.pelronex.lighting.border.light.live.wallpaper.WorkerService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import app.listeners.CreateThemeAdLoadCallback;
import app.listeners.CreateThemeBottomSeekBarListener;
import app.listeners.CreateThemeColor2ClickListener;
import app.listeners.CreateThemeColor3ClickListener;
import app.listeners.CreateThemeColor4ClickListener;
import app.listeners.CreateThemeColor5ClickListener;
import app.listeners.CreateThemeColor6ClickListener;
import app.listeners.CreateThemeColorOneClickListener;
import app.listeners.CreateThemeSizeSeekBarListener;
import app.listeners.CreateThemeSpeedSeekListener;
import app.listeners.CreateThemeStyleCallback;
import app.listeners.CreateThemeStyleClickListener;
import app.listeners.CreateThemeTopSeekBarListener;
import app.listeners.IntentFactory;
import app.theme.BorderAdapter;

import settings.SettingsStore;
import storage.ThemeDatabase;
import callbacks.ShapeSelectCallback;
import dao.ThemeDao;
import model.ShapeItem;
import model.CreationItem;

import common.BaseActivity;
import common.ScreenStateReceiver;
import base.ThemeConfig;

/**
 * The theme state is held in public fields because the external listener classes are built with a
 * reference to this activity. The dialogs here, the Room save and the broadcasts all read the same
 * fields.
 */
public class CreateThemeActivity extends BaseActivity  {

    /**
     * Preview of the border being edited. Its renderer receives colors, size and corner positions,
     * and changeType receives the shape tag.
     */
    public AppEdgeLightView edgeLightView;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Receiver registered for screen on/off in onResume. The reference is kept so the next
     * onResume and onDestroy can unregister that same instance.
     */
    public ScreenStateReceiver screenReceiver;

    public SharedPreferences prefs;
    public String prefsName = "MyPreferences";
    /**
     * Request codes are matched in onActivityResult. Keep them distinct from each other and from
     * 5469 and 56789 used elsewhere in this class.
     */
    public int galleryRequest = 500;
    public int cameraRequest = 123;
    public int cropRequest = 100;

    /**
     * Current theme values. They are copied from the passed ThemeConfig in onCreate and later read
     * by SaveTheme when it builds the CreationItem.
     */
    public int size;
    public int speed;
    public int topSize;
    public int bottomSize;
    /**
     * Six border colors as ARGB ints. Index 0 to 5 matches swatch color1View to color6View. The
     * picker writes into this array in place, so it must already hold six entries before any
     * swatch is picked.
     */
    public int[] colors;
    public String shape;
    public int backgroundType;
    public String backgroundColor;
    public String backgroundLink;
    public SeekBar sizeSeekBar;
    public SeekBar speedSeekBar, topRadiusSeekBar, bottomRadiusSeekBar;
    public LinearLayout borderParent;
    public ThemeDao themeDao;

    /**
     * Names the slot the next picked color goes to: "color1" to "color6", or "colorBG" for the
     * background. An empty value, or any other value, changes no slot but still refreshes the
     * preview.
     */
    public String colorTarget = "";
    public ColorSquareImageView color1View, color2View, color3View, color4View, color5View, color6View;
    public SettingsStore themeStorage;

    public RelativeLayout adaptiveLayout;
    /**
     * Starts as true, so onStop broadcasts the wallpaper stop unless something sets this to false
     * first.
     */
    public boolean stopWallpaperOnStop = true;
    /**
     * Filled only from the "bordercolors" extra in the "wallp1" path. Any value other than
     * "setting", including this empty default, hides the border panel at the end of onCreate.
     */
    public String borderColors = "";

    public RecyclerView borderTypeRecycler;
    /**
     * Shape entries shown in the grid. Each tag has the same text as its drawable name, and the
     * tag is what ends up in the shape field and SettingsStore.
     */
    public ArrayList<ShapeItem> shapeList;
    public ShapeSelectCallback shapeCallback;

    public TextView doneText;

    public CreateThemeActivity() {
        getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_theme);

        adaptiveLayout = findViewById(R.id.adaptive);

        // When the "name" entry in "MyPrefsFile" equals "remove", no ads are loaded and the banner
        // container is made INVISIBLE, so it still takes up its space in the layout. Any other
        // value, including the "No name defined" default, loads the banner and an interstitial.
        // The interstitial result goes to CreateThemeAdLoadCallback.
        SharedPreferences removeads = getSharedPreferences("MyPrefsFile", 0);
        String str = removeads.getString("name", "No name defined");
        if (str.equals("remove")) {
            adaptiveLayout.setVisibility(View.INVISIBLE);
        } else {
            loadAdaptiveBanner();

            InterstitialAd.load(this, getResources().getString(R.string.Interstitial), new AdRequest.Builder().build(), new CreateThemeAdLoadCallback(this));

        }
        borderTypeRecycler = findViewById(R.id.bordertypeRec);
        doneText = findViewById(R.id.boderdone);
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        doneText.setVisibility(View.GONE);
        // Six columns, so the 142 entries below fill 23 full rows and leave 4 entries in the last
        // row.
        final GridLayoutManager mLayout = new GridLayoutManager(this, 6);
        borderTypeRecycler.setLayoutManager(mLayout);

        shapeList = new ArrayList<>();
        shapeCallback = new CreateThemeStyleCallback(this);

        // Entries are added in order shape0 to shape141. The list position is the grid position,
        // and each tag equals its drawable name, e.g. R.drawable.shape7 is added with the tag
        // "shape7".
        addShape(R.drawable.shape0, "shape0", shapeList);
        addShape(R.drawable.shape1, "shape1", shapeList);
        addShape(R.drawable.shape2, "shape2", shapeList);
        addShape(R.drawable.shape3, "shape3", shapeList);
        addShape(R.drawable.shape4, "shape4", shapeList);
        addShape(R.drawable.shape5, "shape5", shapeList);
        addShape(R.drawable.shape6, "shape6", shapeList);
        addShape(R.drawable.shape7, "shape7", shapeList);
        addShape(R.drawable.shape8, "shape8", shapeList);
        addShape(R.drawable.shape9, "shape9", shapeList);
        addShape(R.drawable.shape10, "shape10", shapeList);
        addShape(R.drawable.shape11, "shape11", shapeList);
        addShape(R.drawable.shape12, "shape12", shapeList);
        addShape(R.drawable.shape13, "shape13", shapeList);
        addShape(R.drawable.shape14, "shape14", shapeList);
        addShape(R.drawable.shape15, "shape15", shapeList);
        addShape(R.drawable.shape16, "shape16", shapeList);
        addShape(R.drawable.shape17, "shape17", shapeList);
        addShape(R.drawable.shape18, "shape18", shapeList);
        addShape(R.drawable.shape19, "shape19", shapeList);
        addShape(R.drawable.shape20, "shape20", shapeList);
        addShape(R.drawable.shape21, "shape21", shapeList);
        addShape(R.drawable.shape22, "shape22", shapeList);
        addShape(R.drawable.shape23, "shape23", shapeList);
        addShape(R.drawable.shape24, "shape24", shapeList);
        addShape(R.drawable.shape25, "shape25", shapeList);
        addShape(R.drawable.shape26, "shape26", shapeList);
        addShape(R.drawable.shape27, "shape27", shapeList);
        addShape(R.drawable.shape28, "shape28", shapeList);
        addShape(R.drawable.shape29, "shape29", shapeList);
        addShape(R.drawable.shape30, "shape30", shapeList);
        addShape(R.drawable.shape31, "shape31", shapeList);
        addShape(R.drawable.shape32, "shape32", shapeList);
        addShape(R.drawable.shape33, "shape33", shapeList);
        addShape(R.drawable.shape34, "shape34", shapeList);
        addShape(R.drawable.shape35, "shape35", shapeList);
        addShape(R.drawable.shape36, "shape36", shapeList);
        addShape(R.drawable.shape37, "shape37", shapeList);
        addShape(R.drawable.shape38, "shape38", shapeList);
        addShape(R.drawable.shape39, "shape39", shapeList);
        addShape(R.drawable.shape40, "shape40", shapeList);
        addShape(R.drawable.shape41, "shape41", shapeList);
        addShape(R.drawable.shape42, "shape42", shapeList);
        addShape(R.drawable.shape43, "shape43", shapeList);
        addShape(R.drawable.shape44, "shape44", shapeList);
        addShape(R.drawable.shape45, "shape45", shapeList);
        addShape(R.drawable.shape46, "shape46", shapeList);
        addShape(R.drawable.shape47, "shape47", shapeList);
        addShape(R.drawable.shape48, "shape48", shapeList);
        addShape(R.drawable.shape49, "shape49", shapeList);
        addShape(R.drawable.shape50, "shape50", shapeList);
        addShape(R.drawable.shape51, "shape51", shapeList);
        addShape(R.drawable.shape52, "shape52", shapeList);
        addShape(R.drawable.shape53, "shape53", shapeList);
        addShape(R.drawable.shape54, "shape54", shapeList);
        addShape(R.drawable.shape55, "shape55", shapeList);
        addShape(R.drawable.shape56, "shape56", shapeList);
        addShape(R.drawable.shape57, "shape57", shapeList);
        addShape(R.drawable.shape58, "shape58", shapeList);
        addShape(R.drawable.shape59, "shape59", shapeList);
        addShape(R.drawable.shape60, "shape60", shapeList);
        addShape(R.drawable.shape61, "shape61", shapeList);
        addShape(R.drawable.shape62, "shape62", shapeList);
        addShape(R.drawable.shape63, "shape63", shapeList);
        addShape(R.drawable.shape64, "shape64", shapeList);
        addShape(R.drawable.shape65, "shape65", shapeList);
        addShape(R.drawable.shape66, "shape66", shapeList);
        addShape(R.drawable.shape67, "shape67", shapeList);
        addShape(R.drawable.shape68, "shape68", shapeList);
        addShape(R.drawable.shape69, "shape69", shapeList);
        addShape(R.drawable.shape70, "shape70", shapeList);
        addShape(R.drawable.shape71, "shape71", shapeList);
        addShape(R.drawable.shape72, "shape72", shapeList);
        addShape(R.drawable.shape73, "shape73", shapeList);
        addShape(R.drawable.shape74, "shape74", shapeList);
        addShape(R.drawable.shape75, "shape75", shapeList);
        addShape(R.drawable.shape76, "shape76", shapeList);
        addShape(R.drawable.shape77, "shape77", shapeList);
        addShape(R.drawable.shape78, "shape78", shapeList);
        addShape(R.drawable.shape79, "shape79", shapeList);
        addShape(R.drawable.shape80, "shape80", shapeList);
        addShape(R.drawable.shape81, "shape81", shapeList);
        addShape(R.drawable.shape82, "shape82", shapeList);
        addShape(R.drawable.shape83, "shape83", shapeList);
        addShape(R.drawable.shape84, "shape84", shapeList);
        addShape(R.drawable.shape85, "shape85", shapeList);
        addShape(R.drawable.shape86, "shape86", shapeList);
        addShape(R.drawable.shape87, "shape87", shapeList);
        addShape(R.drawable.shape88, "shape88", shapeList);
        addShape(R.drawable.shape89, "shape89", shapeList);
        addShape(R.drawable.shape90, "shape90", shapeList);
        addShape(R.drawable.shape91, "shape91", shapeList);
        addShape(R.drawable.shape92, "shape92", shapeList);
        addShape(R.drawable.shape93, "shape93", shapeList);
        addShape(R.drawable.shape94, "shape94", shapeList);
        addShape(R.drawable.shape95, "shape95", shapeList);
        addShape(R.drawable.shape96, "shape96", shapeList);
        addShape(R.drawable.shape97, "shape97", shapeList);
        addShape(R.drawable.shape98, "shape98", shapeList);
        addShape(R.drawable.shape99, "shape99", shapeList);
        addShape(R.drawable.shape100, "shape100", shapeList);
        addShape(R.drawable.shape101, "shape101", shapeList);
        addShape(R.drawable.shape102, "shape102", shapeList);
        addShape(R.drawable.shape103, "shape103", shapeList);
        addShape(R.drawable.shape104, "shape104", shapeList);
        addShape(R.drawable.shape105, "shape105", shapeList);
        addShape(R.drawable.shape106, "shape106", shapeList);
        addShape(R.drawable.shape107, "shape107", shapeList);
        addShape(R.drawable.shape108, "shape108", shapeList);
        addShape(R.drawable.shape109, "shape109", shapeList);
        addShape(R.drawable.shape110, "shape110", shapeList);
        addShape(R.drawable.shape111, "shape111", shapeList);
        addShape(R.drawable.shape112, "shape112", shapeList);
        addShape(R.drawable.shape113, "shape113", shapeList);
        addShape(R.drawable.shape114, "shape114", shapeList);
        addShape(R.drawable.shape115, "shape115", shapeList);
        addShape(R.drawable.shape116, "shape116", shapeList);
        addShape(R.drawable.shape117, "shape117", shapeList);
        addShape(R.drawable.shape118, "shape118", shapeList);
        addShape(R.drawable.shape119, "shape119", shapeList);
        addShape(R.drawable.shape120, "shape120", shapeList);
        addShape(R.drawable.shape121, "shape121", shapeList);
        addShape(R.drawable.shape122, "shape122", shapeList);
        addShape(R.drawable.shape123, "shape123", shapeList);
        addShape(R.drawable.shape124, "shape124", shapeList);
        addShape(R.drawable.shape125, "shape125", shapeList);
        addShape(R.drawable.shape126, "shape126", shapeList);
        addShape(R.drawable.shape127, "shape127", shapeList);
        addShape(R.drawable.shape128, "shape128", shapeList);
        addShape(R.drawable.shape129, "shape129", shapeList);
        addShape(R.drawable.shape130, "shape130", shapeList);
        addShape(R.drawable.shape131, "shape131", shapeList);
        addShape(R.drawable.shape132, "shape132", shapeList);
        addShape(R.drawable.shape133, "shape133", shapeList);
        addShape(R.drawable.shape134, "shape134", shapeList);
        addShape(R.drawable.shape135, "shape135", shapeList);
        addShape(R.drawable.shape136, "shape136", shapeList);
        addShape(R.drawable.shape137, "shape137", shapeList);
        addShape(R.drawable.shape138, "shape138", shapeList);
        addShape(R.drawable.shape139, "shape139", shapeList);
        addShape(R.drawable.shape140, "shape140", shapeList);
        addShape(R.drawable.shape141, "shape141", shapeList);

        Log.d("size", String.valueOf(shapeList.size()));
        // The adapter receives shapeCallback, so a tap on a grid cell reaches
        // CreateThemeStyleCallback with this activity as its target.
        BorderAdapter borderAdapter = new BorderAdapter(CreateThemeActivity.this, shapeList, shapeCallback);

        borderTypeRecycler.setAdapter(borderAdapter);

        doneText.setOnClickListener(new CreateThemeStyleClickListener(this));

        LinearLayout control = findViewById(R.id.lnControl);
        TextView txtMoreType = (TextView) findViewById(R.id.txtMoreType);

        color1View = findViewById(R.id.imgColor1);
        color2View = findViewById(R.id.imgColor2);
        color3View = findViewById(R.id.imgColor3);
        color4View = findViewById(R.id.imgColor4);
        color5View = findViewById(R.id.imgColor5);
        color6View = findViewById(R.id.imgColor6);
        edgeLightView = findViewById(R.id.elvColorLight);

        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        boolean connectColor = prefs.getBoolean("colorlightstatus", false);
        sizeSeekBar = findViewById(R.id.sbSize);
        speedSeekBar = findViewById(R.id.sbSpeed);
        topRadiusSeekBar = findViewById(R.id.sbRadiusTop);
        bottomRadiusSeekBar = findViewById(R.id.sbRadiusBottom);
        borderParent = findViewById(R.id.borderparent);
        themeStorage = new SettingsStore(CreateThemeActivity.this);
        // The launching intent must carry a "pk" extra. A missing extra returns null, and calling
        // equals on it throws. Only "wallp1" loads a passed theme; any other value leaves every
        // theme field at its default.
        if (getIntent().getStringExtra("pk").equals("wallp1")) {
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("bundle");
            borderColors = intent.getStringExtra("bordercolors");
            Log.d("TAG", "getDatastatus: " + borderColors);

            ThemeConfig passedTheme = null;
            // When pk is "wallp1", the intent must also carry a bundle holding a ThemeConfig under
            // "app_theme". Without it passedTheme stays null and the next read throws.
            if (bundle != null) {
                Serializable ob = bundle.getSerializable("app_theme");
                passedTheme = Objects.requireNonNull((ThemeConfig) ob);
            }
            size = passedTheme.size;
            speed = passedTheme.speed;
            topSize = passedTheme.top;
            bottomSize = passedTheme.bottom;
            colors = passedTheme.colors;
            shape = passedTheme.shape;
            backgroundType = passedTheme.backgroundType;
            backgroundColor = passedTheme.backgroundColor;
            backgroundLink = passedTheme.backgroundLink;

            // The passed values are written to SettingsStore. The notch, hole and "infility"
            // numbers are reset to 0, their shape strings to null and "checknotch" to false, so
            // cut-out settings saved by an earlier theme do not stay in force for this one.
            SettingsStore.putInt("size", size, this);
            SettingsStore.putInt("top", topSize, this);
            SettingsStore.putInt("bottom", bottomSize, this);
            SettingsStore.putInt("notchtop", 0, this);
            SettingsStore.putInt("notchradiustop", 0, this);
            SettingsStore.putInt("notchradiusbottom", 0, this);
            SettingsStore.putInt("notchbottom", 0, this);
            SettingsStore.putInt("notchheight", 0, this);

            SettingsStore.putInt("holex", 0, this);
            SettingsStore.putInt("holey", 0, this);
            SettingsStore.putInt("holeradius", 0, this);
            SettingsStore.putInt("holeradiusy", 0, this);
            SettingsStore.putInt("holecorner", 0, this);
            SettingsStore.putInt("infilitywidth", 0, this);
            SettingsStore.putInt("infilityheight", 0, this);
            SettingsStore.putInt("infilityradius", 0, this);
            SettingsStore.putInt("infilityradiusb", 0, this);
            SettingsStore.putString(this, "holesharp", null);
            SettingsStore.putString(this, "infilitysharp", null);
            SettingsStore.putInt("speed", speed, this);
            SettingsStore.putBoolean("checknotch", false, this);
            SettingsStore.putString(this, "shape", shape);
            SettingsStore.putInt("background", backgroundType, this);
            SettingsStore.putString(this, "backgroundcolor", backgroundColor);
            SettingsStore.putString(this, "backgroundlink", backgroundLink);
            // The overlay is told to reload every setting only when its service, window or
            // accessibility, is running. Otherwise the saved values are picked up on its next start.
            if (isServiceRunning(AppWallpaperWindowServicesClass.class) || isServiceRunning(WorkerService.class)) {
                Intent intentUpdate = new Intent("actionChangeWindowManager");
                intentUpdate.putExtra("ControlWindow", "All");
                sendBroadcast(intentUpdate);
            }
            // colors must have at least six entries, or indexing throws. colorToHex drops the
            // alpha, and Color.parseColor reads "#RRGGBB" as fully opaque. A stored 0x80FF0000
            // therefore shows as solid red "#FF0000".
            color1View.setBackgroundColor(Color.parseColor(colorToHex(colors[0])));
            color2View.setBackgroundColor(Color.parseColor(colorToHex(colors[1])));
            color3View.setBackgroundColor(Color.parseColor(colorToHex(colors[2])));
            color4View.setBackgroundColor(Color.parseColor(colorToHex(colors[3])));
            color5View.setBackgroundColor(Color.parseColor(colorToHex(colors[4])));
            color6View.setBackgroundColor(Color.parseColor(colorToHex(colors[5])));
            // Slots 4, 5 and 6 are saved under the keys "color5", "color6" and "color4". The
            // picker in showColorPicker uses the same slot-to-key mapping, so both places must
            // change together.
            SettingsStore.putString(this, "color1", colorToHex(colors[0]));
            SettingsStore.putString(this, "color2", colorToHex(colors[1]));
            SettingsStore.putString(this, "color3", colorToHex(colors[2]));
            SettingsStore.putString(this, "color5", colorToHex(colors[3]));
            SettingsStore.putString(this, "color6", colorToHex(colors[4]));
            SettingsStore.putString(this, "color4", colorToHex(colors[5]));
            edgeLightView.renderer.setColors(colors);
            // initShape reads the shape field, not its argument, so that field must be assigned
            // above before this call.
            initShape(shape);
            sizeSeekBar.setProgress(size);
            // The speed bar's progress is the speed doubled, so a theme speed of 5 puts the thumb
            // at 10.
            speedSeekBar.setProgress(speed * 2);
            topRadiusSeekBar.setProgress(topSize);
            bottomRadiusSeekBar.setProgress(bottomSize);
            edgeLightView.renderer.setSize(size);
            edgeLightView.setBorderSpeed(speed);
            edgeLightView.renderer.setPosition(topSize, bottomSize);

        }

        String pk1 = getIntent().getStringExtra("pk");
        new ThemeDatabase(this, "AppThemeDataBase", null, 1);
        Handler handler = new Handler();
// Get the display metrics
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

// Get the status bar height
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no resource by that name, and
        // getDimensionPixelSize(0) would throw Resources.NotFoundException.
        int statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);

// Get the navigation height
        int navigationBarHeightId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = getResources().getDimensionPixelSize(navigationBarHeightId);

        // Listeners are attached only after the "wallp1" path has called setProgress, so loading
        // the passed values does not fire any of these listeners.
        speedSeekBar.setOnSeekBarChangeListener(new CreateThemeSpeedSeekListener(this));
        sizeSeekBar.setOnSeekBarChangeListener(new CreateThemeSizeSeekBarListener(this));
        topRadiusSeekBar.setOnSeekBarChangeListener(new CreateThemeTopSeekBarListener(this));
        bottomRadiusSeekBar.setOnSeekBarChangeListener(new CreateThemeBottomSeekBarListener(this));
        color1View.setOnClickListener(new CreateThemeColorOneClickListener(this));
        color2View.setOnClickListener(new CreateThemeColor2ClickListener(this));
        color3View.setOnClickListener(new CreateThemeColor3ClickListener(this));
        color4View.setOnClickListener(new CreateThemeColor4ClickListener(this));
        color5View.setOnClickListener(new CreateThemeColor5ClickListener(this));
        color6View.setOnClickListener(new CreateThemeColor6ClickListener(this));
        // The panel is shown only when the "bordercolors" extra was exactly "setting". Without the
        // "wallp1" path, borderColors stays "" and the panel is always hidden.
        if (!borderColors.equals("setting")) {
            borderParent.setVisibility(View.GONE);
        }
    }

    /**
     * Masks the int to its low 24 bits and pads to six uppercase hex digits. For example,
     * 0xFF00FF00 gives "#00FF00", and 0x000000FF gives "#0000FF" rather than "#FF". Negative ARGB
     * ints work the same way because the mask removes the sign bits.
     */
    public final String colorToHex(final int hex) {
        // Format the RGB part as #RRGGBB, dropping the alpha.
        return "#" + String.format("%06X", 0xFFFFFF & hex);
    }

    /**
     * Opens the color dialog. The result goes to the slot named by colorTarget, so callers set
     * colorTarget first. setPreferenceName lets the library keep the last picker state under
     * "MyColorPickerDialog" between openings.
     */
    public void showColorPicker() {
        final ColorPickerDialog.Builder colorAlertDialogBuilder = new ColorPickerDialog.Builder(this, 4)
                .setTitle("Choose color");
        colorAlertDialogBuilder.setPreferenceName("MyColorPickerDialog");

        ColorEnvelopeListener colorSelectListener = new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser) {
                // Each branch updates three things together: the swatch view, the SettingsStore
                // key and the matching colors index. Keys are saved as "#" plus the envelope's hex
                // code. The hex code includes alpha, because the alpha slide bar is attached
                // below.
                if (colorTarget.equals("color1")) {
                    color1View.setBackgroundColor(colorEnvelope.getColor());
                    SettingsStore.putString(CreateThemeActivity.this, "color1", "#" + colorEnvelope.getHexCode());
                    colors[0] = colorEnvelope.getColor();
                } else if (colorTarget.equals("color2")) {
                    color2View.setBackgroundColor(colorEnvelope.getColor());
                    SettingsStore.putString(CreateThemeActivity.this, "color2", "#" + colorEnvelope.getHexCode());
                    colors[1] = colorEnvelope.getColor();
                } else if (colorTarget.equals("color3")) {
                    color3View.setBackgroundColor(colorEnvelope.getColor());
                    SettingsStore.putString(CreateThemeActivity.this, "color3", "#" + colorEnvelope.getHexCode());
                    colors[2] = colorEnvelope.getColor();
                } else if (colorTarget.equals("color4")) {
                    color4View.setBackgroundColor(colorEnvelope.getColor());
                    SettingsStore.putString(CreateThemeActivity.this, "color5", "#" + colorEnvelope.getHexCode());
                    colors[3] = colorEnvelope.getColor();
                } else if (colorTarget.equals("color5")) {
                    color5View.setBackgroundColor(colorEnvelope.getColor());
                    SettingsStore.putString(CreateThemeActivity.this, "color6", "#" + colorEnvelope.getHexCode());
                    colors[4] = colorEnvelope.getColor();
                } else if (colorTarget.equals("color6")) {
                    color6View.setBackgroundColor(colorEnvelope.getColor());
                    SettingsStore.putString(CreateThemeActivity.this, "color4", "#" + colorEnvelope.getHexCode());
                    colors[5] = colorEnvelope.getColor();
                } else if (colorTarget.equals("colorBG")) {
                    SettingsStore.putString(CreateThemeActivity.this, "backgroundcolor", "#" + colorEnvelope.getHexCode());
                    SettingsStore.putInt("background", 0, CreateThemeActivity.this);
                    backgroundType = 0;
                    backgroundColor = "#" + colorEnvelope.getHexCode();
                }

                // The preview is refreshed for every pick, including background picks where the
                // colors array has not changed. The "Color" broadcast is sent only when the
                // "ChangeWindowManager" flag in SettingsStore is true.
                edgeLightView.renderer.setColors(colors);
                if (SettingsStore.getBoolean("ChangeWindowManager", CreateThemeActivity.this)) {
                    Intent intent = IntentFactory.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Color");
                    sendBroadcast(intent);
                }
            }

        };

        colorAlertDialogBuilder.setPositiveButton("Choose", colorSelectListener);
        DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        };
        colorAlertDialogBuilder.setNegativeButton("Dismiss", dismissListener);
        // Both slide bars are attached before create() builds the dialog. Setting them after show()
        // would have no effect on the dialog already built.
        colorAlertDialogBuilder.attachAlphaSlideBar(true);
        colorAlertDialogBuilder.attachBrightnessSlideBar(true);
        colorAlertDialogBuilder.create().show();

    }


    /**
     * Applies the shape field to the preview and saves it under "shape". The tag argument is only
     * logged, so callers must assign shape before calling. The "Border" broadcast depends on the
     * "ChangeWindowManager" flag read from the separate "EDGEPREFS" preferences.
     */
    public void initShape(String tag) {
        edgeLightView.changeType(shape);
        Log.d("TAG", "initType: " + tag);
        SettingsStore.putString(this, "shape", shape);
        SharedPreferences edgePrefs = getSharedPreferences("EDGEPREFS", MODE_PRIVATE);
        boolean changeWindowManager = edgePrefs.getBoolean("ChangeWindowManager", false);
        if (changeWindowManager) {
            Intent intent = new Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "Border");
            sendBroadcast(intent);
        }
    }

    /**
     * Saves the current theme and closes the screen. A Room database named "room_db" is built on
     * each call. allowMainThreadQueries lets the insert run directly on the UI thread. Constructor
     * order is speed, size, top, bottom, the six colors, then the shape tag. The colors go in as
     * full ARGB ints, not the hex strings computed above.
     */
    public void SaveTheme(View view) {
        String c1 = colorToHex(colors[0]);
        String c2 = colorToHex(colors[1]);
        String c3 = colorToHex(colors[2]);
        String c4 = colorToHex(colors[3]);
        String c5 = colorToHex(colors[4]);
        String c6 = colorToHex(colors[5]);
        final AppThemeRoomDatabase db = Room.databaseBuilder(getApplicationContext(), AppThemeRoomDatabase.class, "room_db").allowMainThreadQueries().build();
        themeDao = db.getThemeDao();
        themeDao.insert(new CreationItem(speed, size, topSize, bottomSize, colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], shape));
        Toast.makeText(this, "Theme Created Successfully", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Passes the back press to the dispatcher, so any registered back callbacks run before the
        // activity's default handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 5469) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            throw null;
        }
        throw null;
    }
    // Camera and gallery results are both passed to helpers.BackgroundPicture.keep with the
    // returned intent. The flag is true for the camera and false for the gallery. A null camera
    // result is only logged, and a null gallery result is ignored.
    if (requestCode == cameraRequest) {
        if (data != null) {
            helpers.BackgroundPicture.keep(this, data, true);
        } else {
        Log.d("Not", "Captured");
        }

    } else if (requestCode == galleryRequest) {
        if (data != null) {
            helpers.BackgroundPicture.keep(this, data, false);
        }

    } else if (requestCode == cropRequest) {
        Bundle extras = getIntent().getExtras();
        Bitmap bitmap = extras.getParcelable("data");
        throw null;
    }
}

    @SuppressLint("WrongConstant")
    public boolean isServiceRunning(Class<?> cls) {
        for (ActivityManager.RunningServiceInfo serviceInfo : ((ActivityManager) getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 56789: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), galleryRequest);

                }
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is not declared in this class, so it comes from the base class. It is null when
        // the ad-free path skipped the banner, which is why it is checked first.
        if (adView != null) {
            adView.destroy();
        }
        Log.e("hello is", "Activity is being onDestroy");
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when registration failed in onResume. The catch keeps onDestroy
        // from failing in that case.
        try {
            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        int appStatus = App.status;
        try {
            // The old receiver is unregistered before a new one is registered, so repeated resumes
            // leave only one registration. Screen on/off broadcasts reach only receivers
            // registered at runtime, so this cannot move to the manifest. Nothing unregisters it
            // in onPause, so it stays active while the screen is stopped, until onDestroy.
            if (screenReceiver != null) unregisterReceiver(screenReceiver);
            ScreenStateReceiver receiver = new ScreenStateReceiver();
            this.screenReceiver = receiver;
            IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_ON");
            filter.addAction("android.intent.action.SCREEN_OFF");
            registerReceiver(this.screenReceiver, filter);
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        String.valueOf(WallpaperActivity.selectedPosition);
        // post delays the reading until after the view has been laid out. Read directly in
        // onResume, width and height can still be 0 on first start. The measured size is saved
        // under "width" and "height".
        edgeLightView.post(new Runnable() {
            @Override
            public void run() {
                int width = edgeLightView.getWidth();
                int height = edgeLightView.getHeight();
                SettingsStore.putInt("width", width, CreateThemeActivity.this);
                SettingsStore.putInt("height", height, CreateThemeActivity.this);
                Log.d("edgeprefs", "run: " + width + " :" + height);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // With the flag left true, every time the screen leaves view it broadcasts
        // "actionsetlivewallpaper" with "actionStoplivewallpaper" set to "run".
        if (stopWallpaperOnStop) {
            Intent runWallpaperIntent = new Intent("actionsetlivewallpaper");
            runWallpaperIntent.putExtra("actionStoplivewallpaper", "run");
            sendBroadcast(runWallpaperIntent);
        }
    }

    /**
     * The View parameter is only used for its context to inflate the dialog, which matches a
     * layout onClick handler. The content view is passed as parent only for layout parameters, and
     * attach is false because the builder adds the view itself.
     */
    public void openCameraGaleeryDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.camera_dialog, viewGroup, false);
        builder.setView(dialogView);
        Button cameraButton = dialogView.findViewById(R.id.btn_camera);
        Button galleryButton = dialogView.findViewById(R.id.btn_gallery);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small thumbnail in the
                    // result extras. If no app handles the intent, the exception is printed, and
                    // the dialog is still dismissed in both cases.
                    startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), cameraRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alertDialog.dismiss();
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The gallery here uses ACTION_GET_CONTENT, while the permission path uses
                    // ACTION_PICK. Both report under galleryRequest, so onActivityResult treats
                    // them the same.
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "select image"), galleryRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Appends one grid entry, so the call order in onCreate sets the display order.
     */
    private void addShape(int resId, String tag, ArrayList<ShapeItem> listShape) {
        listShape.add(new ShapeItem(resId, tag));
    }


}
