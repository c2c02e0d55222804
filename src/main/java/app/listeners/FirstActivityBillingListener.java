package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.FirstActivity;

import java.util.ArrayList;

/**
 * The ad-removal flag is "remove" under key "name" in MyPrefsFile. Both c() and d() write this
 * same value.
 */
public class FirstActivityBillingListener implements p2.i_2.h_2 {

    public final FirstActivity activity;

    public FirstActivityBillingListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        p2.b_2 inventoryManaged = activity.billingHelper.e;
        inventoryManaged.j();
        if (inventoryManaged.b.containsKey("adsremove")) {

        }
        p2.b_2 inventory = activity.billingHelper.e;
        // Key sets are copied into lists before logging. The log text treats e as managed products
        // and f as subscriptions.
        ArrayList<String> allPurchasedSkus =
                new ArrayList<>(inventory.b.keySet());
        for (String sku : allPurchasedSkus) {
            Log.d("AsyncHttpClient", "Owned Managed Product: " + sku);
        }
        p2.b_2 invent = activity.billingHelper.f;
        ArrayList<String> allInviteSkus = new ArrayList<>(invent.b.keySet());
        for (String sku : allInviteSkus) {
            Log.d("AsyncHttpClient", "Owned Subscription: " + sku);
        }
    }

    @Override
    public void b(int errorCode, Throwable error) {
    }

    @Override
    public void c() {
        p2.b_2 inventory = activity.billingHelper.e;
        inventory.j();
        // The flag is set only when adsremove is present. It is never cleared when the product is
        // missing.
        if (inventory.b.containsKey("adsremove")) {
            SharedPreferences.Editor editor =
                    activity.getSharedPreferences("MyPrefsFile", 0).edit();
            editor.putString("name", "remove");
            editor.apply();
        }
    }

    @Override
    public void d(String purchasedProductId, p2.m_2 productDetails) {
        Toast.makeText(
                activity,
                "onProductPurchased: " + purchasedProductId,
                Toast.LENGTH_LONG
        ).show();

        // Any purchased product id sets the ad-removal flag, not only adsremove.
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
