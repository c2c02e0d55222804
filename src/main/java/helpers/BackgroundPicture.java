/*
 * Reads the picture out of an activity result and writes it as a PNG into the app's files
 * directory. The location is recorded in SettingsStore only after the stream closes without an
 * exception.
 */
package helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import settings.SettingsStore;

/**
 * Keeps a camera or gallery result as the theme's background image: the picture is written to a
 * file in the app's storage, and "background" = 2 (an image file) and the file's path under
 * "backgroundlink" are stored, where BorderConfigurator reads them.
 */
public class BackgroundPicture {

    /**
     * From the camera the picture is the result's "data" bitmap, from the gallery the image at its
     * Uri. A result without a readable picture changes nothing.
     */
    public static void keep(Context context, Intent data, boolean camera) {
        try {
            // A camera result without the "data" extra, or a gallery result without a Uri, throws
            // and lands in the catch. The stored settings are then left as they were.
            Bitmap bitmap = camera ? (Bitmap) data.getExtras().get("data")
                    : MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());
            // A new name for each picture: Glide caches an image under its path.
            File file = new File(context.getFilesDir(), "background" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            SettingsStore.putInt("background", 2, context);
            SettingsStore.putString(context, "backgroundlink", file.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
