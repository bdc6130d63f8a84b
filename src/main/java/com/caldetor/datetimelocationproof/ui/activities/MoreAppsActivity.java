/*
 * Shows a two-column grid of other apps listed in remote config, behind a toolbar titled from
 * R.string.more_apps with a working back button. onCreate checks that the toolbar, progress bar
 * and list exist, then binds the list from cached remote config data. When that list is missing or
 * empty it asks RemoteConfigUtils to fetch and leaves the progress bar showing. Back closes the
 * screen.
 */
package com.caldetor.datetimelocationproof.ui.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MoreAppsAdapter;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.remote_config_fetch.RemoteConfigUtils;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import databinding.MoreAppsBinding;
import app.ui.binding.TitleBarBinding;

import decoration.SpacingItemDecoration;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.MoreAppsCloseListener;

import java.util.ArrayList;
import java.util.Locale;

public final class MoreAppsActivity extends AppCompatActivity {
    public MoreAppsBinding binding;
    public MoreAppsAdapter moreAppsAdapter;
    public ArrayList<RemoteConfigUtils.Companion.MoreAppsData.MoreAppsDetails> moreAppsDetails;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String languageTag = Locale.ENGLISH.toLanguageTag();
        ProofUtilsKt.setAppLocale(this, languageTag);
        View view = getLayoutInflater().inflate(R.layout.activity_more_apps, null, false);
        // Names the view reported when a required child is absent; it starts as the toolbar and is
        // switched to the progress bar or list only after the earlier checks pass. With the
        // toolbar found but no progress bar, the message names progressBar.
        int missingId = R.id.layoutToolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.layoutToolbar);
        if (toolbarView != null) {
            TitleBarBinding titleBar = TitleBarBinding.bind(toolbarView);
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                RecyclerView rvMoreApps = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvMoreApps);
                if (rvMoreApps != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    binding = new MoreAppsBinding(layout, titleBar, progressBar, rvMoreApps);
                    setContentView(getBinding().root);
                    // The toolbar's save icon has no use on this screen.
                    getBinding().viewToolbar.imgSave.setVisibility(View.GONE);
                    getBinding().viewToolbar.txtTitle.setText(getString(R.string.more_apps));
                    getBinding().viewToolbar.imgBack.setOnClickListener(new MoreAppsCloseListener(this));
                    // The bar is hidden again only once data is bound.
                    getBinding().progressBar.setVisibility(View.VISIBLE);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                    SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this);
                    // ColorDrawable(0) is fully transparent, so the spacing leaves gaps without
                    // visible lines.
                    itemDecoration.drawable = new ColorDrawable(0);
                    itemDecoration.space = getResources().getDimensionPixelSize(R.dimen.dp_8);
                    // Set to the same 2 columns as the GridLayoutManager above.
                    itemDecoration.columnCount = 2;
                    getBinding().rvMoreApps.addItemDecoration(itemDecoration);
                    getBinding().rvMoreApps.setLayoutManager(gridLayoutManager);
                    // A failure reading the config is only logged; moreAppsDetails then stays null
                    // and the fetch branch below runs.
                    try {
                        moreAppsDetails = RemoteConfigUtils.Companion.getMoreApps();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Null and empty lists are treated alike: no adapter is set here and the grid
                    // stays empty.
                    if (moreAppsDetails != null && moreAppsDetails.size() > 0) {
                        getBinding().progressBar.setVisibility(View.GONE);
                        moreAppsAdapter = new MoreAppsAdapter(this, moreAppsDetails);
                        getBinding().rvMoreApps.setAdapter(moreAppsAdapter);
                    } else {
                        // Passes this activity to the fetch; setting the adapter and hiding the
                        // progress bar are not done here.
                        RemoteConfigUtils.Companion.fetchDataFromRemoteConfig(this);
                    }
                    // Returning skips the throw that follows, which is reached only when a
                    // required view is missing.
                    return;
                }
                missingId = R.id.rvMoreApps;
            } else {
                missingId = R.id.progressBar;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final MoreAppsBinding getBinding() {
        return binding;
    }

    /**
     * Back only finishes this activity.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }
}
