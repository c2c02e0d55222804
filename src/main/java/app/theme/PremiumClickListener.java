/*
 * Handles a tap on a border shape: premium shapes stay locked unless the stored preference value
 * is "remove", and any other shape goes to the adapter's selection callback.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import model.ShapeItem;

public class PremiumClickListener implements View.OnClickListener {
    public final BorderAdapter adapter;
    public final ShapeItem item;
    public final int position;

    public PremiumClickListener(BorderAdapter adapter, int position, ShapeItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = adapter.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // Reading the preference again at click time means an unlock made after the row was bound
        // takes effect without a rebind.
        adapter.userName = prefs.getString("name", "No name defined");

        // Shapes past index 10 stay locked unless the premium flag is stored
        if (position > 10 && !adapter.userName.equals("remove")) {
            Toast.makeText(adapter.context, "Buy premium version to unlock shapes", Toast.LENGTH_SHORT).show();
        } else {
            // Positions 0 to 10 always reach here, whatever the preference value is.
            adapter.listener.onStyleSelected(item.shape);
        }
    }
}
