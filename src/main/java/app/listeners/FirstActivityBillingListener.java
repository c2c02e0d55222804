/*
 * Billing handler that keeps the ad-removal preference in line with what the activity's
 * BillingProcessor reports. On initialization it reloads owned purchases from Google and sets the
 * flag if "adsremove" is owned. On a completed purchase it sets the flag and shows two toasts. On
 * a history restore it reloads purchases and logs every owned product and subscription. Billing
 * errors are ignored.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.pelronex.lighting.border.light.live.wallpaper.Activities.FirstActivity;

import java.util.ArrayList;

/**
 * The ad-removal flag is "remove" under key "name" in MyPrefsFile. Both onBillingInitialized() and
 * onProductPurchased() write this same value.
 */
public class FirstActivityBillingListener implements BillingProcessor.IBillingHandler {

    /**
     * This activity supplies the shared billingHelper and is the context for the preferences and
     * the toasts.
     */
    public final FirstActivity activity;

    public FirstActivityBillingListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseHistoryRestored() {
        BillingProcessor inventoryManaged = activity.billingHelper;
        inventoryManaged.loadOwnedPurchasesFromGoogle();
        if (inventoryManaged.isPurchased("adsremove")) {

        }
        BillingProcessor inventory = activity.billingHelper;
        // The owned products and subscriptions are copied into lists before logging.
        ArrayList<String> allPurchasedSkus =
                new ArrayList<>(inventory.listOwnedProducts());
        // Each owned product id is logged at debug level under the tag AsyncHttpClient, and
        // subscriptions follow the same pattern below.
        for (String sku : allPurchasedSkus) {
            Log.d("AsyncHttpClient", "Owned Managed Product: " + sku);
        }
        BillingProcessor invent = activity.billingHelper;
        ArrayList<String> allInviteSkus = new ArrayList<>(invent.listOwnedSubscriptions());
        for (String sku : allInviteSkus) {
            Log.d("AsyncHttpClient", "Owned Subscription: " + sku);
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
        BillingProcessor inventory = activity.billingHelper;
        // Owned purchases are loaded before the isPurchased call, so that call reads the freshly
        // loaded list.
        inventory.loadOwnedPurchasesFromGoogle();
        // When the product is not owned, nothing is written, so a flag that is already stored
        // stays; this method never clears it.
        if (inventory.isPurchased("adsremove")) {
            SharedPreferences.Editor editor =
                    activity.getSharedPreferences("MyPrefsFile", 0).edit();
            editor.putString("name", "remove");
            editor.apply();
        }
    }

    @Override
    public void onProductPurchased(String purchasedProductId, TransactionDetails productDetails) {
        Toast.makeText(
                activity,
                "onProductPurchased: " + purchasedProductId,
                Toast.LENGTH_LONG
        ).show();

        // The flag is written for whatever product id arrives, not only "adsremove". Because
        // apply() saves asynchronously, the toast below can appear before the write reaches disk.
        SharedPreferences.Editor editor =
                activity.getSharedPreferences("MyPrefsFile", 0).edit();
        editor.putString("name", "remove");
        editor.apply();

        Toast.makeText(
                activity.getApplicationContext(),
                "Ads removed successfully",
                Toast.LENGTH_LONG
        ).show();
    }
}
