/*
 * Marks a theme-type row as selected or not by comparing its bind-time position with the adapter's
 * current selection, then logs that position.
 */
package app.theme;

import android.util.Log;
import android.view.View;

public class ThemeItemClickListener implements View.OnClickListener{
    public final int position;
    public final ThemeTypeAdapter.ThemeTypeViewHolder holder;
    public final ThemeTypeAdapter adapter;



    public ThemeItemClickListener(ThemeTypeAdapter adapter, int position, ThemeTypeAdapter.ThemeTypeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Compares the adapter's selection as it is at tap time with the position captured at bind
        // time.
        if (adapter.selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);}
        Log.d("position is ", String.valueOf(position));
    }
};
