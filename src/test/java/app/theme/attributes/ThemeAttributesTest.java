/*
 * Tests ThemeAttributes' transcoding of a Glide GIF resource into a byte-array resource, and the
 * integer it gives for a configured flag. gifWith wraps a chosen ByteBuffer in a real
 * StandardGifDecoder and GifDrawable, so transcode sees the buffer just as Glide would hold it.
 * The asserts then show which bytes of that buffer the result copies.
 */
package app.theme.attributes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

import flags.FlagValues;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeAttributesTest {
    private static Resource gifWith(ByteBuffer data) {
        Context context = RuntimeEnvironment.getApplication();
        // The empty header and the 1 x 1 first frame only satisfy the constructors; the bytes
        // under test are the ones in the buffer.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()), new GifHeader(), data);
        return new GifDrawableResource(new GifDrawable(context, decoder, UnitTransformation.get(), 1, 1,
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void transcodesGifToItsBytes() {
        // The six-byte GIF89a signature plus three bytes; it need not be a decodable image for the
        // copy to match.
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 1, 2, 3};
        Resource bytes = ThemeAttributes.INSTANCE.transcode(gifWith(ByteBuffer.wrap(gif)), new Options());
        assertArrayEquals(gif, (byte[]) bytes.get());
    }

    @Test
    public void copiesFromStartToLimitOfASlice() {
        // After position(1), slice index 0 is the byte 1; limit 3 keeps 1, 2, 3, and position 2
        // means a copy from the current position would give only {3}, so {1, 2, 3} proves the copy
        // starts at index 0.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {9, 1, 2, 3, 4, 9});
        buffer.position(1);
        ByteBuffer slice = buffer.slice();
        slice.limit(3);
        slice.position(2);
        Resource bytes = ThemeAttributes.INSTANCE.transcode(gifWith(slice), new Options());
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) bytes.get());
    }

    @Test
    public void givesConfiguredFlagAsInteger() {
        // Both sides read the same supplier at test time, with the supplier's value cast to int to
        // match the method's return.
        assertEquals((int) FlagValues.valueSupplier.get().getValue(), new ThemeAttributes().getConfiguredValue());
    }
}
