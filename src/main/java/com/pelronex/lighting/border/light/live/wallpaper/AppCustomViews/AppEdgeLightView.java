/*
 * Draws an animated border by handing each frame to one BorderView renderer and scheduling the
 * next redraw 30 ms later, so the view keeps animating for as long as onDraw keeps being called.
 * The constructor builds an ordered list of emoji asset paths and a BorderConfigurator around that
 * same renderer, so settings sent through the configurator and through this view change one shared
 * drawing state. changeType picks the bitmap the renderer draws. The fixed names "line" and shape0
 * through shape141 decode a bundled drawable at once, and any other name is read as an index into
 * the emoji list and loaded asynchronously with Glide. The remaining setters pass their values
 * straight to the renderer or the configurator, and onLayout gives the renderer the view's real
 * size.
 */
package com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import border.BorderView;
import app.edge.draw.BorderConfigurator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelronex.lighting.border.light.live.wallpaper.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The three fields are public, so outside code can read them and also replace them. onDraw and
 * onLayout check renderer for null for that reason, because the field initializer always sets it
 * at construction.
 */
public class AppEdgeLightView extends View {
    /**
     * Field initializers run after super(context, attrs), so getContext() already returns the
     * constructor's context here. The constructor relies on this because it hands renderer to
     * borderConfigurator.
     */
    public BorderView renderer = new BorderView(getContext());
    /**
     * Holds asset URIs in the order that AssetManager.list returned the names. changeType uses a
     * position in this list as the emoji index, so adding or renaming files under assets/emoji can
     * change which image an index selects.
     */
    public ArrayList<String> emojiPaths;
    /**
     * Shares the renderer held by this view. applyShape and setShape reach the renderer only
     * through this object.
     */
    public BorderConfigurator borderConfigurator;


    /**
     * This is the only constructor shown, and it takes an AttributeSet, which is the signature
     * used when the view is inflated from a layout. The work here runs once per view instance and
     * reads the asset directory synchronously on the constructing thread.
     */
    public AppEdgeLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These are full display dimensions, not the view's size, because the view has not been
        // measured yet. borderConfigurator keeps these values, while onLayout later gives the renderer
        // the real view size.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        // The list is created before the try block, so it exists even when listing the assets
        // fails. changeType can then call get on it and fail inside its own catch, rather than
        // hitting a null field.
        emojiPaths = new ArrayList<>();

        try {
            for (String path : getContext().getAssets().list("emoji")) {
                emojiPaths.add("file:///android_asset/emoji" + File.separator + path);
            }
        } catch (IOException e) {
            // On an IOException the list keeps whatever entries were added before the failure,
            // possibly none, and construction carries on. Later emoji indexes past the end of the
            // list then fail in changeType's catch.
            e.printStackTrace();
        }

        // This must run after renderer exists, because the configurator is built around that same
        // instance. Both this view and borderConfigurator then act on one renderer.
        borderConfigurator = new BorderConfigurator(renderer, getContext(), width, height);

    }
    /**
     * Selects the bitmap the renderer draws and passes the type string along with it. Bundled
     * drawables are applied before this method returns, while emoji images are applied later from
     * a Glide callback. A null type throws NullPointerException. A name that cannot be resolved is
     * only logged through printStackTrace, and the renderer is not told.
     */
    public void changeType(final String type) {
        // The log runs before the null check, so a null type is still logged as "changeType: null"
        // before the exception is thrown.
        Log.d("ContentValues", "changeType: " + type);
        // Fails fast with NullPointerException for a null type. Switching on a null String would
        // throw as well, but only after this point.
        Objects.requireNonNull(type);
        // A String switch matches names exactly and is case-sensitive. For example, "Shape3" or
        // "shape03" matches no case and drops into the emoji branch.
        switch (type) {
            // Each fixed case decodes its drawable synchronously on the calling thread with
            // BitmapFactory.decodeResource, which creates a new Bitmap on every call. Calling
            // changeType repeatedly with the same name therefore decodes the image again each
            // time.
            case "line":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_line));
                break;
            // Each case from shape0 to shape141 uses the drawable with the same name as the type,
            // and passes the type string itself to the renderer as the shape key.
            case "shape0":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape0));
                break;
            case "shape1":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape1));
                break;
            case "shape2":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape2));
                break;
            case "shape3":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape3));
                break;
            case "shape4":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape4));
                break;
            case "shape5":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape5));
                break;
            case "shape6":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape6));
                break;
            case "shape7":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape7));
                break;
            case "shape8":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape8));
                break;
            case "shape9":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape9));
                break;
            case "shape10":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape10));
                break;
            case "shape11":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape11));
                break;
            case "shape12":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape12));
                break;
            case "shape13":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape13));
                break;
            case "shape14":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape14));
                break;
            case "shape15":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape15));
                break;
            case "shape16":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape16));
                break;
            case "shape17":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape17));
                break;
            case "shape18":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape18));
                break;
            case "shape19":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape19));
                break;
            case "shape20":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape20));
                break;
            case "shape21":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape21));
                break;
            case "shape22":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape22));
                break;
            case "shape23":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape23));
                break;
            case "shape24":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape24));
                break;
            case "shape25":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape25));
                break;
            case "shape26":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape26));
                break;
            case "shape27":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape27));
                break;
            case "shape28":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape28));
                break;
            case "shape29":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape29));
                break;
            case "shape30":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape30));
                break;
            case "shape31":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape31));
                break;
            case "shape32":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape32));
                break;
            case "shape33":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape33));
                break;
            case "shape34":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape34));
                break;
            case "shape35":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape35));
                break;
            case "shape36":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape36));
                break;
            case "shape37":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape37));
                break;
            case "shape38":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape38));
                break;
            case "shape39":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape39));
                break;
            case "shape40":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape40));
                break;
            case "shape41":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape41));
                break;
            case "shape42":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape42));
                break;
            case "shape43":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape43));
                break;
            case "shape44":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape44));
                break;
            case "shape45":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape45));
                break;
            case "shape46":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape46));
                break;
            case "shape47":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape47));
                break;
            case "shape48":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape48));
                break;
            case "shape49":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape49));
                break;
            case "shape50":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape50));
                break;
            case "shape51":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape51));
                break;
            case "shape52":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape52));
                break;
            case "shape53":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape53));
                break;
            case "shape54":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape54));
                break;
            case "shape55":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape55));
                break;
            case "shape56":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape56));
                break;
            case "shape57":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape57));
                break;
            case "shape58":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape58));
                break;
            case "shape59":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape59));
                break;
            case "shape60":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape60));
                break;
            case "shape61":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape61));
                break;
            case "shape62":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape62));
                break;
            case "shape63":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape63));
                break;
            case "shape64":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape64));
                break;
            case "shape65":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape65));
                break;
            case "shape66":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape66));
                break;
            case "shape67":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape67));
                break;
            case "shape68":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape68));
                break;
            case "shape69":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape69));
                break;
            case "shape70":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape70));
                break;
            case "shape71":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape71));
                break;
            case "shape72":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape72));
                break;
            case "shape73":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape73));
                break;
            case "shape74":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape74));
                break;
            case "shape75":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape75));
                break;
            case "shape76":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape76));
                break;
            case "shape77":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape77));
                break;
            case "shape78":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape78));
                break;
            case "shape79":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape79));
                break;
            case "shape80":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape80));
                break;
            case "shape81":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape81));
                break;
            case "shape82":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape82));
                break;
            case "shape83":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape83));
                break;
            case "shape84":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape84));
                break;
            case "shape85":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape85));
                break;
            case "shape86":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape86));
                break;
            case "shape87":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape87));
                break;
            case "shape88":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape88));
                break;
            case "shape89":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape89));
                break;
            case "shape90":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape90));
                break;
            case "shape91":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape91));
                break;
            case "shape92":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape92));
                break;
            case "shape93":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape93));
                break;
            case "shape94":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape94));
                break;
            case "shape95":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape95));
                break;
            case "shape96":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape96));
                break;
            case "shape97":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape97));
                break;
            case "shape98":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape98));
                break;
            case "shape99":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape99));
                break;
            case "shape100":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape100));
                break;
            case "shape101":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape101));
                break;
            case "shape102":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape102));
                break;
            case "shape103":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape103));
                break;
            case "shape104":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape104));
                break;
            case "shape105":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape105));
                break;
            case "shape106":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape106));
                break;
            case "shape107":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape107));
                break;
            case "shape108":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape108));
                break;
            case "shape109":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape109));
                break;
            case "shape110":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape110));
                break;
            case "shape111":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape111));
                break;
            case "shape112":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape112));
                break;
            case "shape113":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape113));
                break;
            case "shape114":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape114));
                break;
            case "shape115":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape115));
                break;
            case "shape116":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape116));
                break;
            case "shape117":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape117));
                break;
            case "shape118":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape118));
                break;
            case "shape119":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape119));
                break;
            case "shape120":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape120));
                break;
            case "shape121":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape121));
                break;
            case "shape122":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape122));
                break;
            case "shape123":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape123));
                break;
            case "shape124":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape124));
                break;
            case "shape125":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape125));
                break;
            case "shape126":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape126));
                break;
            case "shape127":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape127));
                break;
            case "shape128":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape128));
                break;
            case "shape129":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape129));
                break;
            case "shape130":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape130));
                break;
            case "shape131":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape131));
                break;
            case "shape132":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape132));
                break;
            case "shape133":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape133));
                break;
            case "shape134":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape134));
                break;
            case "shape135":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape135));
                break;
            case "shape136":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape136));
                break;
            case "shape137":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape137));
                break;
            case "shape138":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape138));
                break;
            case "shape139":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape139));
                break;
            case "shape140":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape140));
                break;
            case "shape141":
                renderer.setShapeBitmap(type, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape141));
                break;
            // Any name not matched above ends up here, including numbered shapes past the last
            // case. For example, "shape142" is not listed, so substring(5) gives "142" and the
            // code looks up emojiPaths.get(142).
            default:
                // Other types carry an emoji index after their five-character prefix
                try {
                    // Parsing and lookup happen inside the try block. A type of exactly five
                    // characters leaves an empty string, and parseInt throws
                    // NumberFormatException. A type shorter than five characters throws
                    // StringIndexOutOfBoundsException. An index at or beyond emojiPaths.size()
                    // throws IndexOutOfBoundsException. For example, with 40 emoji files, a
                    // seven-character type ending in "12" loads the 13th path, while one ending in
                    // "40" throws.
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(getContext()).asBitmap().load(emojiPaths.get(Integer.parseInt(type.substring(5))));
                    // The load runs asynchronously, so setShapeBitmap for an emoji happens after
                    // changeType returns. Glide delivers onResourceReady on the UI thread, the
                    // same thread that calls renderer.draw. The no-argument
                    // CustomTarget requests the image at its original size.
                    requestBuilder.into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Receives the captured type, which is final so the anonymous class
                            // can use it. The renderer therefore gets the same key string that
                            // changeType was called with, paired with the decoded emoji bitmap.
                            renderer.setShapeBitmap(type, bitmap);
                        }

                        // The target does nothing when Glide clears it, and it does not override
                        // onLoadFailed. A load that fails after into() has returned therefore
                        // leaves the renderer's earlier bitmap in place and reaches neither the
                        // catch block below nor the caller.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
                } catch (Exception e) {
                    // This catch only sees exceptions thrown while the request is being built and
                    // started, that is, the parsing and list-lookup errors above. The error is
                    // printed and the method returns normally.
                    e.printStackTrace();
                }
                // Without this break, control would run past the end of the switch. It is kept so
                // that the default case matches the shape of the other cases.
                break;
        }
    }


    /**
     * Forwards the name to borderConfigurator.applyColors. Any exception is printed and not
     * rethrown, so the caller cannot tell whether the change took effect.
     */
    public void applyShape(String shapeName) {
        try {
            borderConfigurator.applyColors(shapeName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Arguments are passed to renderer.setHole in the same order. No invalidate call is needed
     * here, because the redraw loop in onDraw picks up the new values within about 30 ms, provided
     * the loop is running.
     */
    public void setHoleCutout(String shape, int x, int y, int radius, int radiusY, int corner) {
        renderer.setHole(shape, x, y, radius, radiusY, corner);
    }

    /**
     * Forwards to renderer.setInfinity without changing the values. As with the other setters, the
     * result appears on the next frame of the onDraw loop.
     */
    public void setInfilityCutout(String shape, int width, int height, int radius, int radiusB) {
        renderer.setInfinity(shape, width, height, radius, radiusB);
    }

    /**
     * The values are forwarded as given; any limits on them are applied, if at all, by the
     * renderer.
     */
    public void setNotchCutout(boolean on, int top, int bottom, int height, int radiusTop, int radiusBottom) {
        renderer.setNotch(on, top, bottom, height, radiusTop, radiusBottom);
    }

    /**
     * Passes the value straight to the renderer. The frame interval in onDraw stays fixed at 30 ms
     * whatever the speed, so any change in speed is up to the renderer.
     */
    public void setBorderSpeed(int speed) {
        renderer.setSpeed(speed);
    }

    /**
     * Each frame draws the renderer and then queues the next frame, so the animation needs one
     * first draw to start. The view's initial layout and the invalidate in onLayout provide that
     * draw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // When the public renderer field has been set to null, nothing is drawn and no further
        // redraw is posted, so the animation loop stops until something invalidates the view
        // again.
        if (renderer != null) {
            // The draw call comes first so that the scheduled redraw shows the state as changed
            // since this frame.
            renderer.draw(canvas);
            // Keep animating by redrawing every 30 ms
            postInvalidateDelayed(30);
        }
    }

    /**
     * Runs on every layout pass, including passes where changed is false, so the renderer is
     * resized each time the parent lays this view out.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Calling super keeps the base class's layout behaviour. getWidth and getHeight already
        // reflect the new bounds at this point, because they were set before onLayout was called.
        super.onLayout(changed, left, top, right, bottom);

        if (renderer != null) {
            // Uses the laid-out size, not the display size given to the configurator. For example,
            // bounds from left 0 to right 1080 and top 0 to bottom 2000 give resize(1080, 2000),
            // even on a taller display.
            renderer.resize(getWidth(), getHeight());
            // Requests a draw at the new size right away, and that draw also restarts the
            // postInvalidateDelayed loop if it had stopped.
            invalidate();
        }
    }

    /**
     * This is the method that reaches borderConfigurator.applyShape. Unlike applyShape above, it has no
     * try/catch, so exceptions from the configurator reach the caller.
     */
    public void setShape(String path) {
        // Forwards the path unchanged. The configurator that receives it shares this view's
        // renderer, so its effect shows on the next frame.
        borderConfigurator.applyShape(path);
    }
}
