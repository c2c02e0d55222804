package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateOrMyCreationActivity;

import java.util.ArrayList;

import billing.BillingCallbacks;
import billing.Inventory;
import billing.Purchase;

/**
 * Billing callbacks for CreateOrMyCreationActivity. The ad-free state is kept as "name" = "remove"
 * in "MyPrefsFile".
 */
public class AdsPurchaseListener implements BillingCallbacks.PurchaseListener {
   public final CreateOrMyCreationActivity activity;

   public AdsPurchaseListener(CreateOrMyCreationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProductPurchased(String productId, Purchase details) {
      CreateOrMyCreationActivity.logMessage(activity, "onProductPurchased: " + productId);

      SharedPreferences prefs = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      // This is the same marker that markAdsRemoved writes when it finds "adsremove".
      editor.putString("name", "remove");
      editor.apply();

      Toast.makeText(activity.getApplicationContext(), "Ads removed successfully", Toast.LENGTH_LONG).show();
      activity.adsView.setVisibility(View.INVISIBLE);
   }

   @Override
   public void onBillingError(int errorCode, Throwable error) {
      // No-op
   }

   @Override
   public void markAdsRemoved() {
      // adsRemoved is set even when the inventory holds no "adsremove" item.
      activity.adsRemoved = true;

      Inventory inAppInventory = activity.billing.inAppInventory;
      inAppInventory.reload();
      // The lookup runs on the reloaded inventory.
      if (inAppInventory.items.containsKey("adsremove")) {
         activity.adsView.setVisibility(View.INVISIBLE);

         SharedPreferences prefs = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = prefs.edit();
         editor.putString("name", "remove");
         editor.apply();

         activity.adsView.setVisibility(View.INVISIBLE);
      }
   }

   @Override
   public void logOwnedItems() {
      Inventory inAppInventory = activity.billing.inAppInventory;
      inAppInventory.reload();
      // The ownership check result is not used here
      inAppInventory.items.containsKey("adsremove");

      // Iterates over a copy of the keys, so changes to the map cannot disturb the loop.
      for (String sku : new ArrayList<>(activity.billing.inAppInventory.items.keySet())) {
         Log.d("AsyncHttpClient", "Owned Managed Product: " + sku);
      }

      for (String sku : new ArrayList<>(activity.billing.subscriptionInventory.items.keySet())) {
         Log.d("AsyncHttpClient", "Owned Subscription: " + sku);
      }
   }
}
