/*
 * Handles billing library callbacks for CreateOrMyCreationActivity and turns ownership of the
 * ad-removal product into local state. A purchase, or billing start-up that finds "adsremove"
 * already owned, writes "name" = "remove" into the private "MyPrefsFile" preferences and hides the
 * activity's adaptiveLayout. Start-up also sets billingReady on the activity. A history restore
 * reloads owned items and logs each product and subscription ID.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateOrMyCreationActivity;

import java.util.ArrayList;

public class AdsPurchaseListener implements BillingProcessor.IBillingHandler {
   public final CreateOrMyCreationActivity activity;

   public AdsPurchaseListener(CreateOrMyCreationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProductPurchased(String productId, TransactionDetails details) {
      // productId appears only in this toast, and the marker below is written for whatever product
      // was bought.
      CreateOrMyCreationActivity.showToast(activity, "onProductPurchased: " + productId);

      SharedPreferences prefs = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      // This is the same marker that onBillingInitialized writes when it finds "adsremove".
      editor.putString("name", "remove");
      editor.apply();

      Toast.makeText(activity.getApplicationContext(), "Ads removed successfully", Toast.LENGTH_LONG).show();
      // INVISIBLE hides the layout but keeps its space in the parent.
      activity.adaptiveLayout.setVisibility(View.INVISIBLE);
   }

   @Override
   public void onBillingError(int errorCode, Throwable error) {
      // No-op
   }

   @Override
   public void onBillingInitialized() {
      // billingReady is set even when the owned purchases hold no "adsremove" item.
      activity.billingReady = true;

      BillingProcessor inAppInventory = activity.billingCallbacks;
      inAppInventory.loadOwnedPurchasesFromGoogle();
      // The lookup runs on the reloaded purchases.
      if (inAppInventory.isPurchased("adsremove")) {
         activity.adaptiveLayout.setVisibility(View.INVISIBLE);

         SharedPreferences prefs = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = prefs.edit();
         editor.putString("name", "remove");
         editor.apply();

         activity.adaptiveLayout.setVisibility(View.INVISIBLE);
      }
   }

   @Override
   public void onPurchaseHistoryRestored() {
      // Ownership is reloaded here as in onBillingInitialized, but this method writes no
      // preferences and changes no views.
      BillingProcessor inAppInventory = activity.billingCallbacks;
      inAppInventory.loadOwnedPurchasesFromGoogle();
      // The ownership check result is not used here
      inAppInventory.isPurchased("adsremove");

      // Each loop walks a copy of the owned list, so the library's list is not iterated directly.
      for (String sku : new ArrayList<>(activity.billingCallbacks.listOwnedProducts())) {
         Log.d("AsyncHttpClient", "Owned Managed Product: " + sku);
      }

      for (String sku : new ArrayList<>(activity.billingCallbacks.listOwnedSubscriptions())) {
         Log.d("AsyncHttpClient", "Owned Subscription: " + sku);
      }
   }
}
