package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.d_2;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.MyCreationActivity;

import model.CreationItem;

/**
 * The theme is saved only from d(); f and h do nothing, so no row is inserted on those paths.
 */
public class CreateThemeFullScreenCallback extends d_2 {
    public final CreateThemeAdLoadCallback owner;

    public CreateThemeFullScreenCallback(CreateThemeAdLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * colors must hold at least six entries; arguments follow CreationItem's constructor order, so
     * reordering them swaps stored values.
     */
    @Override
    public void d() {
        // Save the created theme, then open the creations list
        owner.activity.themeDao.insert(
                new CreationItem(
                        owner.activity.backgroundColor,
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
    public void f(p4.a_2 adError) {
    }

    @Override
    public void h() {
    }
}
