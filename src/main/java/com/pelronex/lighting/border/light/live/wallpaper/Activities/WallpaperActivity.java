/*
 * Shows a three-column grid of twenty wallpaper thumbnails, each paired with a label from "1" to
 * "20". Tapping a thumbnail opens WallpaperThemeActivity with the tapped position as a string
 * extra. An adaptive banner loads unless the stored "name" preference equals "remove". Each
 * onResume swaps in a fresh ScreenStateReceiver, and onDestroy unregisters it.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;

import java.util.ArrayList;

import app.listeners.StateNames;

import app.theme.WallpaperGridAdapter;

import callback.OnItemClickListener;
import model.KeyValue;

import common.BaseActivity;
import common.ScreenStateReceiver;

public class WallpaperActivity extends BaseActivity implements OnItemClickListener {

    public WallpaperGridAdapter adapter;
    public RecyclerView recyclerView;
    public ArrayList<KeyValue> thumbnails;
    /**
     * Static, so it keeps the last tapped position after the click handler returns.
     */
    public static int selectedPosition;
    public ScreenStateReceiver screenReceiver;
    public RelativeLayout adaptiveLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallpaper);

        adaptiveLayout = findViewById(R.id.adaptive);
        recyclerView = findViewById(R.id.wallpaper_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        thumbnails = new ArrayList<KeyValue>();
        // Entries 1 to 19 are added through StateNames.addEntry and the twentieth is built
        // directly as a KeyValue; list order is the order the grid shows them.
        StateNames.addEntry(R.drawable.thumb_one, "1", thumbnails);
        StateNames.addEntry(R.drawable.thumb_two, "2", thumbnails);
        StateNames.addEntry(R.drawable.thumb_three, "3", thumbnails);
        StateNames.addEntry(R.drawable.thumb_four, "4", thumbnails);
        StateNames.addEntry(R.drawable.thumb_five, "5", thumbnails);
        StateNames.addEntry(R.drawable.thumb_six, "6", thumbnails);
        StateNames.addEntry(R.drawable.thumb_seven, "7", thumbnails);
        StateNames.addEntry(R.drawable.thumb_eight, "8", thumbnails);
        StateNames.addEntry(R.drawable.thumb_nine, "9", thumbnails);
        StateNames.addEntry(R.drawable.thumb_ten, "10", thumbnails);
        StateNames.addEntry(R.drawable.thumb_eleven, "11", thumbnails);
        StateNames.addEntry(R.drawable.thumb_twelve, "12", thumbnails);
        StateNames.addEntry(R.drawable.thumb_thirteen, "13", thumbnails);
        StateNames.addEntry(R.drawable.thumb_fourteen, "14", thumbnails);
        StateNames.addEntry(R.drawable.thumb_fifteen, "15", thumbnails);
        StateNames.addEntry(R.drawable.thumb_sixteen, "16", thumbnails);
        StateNames.addEntry(R.drawable.thumb_seventeen, "17", thumbnails);
        StateNames.addEntry(R.drawable.thumb_eighteen, "18", thumbnails);
        StateNames.addEntry(R.drawable.thumb_nineteen, "19", thumbnails);
        thumbnails.add(new KeyValue(R.drawable.thumb_twenty, "20"));


        adapter = new WallpaperGridAdapter(this, thumbnails );
        recyclerView.setAdapter(adapter);
        // The adapter reports taps to onItemClick only after this assignment.
        adapter.listener = this; // bind the listener

        SharedPreferences sharedPreferences =   getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        String str = sharedPreferences.getString("name", "No name defined");
        // A missing preference reads as "No name defined", which loads the banner; only the exact
        // value "remove" hides the banner container.
        if(!str.equals("remove")){
            loadAdaptiveBanner();
        }else {
            adaptiveLayout.setVisibility(View.GONE);
        }

    }

    public void back(View view) {
        finish();
    }


    @Override
    public void onItemClick(View view, int position) {
        KeyValue item = thumbnails.get(position);

        Log.d("position",  String.valueOf(position));
        // The position is zero-based, so tapping the thumbnail labelled "1" stores 0 and sends "0"
        // as the "wallPosition" extra.
        selectedPosition=position;
        Intent themeIntent = new Intent(WallpaperActivity.this, WallpaperThemeActivity.class);
        themeIntent.putExtra("wallPosition", String.valueOf(selectedPosition));
        startActivity(themeIntent);
        

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is inherited from BaseActivity and is destroyed only if a banner exists.
        if (adView != null) {   adView.destroy();            }
        Log.e("hello is", "Activity is being onDestroy");

        // unregisterReceiver throws when the receiver is not registered, so failures here are only
        // printed.
        try{
            if (screenReceiver!=null) {
                unregisterReceiver(screenReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        int counter = App.counter;


        try{
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // The receiver from an earlier resume is unregistered before a new one is created, so
            // at most one is registered at a time.
            if (screenReceiver != null) unregisterReceiver(screenReceiver);
            screenReceiver = new ScreenStateReceiver();
            registerReceiver(screenReceiver, filter);
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
