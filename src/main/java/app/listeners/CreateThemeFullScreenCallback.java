package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.MyCreationActivity;

import model.CreationItem;

/**
 * The theme is saved only when the ad is dismissed; the other two callbacks do nothing, so no row is
 * inserted on those paths.
 */
public class CreateThemeFullScreenCallback extends FullScreenContentCallback {
    public final CreateThemeAdLoadCallback owner;

    public CreateThemeFullScreenCallback(CreateThemeAdLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * colors must hold at least six entries; arguments follow CreationItem's constructor order, so
     * reordering them swaps stored values.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Save the created theme, then open the creations list
        owner.activity.themeDao.insert(
                new CreationItem(
                        owner.activity.speed,
                        owner.activity.size,
                        owner.activity.topSize,
                        owner.activity.bottomSize,
                        owner.activity.colors[0],
                        owner.activity.colors[1],
                        owner.activity.colors[2],
                        owner.activity.colors[3],
                        owner.activity.colors[4],
                        owner.activity.colors[5],
                        owner.activity.shape
                )
        );
        // Toast and navigation run after insert, so both are skipped if insert throws.
        Toast.makeText(owner.activity, "Theme Created Successfully", Toast.LENGTH_SHORT).show();
        owner.activity.startActivity(new Intent(owner.activity, MyCreationActivity.class));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
