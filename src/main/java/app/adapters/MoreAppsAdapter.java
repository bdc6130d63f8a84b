/*
 * Lists promoted apps from remote-config details, each row showing an icon, a featured graphic and
 * a name, with both images loaded by Glide from their URLs. Row views are bound by hand from
 * item_more_apps, and creation fails fast if a required view is absent. Each holder sizes its
 * featured graphic once, with a separate height for tablets. Every bind attaches a
 * MoreAppsClickListener carrying that row's details, and the listener decides on a tap whether to
 * open the app or its store page.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.image.PermissionUtils;
import app.ui.binding.MoreAppsItemBinding;
import com.bumptech.glide.Glide;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.remote_config_fetch.RemoteConfigUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MoreAppsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<RemoteConfigUtils.Companion.MoreAppsData.MoreAppsDetails> moreAppsList;
    /**
     * This holds the last binding created. Holders keep their own binding, and binding reads only
     * the holder's.
     */
    public MoreAppsItemBinding binding;

    public static final class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        public MoreAppsItemBinding binding;

        public MoreAppsViewHolder(MoreAppsItemBinding moreAppsItemBinding) {
            super(moreAppsItemBinding.root);
            this.binding = moreAppsItemBinding;
            // Both heights are read up front, and the tablet height is kept only when
            // PermissionUtils.isTablet reports a tablet. This sizing runs once per holder, not on
            // each rebind.
            int height = this.binding.root.getContext().getResources().getDimensionPixelSize(R.dimen.more_phone_height);
            int tabletHeight = this.binding.root.getContext().getResources().getDimensionPixelSize(R.dimen.more_tab_height);
            Context context = moreAppsItemBinding.root.getContext();
            if (PermissionUtils.isTablet(context)) {
                height = tabletHeight;
            }
            // MATCH_PARENT, so the graphic spans the row width at the chosen height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            // The new LayoutParams replace whatever the layout file set, so the dp_8 top margin
            // has to be set here as well.
            layoutParams.topMargin = this.binding.root.getResources().getDimensionPixelSize(R.dimen.dp_8);
            this.binding.appFeaturedGraphics.setLayoutParams(layoutParams);
        }
    }


    public MoreAppsAdapter(Context context, ArrayList<RemoteConfigUtils.Companion.MoreAppsData.MoreAppsDetails> arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.moreAppsList = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.moreAppsList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int missingId;
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_more_apps, viewGroup, false);
        // Views are looked up in order: featured graphic, icon, install label, title. The first
        // one missing is named in the NullPointerException thrown below.
        ImageView featuredGraphics = (ImageView) ViewBindings.findChildViewById(itemView, R.id.app_FaturedGraphics);
        if (featuredGraphics != null) {
            ImageView appImg = (ImageView) ViewBindings.findChildViewById(itemView, R.id.appImg);
            if (appImg != null) {
                // appInstall has to exist, but it is not kept in the binding.
                if (((TextView) ViewBindings.findChildViewById(itemView, R.id.appInstall)) != null) {
                    TextView appTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.appTitle);
                    if (appTitle != null) {
                        // The root is cast to LinearLayout, so item_more_apps needs a LinearLayout
                        // root or this throws ClassCastException.
                        this.binding = new MoreAppsItemBinding((LinearLayout) itemView, featuredGraphics, appImg, appTitle);
                        MoreAppsItemBinding moreAppsItemBinding = this.binding;
                        if (moreAppsItemBinding != null) {
                            return new MoreAppsViewHolder(moreAppsItemBinding);
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    missingId = R.id.appTitle;
                } else {
                    missingId = R.id.appInstall;
                }
            } else {
                missingId = R.id.appImg;
            }
        } else {
            missingId = R.id.app_FaturedGraphics;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MoreAppsViewHolder moreAppsViewHolder = (MoreAppsViewHolder) viewHolder;
        // This uses the bind argument i, and checkNotNullExpressionValue throws if the list holds
        // null at that index.
        RemoteConfigUtils.Companion.MoreAppsData.MoreAppsDetails moreAppsDetails = this.moreAppsList.get(i);
        Intrinsics.checkNotNullExpressionValue(moreAppsDetails, "moreAppsList[position]");
        RemoteConfigUtils.Companion.MoreAppsData.MoreAppsDetails details = moreAppsDetails;
        // Glide loads into each ImageView and replaces any earlier request on a recycled row.
        Glide.with(this.context).load(details.getApp_icon_url()).into(moreAppsViewHolder.binding.appImg);
        Glide.with(this.context).load(details.getApp_feature_graphic()).into(moreAppsViewHolder.binding.appFeaturedGraphics);
        moreAppsViewHolder.binding.appTitle.setText(details.getApp_name());
        // The listener holds this row's details object, so a tap acts on the app that was shown
        // when the row was bound.
        moreAppsViewHolder.binding.root.setOnClickListener(new MoreAppsClickListener(this, details));
    }
}
