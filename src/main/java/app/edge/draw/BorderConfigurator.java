/*
 * Reads the border-light settings from SettingsStore and pushes them into a BorderView: the
 * background bitmap, the border shape bitmap, speed, size and position, a seven-entry color array,
 * and the hole, infinity and notch parameters. Every apply method takes the same key.
 * "actionDemolivewallpaper" reads the unprefixed setting names, and any other value reads the
 * "finish_"-prefixed copies, so one instance can configure either set. The constructor records the
 * target view, the context and the pixel size, and builds the emoji asset path list that
 * applyShape indexes. Image-file backgrounds and emoji shapes load through Glide and reach the
 * view after the method has returned; every other setting reaches the view before its method
 * returns.
 */
package app.edge.draw;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelronex.lighting.border.light.live.wallpaper.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import settings.SettingsStore;

import border.BorderView;

/**
 * All state is public and set in the constructor. The apply methods only read these fields and
 * write into view, so one instance can be reused for repeated calls with either key.
 */
public class BorderConfigurator {

    /**
     * Target of every apply method. applyBackground assigns its background field directly, and all
     * the other methods go through setters.
     */
    public BorderView view;
    public Context context;
    /**
     * Pixel size used only by applyBackground, both for every bitmap it creates and as the Glide
     * override size. Both values must be positive, because Bitmap.createBitmap and
     * createScaledBitmap reject zero or negative dimensions.
     */
    public int width;
    public int height;
    /**
     * Holds one asset URI per name returned for the "emoji" folder, in the order AssetManager.list
     * gave them. applyShape picks an entry by the number in the shape name.
     */
    public ArrayList<String> emojiPaths;

    /**
     * Stores the collaborators as given, with no null or size checks, and builds emojiPaths right
     * away, so the asset listing runs on the calling thread during construction.
     */
    public BorderConfigurator(BorderView view, Context context, int width, int height) {
        this.view = view;
        this.context = context;
        this.width = width;
        this.height = height;
        this.emojiPaths = new ArrayList<>();
        // Only list can throw here, and it throws before the loop starts. On failure the exception
        // is printed and emojiPaths stays empty, so every emoji lookup in applyShape later throws
        // and is swallowed there.
        try {
            // list returns names directly under the folder without the "emoji" prefix, which is
            // why the prefix is added back below.
            String[] files = context.getAssets().list("emoji");
            for (String file : files) {
                emojiPaths.add("file:///android_asset/emoji" + File.separator + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds view.background from the selected setting group. The type setting picks the source,
     * the color string is the fallback fill, and the link is a file path used only by type 2. Type
     * 1 and the default case replace the background before returning. Type 2 with an existing file
     * replaces it only when Glide delivers the bitmap, and a null link leaves the old background
     * in place.
     */
    public void applyBackground(String key) {
        int type;
        String color;
        String link;
        // The match is exact and case-sensitive, so any other key, including an empty string,
        // selects the finish_ settings. A null key throws NullPointerException here.
        if (key.equals("actionDemolivewallpaper")) {
            type = SettingsStore.getInt("background", context);
            color = SettingsStore.getString("backgroundcolor", context);
            link = SettingsStore.getString("backgroundlink", context);
        } else {
            type = SettingsStore.getInt("finish_background", context);
            color = SettingsStore.getString("finish_backgroundcolor", context);
            link = SettingsStore.getString("finish_backgroundlink", context);
        }

        Log.d("devlog", "lisenerChangeBackground: " + width + " :" + height);
        Bitmap bmp;
        Canvas canvas;
        // 1: system wallpaper, 2: image file, anything else: solid color
        switch (type) {
            case 1:
                Drawable wallpaperDrawable = WallpaperManager.getInstance(context).getDrawable();
                BitmapDrawable bitmapDrawable;
                // The assignment inside the condition keeps the cast, so a bitmap-backed wallpaper
                // is reused without copying. Any other drawable, or a BitmapDrawable without a
                // bitmap, is rendered into a fresh bitmap below.
                if (wallpaperDrawable instanceof BitmapDrawable
                        && (bitmapDrawable = (BitmapDrawable) wallpaperDrawable).getBitmap() != null) {
                    bmp = bitmapDrawable.getBitmap();
                } else {
                    // Drawables with no intrinsic size, such as a ColorDrawable, report -1, which
                    // createBitmap cannot take. A 1x1 bitmap is used instead, and drawing a solid
                    // fill into it still captures the color.
                    if (wallpaperDrawable.getIntrinsicWidth() <= 0 || wallpaperDrawable.getIntrinsicHeight() <= 0) {
                        bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    } else {
                        bmp = Bitmap.createBitmap(wallpaperDrawable.getIntrinsicWidth(), wallpaperDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    }
                    canvas = new Canvas(bmp);
                    // Bounds must cover the whole canvas before draw; a drawable whose bounds were
                    // never set has an empty rectangle and would paint nothing.
                    wallpaperDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    wallpaperDrawable.draw(canvas);
                }
                // The bitmap is stretched to exactly width by height with no aspect ratio kept.
                // Filter false means nearest-neighbor sampling, so a 1x1 source scaled to
                // 1080x2340 becomes a uniform fill of its one pixel.
                bmp = Bitmap.createScaledBitmap(bmp, width, height, false);
                view.background = bmp;
                break;
            default:
                // Any type other than 1 or 2, including 0 and negative values, gives a solid fill
                // of the stored color. A null color falls back to black, and a malformed string
                // makes Color.parseColor throw IllegalArgumentException before the view is
                // touched.
                bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bmp);
                canvas.drawColor(color != null ? Color.parseColor(color) : Color.parseColor("#000000"));
                view.background = bmp;
                break;
            case 2:
                if (link == null) return;
                // The link is treated as a local file path. Only its existence is checked here,
                // and Glide then loads the same string.
                File file = new File(link);
                boolean exist = file.exists();
                if (exist) {
					// override asks Glide for a bitmap sized to width by height. The decode runs
					// off the calling thread, and the result comes back through the target's
					// callbacks on the main thread.
					RequestBuilder<Bitmap> builder = Glide
							.with(context)
							.asBitmap()
							.load(link)
							.override(width, height);

					// view.background keeps its old value until onResourceReady fires, after
					// applyBackground has returned. This code does not request a redraw when the
					// new bitmap arrives.
					builder.into(new CustomTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
							view.background = resource;
						}

						// onLoadCleared is empty, so view.background keeps its reference to the
						// delivered bitmap even after Glide clears the request.
						@Override
						public void onLoadCleared(Drawable placeholder) {

						}
					});
				} else {
                    // A missing file falls back to the same solid fill as the default case, using
                    // the stored background color or black.
                    bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bmp);
                    canvas.drawColor(color != null ? Color.parseColor(color) : Color.parseColor("#000000"));
                    view.background = bmp;
                }
                break;
        }
    }

	/**
	 * Selects the border shape bitmap. An unset shape returns without touching the view. "line"
	 * passes a null bitmap. "shape0" to "shape141" decode bundled drawables, and other values go
	 * to the emoji list.
	 */
	public void applyShape(String key) {
        String type;
		Bitmap bmp;
        if (key.equals("actionDemolivewallpaper")) {
            type = SettingsStore.getString("shape", context);
        } else {
            type = SettingsStore.getString("finish_shape", context);
        }
		
        if (type == null) return;

		switch (type) {
            case "line":
				bmp = null;
				break;
            case "shape0":
				// Each bundled case decodes its drawable synchronously on the calling thread, at
				// the size scaled for the screen density. decodeResource returns null when the
				// resource cannot be decoded, and that null then reaches the view the same way as
				// for "line".
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape0);
				break;
            case "shape1":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape1);
				break;
            case "shape2":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape2);
				break;
			case "shape3":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape3);
				break;
			case "shape4":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape4);
				break;
			case "shape5":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape5);
				break;
			case "shape6":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape6);
				break;
			case "shape7":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape7);
				break;
			case "shape8":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape8);
				break;
			case "shape9":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape9);
				break;
			case "shape10":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape10);
				break;
			case "shape11":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape11);
				break;
			case "shape12":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape12);
				break;
			case "shape13":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape13);
				break;
			case "shape14":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape14);
				break;
			case "shape15":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape15);
				break;
			case "shape16":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape16);
				break;
			case "shape17":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape17);
				break;
			case "shape18":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape18);
				break;
			case "shape19":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape19);
				break;
			case "shape20":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape20);
				break;
			case "shape21":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape21);
				break;
			case "shape22":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape22);
				break;
			case "shape23":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape23);
				break;
			case "shape24":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape24);
				break;
			case "shape25":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape25);
				break;
			case "shape26":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape26);
				break;
			case "shape27":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape27);
				break;
			case "shape28":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape28);
				break;
			case "shape29":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape29);
				break;
			case "shape30":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape30);
				break;
			case "shape31":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape31);
				break;
			case "shape32":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape32);
				break;
			case "shape33":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape33);
				break;
			case "shape34":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape34);
				break;
			case "shape35":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape35);
				break;
			case "shape36":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape36);
				break;
			case "shape37":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape37);
				break;
			case "shape38":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape38);
				break;
			case "shape39":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape39);
				break;
			case "shape40":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape40);
				break; 
			case "shape41":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape41);
				break;
			case "shape42":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape42);
				break;
			case "shape43":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape43);
				break;
			case "shape44":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape44);
				break;
			case "shape45":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape45);
				break;
			case "shape46":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape46);
				break;
			case "shape47":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape47);
				break;
			case "shape48":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape48);
				break;
			case "shape49":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape49);
				break;
			case "shape50":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape50);
				break;
			case "shape51":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape51);
				break;
			case "shape52":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape52);
				break;
			case "shape53":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape53);
				break;
			case "shape54":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape54);
				break;
			case "shape55":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape55);
				break;
			case "shape56":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape56);
				break;
			case "shape57":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape57);
				break;
			case "shape58":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape58);
				break;
			case "shape59":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape59);
				break;
			case "shape60":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape60);
				break;
			case "shape61":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape61);
				break;
			case "shape62":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape62);
				break;
			case "shape63":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape63);
				break;
			case "shape64":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape64);
				break;
			case "shape65":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape65);
				break;
			case "shape66":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape66);
				break;
			case "shape67":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape67);
				break;
			case "shape68":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape68);
				break;
			case "shape69":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape69);
				break;
			case "shape70":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape70);
				break;
			case "shape71":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape71);
				break;
			case "shape72":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape72);
				break;
			case "shape73":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape73);
				break;
			case "shape74":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape74);
				break;
			case "shape75":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape75);
				break;
			case "shape76":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape76);
				break;
			case "shape77":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape77);
				break;
			case "shape78":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape78);
				break;
			case "shape79":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape79);
				break;
			case "shape80":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape80);
				break;
			case "shape81":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape81);
				break;
			case "shape82":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape82);
				break;
			case "shape83":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape83);
				break;
			case "shape84":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape84);
				break;
			case "shape85":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape85);
				break;
			case "shape86":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape86);
				break;
			case "shape87":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape87);
				break;
			case "shape88":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape88);
				break;
			case "shape89":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape89);
				break;
			case "shape90":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape90);
				break;
			case "shape91":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape91);
				break;
			case "shape92":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape92);
				break;
			case "shape93":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape93);
				break;
			case "shape94":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape94);
				break;
			case "shape95":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape95);
				break;
			case "shape96":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape96);
				break;
			case "shape97":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape97);
				break;
			case "shape98":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape98);
				break;
			case "shape99":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape99);
				break;
			case "shape100":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape100);
				break;
			case "shape101":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape101);
				break;
			case "shape102":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape102);
				break;
			case "shape103":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape103);
				break;
			case "shape104":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape104);
				break;
			case "shape105":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape105);
				break;
			case "shape106":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape106);
				break;
			case "shape107":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape107);
				break;
			case "shape108":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape108);
				break;
			case "shape109":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape109);
				break;
			case "shape110":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape110);
				break;
			case "shape111":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape111);
				break;
			case "shape112":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape112);
				break;
			case "shape113":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape113);
				break;
			case "shape114":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape114);
				break;
			case "shape115":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape115);
				break;
			case "shape116":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape116);
				break;
			case "shape117":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape117);
				break;
			case "shape118":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape118);
				break;
			case "shape119":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape119);
				break;
			case "shape120":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape120);
				break;
			case "shape121":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape121);
				break;
			case "shape122":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape122);
				break;
			case "shape123":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape123);
				break;
			case "shape124":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape124);
				break;
			case "shape125":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape125);
				break;
			case "shape126":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape126);
				break;
			case "shape127":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape127);
				break;
			case "shape128":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape128);
				break;
			case "shape129":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape129);
				break;
			case "shape130":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape130);
				break;
			case "shape131":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape131);
				break;
			case "shape132":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape132);
				break;
			case "shape133":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape133);
				break;
			case "shape134":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape134);
				break;
			case "shape135":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape135);
				break;
			case "shape136":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape136);
				break;
			case "shape137":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape137);
				break;
			case "shape138":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape138);
				break;
			case "shape139":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape139);
				break;
			case "shape140":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape140);
				break;
			case "shape141":
				bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape141);
				break;
			
            default:
                // the number after "shape" indexes the emoji asset list; bad values are ignored
                try {

                    // Because "shape0" to "shape141" are all matched above, only numbers from 142
                    // up reach this lookup. The number is used as the index unchanged: "shape150"
                    // loads emojiPaths.get(150). The catch also covers a non-numeric suffix and
                    // names shorter than five characters.
                    RequestBuilder<Bitmap> builder = Glide.with(context)
                            .asBitmap()
                            .load(emojiPaths.get(Integer.parseInt(type.substring(5))));

					// Glide delivers the emoji bitmap later through onResourceReady, which calls
					// setShapeBitmap with the original name. The view gets the same name and
					// bitmap pair as for a bundled shape, only delayed.
					builder.into(new CustomTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
							// The anonymous class may capture type because type is assigned once
							// in the if/else above and never changed, which makes it effectively
							// final.
							view.setShapeBitmap(type, resource);
						}

						@Override
						public void onLoadCleared(Drawable placeholder) {

						}
					});
				} catch (Exception e) {

                }
				// This return skips the shared call below. bmp is never assigned on this path, so
				// without the return it would not be definitely assigned at that call and the code
				// would not compile. The view keeps its previous shape until the callback arrives,
				// and keeps it for good if the lookup threw.
				return;
        }
		// Reached for "line" and for every bundled shape, synchronously, with either the decoded
		// bitmap or null.
		view.setShapeBitmap(type, bmp);
	}

    /**
     * Copies four integer settings to the view with no range checks or defaults applied here;
     * whatever SettingsStore.getInt yields for an unset name is passed on unchanged. The calls run
     * in a fixed order: speed, then size, then position from top and bottom.
     */
    public void applySpeed(String key) {
        int speed,size,top,bottom;
        if (key.equals("actionDemolivewallpaper")) {
            speed = SettingsStore.getInt("speed", context);
            size = SettingsStore.getInt("size", context);
            top = SettingsStore.getInt("top", context);
            bottom = SettingsStore.getInt("bottom", context);
        } else {
            speed = SettingsStore.getInt("finish_speed", context);
            size = SettingsStore.getInt("finish_size", context);
            top = SettingsStore.getInt("finish_top", context);
            bottom = SettingsStore.getInt("finish_bottom", context);
        }
        view.setSpeed(speed);
        view.setSize(size);
        view.setPosition(top, bottom);
    }

    /**
     * Builds the seven-entry color array passed to view.setColors. Each of the six settings is
     * replaced by its own fixed hex default when it is null, independently of the others.
     */
    public void applyColors(String key) {
        List<String> colors = new ArrayList<>();
        String color1, color2, color3, color4, color5, color6;
        if (key.equals("actionDemolivewallpaper")) {
            color1 = SettingsStore.getString("color1", context);
            color2 = SettingsStore.getString("color2", context);
            color3 = SettingsStore.getString("color3", context);
            // color5 and color6 are read before color4, and the list below keeps that order, so
            // array slots 3, 4 and 5 hold color5, color6 and color4.
            color5 = SettingsStore.getString("color5", context);
            color6 = SettingsStore.getString("color6", context);
            color4 = SettingsStore.getString("color4", context);
        } else {
            color1 = SettingsStore.getString("finish_color1", context);
            color2 = SettingsStore.getString("finish_color2", context);
            color3 = SettingsStore.getString("finish_color3", context);
            color5 = SettingsStore.getString("finish_color5", context);
            color6 = SettingsStore.getString("finish_color6", context);
            color4 = SettingsStore.getString("finish_color4", context);
        }
        // With nothing stored, the array becomes #EB1111, #1A11EB, #EB11DA, #11D6EB, #EBDA11,
        // #11EB37, #EB1111. Storing only color4 as "#000000" changes slot 5 alone.
        colors.add(color1 == null ? "#EB1111" : color1);
        colors.add(color2 == null ? "#1A11EB" : color2);
        colors.add(color3 == null ? "#EB11DA" : color3);
        colors.add(color5 == null ? "#11D6EB" : color5);
        colors.add(color6 == null ? "#EBDA11" : color6);
        colors.add(color4 == null ? "#11EB37" : color4);
        // the first color is repeated at the end
        colors.add(color1 == null ? "#EB1111" : color1);
        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB and a few color names. Any
        // other stored string throws IllegalArgumentException while the array is being built, so
        // setColors is not called and the view keeps its old colors.
        view.setColors(new int[]{
                Color.parseColor(colors.get(0)),
                Color.parseColor(colors.get(1)),
                Color.parseColor(colors.get(2)),
                Color.parseColor(colors.get(3)),
                Color.parseColor(colors.get(4)),
                Color.parseColor(colors.get(5)),
                Color.parseColor(colors.get(6))
        });
    }

    /**
     * Reads one string and five integers and forwards them in a single setHole call. Only the
     * string gets a default; the integers go through unchecked.
     */
    public void applyHole(String key) {
		String holeSharp;
		int holeX;
		int holeY;
		int holeRadius;
		int holeRadiusy;
		int holeCorner;

        // An unset shape setting is sent to the view as "No".
        if (key.equals("actionDemolivewallpaper")) {
			holeSharp = SettingsStore.getString("holesharp", context);
            if (holeSharp == null) {
                holeSharp = "No";
            }
            holeX = SettingsStore.getInt("holex", context);
            holeY = SettingsStore.getInt("holey", context);
            holeRadius = SettingsStore.getInt("holeradius", context);
            holeRadiusy = SettingsStore.getInt("holeradiusy", context);
            holeCorner = SettingsStore.getInt("holecorner", context);
        } else {
			holeSharp = SettingsStore.getString("finish_holesharp", context);
            if (holeSharp == null) {
                holeSharp = "No";
            }
			holeX = SettingsStore.getInt("finish_holex", context);
            holeY = SettingsStore.getInt("finish_holey", context);
            holeRadius = SettingsStore.getInt("finish_holeradius", context);
            holeRadiusy = SettingsStore.getInt("finish_holeradiusy", context);
            holeCorner = SettingsStore.getInt("finish_holecorner", context);
        }
        view.setHole(holeSharp, holeX, holeY, holeRadius, holeRadiusy, holeCorner);
    }
	
	/**
	 * Follows the same pattern as applyHole for the infinity settings: a string that defaults to
	 * "No", plus four unchecked integers, sent in one setInfinity call.
	 */
	public void applyInfinity(String key) {
		String infilitySharp;
		int infilityWidth;
		int infilityHeight;
		int infilityRadius;
		int infilityRadiusb;
		
		if (key.equals("actionDemolivewallpaper")) {
			infilitySharp = SettingsStore.getString("infilitysharp", context);
            if (infilitySharp == null) {
                infilitySharp = "No";
            }
			infilityWidth = SettingsStore.getInt("infilitywidth", context);
            infilityHeight = SettingsStore.getInt("infilityheight", context);
            infilityRadius = SettingsStore.getInt("infilityradius", context);
            infilityRadiusb = SettingsStore.getInt("infilityradiusb", context);
        } else {
			infilitySharp = SettingsStore.getString("finish_infilitysharp", context);
            if (infilitySharp == null) {
                infilitySharp = "No";
            }
			infilityWidth = SettingsStore.getInt("finish_infilitywidth", context);
            infilityHeight = SettingsStore.getInt("finish_infilityheight", context);
            infilityRadius = SettingsStore.getInt("finish_infilityradius", context);
            infilityRadiusb = SettingsStore.getInt("finish_infilityradiusb", context);
        }
        view.setInfinity(infilitySharp, infilityWidth, infilityHeight, infilityRadius, infilityRadiusb);
    }
	
	/**
	 * Reads the notch flag and five integers and sends them in one setNotch call. Unlike applyHole
	 * and applyInfinity, the on/off value is a boolean read with getBoolean, so no string default
	 * is needed.
	 */
	public void applyNotch(String key) {
		boolean checkNotch;
		int notchTop;
		int notchHeight;
		int notchRadiusTop;
		int notchRadiusBottom;
		int notchBottom;
		
		if (key.equals("actionDemolivewallpaper")) {
			checkNotch = SettingsStore.getBoolean("checknotch", context);
            notchTop = SettingsStore.getInt("notchtop", context);
            notchRadiusTop = SettingsStore.getInt("notchradiustop", context);
            notchRadiusBottom = SettingsStore.getInt("notchradiusbottom", context);
            notchBottom = SettingsStore.getInt("notchbottom", context);
            notchHeight = SettingsStore.getInt("notchheight", context);
        } else {
			checkNotch = SettingsStore.getBoolean("finish_checknotch", context);
            notchTop = SettingsStore.getInt("finish_notchtop", context);
            notchRadiusTop = SettingsStore.getInt("finish_notchradiustop", context);
            notchRadiusBottom = SettingsStore.getInt("finish_notchradiusbottom", context);
            notchBottom = SettingsStore.getInt("finish_notchbottom", context);
            notchHeight = SettingsStore.getInt("finish_notchheight", context);
        }
		// The arguments go in as top, bottom, height, top radius, bottom radius, which differs
		// from the read order above. The reads are independent of each other, so only the order of
		// these arguments matters.
		view.setNotch(checkNotch, notchTop, notchBottom, notchHeight, notchRadiusTop, notchRadiusBottom);
    }
}
