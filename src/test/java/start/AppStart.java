/*
 * Follows the launch chain one activity at a time: each intent names the class to build, the
 * activity is driven to visible and the looper clock moved on, and the next intent comes from what
 * that activity started. The visit order kept in screens is what the final checks read at both
 * ends.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does, on a fresh install: the launcher activity from the manifest,
 * its main looper run on, and each activity it starts followed until one waits for the user.
 * Prints each screen's class and writes a PNG of it (and of a dialog it shows) to target/screens/.
 * Run alone with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void startsAtTheSplashAndWaitsOnTheConsentScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity; the loop is then skipped and
        // screens.get(0) throws IndexOutOfBoundsException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> screens = new ArrayList<>();
        File dir = new File("target/screens");
        dir.mkdirs();
        // A chain of activities that keep starting one another stops after ten screens.
        while (intent != null && screens.size() < 10) {
            // Needs an explicit intent: one with no component gives a null getComponent and a
            // NullPointerException.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Read before the build so a dialog left by an earlier screen is not saved again under
            // this one.
            Dialog before = ShadowDialog.getLatestDialog();
            // setup() drives create, start, postCreate, resume and visible, so the window exists
            // before the looper runs.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // runs the main looper on, past the splash countdown
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            // Gives names such as 0-FirstActivity, so the files sort in visit order.
            String name = screens.size() + "-" + screen.getSimpleName();
            screens.add(screen.getSimpleName());
            System.out.println("screen: " + screen.getName());
            save(activity.getWindow().getDecorView(), new File(dir, name + ".png"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != before && dialog.isShowing()) {
                System.out.println("dialog on " + screen.getSimpleName());
                save(dialog.getWindow().getDecorView(), new File(dir, name + "-dialog.png"));
            }
            // Returns null when this activity started no other, and that null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("FirstActivity", screens.get(0));
        assertEquals("ConcentScreenActivity", screens.get(screens.size() - 1));
    }

    private static void save(View root, File file) throws IOException {
        // A view that was never laid out reports 0 by 0, so 480 by 800 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
