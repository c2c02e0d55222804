/*
 * Serves two roles through one Object target. As a style callback it treats target as a
 * ThemePreviewActivity, and as a StyleListener it treats target as a ListenerRegistry. Each method
 * casts target, so calling the method for the other role throws ClassCastException.
 */
package app.listeners;

import android.util.Log;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

import callbacks.ShapeSelectCallback;
import registry.ListenerRegistry;
import styles.PlaceholderStyleListener;
import styles.StyleItem;
import styles.StyleListener;

public final class ThemePreviewStyleCallback implements ShapeSelectCallback, StyleListener {
   public final Object target;

   public ThemePreviewStyleCallback(Object target) {
      this.target = target;
   }

   @Override
   public void onStyleSelected(String styleName) {
      ((ThemePreviewActivity) target).mType = styleName;
      ((ThemePreviewActivity) target).initBorderType(styleName);
      Log.d("TAG", "StyleName: " + styleName);
   }

   @Override
   public void register(StyleItem item) {
      ListenerRegistry store = (ListenerRegistry) this.target;
      synchronized(store) {
         // Items are queued while only the placeholder listener is installed
         if (store.listener instanceof PlaceholderStyleListener) {
            store.pendingItems.add(item);
         }

         // The item is still forwarded to the current listener, including the placeholder, inside
         // the same lock as the check.
         store.listener.register(item);
      }
   }
}
