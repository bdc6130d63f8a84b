/*
 * Shows up to ten logos from logoUris as rows, each loaded through Glide from a file path, with
 * the app icon as the placeholder while loading. One row, selectedPosition, gets a different
 * background drawable. Each bind attaches a LogoClickListener that moves that selection and passes
 * the chosen entry to listener. refresh and select expose the change notifications used to redraw
 * rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LogoChangeListener;
import app.ui.binding.LogoItemBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.LogoUri;
import com.caldetor.datetimelocationproof.widgets.RoundedSqImageViewGallery;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class LogoAdapter extends RecyclerView.Adapter {
    /**
     * It starts at 0, so the first logo has the selected background until the selection changes.
     */
    public int selectedPosition;
    public Context context;
    public LogoChangeListener listener;
    /**
     * This holds the most recently created row's binding. Each holder keeps its own binding, and
     * that is the one binding uses.
     */
    public LogoItemBinding binding;
    public ArrayList<LogoUri> logoUris;

    public final class LogoViewHolder extends RecyclerView.ViewHolder {
        public LogoItemBinding binding;

        public LogoViewHolder(LogoItemBinding logoItemBinding) {
            super(logoItemBinding.root);
            this.binding = logoItemBinding;
        }
    }


    public LogoAdapter(Context context) {
        this.context = context;
        this.logoUris = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // Rows are capped at ten: with 14 entries only indexes 0 to 9 are shown, and an empty list
        // gives no rows.
        return this.logoUris.size() > 10 ? 10 : this.logoUris.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_logo, viewGroup, false);
        // Binds by hand. img_logo must exist, and the root RelativeLayout serves as both the root
        // and the container whose background shows selection.
        RoundedSqImageViewGallery roundedSqImageViewGallery = (RoundedSqImageViewGallery) ViewBindings.findChildViewById(itemView, R.id.img_logo);
        if (roundedSqImageViewGallery != null) {
            RelativeLayout relativeLayout = (RelativeLayout) itemView;
            this.binding = new LogoItemBinding(relativeLayout, roundedSqImageViewGallery, relativeLayout);
            LogoItemBinding logoItemBinding = this.binding;
            if (logoItemBinding != null) {
                return new LogoViewHolder(logoItemBinding);
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A layout without img_logo fails at creation with a NullPointerException naming that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.img_logo)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        File file;
        RequestManager requestManager;
        BaseRequestOptions<?> request;
        Context context;
        int backgroundRes;
        LogoViewHolder logoViewHolder = (LogoViewHolder) viewHolder;
        // Only in this branch, with at most ten entries, does the entry "-1" load the app icon
        // drawable. With more entries, every shown entry is opened as a file path.
        if (this.logoUris.size() <= 10) {
            if (Intrinsics.areEqual(this.logoUris.get(logoViewHolder.getAdapterPosition()).getLogoUri(), "-1")) {
                requestManager = Glide.with(this.context);
                requestManager.applyDefaultRequestOptions(new RequestOptions());
                request = requestManager.load(R.drawable.app_icon);
            } else {
                file = new File(this.logoUris.get(i).getLogoUri());
                requestManager = Glide.with(this.context);
                requestManager.applyDefaultRequestOptions(new RequestOptions());
                request = requestManager.load(file);
            }
        } else {
            file = new File(this.logoUris.get(i).getLogoUri());
            requestManager = Glide.with(this.context);
            requestManager.applyDefaultRequestOptions(new RequestOptions());
            request = requestManager.load(file);
        }
        ((RequestBuilder<?>) request.placeholder(R.drawable.app_icon)).into(logoViewHolder.binding.imgLogo);
        // Every bind sets the background either way, so a recycled row never keeps the background
        // from its earlier position.
        if (this.selectedPosition == logoViewHolder.getAdapterPosition()) {
            context = this.context;
            backgroundRes = R.drawable.ripple_bg_logo;
        } else {
            context = this.context;
            backgroundRes = R.drawable.ripple_bg_round;
        }
        logoViewHolder.binding.container.setBackground(ContextCompat.getDrawable(context, backgroundRes));
        // A new listener per bind ties the click to this holder, and it reads the position only
        // when tapped.
        logoViewHolder.binding.root.setOnClickListener(new LogoClickListener(this, logoViewHolder));
    }

    /** Redraws every logo (after the list changed). */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /** Redraws the logo at this position, with this change payload. */
    public final void select(int position, Object payload) {
        notifyItemChanged(position, payload);
    }
}
