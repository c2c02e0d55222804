/*
 * Video lifecycle callback that runs when an ad video finishes. It re-enables the activity's
 * refresh button and shows an "ended" message in its status text.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.MyCreationActivity;

public class MyCreationVideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    public final MyCreationActivity activity;

    public MyCreationVideoEndCallback(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        // Both views are read from the activity when the video ends, so they must already exist by
        // then.
        activity.refreshButton.setEnabled(true);
        activity.videoStatusText.setText("Video status: Video playback has ended.");
    }
}
