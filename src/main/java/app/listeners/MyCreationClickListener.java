/*
 * Click handler that asks MyCreationActivity to load a native ad whenever the attached view is
 * clicked. The clicked view is not used.
 */
package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.MyCreationActivity;

public class MyCreationClickListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public MyCreationClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadNativeAd();
    }
}
