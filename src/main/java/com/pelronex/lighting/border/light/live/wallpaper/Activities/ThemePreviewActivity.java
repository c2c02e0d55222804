/*
 * Shows a live preview of an edge-lighting border theme and lets the user edit it before applying
 * it. onCreate builds the shape grid and, when the "pk" extra asks for it, calls loadData, which
 * copies a ThemeConfig from the incoming bundle into fields, into SettingsStore and into the
 * AppEdgeLightView preview. The seek bars, colour swatches and shape callback are then handed to
 * listener classes that receive this activity and share its public mColor, mSize, mSpeed, mTop,
 * mBottom and mType fields. Changes reach an already running overlay through
 * "actionChangeWindowManager" broadcasts. Create finally packs the current state into a new
 * ThemeConfig and opens ThemeApplyActivity, optionally after an interstitial.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.AppEdgeLightView;
import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.ColorSquareImageView;
import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Services.AppWallpaperWindowServicesClass;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;
import com.pelronex.lighting.border.light.live.wallpaper.WorkerService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.util.ArrayList;
import java.util.Objects;

import app.listeners.BorderSizeSeekListener;
import app.listeners.BorderTopSeekListener;
import app.listeners.IntentFactory;
import app.listeners.ThemePreviewAdLoadCallback;
import app.listeners.ThemePreviewBottomSeekBarListener;
import app.listeners.ThemePreviewColor2ClickListener;
import app.listeners.ThemePreviewColor3ClickListener;
import app.listeners.ThemePreviewColor4ClickListener;
import app.listeners.ThemePreviewColor5ClickListener;
import app.listeners.ThemePreviewColor6ClickListener;
import app.listeners.ThemePreviewColorOneClickListener;
import app.listeners.ThemePreviewSpeedSeekListener;
import app.listeners.ThemePreviewStyleCallback;
import app.listeners.ThemePreviewStyleClickListener;

import app.theme.BorderAdapter;

import helpers.BackgroundPicture;
import helpers.IntentExtras;

import helpers.ShapeLoader;

import model.ShapeItem;

import callbacks.ShapeSelectCallback;

import common.BaseActivity;
import common.ScreenStateReceiver;
import base.ThemeConfig;

import settings.SettingsStore;
import storage.ThemeDatabase;

/**
 * Extends BaseActivity, which supplies loadAdaptiveBanner and adView used below. Most state is
 * public so the external listener and callback classes can read and change it.
 */
public class ThemePreviewActivity extends BaseActivity {
    /**
     * Name of the SharedPreferences file opened into mPref in onCreate. It is separate from
     * "MyPrefsFile", read for the ad check, and from "EDGEPREFS", read in initBorderType.
     */
    public String PREFERENCES_NAME = "MyPreferences";
    /**
     * Request code under which picked images come back to onActivityResult. Both the permission
     * path and the gallery dialog button use it.
     */
    public int GALLERY_REQUEST_CODE = 500;
    /**
     * Request code for the camera capture started from openCameraGaleeryDialog. onActivityResult
     * handles it with the camera flag set to true.
     */
    public int CAMERA_REQUEST_CODE = 123;
    public int WALLPAPER_REQUEST_CODE = 100;
    public RecyclerView rc_bordertype;
    public TextView boderdone;
    public SharedPreferences mPref;
    public ShapeSelectCallback shapeSelectCallback;
    public ArrayList<ShapeItem> shapes;
    public ColorSquareImageView imgColor1;
    public ColorSquareImageView imgColor2;
    public ColorSquareImageView imgColor3;
    public ColorSquareImageView imgColor4;
    public ColorSquareImageView imgColor5;
    public ColorSquareImageView imgColor6;
    /**
     * Preview view. Its renderer receives colours, size and position, and its changeType receives
     * the shape name.
     */
    public AppEdgeLightView elvColorLight;
    /**
     * Selects which slot the picker's result is written to: "color1" to "color6" or "colorBG". The
     * initial empty string matches no branch, so a picked colour only re-renders the preview.
     */
    public String mColorCurrent = "";
    public SettingsStore mSetting;
    public int mSpeed;
    public int mSize, mTop, mBottom;
    /**
     * Border colours, one per swatch. The array comes from the loaded theme in loadData, so it
     * stays null when loadData did not run. Its first six entries are read by index throughout.
     */
    public int[] mColor;
    public SeekBar sbSpeed, sbSize, sbRadiusTop, sbRadiusBottom;
    public LinearLayout layoutParent;
    public String pk;
    public String mType;
    /**
     * Background kind taken from the theme. The colour picker sets it to 0 when a background
     * colour is chosen, and the same value is written under the "background" key.
     */
    public int mBackgroundType;
    public String mBackgroundColor;
    public String mBackgroundLink;
    public InterstitialAd interstitialAd;
    public RelativeLayout adaptive;

    /**
     * Builds and shows the colour dialog. The chosen colour is written to one swatch, to mColor
     * and to the store according to mColorCurrent, so callers must set mColorCurrent first. The
     * preference name lets the picker library remember its last selection between dialogs.
     */
    public void showColorPicker(){
        ColorPickerDialog.Builder build = new ColorPickerDialog.Builder(ThemePreviewActivity.this, 4)
                .setTitle((CharSequence)"Choose color");

        build.setPreferenceName("MyColorPickerDialog");
        ColorEnvelopeListener listener = null;
        listener = new ColorEnvelopeListener(){
            @Override
            public void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser){
                // Each slot branch updates three things in step: the swatch background, the stored
                // hex string and the matching mColor index. Slots 4, 5 and 6 are stored under the
                // keys "color5", "color6" and "color4", which is the same mapping loadData writes.
                if (mColorCurrent.equals("color1")) {
                    imgColor1.setBackgroundColor(colorEnvelope.getColor());
                    // The stored value is "#" followed by the envelope's hex code, whereas
                    // loadData stores six-digit strings made by toHexColor.
                    SettingsStore.putString(ThemePreviewActivity.this,"color1", "#"+colorEnvelope.getHexCode());
                    mColor[0]=colorEnvelope.getColor();
                } else if (mColorCurrent.equals("color2")) {
                    imgColor2.setBackgroundColor(colorEnvelope.getColor());
                    SettingsStore.putString(ThemePreviewActivity.this,"color2", "#"+colorEnvelope.getHexCode());
                    mColor[1]=(colorEnvelope.getColor());
                } else if (mColorCurrent.equals("color3")) {
                    imgColor3.setBackgroundColor(colorEnvelope.getColor());
                    SettingsStore.putString(ThemePreviewActivity.this,"color3", "#"+colorEnvelope.getHexCode());
                    mColor[2]=(colorEnvelope.getColor());
                } else if (mColorCurrent.equals("color4")) {
                    imgColor4.setBackgroundColor(colorEnvelope.getColor());
                    SettingsStore.putString(ThemePreviewActivity.this,"color5", "#"+colorEnvelope.getHexCode());
                    mColor[3]=(colorEnvelope.getColor());
                } else if (mColorCurrent.equals("color5")) {
                    imgColor5.setBackgroundColor(colorEnvelope.getColor());
                    SettingsStore.putString(ThemePreviewActivity.this,"color6", "#"+colorEnvelope.getHexCode());
                    mColor[4]=(colorEnvelope.getColor());
                } else if (mColorCurrent.equals("color6")) {
                    imgColor6.setBackgroundColor(colorEnvelope.getColor());
                    SettingsStore.putString(ThemePreviewActivity.this,"color4", "#"+colorEnvelope.getHexCode());
                    mColor[5]=(colorEnvelope.getColor());
                }else if(mColorCurrent.equals("colorBG")){
                    SettingsStore.putString(ThemePreviewActivity.this,"backgroundcolor", "#"+colorEnvelope.getHexCode());
                    SettingsStore.putInt("background",0,ThemePreviewActivity.this);
                    mBackgroundType=0;
                    mBackgroundColor="#"+colorEnvelope.getHexCode();
                }

                    // Runs after every branch, including colorBG and unmatched values, so the
                    // preview always gets the whole current array.
                    elvColorLight.renderer.setColors(mColor);

                // The overlay is only told to refresh its colours when the "ChangeWindowManager"
                // flag is true in SettingsStore. Otherwise the new values wait in the store until
                // it reads them.
                if (SettingsStore.getBoolean("ChangeWindowManager",ThemePreviewActivity.this)){
                    Intent intent = IntentFactory.buildBroadcastIntent("actionChangeWindowManager","ControlWindow","Color");
                    sendBroadcast(intent);
                }
            }

        };

            // The positive button receives the envelope listener, so colour changes apply only
            // when "Choose" is pressed. "Dismiss" closes the dialog without touching any state.
            build.setPositiveButton((CharSequence)"Choose", listener);

            DialogInterface.OnClickListener onClickListener = null;
            onClickListener = new DialogInterface.OnClickListener(){
                @Override
                public final void onClick(DialogInterface dialog, int which){
                    dialog.dismiss();
                }
            };

            build.setNegativeButton((CharSequence)"Dismiss", onClickListener);

            // Adds alpha and brightness sliders to the dialog. A picked colour can therefore be
            // translucent, although toHexColor later drops the alpha when the swatches are
            // reloaded.
            build.attachAlphaSlideBar(true);
            build.attachBrightnessSlideBar(true);
                    build.create()
                    .show();


    }

    public void Create(View view) {
        // A loaded interstitial is shown first; its dismissal opens the custom theme. When none is
        // loaded this opens the theme directly.
        if (interstitialAd!=null){
            interstitialAd.show(this);
        }else {
            openCustomTheme();
        }
    }

    @Override
    public void onBackPressed() {
    super.onBackPressed();
    }


    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_theme_preview);

        // Ad container. It is hidden rather than removed when the purchase flag is set.
        adaptive=findViewById(R.id.adaptive);

        SharedPreferences prefsPurshuse = getSharedPreferences("MyPrefsFile",
                MODE_PRIVATE);
        // The "name" entry in "MyPrefsFile" equal to "remove" means ads are off. If the entry is
        // missing, the default string differs from "remove", so ads load.
        String Status= prefsPurshuse.getString("name", "No name defined");
        if (Status.equals("remove")){
            // With ads off, this method starts no interstitial load, so Create falls back to
            // openCustomTheme unless interstitialAd is set elsewhere.
            adaptive.setVisibility(View.INVISIBLE);
        }
        else {

            loadAdaptiveBanner();

            AdRequest adRequest = new AdRequest.Builder().build();

            // The result of the load is handled by ThemePreviewAdLoadCallback, which receives this
            // activity.
            InterstitialAd.load(ThemePreviewActivity.this, getResources().getString(R.string.Interstitial), adRequest, new ThemePreviewAdLoadCallback(this));

        }

        rc_bordertype =findViewById(R.id.bordertypeRec);
        boderdone =findViewById(R.id.boderdone);
        mPref=getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);SharedPreferences.Editor editor = mPref.edit();

        // The done button starts hidden. Its click listener is attached further down regardless.
        boderdone.setVisibility(View.GONE);


        // The shape list shows six thumbnails per row.
        rc_bordertype.setLayoutManager(new GridLayoutManager(this,6));

        shapes=new ArrayList<>();

        shapeSelectCallback = new ThemePreviewStyleCallback(this);

        // Appends 110 shapes, shape0 to shape109, in order. The adapter shows them in list order,
        // so a new drawable must be appended here to appear in the grid.
        ShapeLoader.add(R.drawable.shape0, "shape0", shapes);
        ShapeLoader.add(R.drawable.shape1, "shape1", shapes);
        ShapeLoader.add(R.drawable.shape2, "shape2", shapes);
        ShapeLoader.add(R.drawable.shape3, "shape3", shapes);
        ShapeLoader.add(R.drawable.shape4, "shape4", shapes);
        ShapeLoader.add(R.drawable.shape5, "shape5", shapes);
        ShapeLoader.add(R.drawable.shape6, "shape6", shapes);
        ShapeLoader.add(R.drawable.shape7, "shape7", shapes);
        ShapeLoader.add(R.drawable.shape8, "shape8", shapes);
        ShapeLoader.add(R.drawable.shape9, "shape9", shapes);
        ShapeLoader.add(R.drawable.shape10, "shape10", shapes);
        ShapeLoader.add(R.drawable.shape11, "shape11", shapes);
        ShapeLoader.add(R.drawable.shape12, "shape12", shapes);
        ShapeLoader.add(R.drawable.shape13, "shape13", shapes);
        ShapeLoader.add(R.drawable.shape14, "shape14", shapes);
        ShapeLoader.add(R.drawable.shape15, "shape15", shapes);
        ShapeLoader.add(R.drawable.shape16, "shape16", shapes);
        ShapeLoader.add(R.drawable.shape17, "shape17", shapes);
        ShapeLoader.add(R.drawable.shape18, "shape18", shapes);
        ShapeLoader.add(R.drawable.shape19, "shape19", shapes);
        ShapeLoader.add(R.drawable.shape20, "shape20", shapes);
        ShapeLoader.add(R.drawable.shape21, "shape21", shapes);
        ShapeLoader.add(R.drawable.shape22, "shape22", shapes);
        ShapeLoader.add(R.drawable.shape23, "shape23", shapes);
        ShapeLoader.add(R.drawable.shape24, "shape24", shapes);
        ShapeLoader.add(R.drawable.shape25, "shape25", shapes);
        ShapeLoader.add(R.drawable.shape26, "shape26", shapes);
        ShapeLoader.add(R.drawable.shape27, "shape27", shapes);
        ShapeLoader.add(R.drawable.shape28, "shape28", shapes);
        ShapeLoader.add(R.drawable.shape29, "shape29", shapes);
        ShapeLoader.add(R.drawable.shape30, "shape30", shapes);
        ShapeLoader.add(R.drawable.shape31, "shape31", shapes);
        ShapeLoader.add(R.drawable.shape32, "shape32", shapes);
        ShapeLoader.add(R.drawable.shape33, "shape33", shapes);
        ShapeLoader.add(R.drawable.shape34, "shape34", shapes);
        ShapeLoader.add(R.drawable.shape35, "shape35", shapes);
        ShapeLoader.add(R.drawable.shape36, "shape36", shapes);
        ShapeLoader.add(R.drawable.shape37, "shape37", shapes);
        ShapeLoader.add(R.drawable.shape38, "shape38", shapes);
        ShapeLoader.add(R.drawable.shape39, "shape39", shapes);
        ShapeLoader.add(R.drawable.shape40, "shape40", shapes);
        ShapeLoader.add(R.drawable.shape41, "shape41", shapes);
        ShapeLoader.add(R.drawable.shape42, "shape42", shapes);
        ShapeLoader.add(R.drawable.shape43, "shape43", shapes);
        ShapeLoader.add(R.drawable.shape44, "shape44", shapes);
        ShapeLoader.add(R.drawable.shape45, "shape45", shapes);
        ShapeLoader.add(R.drawable.shape46, "shape46", shapes);
        ShapeLoader.add(R.drawable.shape47, "shape47", shapes);
        ShapeLoader.add(R.drawable.shape48, "shape48", shapes);
        ShapeLoader.add(R.drawable.shape49, "shape49", shapes);
        ShapeLoader.add(R.drawable.shape50, "shape50", shapes);
        ShapeLoader.add(R.drawable.shape51, "shape51", shapes);
        ShapeLoader.add(R.drawable.shape52, "shape52", shapes);
        ShapeLoader.add(R.drawable.shape53, "shape53", shapes);
        ShapeLoader.add(R.drawable.shape54, "shape54", shapes);
        ShapeLoader.add(R.drawable.shape55, "shape55", shapes);
        ShapeLoader.add(R.drawable.shape56, "shape56", shapes);
        ShapeLoader.add(R.drawable.shape57, "shape57", shapes);
        ShapeLoader.add(R.drawable.shape58, "shape58", shapes);
        ShapeLoader.add(R.drawable.shape59, "shape59", shapes);
        ShapeLoader.add(R.drawable.shape60, "shape60", shapes);
        ShapeLoader.add(R.drawable.shape61, "shape61", shapes);
        ShapeLoader.add(R.drawable.shape62, "shape62", shapes);
        ShapeLoader.add(R.drawable.shape63, "shape63", shapes);
        ShapeLoader.add(R.drawable.shape64, "shape64", shapes);
        ShapeLoader.add(R.drawable.shape65, "shape65", shapes);
        ShapeLoader.add(R.drawable.shape66, "shape66", shapes);
        ShapeLoader.add(R.drawable.shape67, "shape67", shapes);
        ShapeLoader.add(R.drawable.shape68, "shape68", shapes);
        ShapeLoader.add(R.drawable.shape69, "shape69", shapes);
        ShapeLoader.add(R.drawable.shape70, "shape70", shapes);
        ShapeLoader.add(R.drawable.shape71, "shape71", shapes);
        ShapeLoader.add(R.drawable.shape72, "shape72", shapes);
        ShapeLoader.add(R.drawable.shape73, "shape73", shapes);
        ShapeLoader.add(R.drawable.shape74, "shape74", shapes);
        ShapeLoader.add(R.drawable.shape75, "shape75", shapes);
        ShapeLoader.add(R.drawable.shape76, "shape76", shapes);
        ShapeLoader.add(R.drawable.shape77, "shape77", shapes);
        ShapeLoader.add(R.drawable.shape78, "shape78", shapes);
        ShapeLoader.add(R.drawable.shape79, "shape79", shapes);
        ShapeLoader.add(R.drawable.shape80, "shape80", shapes);
        ShapeLoader.add(R.drawable.shape81, "shape81", shapes);
        ShapeLoader.add(R.drawable.shape82, "shape82", shapes);
        ShapeLoader.add(R.drawable.shape83, "shape83", shapes);
        ShapeLoader.add(R.drawable.shape84, "shape84", shapes);
        ShapeLoader.add(R.drawable.shape85, "shape85", shapes);
        ShapeLoader.add(R.drawable.shape86, "shape86", shapes);
        ShapeLoader.add(R.drawable.shape87, "shape87", shapes);
        ShapeLoader.add(R.drawable.shape88, "shape88", shapes);
        ShapeLoader.add(R.drawable.shape89, "shape89", shapes);
        ShapeLoader.add(R.drawable.shape90, "shape90", shapes);
        ShapeLoader.add(R.drawable.shape91, "shape91", shapes);
        ShapeLoader.add(R.drawable.shape92, "shape92", shapes);
        ShapeLoader.add(R.drawable.shape93, "shape93", shapes);
        ShapeLoader.add(R.drawable.shape94, "shape94", shapes);
        ShapeLoader.add(R.drawable.shape95, "shape95", shapes);
        ShapeLoader.add(R.drawable.shape96, "shape96", shapes);
        ShapeLoader.add(R.drawable.shape97, "shape97", shapes);
        ShapeLoader.add(R.drawable.shape98, "shape98", shapes);
        ShapeLoader.add(R.drawable.shape99, "shape99", shapes);
        ShapeLoader.add(R.drawable.shape100, "shape100", shapes);
        ShapeLoader.add(R.drawable.shape101, "shape101", shapes);
        ShapeLoader.add(R.drawable.shape102, "shape102", shapes);
        ShapeLoader.add(R.drawable.shape103, "shape103", shapes);
        ShapeLoader.add(R.drawable.shape104, "shape104", shapes);
        ShapeLoader.add(R.drawable.shape105, "shape105", shapes);
        ShapeLoader.add(R.drawable.shape106, "shape106", shapes);
        ShapeLoader.add(R.drawable.shape107, "shape107", shapes);
        ShapeLoader.add(R.drawable.shape108, "shape108", shapes);
        ShapeLoader.add(R.drawable.shape109, "shape109", shapes);

        Log.d("size",String.valueOf(shapes.size()));


        // The adapter reports taps through shapeSelectCallback, a ThemePreviewStyleCallback tied
        // to this activity.
        BorderAdapter borderAdapter =new BorderAdapter(this,shapes,shapeSelectCallback);
        rc_bordertype.setAdapter(borderAdapter);







        boderdone.setOnClickListener(new ThemePreviewStyleClickListener(this));


        TextView txtMoreType=findViewById(R.id.txtMoreType);


//        !!!!!! BORDER COLOR !!!!!!

        LinearLayout lnControl =findViewById(R.id.lnControl);
        imgColor1 =findViewById(R.id.imgColor1);
        imgColor2 =findViewById(R.id.imgColor2);
        imgColor3 =findViewById(R.id.imgColor3);
        imgColor4 =findViewById(R.id.imgColor4);
        imgColor5=findViewById(R.id.imgColor5);
        imgColor6 =findViewById(R.id.imgColor6);
        elvColorLight =findViewById(R.id.elvColorLight);

        mPref=getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor2 = mPref.edit();
        boolean checked = mPref.getBoolean("colorlightstatus", false);

        sbSize =findViewById(R.id.sbSize);
        sbSpeed =findViewById(R.id.sbSpeed);
        sbRadiusTop =findViewById(R.id.sbRadiusTop);
        sbRadiusBottom =findViewById(R.id.sbRadiusBottom);
        layoutParent =findViewById(R.id.borderparent);

        mSetting=new SettingsStore(this);
        // "pk" selects how the screen starts. "wallp1" and "wall_theme" both load the bundled
        // theme, and "wall_theme" also takes a wallPosition that openCustomTheme forwards. Any
        // other value skips loadData, so mColor stays null and mode stays "".
        pk=getIntent().getStringExtra("pk");

        if (pk.equals("wallp1")){

       loadData();
        }else if (pk.equals("wall_theme")){
           // When the extra is absent, getStringExtra returns null and replaces the "-1" default.
           wallPosition = getIntent().getStringExtra("wallPosition");
            loadData();

                        }

        new ThemeDatabase(this, "AppThemeDataBase", null, 1);
        new Handler();



    // Measures the display so openCustomTheme can place elements relative to half the screen
    // width. screenWidth is the only value kept from this block.
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int width = displayMetrics.widthPixels;
    screenWidth =width;
    // Looks up the system dimension resources for the status and navigation bars by name. The
    // resulting heights are only held in locals.
    int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    int navigationBarHeightId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
    int statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
    int navigationBarHeight = getResources().getDimensionPixelSize(navigationBarHeightId);



        // Listeners are attached after loadData has already called setProgress. The initial
        // positions therefore trigger none of these seek callbacks.
        sbSpeed.setOnSeekBarChangeListener(new ThemePreviewSpeedSeekListener(this));
        sbSize.setOnSeekBarChangeListener(new BorderSizeSeekListener(this));
        sbRadiusTop.setOnSeekBarChangeListener(new BorderTopSeekListener(this));
        sbRadiusBottom.setOnSeekBarChangeListener(new ThemePreviewBottomSeekBarListener(this));

        // Each swatch has its own listener class. They receive this activity, presumably to drive
        // mColorCurrent and the picker, though their code determines that.
        imgColor1.setOnClickListener(new ThemePreviewColorOneClickListener(this));
        imgColor2.setOnClickListener(new ThemePreviewColor2ClickListener(this));
        imgColor3.setOnClickListener(new ThemePreviewColor3ClickListener(this));
        imgColor4.setOnClickListener(new ThemePreviewColor4ClickListener(this));
        imgColor5.setOnClickListener(new ThemePreviewColor5ClickListener(this));
        imgColor6.setOnClickListener(new ThemePreviewColor6ClickListener(this));




        // The parent layout stays visible only when "bordercolors" was "setting", and
        // openCustomTheme passes exactly that value on. When loadData did not run, mode is "", so
        // the layout is hidden.
        if (!mode.equals("setting")){
            layoutParent.setVisibility(View.GONE);


        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 56789 with a first result of granted continues. A cancelled request with an
        // empty results array does nothing.
        if (requestCode == 56789 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_REQUEST_CODE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        getWindow().getDecorView().setSystemUiVisibility(0xffffff00);

    }


    /**
     * Value of the "bordercolors" extra, set in loadData. It decides at the end of onCreate
     * whether the border controls are shown.
     */
    public String mode="";


    /**
     * Display width in pixels, set in onCreate. For example, 1080 gives openCustomTheme a half
     * width of 540 and an offset of 340.
     */
    public int screenWidth;

    /**
     * Copies the ThemeConfig from the "app_theme" entry of the "bundle" extra into fields, the
     * store and the views. It needs the views from onCreate to be found first, and it needs the
     * theme's colors to hold at least six entries.
     */
    public final void loadData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");

        mode = intent.getStringExtra("bordercolors");

        Log.d("TAG", "getDatastatus: "+mode);
        ThemeConfig theme=null;
        if (bundle!=null){
             theme = (ThemeConfig) bundle.getSerializable("app_theme");
        Objects.requireNonNull(theme);
        }
        mSize = theme.size;
        mSpeed = theme.speed;
        mTop = theme.top;
        mBottom = theme.bottom;
        mColor = theme.colors;
        mType = theme.shape;
        mBackgroundType = theme.backgroundType;
        mBackgroundColor = theme.backgroundColor;
        mBackgroundLink = theme.backgroundLink;



        // Saves the theme's geometry and speed under the keys the overlay reads. All notch, hole
        // and infility values are reset to 0, their sharp strings to null and "checknotch" to
        // false, so no cutout setting from an earlier theme survives.
        SettingsStore.putInt("size", mSize, this);
        SettingsStore.putInt("top", mTop, this);
        SettingsStore.putInt("bottom", mBottom, this);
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

        SettingsStore.putInt("speed", mSpeed, this);
        SettingsStore.putBoolean("checknotch", false, this);
        // The shape is stored here and again in initBorderType, which runs later in this method.
        SettingsStore.putString(this, "shape", mType);
        SettingsStore.putInt("background", mBackgroundType, this);
        SettingsStore.putString(this, "backgroundcolor", mBackgroundColor);
        SettingsStore.putString(this, "backgroundlink", mBackgroundLink);

        // The overlay, window or accessibility service, is told to reload everything only if it is
        // already running. Otherwise the stored settings are simply picked up whenever it starts.
        if (isServiceRunning(AppWallpaperWindowServicesClass.class) || isServiceRunning(WorkerService.class)){
            Intent intentStart = new Intent("actionChangeWindowManager");
            intentStart.putExtra("ControlWindow", "All");
            sendBroadcast(intentStart);

        }

        // Swatches are set from six-digit strings, so any alpha in the theme colours is dropped on
        // the swatches. mColor itself keeps the full values.
        imgColor1.setBackgroundColor(Color.parseColor(toHexColor(mColor[0])));
        imgColor2.setBackgroundColor(Color.parseColor(toHexColor(mColor[1])));
        imgColor3.setBackgroundColor(Color.parseColor(toHexColor(mColor[2])));
        imgColor4.setBackgroundColor(Color.parseColor(toHexColor(mColor[3])));
        imgColor5.setBackgroundColor(Color.parseColor(toHexColor(mColor[4])));
        imgColor6.setBackgroundColor(Color.parseColor(toHexColor(mColor[5])));

        // The key order here, with "color5", "color6" and "color4" for slots 4 to 6, is mirrored
        // by showColorPicker, so both write the same slot to the same key.
        SettingsStore.putString(this, "color1", toHexColor(mColor[0]));
        SettingsStore.putString(this, "color2", toHexColor(mColor[1]));
        SettingsStore.putString(this, "color3", toHexColor(mColor[2]));
        SettingsStore.putString(this, "color5", toHexColor(mColor[3]));
        SettingsStore.putString(this, "color6", toHexColor(mColor[4]));
        SettingsStore.putString(this, "color4", toHexColor(mColor[5]));

        elvColorLight.renderer.setColors(mColor);
       initBorderType(mType);

        sbSize.setProgress(mSize);
        // The speed seek bar runs at twice the stored speed. For example, speed 5 becomes progress
        // 10, while setBorderSpeed below receives the unscaled 5.
        sbSpeed.setProgress(mSpeed * 2);
        sbRadiusTop.setProgress(mTop);
        sbRadiusBottom.setProgress(mBottom);
        elvColorLight.renderer.setSize(mSize);
        elvColorLight.setBorderSpeed(mSpeed);
        // Top and bottom radii go to the renderer together, so both must be current before this
        // call.
        elvColorLight.renderer.setPosition(mTop, mBottom);

    }

    /**
     * Switches the preview shape and stores it. Both use the field mType and the argument is only
     * logged, so callers must assign mType before calling.
     */
    public void initBorderType(String type) {
        elvColorLight.changeType(mType);
        Log.d("TAG", "initType: "+type);

        SettingsStore.putString(this, "shape", mType);
        // This reads the flag directly from the "EDGEPREFS" preferences and notifies the window
        // service only for the border change.
        if (getSharedPreferences("EDGEPREFS",MODE_PRIVATE).getBoolean("ChangeWindowManager",false)){
            // The extra "Border" tells the receiver that only the border changed, unlike the "All"
            // sent from loadData.
            Intent intent = new Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow","Border");
            sendBroadcast(intent);

        }
    }
    /**
     * Wallpaper index passed on to ThemeApplyActivity. It stays "-1" unless pk is "wall_theme".
     */
    public String wallPosition = "-1";

    public ThemePreviewActivity() {
Intent i = getIntent();
    }

    /**
     * Decides whether a service is running by comparing its fully qualified class name with each
     * entry in the system's running-services list. It returns on the first match, and returns
     * false when the list is empty.
     */
    @SuppressLint("WrongConstant")
    public boolean isServiceRunning(Class<?> cls) {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 5469) {
            if (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
        // Camera and gallery results both go to BackgroundPicture.keep, and the boolean tells it
        // which source produced the intent. A null intent, as when the user backs out, stores
        // nothing.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (intent != null) {
                BackgroundPicture.keep(this, intent, true);
            } else {
            Log.d("Not", "Captured");
            }
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            if (intent != null) {
                BackgroundPicture.keep(this, intent, false);
            }
        } else if (requestCode == WALLPAPER_REQUEST_CODE) {
            Bitmap bitmap = (Bitmap) getIntent().getExtras().getParcelable("data");
            throw new NullPointerException();
        }
    }

    /**
     * Screen on/off receiver. onResume replaces it each time and onDestroy unregisters it.
     */
    public ScreenStateReceiver screenReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adView != null) {
            adView.destroy();
        }
        Log.e("hello is", "Activity is being onDestroy");
        // unregisterReceiver throws when the receiver is not registered, so the call is wrapped
        // and any failure is only printed.
        try {
            if (screenReceiver!=null)unregisterReceiver(screenReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume(){
        super.onResume();


        // Reads the help position from App and the selected position from WallpaperActivity, but
        // neither value is used in this method.
        int mPositionHelp= App.helpPosition;
        String mPositionSelect= String.valueOf(WallpaperActivity.selectedPosition);


        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // Unregistering the previous receiver before creating a new one keeps one registration
            // per resume cycle. Without it, repeated onResume calls would stack receivers.
            if (screenReceiver != null) unregisterReceiver(screenReceiver);
            screenReceiver = new ScreenStateReceiver();
            registerReceiver(screenReceiver, filter);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The size is read in a posted runnable because, during onResume, the view may not have
        // been laid out yet and would report 0. The measured width and height are saved for code
        // that reads "width" and "height" from the store.
        elvColorLight.post(new Runnable() {
            @Override
            public void run() {
                int width = elvColorLight.getWidth();
                int height = elvColorLight.getHeight();
                SettingsStore.putInt("width", width, ThemePreviewActivity.this);
                SettingsStore.putInt("height", height, ThemePreviewActivity.this);
                Log.d("lightcfg", "run: " + width + " :" + height);
            }
        });
    }

    /**
     * When true, which is the default here, every onStop broadcasts a stop request on
     * "actionsetlivewallpaper".
     */
    public boolean keepLiveOnStop = true;

    @Override
    public void onStop() {
        super.onStop();
        if (keepLiveOnStop){
            Intent intent = new Intent("actionsetlivewallpaper");
            intent.putExtra("actionStoplivewallpaper", "run");
            sendBroadcast(intent);
        }

    }

    /**
     * Masks off the alpha byte and formats the remaining 24 bits as six uppercase hex digits. For
     * example, 0xFF00FF00, which is -16711936, masks to 65280 and returns "#00FF00". Small values
     * are zero-padded, so 255 gives "#0000FF".
     */
    public final String toHexColor(int color) {
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        sb.append(String.format("%06X", new Object[]{Integer.valueOf(color & 16777215)}));
        return sb.toString();
    }

    public void openCameraGaleeryDialog(View view) {
        // The dialog view is inflated with the content view as parent but not attached, so layout
        // params resolve against it while the builder still owns the view.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.camera_dialog, viewGroup, false);

        builder.setView(dialogView);

        final Button btn_camera = dialogView.findViewById(R.id.btn_camera);
        final Button btn_gallery = dialogView.findViewById(R.id.btn_gallery);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // IMAGE_CAPTURE without an output URI, so the result intent is what
                    // onActivityResult hands to BackgroundPicture.keep. If no camera app can
                    // start, the exception is printed and the dialog still closes.
                    startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), CAMERA_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alertDialog.dismiss();
            }
        });
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Gallery results come back under GALLERY_REQUEST_CODE. The dialog closes
                    // whether or not the chooser could start.
                    startActivityForResult(Intent.createChooser(intent, "select image"), GALLERY_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Builds the theme to hand on from the live fields, not from the bundle. Edits made on this
     * screen through the picker, seek bars and shape grid are therefore what ThemeApplyActivity
     * receives.
     */
    public void openCustomTheme() {
      // Two of the values passed below are derived from screenWidth. halfWidthOffset appears twice
      // and halfWidth once, while the remaining numbers are fixed.
      int halfWidth=  screenWidth/2;
      int halfWidthOffset=  halfWidth-200;
        // The colour array has seven entries, with the sixth colour repeated in the seventh.
        // mColor must already hold at least six entries from loadData, because it stays null when
        // pk matched neither branch in onCreate. The theme handed on keeps the background chosen
        // on this screen: a colour or a picture.
        ThemeConfig customTheme = new ThemeConfig(0, "Custem color  ", mSpeed, mSize, mTop,
                mBottom, new int[]{mColor[0],mColor[1],mColor[2],mColor[3],
                mColor[4],mColor[5],mColor[5]}, mType, SettingsStore.getInt("background", this), SettingsStore.getString("backgroundcolor", this),
                SettingsStore.getString("backgroundlink", this), halfWidthOffset, halfWidthOffset, 150, 50,
                50, false, halfWidth, 100,
                60, 60, 50, "No", 100, 50, 30, 30, "No");
        // ThemeApplyActivity gets the same extras this screen reads, such as "bordercolors" as
        // "setting" and "pk" as "wallp1", plus "active" as "txt_create".
        Intent intent = new Intent(this, ThemeApplyActivity.class);
        IntentExtras.putInBundle("app_theme", customTheme, intent, "bundle");
        intent.putExtra("bordercolors", "setting");
        intent.putExtra("pk", "wallp1");
        intent.putExtra("wallPosition", wallPosition);
        intent.putExtra("active", "txt_create");
        startActivity(intent);

    }



}
