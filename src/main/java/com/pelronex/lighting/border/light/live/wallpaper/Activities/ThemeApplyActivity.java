/*
 * Lets the user preview and apply an edge-light border theme. onCreate binds the views and reads
 * the "pk" and "wallPosition" extras. It then calls applyThemeFromIntent, which takes a
 * ThemeConfig from the launch intent, saves every value to SettingsStore, and pushes the notch,
 * hole and infility cutouts, size, speed, colors and corner position into the AppEdgeLightView
 * preview, its seek bars and its switches. Each control gets a listener from app.listeners built
 * with this activity, and those listeners work through its public fields. A background picked from
 * the camera, the gallery or the built-in wallpaper grid lands in cameraBitmap or galleryBitmap,
 * and imageSource records which one. scaleSelectedBitmap then fits that bitmap to the size stored
 * by loadScreenMetrics, so loadScreenMetrics has to run first.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ApplyThemeClickListener;
import app.listeners.CircleHoleClickListener;
import app.listeners.EdgeLightToggleListener;
import app.listeners.HoleXSeekListener;
import app.listeners.HoleYSeekListener;
import app.listeners.NotchBottomSeekListener;
import app.listeners.NotchCheckedChangeListener;
import app.listeners.NotchHeightSeekListener;
import app.listeners.NotchRadiusBottomSeekListener;
import app.listeners.NotchSeekBarListener;
import app.listeners.NotchToggleListener;
import app.listeners.NotchTopSeekListener;
import app.listeners.RadiusSeekBarListener;
import app.listeners.RoundHoleClickListener;
import app.listeners.StateNames;
import app.listeners.ThemeApplyCheckedChangeListener;
import app.listeners.ThemeApplyClickListener;
import app.listeners.ThemeApplyHoleCornerListener;
import app.listeners.ThemeApplyHoleRadiusListener;
import app.listeners.ThemeApplyHoleRadiusYListener;
import app.listeners.ThemeApplyInfilityHeightListener;
import app.listeners.ThemeApplyInfilityRadiusListener;
import app.listeners.ThemeApplyInfilityUClickListener;
import app.listeners.ThemeApplyInfilityVClickListener;
import app.listeners.ThemeApplyInfilityWidthListener;
import app.listeners.ThemeCameraClickListener;
import app.theme.ApplyThemeWallpaperAdapter;

import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.AppEdgeLightView;
import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Services.AppWallpaperWindowServicesClass;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;
import com.pelronex.lighting.border.light.live.wallpaper.WorkerService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import com.google.android.gms.ads.AdView;

import common.BaseActivity;
import common.ScreenStateReceiver;
import base.ThemeConfig;

import callback.OnItemClickListener;

import model.KeyValue;

import settings.SettingsStore;
import storage.ThemeDatabase;

public class ThemeApplyActivity extends BaseActivity implements OnItemClickListener {
    public Switch infilitySwitch;
    public DisplayMetrics displayMetrics;
    public int screenWidth, screenHeight;
    /**
     * scaledBitmap first points at the picked camera or gallery bitmap itself. scaleSelectedBitmap
     * later replaces it with a copy scaled to the screen.
     */
    public Bitmap scaledBitmap, fallbackBitmap, cameraBitmap, galleryBitmap;
    public WallpaperManager wallpaperManager;
    public static final int NO_SELECTION = 0;
    /**
     * Picks the bitmap that scaleSelectedBitmap scales: 1 means the camera thumbnail, 2 means
     * galleryBitmap (set by a gallery pick or a grid click), and any other value means
     * fallbackBitmap.
     */
    public int imageSource = 0;
    public TextView radiusXLabel;
    public CheckBox roundCheck, circleCheck, infilityUCheck, infilityVCheck;
    public SeekBar topWidthBar;
    public Switch overlaySwitch, wallpaperSwitch, notchSwitch, holeSwitch;
    public AppEdgeLightView edgeLightView;
    /**
     * Copied from the ThemeConfig in applyThemeFromIntent. cornerTop and cornerBottom take the
     * config's top and bottom values.
     */
    public int size, cornerTop, cornerBottom, speed, backgroundType;
    /**
     * notchChecked mirrors the theme's notchEnabled value. While keepLiveOnStop is true, every
     * onStop sends the live-wallpaper broadcast.
     */
    public boolean notchChecked = false, bottomMovedByTop = false, keepLiveOnStop = true;
    public int notchTop, notchBottom, notchHeight, notchRadiusTop, notchRadiusBottom;
    /**
     * applyThemeFromIntent turns a null holeShape or infilityShape into "No". It also branches on
     * "circle"/"round" for holes and "infilityU"/"infilityV" for infility.
     */
    public String holeShape, infilityShape, shape, backgroundLink, backgroundColor;
    public SettingsStore prefsHelper;
    public int holeX, holeY, holeRadius, holeRadiusY, holeCorner, infilityWidth, infilityHeight, infilityRadius, infilityRadiusB;
    public ProgressDialog progressDialog;
    public String preferencesName = "MyPreferences";
    /**
     * Request codes that route results in onActivityResult. The gallery code is also used by the
     * picker that onRequestPermissionsResult opens.
     */
    public int galleryRequestCode = 500;
    public int cameraRequestCode = 123;
    public LinearLayout notchControls, holeControls, infilityControls;
    public int wallpaperRequestCode = 100;
    /**
     * themeSource comes from the "pk" extra and wallPosition from "wallPosition". The position is
     * a 0-based string index into wallDrawables, and "-1" means no built-in wallpaper.
     */
    public String themeSource, wallPosition;
    /**
     * Replaced by the "bordercolors" extra whenever applyThemeFromIntent runs. At the end of
     * onCreate, controlLayout stays visible only when the value is exactly "setting".
     */
    public String borderColors = "";
    public LinearLayout roundControls, controlLayout;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public SeekBar notchHeightBar, notchTopRadiusBar, notchBottomRadiusBar, bottomWidthBar, centerXBar, centerYBar;
    public SeekBar holeRadiusYBar, holeRadiusBar, holeCornerBar, infilityWidthBar, infilityHeightBar, infilityRadiusBar, infilityRadiusBBar;
    public ImageView backPreview;
    public TextView bgColorButton, bgPhotoButton, applyButton, cornerLabel, infilityRadiusLabel;
    public RecyclerView wallRecycler;
    public ApplyThemeWallpaperAdapter wallAdapter;
    /**
     * Twenty full-size wallpapers. Index 0 to 19 matches both the wallPosition extra and the grid
     * position passed to onItemClick.
     */
    public int[] wallDrawables;
    public ArrayList<KeyValue> wallItems;
    /**
     * Registered for screen on/off in onResume and unregistered in onDestroy. onResume also
     * unregisters any earlier instance before registering a new one.
     */
    public ScreenStateReceiver screenReceiver;

    /**
     * Fills wallDrawables at construction, so the array exists before onCreate looks up the
     * wallPosition extra and before any grid click indexes it.
     */
    public ThemeApplyActivity() {
        getIntent();
        wallDrawables = new int[]{
                R.drawable.wall_one, R.drawable.wall_two, R.drawable.wall_three, R.drawable.wall_four, R.drawable.wall_five,
                R.drawable.wall_six, R.drawable.wall_seven, R.drawable.wall_eight, R.drawable.wall_nine,
                R.drawable.wall_ten, R.drawable.wall_eleven, R.drawable.wall_twelve, R.drawable.wall_thirteen,
                R.drawable.wall_fourteen, R.drawable.wall_fifteen, R.drawable.wall_sisteen, R.drawable.wall_seventeen,
                R.drawable.wall_eighteen, R.drawable.wall_ninteen, R.drawable.wall_twenty
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise they would find
        // nothing.
        setContentView(R.layout.activity_theme_apply);
        progressDialog = new ProgressDialog(this);
        bgColorButton = (TextView) findViewById(R.id.btn_bg_color);
        bgPhotoButton = (TextView) findViewById(R.id.btn_bg_photo);
        wallRecycler = (RecyclerView) findViewById(R.id.wall_recyclerView);

        // Shows the thumbnail grid in three columns. The layout manager is set before
        // loadWallThumbnails attaches the adapter.
        wallRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        wallItems = new ArrayList<>();
        // wallRecycler and wallItems must both exist at this point. A NullPointerException thrown
        // while filling the grid is only logged, so the rest of the screen still gets built.
        try {
            loadWallThumbnails();
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
        TextView txtMoreType = (TextView) findViewById(R.id.txtMoreType);
        controlLayout = (LinearLayout) findViewById(R.id.lnControl);
        overlaySwitch = (Switch) findViewById(R.id.swEnableOverlayApp);
        wallpaperSwitch = (Switch) findViewById(R.id.swEnableWallpaper);
        infilityRadiusBar = (SeekBar) findViewById(R.id.sbInfilityRadius);
        infilityHeightBar = (SeekBar) findViewById(R.id.sbInfilityHeight);
        infilityWidthBar = (SeekBar) findViewById(R.id.sbInfilityWidth);
        infilityRadiusBBar = (SeekBar) findViewById(R.id.sbInfilityRadiusB);
        infilityRadiusLabel = (TextView) findViewById(R.id.txtInfilityRadiusB);
        infilityUCheck = (CheckBox) findViewById(R.id.checkInfilityU);
        backPreview = (ImageView) findViewById(R.id.img_back_color_wall);
        infilityControls = (LinearLayout) findViewById(R.id.lnControlInfility);
        applyButton = (TextView) findViewById(R.id.txtApply);
        infilitySwitch = (Switch) findViewById(R.id.swInfility);
        holeRadiusYBar = (SeekBar) findViewById(R.id.sbHoleRadiusY);
        holeRadiusBar = (SeekBar) findViewById(R.id.sbHoleRadius);
        centerXBar = (SeekBar) findViewById(R.id.sbCenterX);
        centerYBar = (SeekBar) findViewById(R.id.sbCenterY);
        holeCornerBar = (SeekBar) findViewById(R.id.sbHoleCorner);
        cornerLabel = (TextView) findViewById(R.id.txtCorner);
        radiusXLabel = (TextView) findViewById(R.id.txtRadiusX);
        edgeLightView = (AppEdgeLightView) findViewById(R.id.elvColorLight);
        // A private preferences file called "MyPreferences". Its editor is kept in a field for
        // later writes.
        preferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        preferences.getBoolean("colorlightstatus", false);
        notchSwitch = (Switch) findViewById(R.id.swNotch);
        holeSwitch = (Switch) findViewById(R.id.swHole);
        notchControls = (LinearLayout) findViewById(R.id.lnControlNotch);
        topWidthBar = (SeekBar) findViewById(R.id.sbWidthTop);
        bottomWidthBar = (SeekBar) findViewById(R.id.sbWidthBottom);
        notchHeightBar = (SeekBar) findViewById(R.id.sbHeightNotch);
        notchTopRadiusBar = (SeekBar) findViewById(R.id.sbNotchRadiusTop);
        notchBottomRadiusBar = (SeekBar) findViewById(R.id.sbNotchRadiusBottom);
        infilityVCheck = (CheckBox) findViewById(R.id.checkInfilityV);
        holeControls = (LinearLayout) findViewById(R.id.lnControlHole);
        roundCheck = (CheckBox) findViewById(R.id.checkRound);
        roundControls = (LinearLayout) findViewById(R.id.lnRound);
        circleCheck = (CheckBox) findViewById(R.id.checkCircle);
        // SettingsStore is created here, before startWallpaperService can call setMode on it.
        prefsHelper = new SettingsStore(this);

        //get data when select theme
        try {
            // Either extra may be absent, in which case getStringExtra gives null.
            themeSource = getIntent().getStringExtra("pk");
            wallPosition = getIntent().getStringExtra("wallPosition");
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
        try {
            // A themeSource of "wallp1" applies the theme and loads the screen size. Any
            // wallPosition other than "-1" does the same and then sets the preview background, for
            // example "3" gives wallDrawables[3]. When both hold, the theme is applied twice with
            // the same values. A position outside "0" to "19" leaves the background unchanged.
            if (themeSource != null || wallPosition != null) {

                if (themeSource.equals("wallp1")) {
                    applyThemeFromIntent();
                    loadScreenMetrics();
                }
                if (!wallPosition.equals("-1")) {
                    applyThemeFromIntent();
                    loadScreenMetrics();

                    if (wallPosition.equals("0")) {
                        backPreview.setBackgroundResource(wallDrawables[0]);
                    } else if (wallPosition.equals("1")) {
                        backPreview.setBackgroundResource(wallDrawables[1]);
                    } else if (wallPosition.equals("2")) {
                        backPreview.setBackgroundResource(wallDrawables[2]);
                    } else if (wallPosition.equals("3")) {
                        backPreview.setBackgroundResource(wallDrawables[3]);
                    } else if (wallPosition.equals("4")) {
                        backPreview.setBackgroundResource(wallDrawables[4]);
                    } else if (wallPosition.equals("5")) {
                        backPreview.setBackgroundResource(wallDrawables[5]);
                    } else if (wallPosition.equals("6")) {
                        backPreview.setBackgroundResource(wallDrawables[6]);
                    } else if (wallPosition.equals("7")) {
                        backPreview.setBackgroundResource(wallDrawables[7]);
                    } else if (wallPosition.equals("8")) {
                        backPreview.setBackgroundResource(wallDrawables[8]);
                    } else if (wallPosition.equals("9")) {
                        backPreview.setBackgroundResource(wallDrawables[9]);
                    } else if (wallPosition.equals("10")) {
                        backPreview.setBackgroundResource(wallDrawables[10]);
                    } else if (wallPosition.equals("11")) {
                        backPreview.setBackgroundResource(wallDrawables[11]);
                    } else if (wallPosition.equals("12")) {
                        backPreview.setBackgroundResource(wallDrawables[12]);
                    } else if (wallPosition.equals("13")) {
                        backPreview.setBackgroundResource(wallDrawables[13]);
                    } else if (wallPosition.equals("14")) {
                        backPreview.setBackgroundResource(wallDrawables[14]);
                    } else if (wallPosition.equals("15")) {
                        backPreview.setBackgroundResource(wallDrawables[15]);
                    } else if (wallPosition.equals("16")) {
                        backPreview.setBackgroundResource(wallDrawables[16]);
                    } else if (wallPosition.equals("17")) {
                        backPreview.setBackgroundResource(wallDrawables[17]);
                    } else if (wallPosition.equals("18")) {
                        backPreview.setBackgroundResource(wallDrawables[18]);
                    } else if (wallPosition.equals("19")) {
                        backPreview.setBackgroundResource(wallDrawables[19]);
                    }

                }
            }
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
        new ThemeDatabase(this, "AppThemeDataBase", null, 1);
        new Handler();

        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android"); //status bar height
        int navigationBarHeightId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        getResources().getDimensionPixelSize(statusBarHeightId);
        getResources().getDimensionPixelSize(navigationBarHeightId);
        // Every listener gets this activity, so it can read and change the public fields and views
        // above.
        overlaySwitch.setOnCheckedChangeListener(new EdgeLightToggleListener(this));
        applyButton.setOnClickListener(new ApplyThemeClickListener(this));
        notchSwitch.setOnCheckedChangeListener(new NotchToggleListener(this));
        topWidthBar.setOnSeekBarChangeListener(new NotchSeekBarListener(this));
        bottomWidthBar.setOnSeekBarChangeListener(new NotchBottomSeekListener(this));
        notchHeightBar.setOnSeekBarChangeListener(new NotchHeightSeekListener(this));
        notchTopRadiusBar.setOnSeekBarChangeListener(new NotchTopSeekListener(this));
        notchBottomRadiusBar.setOnSeekBarChangeListener(new NotchRadiusBottomSeekListener(this));
        holeSwitch.setOnCheckedChangeListener(new NotchCheckedChangeListener(this));
        circleCheck.setOnClickListener(new CircleHoleClickListener(this));

        roundCheck.setOnClickListener(new RoundHoleClickListener(this));
        centerXBar.setOnSeekBarChangeListener(new HoleXSeekListener(this));
        centerYBar.setOnSeekBarChangeListener(new HoleYSeekListener(this));
        holeRadiusBar.setOnSeekBarChangeListener(new ThemeApplyHoleRadiusListener(this));
        holeRadiusYBar.setOnSeekBarChangeListener(new ThemeApplyHoleRadiusYListener(this));
        holeCornerBar.setOnSeekBarChangeListener(new ThemeApplyHoleCornerListener(this));
        infilitySwitch.setOnCheckedChangeListener(new ThemeApplyCheckedChangeListener(this));
        infilityUCheck.setOnClickListener(new ThemeApplyInfilityUClickListener(this));
        infilityVCheck.setOnClickListener(new ThemeApplyInfilityVClickListener(this));
        infilityWidthBar.setOnSeekBarChangeListener(new ThemeApplyInfilityWidthListener(this));
        infilityHeightBar.setOnSeekBarChangeListener(new ThemeApplyInfilityHeightListener(this));
        infilityRadiusBar.setOnSeekBarChangeListener(new ThemeApplyInfilityRadiusListener(this));
        infilityRadiusBBar.setOnSeekBarChangeListener(new RadiusSeekBarListener(this));
        bgColorButton.setOnClickListener(new ThemeApplyClickListener(this));
        bgPhotoButton.setOnClickListener(new ThemeCameraClickListener(this));
        // borderColors is still "" here unless applyThemeFromIntent ran above and the
        // "bordercolors" extra was set. Any value other than "setting" hides the control panel.
        if (!"setting".equals(borderColors)) {
            controlLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the running-service list and compares fully qualified class names. It returns true on
     * the first match and false if none match. Since Android 8 this list holds only the caller's
     * own services, which is enough for the app's services checked here.
     */
    @SuppressLint("WrongConstant")
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets mode 2 before starting the service. The intent carries the preview's current pixel
     * size, which is 0 before layout. The service is started only when it is not already running,
     * and only then is the "ChangeWindowManager" flag set to true.
     */
    public void startWallpaperService() {
        prefsHelper.setMode(2);
        Intent startIntent = new Intent(ThemeApplyActivity.this, AppWallpaperWindowServicesClass.class);
        startIntent.setAction("test.action.start");
        startIntent.putExtra("width", this.edgeLightView.getWidth());
        startIntent.putExtra("height", this.edgeLightView.getHeight());
        if (!isServiceRunning(AppWallpaperWindowServicesClass.class)) {
            startService(startIntent);
            SettingsStore.putBoolean("ChangeWindowManager", true, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Result of the overlay permission screen
            if (requestCode == 5469) {
                // Overlay permission can only be checked on API 23 and above. On older versions,
                // or when permission is refused, the code falls through to unchecking the overlay
                // switch.
                if (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
                    if (this.wallpaperSwitch.isChecked() && this.overlaySwitch.isChecked()) {
                        this.wallpaperSwitch.setChecked(true);
                        // When both the wallpaper switch and the overlay switch are on, the system
                        // wallpaper is cleared. A failure there is ignored so the service can
                        // still start.
                        try {
                            WallpaperManager.getInstance(this).clear();
                        } catch (Exception unused) {
                        }
                    }
                    if (this.overlaySwitch.isChecked()) startWallpaperService();
                    // Returns early so that a permission result never reaches the image branches
                    // below.
                    return;
                }
                this.overlaySwitch.setChecked(false);
            }
            if (requestCode == this.cameraRequestCode) {
                if (intent != null) {
                    this.backPreview.setImageBitmap(null);
                    this.backPreview.setBackgroundColor(-16777216);
                    this.backPreview.destroyDrawingCache();
                    // Without an output URI, the capture result carries only a small thumbnail
                    // bitmap in the "data" extra.
                    this.cameraBitmap = (Bitmap) intent.getExtras().get("data");
                    this.backPreview.setVisibility(0);
                    this.backPreview.setImageBitmap(this.cameraBitmap);
                    Bitmap bitmap = this.cameraBitmap;
                    this.scaledBitmap = bitmap;
                    // Marks the camera bitmap as the one scaleSelectedBitmap should scale.
                    this.imageSource = 1;
                    Log.d("pic_uri", String.valueOf(bitmap));
                } else {
                    Log.d("Not", "Captured");
                }
            } else if (requestCode == this.galleryRequestCode) {
                if (intent != null) {
                    try {
                        // imageSource is set before decoding. If decoding throws IOException, it
                        // still reads 2 while galleryBitmap keeps whatever it held before.
                        this.imageSource = 2;
                        this.backPreview.setImageBitmap(null);
                        this.backPreview.destroyDrawingCache();
                        this.backPreview.setBackgroundColor(-16777216);
                        Uri data = intent.getData();
                        // Decodes the full picked image through the content resolver. This can be
                        // large, since no sampling is applied here.
                        this.galleryBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                        Log.d("selectedImageUri", String.valueOf(data));
                        this.backPreview.setVisibility(0);
                        Bitmap bitmap = this.galleryBitmap;
                        this.scaledBitmap = bitmap;
                        this.backPreview.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == this.wallpaperRequestCode) {
                // Shows the "data" parcelable of the wallpaper result in the preview.
                this.backPreview.setImageBitmap(intent.getExtras().getParcelable("data"));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Hands back navigation to the dispatcher, so any registered back callbacks run before the
        // activity finishes.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A first grant result of 0 means the permission was granted. It opens a picker chooser
        // under galleryRequestCode, so the chosen image goes through the gallery branch of
        // onActivityResult.
        if (requestCode == 56789 && grantResults.length > 0 && grantResults[0] == 0) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.PICK");
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), galleryRequestCode);
        }
        // The storage and camera permissions asked with code 7 by the photo button, below Android 13.
        if (requestCode == 7 && grantResults.length > 0 && grantResults[0] == 0) {
            // Uses bgPhotoButton as the view whose context inflates the dialog.
            openCameraGaleeryDialog(bgPhotoButton);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int mode = App.mode;

        // The overlay switch is checked when either the window service or the worker service is
        // running. setChecked fires the switch's change listener whenever the state actually
        // changes.
        Switch overlay = this.overlaySwitch;
        boolean running = true;
        if (!isServiceRunning(AppWallpaperWindowServicesClass.class)) {
            if (!isServiceRunning(WorkerService.class)) {
                running = false;
            }
        }
        overlay.setChecked(running);
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // Unregisters any previous receiver first, so repeated resumes do not stack up
            // registrations. Failures here are only logged.
            if (screenReceiver != null) unregisterReceiver(screenReceiver);
            screenReceiver = new ScreenStateReceiver();
            registerReceiver(screenReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String.valueOf(WallpaperActivity.selectedPosition);
        // Re-applies the launch intent's theme on every resume. Any preview changes not saved
        // elsewhere are reset to the intent's values.
        applyThemeFromIntent();
        // The posted runnable runs after the view has been laid out, so width and height are real
        // sizes rather than 0. They are saved as "width" and "height".
        edgeLightView.post(new Runnable() {
            @Override
            public void run() {
                int width = edgeLightView.getWidth();
                int height = edgeLightView.getHeight();
                SettingsStore.putInt("width", width, ThemeApplyActivity.this);
                SettingsStore.putInt("height", height, ThemeApplyActivity.this);
                Log.d("edgeprefs", "run: " + width + " :" + height);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().getDecorView().setSystemUiVisibility(-256);
    }

    /**
     * Builds the grid list in the same order as wallDrawables, so list position n maps to
     * wallDrawables[n]. The keys are 1-based: the third thumbnail has key "3" and position 2,
     * which gives wallDrawables[2]. This activity is set as the adapter's listener, so clicks
     * arrive in onItemClick.
     */
    public final void loadWallThumbnails() {
        StateNames.addEntry(R.drawable.thumb_one, "1", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_two, "2", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_three, "3", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_four, "4", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_five, "5", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_six, "6", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_seven, "7", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_eight, "8", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_nine, "9", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_ten, "10", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_eleven, "11", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_twelve, "12", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_thirteen, "13", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_fourteen, "14", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_fifteen, "15", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_sixteen, "16", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_seventeen, "17", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_eighteen, "18", this.wallItems);
        StateNames.addEntry(R.drawable.thumb_nineteen, "19", this.wallItems);
        // The twentieth entry is added directly as a KeyValue, which makes the list length match
        // the twenty wallpapers.
        this.wallItems.add(new KeyValue(R.drawable.thumb_twenty, "20"));
        this.wallAdapter = new ApplyThemeWallpaperAdapter(this, this.wallItems);
        this.wallRecycler.setAdapter(this.wallAdapter);
        this.wallAdapter.listener = this;
    }

    /**
     * Requires the launch intent to carry a "bundle" extra holding a ThemeConfig under
     * "app_theme". requireNonNull throws when the bundle exists but lacks that entry. The method
     * copies the config into fields, persists them, then sets each seek bar's maximum before its
     * progress and passes the values to the preview view.
     */
    public final void applyThemeFromIntent() {
        ThemeConfig themeConfig = null;
        Intent startingIntent = getIntent();
        Bundle themeBundle = startingIntent.getBundleExtra("bundle");
        borderColors = startingIntent.getStringExtra("bordercolors");
        Log.d("TAG", "getDatastatus: " + borderColors);
        if (themeBundle != null) {
            themeConfig = (ThemeConfig) themeBundle.getSerializable("app_theme");
            Objects.requireNonNull(themeConfig);
        }
        // Every field read below goes through themeConfig, so it must be non-null from here on.
        notchChecked = themeConfig.notchEnabled;
        notchTop = themeConfig.notchTop;
        notchBottom = themeConfig.notchBottom;
        notchRadiusTop = themeConfig.notchRadiusTop;
        notchRadiusBottom = themeConfig.notchRadiusBottom;
        notchHeight = themeConfig.notchHeight;
        holeShape = themeConfig.holeShape;
        holeX = themeConfig.holeX;
        holeY = themeConfig.holeY;
        holeRadius = themeConfig.holeRadius;
        holeRadiusY = themeConfig.holeRadiusY;
        holeCorner = themeConfig.holeCorner;
        infilityShape = themeConfig.infilityShape;
        infilityWidth = themeConfig.infilityWidth;
        infilityHeight = themeConfig.infilityHeight;
        infilityRadius = themeConfig.infilityRadius;
        infilityRadiusB = themeConfig.infilityRadiusB;
        size = themeConfig.size;
        speed = themeConfig.speed;
        cornerTop = themeConfig.top;
        cornerBottom = themeConfig.bottom;
        shape = themeConfig.shape;
        backgroundType = themeConfig.backgroundType;
        backgroundColor = themeConfig.backgroundColor;
        backgroundLink = themeConfig.backgroundLink;
        // Persists each value under its fixed key. The hole and infility shapes are stored as
        // "holesharp" and "infilitysharp", exactly as written here.
        SettingsStore.putInt("size", size, this);
        SettingsStore.putInt("top", cornerTop, this);
        SettingsStore.putInt("bottom", cornerBottom, this);
        SettingsStore.putInt("notchtop", notchTop, this);
        SettingsStore.putInt("notchradiustop", notchRadiusTop, this);
        SettingsStore.putInt("notchradiusbottom", notchRadiusBottom, this);
        SettingsStore.putInt("notchbottom", notchBottom, this);
        SettingsStore.putInt("notchheight", notchHeight, this);
        SettingsStore.putInt("holex", holeX, this);
        SettingsStore.putInt("holey", holeY, this);
        SettingsStore.putInt("holeradius", holeRadius, this);
        SettingsStore.putInt("holeradiusy", holeRadiusY, this);
        SettingsStore.putInt("holecorner", holeCorner, this);
        SettingsStore.putInt("infilitywidth", infilityWidth, this);
        SettingsStore.putInt("infilityheight", infilityHeight, this);
        SettingsStore.putInt("infilityradius", infilityRadius, this);
        SettingsStore.putInt("infilityradiusb", infilityRadiusB, this);
        SettingsStore.putString(this, "holesharp", holeShape);
        SettingsStore.putString(this, "infilitysharp", infilityShape);
        SettingsStore.putInt("speed", speed, this);
        SettingsStore.putBoolean("checknotch", notchChecked, this);
        SettingsStore.putString(this, "shape", shape);
        SettingsStore.putInt("background", backgroundType, this);
        SettingsStore.putString(this, "backgroundcolor", backgroundColor);
        SettingsStore.putString(this, "backgroundlink", backgroundLink);
        String type = this.shape;
        // Sets the border shape on the preview before the cutouts are applied.
        this.edgeLightView.changeType(type);
        Log.d("TAG", "initType: " + type);
        SettingsStore.putString(this, "shape", this.shape);
        // Reads "ChangeWindowManager" from the "EDGEPREFS" file, the same key that
        // startWallpaperService sets. When it is true, the "actionChangeWindowManager" broadcast
        // with ControlWindow "Border" tells any registered receiver to refresh.
        SharedPreferences preferences = getSharedPreferences("EDGEPREFS", 0);
        boolean changeWindowManager = preferences.getBoolean("ChangeWindowManager", false);
        if (changeWindowManager) {
            Intent intent = new Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "Border");
            sendBroadcast(intent);
        }
        // setChecked fires the notch switch's listener whenever the state changes. The panel's
        // final visibility is decided further down by notchChecked.
        this.notchSwitch.setChecked(this.notchChecked);
        this.notchControls.setVisibility(View.VISIBLE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Half the screen width minus 200, shared by both notch width bars. A 1080 px wide screen
        // gives 540 − 200 = 340.
        int topWidthLimit = (displayMetrics.widthPixels / 2) - 200;
        this.topWidthBar.setMax(topWidthLimit);
        this.bottomWidthBar.setMax(topWidthLimit);
        this.notchHeightBar.setMax(150);
        // Progress is set only after setMax. A SeekBar clamps progress to its current maximum,
        // which defaults to 100, so setting it earlier would cut larger values down.
        this.topWidthBar.setProgress(this.notchTop);
        this.bottomWidthBar.setProgress(this.notchBottom);
        this.notchTopRadiusBar.setProgress(this.notchRadiusTop);
        // The bottom radius bar shows notchBottom minus notchRadiusBottom. For example, a bottom
        // width of 120 and a radius of 30 give progress 90.
        this.notchBottomRadiusBar.setProgress(this.notchBottom - this.notchRadiusBottom);
        this.notchHeightBar.setProgress(this.notchHeight);
        this.notchControls.setVisibility(this.notchChecked ? View.VISIBLE : View.GONE);
        this.edgeLightView.setNotchCutout(this.notchChecked, this.notchTop, this.notchBottom, this.notchHeight, this.notchRadiusTop, this.notchRadiusBottom);
        // A null shape only becomes "No" in the field and leaves the controls as they were. "No"
        // turns the hole off and leaves only the circle box checked. "circle" uses the radius
        // label and hides the round-only controls. "round" shows the width label, the round panel
        // and the corner bar. Any other value turns the hole on without touching the boxes.
        String line = this.holeShape;
        if (line == null) {
            this.holeShape = "No";
        } else if (line.equals("No")) {
            this.holeSwitch.setChecked(false);
            this.holeControls.setVisibility(View.GONE);
            if (this.roundCheck.isChecked()) {
                this.roundCheck.setChecked(false);
            }
            this.roundControls.setVisibility(View.GONE);
            this.circleCheck.setChecked(true);
        } else {
            this.holeSwitch.setChecked(true);
            this.holeControls.setVisibility(View.VISIBLE);
            if (this.holeShape.equals("circle")) {
                this.radiusXLabel.setText(getResources().getString(R.string.txt_notch_hole_radius));
                this.circleCheck.setChecked(true);
                this.roundCheck.setChecked(false);
                this.roundControls.setVisibility(View.GONE);
                this.cornerLabel.setVisibility(View.GONE);
                this.holeCornerBar.setVisibility(View.GONE);
            } else if (this.holeShape.equals("round")) {
                this.radiusXLabel.setText(getResources().getString(R.string.hole_width));
                this.roundControls.setVisibility(View.VISIBLE);
                this.cornerLabel.setVisibility(View.VISIBLE);
                this.holeCornerBar.setVisibility(View.VISIBLE);
                this.circleCheck.setChecked(false);
                this.roundCheck.setChecked(true);
            }
        }

        DisplayMetrics screenMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
        int screenWidth = screenMetrics.widthPixels;
        int screenHeight = screenMetrics.heightPixels;
        int holeRadiusMax = 200;
        // The center bars span the full screen, so the hole can sit anywhere. Radii go up to 200
        // and the corner up to 70.
        this.centerXBar.setMax(screenWidth);
        this.centerXBar.setProgress(this.holeX);
        this.centerYBar.setMax(screenHeight);
        this.centerYBar.setProgress(this.holeY);
        this.holeRadiusBar.setMax(holeRadiusMax);
        this.holeRadiusYBar.setMax(holeRadiusMax);
        this.holeRadiusYBar.setProgress(this.holeRadiusY);
        this.holeRadiusBar.setProgress(this.holeRadius);
        this.holeCornerBar.setMax(70);
        this.holeCornerBar.setProgress(this.holeCorner);
        // Runs after the null check, so the preview receives "No" rather than null for a theme
        // without a hole.
        this.edgeLightView.setHoleCutout(this.holeShape, this.holeX, this.holeY, this.holeRadius, this.holeRadiusY, this.holeCorner);
        // Works the same way as the hole shape. "infilityU" hides the second radius bar and its
        // label, while "infilityV" shows them. A null shape only resets the field to "No".
        String infilityShapeName = this.infilityShape;
        if (infilityShapeName == null) {
            this.infilityShape = "No";
        } else if (infilityShapeName.equals("No")) {
            this.infilitySwitch.setChecked(false);
            this.infilityControls.setVisibility(View.GONE);
            if (this.infilityVCheck.isChecked()) {
                this.infilityVCheck.setChecked(false);
            }
            this.infilityUCheck.setChecked(true);
        } else {
            this.infilitySwitch.setChecked(true);
            this.infilityControls.setVisibility(View.VISIBLE);
            if (this.infilityShape.equals("infilityU")) {
                this.infilityRadiusLabel.setVisibility(View.GONE);
                this.infilityRadiusBBar.setVisibility(View.GONE);
                this.infilityUCheck.setChecked(true);
                this.infilityVCheck.setChecked(false);
            } else if (this.infilityShape.equals("infilityV")) {
                this.infilityUCheck.setChecked(false);
                this.infilityVCheck.setChecked(true);
                this.infilityRadiusLabel.setVisibility(View.VISIBLE);
                this.infilityRadiusBBar.setVisibility(View.VISIBLE);
            }
        }

        // Infility width goes up to 150, and height and both radii go up to 100. Each maximum is
        // set before the matching progress, as above.
        int infilityMax = 100;
        this.infilityWidthBar.setMax(150);
        this.infilityHeightBar.setMax(infilityMax);
        this.infilityRadiusBar.setMax(infilityMax);
        this.infilityRadiusBBar.setMax(infilityMax);
        this.infilityWidthBar.setProgress(this.infilityWidth);
        this.infilityHeightBar.setProgress(this.infilityHeight);
        this.infilityRadiusBar.setProgress(this.infilityRadius);
        this.infilityRadiusBBar.setProgress(this.infilityRadiusB);
        this.edgeLightView.setInfilityCutout(this.infilityShape, this.infilityWidth, this.infilityHeight, this.infilityRadius, this.infilityRadiusB);
        // Size, colors and the top/bottom position go straight to the renderer from themeConfig.
        // Speed goes through the view's setBorderSpeed.
        this.edgeLightView.renderer.setSize(themeConfig.size);
        this.edgeLightView.setBorderSpeed(themeConfig.speed);
        this.edgeLightView.renderer.setColors(themeConfig.colors);
        this.edgeLightView.renderer.setPosition(themeConfig.top, themeConfig.bottom);

    }

    @Override
    public void onItemClick(View view, int position) {
        KeyValue key = this.wallItems.get(position);
        Log.d("position", String.valueOf(position));
        WallpaperActivity.selectedPosition = position;
        this.imageSource = 2;
        this.backPreview.setImageBitmap(null);
        this.backPreview.destroyDrawingCache();
        this.backPreview.setBackgroundResource(this.wallDrawables[position]);
        this.galleryBitmap = BitmapFactory.decodeResource(getResources(), this.wallDrawables[position]);
    }

    public void Create(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdView controller = adView;
        if (controller != null) {
            controller.destroy();
        }
        Log.e("hello is", "Activity is being onDestroy");
        try {
            if (this.screenReceiver != null) {
                unregisterReceiver(this.screenReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.keepLiveOnStop) {
            Intent intent = new Intent("actionsetlivewallpaper");
            intent.putExtra("actionStoplivewallpaper", "run");
            sendBroadcast(intent);
        }
    }

    /**
     * Inflates the dialog with the content root as parent but without attaching it, so the layout
     * params resolve against that root. Each button launches its picker and then dismisses the
     * dialog. A launch failure, such as no app to handle the intent, is logged and the dialog
     * still closes.
     */
    public void openCameraGaleeryDialog(View view) {
        AlertDialog.Builder alBuilder = new AlertDialog.Builder(this);
        ViewGroup viewgroup = (ViewGroup) findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.camera_dialog, viewgroup, false);
        alBuilder.setView(dialogView);
        Button cameraBtn = (Button) dialogView.findViewById(R.id.btn_camera);
        Button galleryBtn = (Button) dialogView.findViewById(R.id.btn_gallery);
        final AlertDialog alertDialog = alBuilder.create();
        alertDialog.show();
        cameraBtn.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ThemeApplyActivity thisActivity = ThemeApplyActivity.this;
                Objects.requireNonNull(thisActivity);
                try {
                    // No output URI is given, so the result arrives in the camera branch of
                    // onActivityResult as a thumbnail in the "data" extra.
                    thisActivity.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), thisActivity.cameraRequestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alertDialog.dismiss();
            }
        }
        );
        galleryBtn.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ThemeApplyActivity thisActivity = ThemeApplyActivity.this;
                Objects.requireNonNull(thisActivity);
                try {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    // Opens a chooser for any image type. The result is handled by the
                    // galleryRequestCode branch of onActivityResult.
                    thisActivity.startActivityForResult(Intent.createChooser(intent, "select image"), thisActivity.galleryRequestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                alertDialog.dismiss();
            }
        });
    }

    /**
     * Stores the display size in pixels for scaleSelectedBitmap. onCreate calls this only when it
     * applies a theme from the extras.
     */
    public void loadScreenMetrics() {
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    /**
     * Scales the bitmap chosen by imageSource to exactly screenWidth × screenHeight, without
     * filtering, ignoring aspect ratio. If the size was never loaded and is 0, or the chosen
     * bitmap is null, the exception is logged and scaledBitmap keeps its earlier value.
     */
    public void scaleSelectedBitmap() {

        try {

            if (imageSource == 1) {
                scaledBitmap = Bitmap.createScaledBitmap(cameraBitmap, screenWidth, screenHeight, false);
            }
            else if (imageSource == 2) {
                scaledBitmap = Bitmap.createScaledBitmap(galleryBitmap, screenWidth, screenHeight, false);
            } else {
                scaledBitmap = Bitmap.createScaledBitmap(fallbackBitmap, screenWidth, screenHeight, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
