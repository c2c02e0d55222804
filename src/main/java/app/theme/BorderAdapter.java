/*
 * Fills a list of border shapes with preview images loaded by Glide and marks every shape after
 * the first eleven as premium. The premium badge depends on a stored preference value, which is
 * read again on each bind. Each row gets a PremiumClickListener, which checks the same preference
 * and either shows a toast or passes the shape to the selection callback.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelronex.lighting.border.light.live.wallpaper.R;

import java.util.ArrayList;

import callbacks.ShapeSelectCallback;
import model.ShapeItem;

public class BorderAdapter extends RecyclerView.Adapter<BorderAdapter.BorderViewHolder> {
    public Context context;
    public ArrayList<ShapeItem> items;
    public ShapeSelectCallback listener;
    /**
     * Written on every bind and by PremiumClickListener on every click; it holds the last value
     * read from the preference.
     */
    public String userName;

    public BorderAdapter(Context context, ArrayList<ShapeItem> items, ShapeSelectCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }
    @NonNull
    @Override
    public BorderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.boarder_item, parent, false);
        return new BorderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BorderViewHolder holder, int position) {
        ShapeItem item = items.get(position);
        // load(Integer) keys the cache on the app version and night mode; into(ImageView) fits
        // the image to the view's scale type.
        Glide.with(this.context).load(item.image).into(holder.previewImage);
        Log.d("ContentValues", "onBindViewHolder: "+item.image);


        // Items past index 10 show the premium badge until unlocked
        if (position > 10) {
            // Read on every bind, so a change to the stored value shows on rows as they are
            // rebound.
            SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            userName = prefs.getString("name", "No name defined");
            // Only the exact value "remove" hides the badge; a missing key gives the default
            // string and so shows the badge.
            if (!userName.equals("remove")) {
                holder.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the badge's space in the layout.
                holder.premiumBadge.setVisibility(View.INVISIBLE);
            }
        } else holder.premiumBadge.setVisibility(View.GONE);

        // Click listener for item selection
        holder.itemView.setOnClickListener(new PremiumClickListener(this, position, item));

    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BorderViewHolder extends RecyclerView.ViewHolder {
        public ImageView previewImage, premiumBadge;

        public BorderViewHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.borderitemimage);
            premiumBadge = itemView.findViewById(R.id.borderitemprem);
        }
    }
}
