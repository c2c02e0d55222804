package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import b3.l_2;
import b3.q_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.pelronex.lighting.border.light.live.wallpaper.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import o3.j_2;
import callback.ShapeSelectCallback;
import model.ShapeItem;

public class BorderAdapter extends RecyclerView.Adapter<BorderAdapter.BorderViewHolder> {
    public Context context;
    public ArrayList<ShapeItem> items;
    public ShapeSelectCallback listener;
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
        RequestManager requestManager = Glide.with(this.context);
        Integer image = item.image;
        RequestBuilder builder = new RequestBuilder<>(requestManager.p, requestManager, Drawable.class, requestManager.q);
        RequestBuilder loaded = builder.load(image);

        // Cache signature from the app version and the current night mode
        Context builderContext = builder.P;
        ConcurrentMap<String, s2.f_2> versionKeys = n3.b_2.a;
        String packageName = builderContext.getPackageName();
        s2.f_2 versionKey = (s2.f_2) ((ConcurrentHashMap) n3.b_2.a).get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e);
                packageInfo = null;
            }
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            n3.d_2 newKey = new n3.d_2(version);
            versionKey = (s2.f_2) ((ConcurrentHashMap) n3.b_2.a).putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
        n3.a_2 signature = new n3.a_2(nightMode, versionKey);
        RequestBuilder withOptions = loaded.apply((k3.f_2) new k3.f_2().k(signature));

        ImageView view = holder.previewImage;
        j_2.a();
        Objects.requireNonNull(view, "Argument must not be null");

        // Pick the transformation that matches the view's scale type
        k3.a_2 options;
        chooseOptions: {
            useDefault: {
                if (!k3.a_2.e(withOptions.p, 2048) && withOptions.C && view.getScaleType() != null) {
                    k3.a_2 base;
                    l_2 strategy;
                    b3.j_2 transformation;
                    switch (view.getScaleType()) {
                        case CENTER_CROP:
                            options = withOptions.clone().f(l_2.c, new b3.i_2());
                            break chooseOptions;
                        case CENTER_INSIDE:
                            base = withOptions.clone();
                            strategy = l_2.b;
                            transformation = new b3.j_2();
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            options = withOptions.clone().f(l_2.a, new q_2());
                            options.N = true;
                            break chooseOptions;
                        case FIT_XY:
                            base = withOptions.clone();
                            strategy = l_2.b;
                            transformation = new b3.j_2();
                            break;
                        default:
                            break useDefault;
                    }
                    options = base.f(strategy, transformation);
                    options.N = true;
                    break chooseOptions;
                }
            }
            options = withOptions;
        }

        Class transcodeClass = com.pelronex.lighting.border.light.live.wallpaper.R;
        l3.e_2 target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new l3.b_2(view);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new l3.d_2(view);
        }
        withOptions.into(target, null, options, o3.e_2.a);
        Log.d("ContentValues", "onBindViewHolder: "+item.image);


        // Items past index 10 show the premium badge until unlocked
        if (position > 10) {
            SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            userName = prefs.getString("name", "No name defined");
            if (!userName.equals("remove")) {
                holder.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                holder.premiumBadge.setVisibility(View.INVISIBLE);
            }
        } else holder.premiumBadge.setVisibility(View.GONE);

        // Click listener for item selection
        holder.p.setOnClickListener(new PremiumClickListener(this, position, item));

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
