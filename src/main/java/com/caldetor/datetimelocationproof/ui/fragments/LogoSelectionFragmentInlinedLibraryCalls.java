/*
 * Builds a FragmentLogoSelectionBinding for the fragment_logo_selection layout. invoke inflates
 * the layout, tests seven ids in a fixed order, and then either returns the binding or throws a
 * NullPointerException naming the first id whose n_2.d result was null. The inner class takes no
 * arguments and gets its inflater from the enclosing LogoSelectionFragment's z().
 */
package com.caldetor.datetimelocationproof.ui.fragments;

/**
 * What LogoSelectionFragment's binding initialiser held inline: the view-binding generator's
 * FragmentLogoSelectionBinding.inflate, decompiled. The fragment now calls
 * app.ui.binding.FragmentLogoSelectionBinding.inflate; kept out of the build.
 */
final class LogoSelectionFragmentInlinedLibraryCalls {
    LogoSelectionFragmentInlinedLibraryCalls() {
        final class ViewBindingInflater extends LambdaBase implements NoArgFunction {
            @Override
            public final Object invoke() {
                // The layout is inflated with a null parent and attachToRoot false, so the
                // returned root is the layout's own top view and the caller must add it to a
                // container.
                View rootView = LogoSelectionFragment.this.z().inflate(R.layout.fragment_logo_selection, null,
                        false);

                // missingId is advanced before each lookup, so the exception names the first
                // required view that was not found.
                int missingId = R.id.bannerContainer;
                FrameLayout bannerContainer = (FrameLayout) androidx.appcompat.widget.n_2.d(rootView, R.id.bannerContainer);
                if (bannerContainer != null) {
                    missingId = R.id.dataView;
                    // The dataView and textviewRecentTitle results are only tested for null. The
                    // layout must still contain both views, or invoke throws.
                    if ((RelativeLayout) androidx.appcompat.widget.n_2.d(rootView, R.id.dataView) != null) {
                        missingId = R.id.fabChangeWatermark;
                        ImageView fabChangeWatermark = (ImageView) androidx.appcompat.widget.n_2.d(rootView,
                                R.id.fabChangeWatermark);
                        if (fabChangeWatermark != null) {
                            missingId = R.id.imageViewUploadImage;
                            RoundedSqImageViewGallery imageViewUploadImage = (RoundedSqImageViewGallery) androidx.appcompat.widget.n_2.d(
                                    rootView, R.id.imageViewUploadImage);
                            if (imageViewUploadImage != null) {
                                missingId = R.id.rvLogo;
                                RecyclerView rvLogo = (RecyclerView) androidx.appcompat.widget.n_2.d(rootView, R.id.rvLogo);
                                if (rvLogo != null) {
                                    missingId = R.id.textviewRecentTitle;
                                    if ((TextView) androidx.appcompat.widget.n_2.d(rootView, R.id.textviewRecentTitle) != null) {
                                        missingId = R.id.toolbar;
                                        View toolbar = androidx.appcompat.widget.n_2.d(rootView, R.id.toolbar);
                                        if (toolbar != null) {
                                            // The toolbar view is passed to TitleBarBinding.bind,
                                            // and the result holds that nested binding rather than
                                            // the raw view.
                                            TitleBarBinding titleBar = TitleBarBinding.bind(toolbar);
                                            // The cast of rootView means the layout's root element
                                            // must be a RelativeLayout; any other type throws
                                            // ClassCastException instead of returning.
                                            return new FragmentLogoSelectionBinding((RelativeLayout) rootView, bannerContainer,
                                                    fabChangeWatermark, imageViewUploadImage, rvLogo, titleBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Example: if the n_2.d result for rvLogo is null, missingId was last set to
                // R.id.rvLogo, so the message ends with that id's full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }

            ViewBindingInflater() {
                super(0);
            }
        }
    }
}
