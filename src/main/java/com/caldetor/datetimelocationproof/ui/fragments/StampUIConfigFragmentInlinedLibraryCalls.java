/*
 * Inflates fragment_stamp_ui_config into a fresh view tree and builds a StampUiConfigBinding from
 * it, but only after 29 ids have each given a non-null result from n_2.d on the root. The checks
 * run in one fixed order as a deep if/else nest. The first null stores its id in missingId, every
 * enclosing else is then skipped, and control falls out of the nest to a single throw. Twelve of
 * the checked views are discarded; the other seventeen plus the root become the binding's eighteen
 * constructor arguments.
 */
package com.caldetor.datetimelocationproof.ui.fragments;

/**
 * What StampUIConfigFragment's StampBindingFactory held inline, decompiled: the generated view binding
 * of fragment_stamp_ui_config (inflate and look up every id). The factory now calls
 * StampUiConfigBinding.inflate. Kept out of the build (see README.md).
 */
final class StampUIConfigFragmentInlinedLibraryCalls {
    /**
     * Ends either at the return in the innermost branch or at the NullPointerException after the
     * nest; no branch returns null. Each call inflates a new tree, so repeated calls give distinct
     * bindings over distinct views.
     */
    final StampUiConfigBinding inflateBinding() {
            // The layout is inflated with no parent and not attached. The root must be a
            // RelativeLayout because of the cast when the binding is built.
            View rootView = StampUIConfigFragment.this.z().inflate(R.layout.fragment_stamp_ui_config, null, false);
            // missingId stays 0 only on the path that returns a binding. Every path that reaches
            // getResourceName has set it to a real id.
            int missingId = 0;
            // bannerContainer is checked first, so its absence is reported ahead of any other
            // missing view; when several ids are missing, only the earliest in this sequence is
            // named.
            FrameLayout bannerContainer = n_2.d(rootView, R.id.bannerContainer);
            // A null bannerContainer ends the checks at once, and bgBGColor and everything after
            // it are never examined.
            if (bannerContainer == null) {
                // Failing branches only record the id and contain no throw or return, so execution
                // drops through the closing braces of every enclosing level to the throw at the
                // end.
                missingId = R.id.bannerContainer;
            } else {
                // bgBGColor, bgFontColor, img1 to img7, llSettings and txtFileName are checked but
                // not passed to the binding. They must still exist in the layout, or inflation
                // fails.
                RelativeLayout bgBGColor = n_2.d(rootView, R.id.bgBGColor);
                // bgBGColor, imgBgColor and rlBgColor are three distinct ids whose names differ
                // only in prefix and case. Only the last two reach the binding, as its third and
                // fifth arguments.
                if (bgBGColor == null) {
                    missingId = R.id.bgBGColor;
                } else {
                    // bgFontColor and rlFontColor are separate ids, and only rlFontColor, checked
                    // further down, is stored.
                    RelativeLayout bgFontColor = n_2.d(rootView, R.id.bgFontColor);
                    if (bgFontColor == null) {
                        missingId = R.id.bgFontColor;
                    } else {
                        // Eight image views follow in the order img1, img2, img3, img3_, img4,
                        // img5, img6, img7; img3_ is also checked and then dropped.
                        AppCompatImageView img1 = n_2.d(rootView, R.id.img1);
                        if (img1 == null) {
                            missingId = R.id.img1;
                        } else {
                            AppCompatImageView img2 = n_2.d(rootView, R.id.img2);
                            if (img2 == null) {
                                missingId = R.id.img2;
                            } else {
                                AppCompatImageView img3 = n_2.d(rootView, R.id.img3);
                                if (img3 == null) {
                                    missingId = R.id.img3;
                                } else {
                                    // img3_ is a separate id from img3, so a layout that has img3
                                    // alone still stops here with img3_ recorded.
                                    AppCompatImageView img3_ = n_2.d(rootView, R.id.img3_);
                                    if (img3_ == null) {
                                        missingId = R.id.img3_;
                                    } else {
                                        AppCompatImageView img4 = n_2.d(rootView, R.id.img4);
                                        if (img4 == null) {
                                            // Example: a layout lacking img4 passes
                                            // bannerContainer through img3_, records img4 here and
                                            // skips every remaining check, including
                                            // TitleBarBinding.bind.
                                            missingId = R.id.img4;
                                        } else {
                                            AppCompatImageView img5 = n_2.d(rootView, R.id.img5);
                                            if (img5 == null) {
                                                missingId = R.id.img5;
                                            } else {
                                                AppCompatImageView img6 = n_2.d(rootView, R.id.img6);
                                                if (img6 == null) {
                                                    missingId = R.id.img6;
                                                } else {
                                                    // img7 closes the run of discarded image views; if
                                                    // it is null, none of the later settings rows are
                                                    // checked.
                                                    AppCompatImageView img7 = n_2.d(rootView, R.id.img7);
                                                    if (img7 == null) {
                                                        missingId = R.id.img7;
                                                    } else {
                                                        // Despite the img prefix, imgBgColor and
                                                        // imgStampColor are typed as RelativeLayout and are
                                                        // kept, becoming the binding's third and fourth
                                                        // arguments.
                                                        RelativeLayout imgBgColor = n_2.d(rootView, R.id.imgBgColor);
                                                        if (imgBgColor == null) {
                                                            missingId = R.id.imgBgColor;
                                                        } else {
                                                            RelativeLayout imgStampColor = n_2.d(rootView, R.id.imgStampColor);
                                                            if (imgStampColor == null) {
                                                                missingId = R.id.imgStampColor;
                                                            } else {
                                                                // llSettings is the only LinearLayout in the chain
                                                                // and, like the image views, is verified but never
                                                                // stored.
                                                                LinearLayout llSettings = n_2.d(rootView, R.id.llSettings);
                                                                if (llSettings == null) {
                                                                    missingId = R.id.llSettings;
                                                                } else {
                                                                    // The eight rl rows from rlBgColor to
                                                                    // rlStampPosition are checked in the same order in
                                                                    // which they are passed, as arguments five to
                                                                    // twelve.
                                                                    RelativeLayout rlBgColor = n_2.d(rootView, R.id.rlBgColor);
                                                                    if (rlBgColor == null) {
                                                                        missingId = R.id.rlBgColor;
                                                                    } else {
                                                                        // rlFileName is stored, while txtFileName, checked
                                                                        // later, is not.
                                                                        RelativeLayout rlFileName = n_2.d(rootView, R.id.rlFileName);
                                                                        if (rlFileName == null) {
                                                                            missingId = R.id.rlFileName;
                                                                        } else {
                                                                            RelativeLayout rlFontColor = n_2.d(rootView, R.id.rlFontColor);
                                                                            if (rlFontColor == null) {
                                                                                missingId = R.id.rlFontColor;
                                                                            } else {
                                                                                RelativeLayout rlFontSize = n_2.d(rootView, R.id.rlFontSize);
                                                                                if (rlFontSize == null) {
                                                                                    missingId = R.id.rlFontSize;
                                                                                } else {
                                                                                    RelativeLayout rlFontStyle = n_2.d(rootView, R.id.rlFontStyle);
                                                                                    if (rlFontStyle == null) {
                                                                                        missingId = R.id.rlFontStyle;
                                                                                    } else {
                                                                                        // rlLogoPosition and rlLogoSize pair with
                                                                                        // txtLogoPosition and txtLogoSize, and all four are
                                                                                        // stored.
                                                                                        RelativeLayout rlLogoPosition = n_2.d(rootView, R.id.rlLogoPosition);
                                                                                        if (rlLogoPosition == null) {
                                                                                            missingId = R.id.rlLogoPosition;
                                                                                        } else {
                                                                                            RelativeLayout rlLogoSize = n_2.d(rootView, R.id.rlLogoSize);
                                                                                            if (rlLogoSize == null) {
                                                                                                // Example: with rlLogoSize absent, missingId becomes
                                                                                                // R.id.rlLogoSize here, and rlStampPosition, the
                                                                                                // toolbar and all text views go unchecked.
                                                                                                missingId = R.id.rlLogoSize;
                                                                                            } else {
                                                                                                // rlStampPosition is the last RelativeLayout row;
                                                                                                // its null branch is the final check before the
                                                                                                // toolbar.
                                                                                                RelativeLayout rlStampPosition = n_2.d(rootView, R.id.rlStampPosition);
                                                                                                if (rlStampPosition == null) {
                                                                                                    missingId = R.id.rlStampPosition;
                                                                                                } else {
                                                                                                    // The toolbar is taken as a plain View because it is
                                                                                                    // handed to TitleBarBinding.bind rather than stored
                                                                                                    // directly; a null result records toolbar, and bind
                                                                                                    // is never reached.
                                                                                                    View toolbarView = n_2.d(rootView, R.id.toolbar);
                                                                                                    if (toolbarView == null) {
                                                                                                        missingId = R.id.toolbar;
                                                                                                    } else {
                                                                                                        // The toolbar view must also satisfy
                                                                                                        // TitleBarBinding.bind. Z() relies on its
                                                                                                        // actionButton and backButton.
                                                                                                        TitleBarBinding toolbar = TitleBarBinding.bind(toolbarView);
                                                                                                        // txtFileName is checked only after bind has run, so
                                                                                                        // if bind throws, that exception leaves the method
                                                                                                        // before txtFileName and the five later text views
                                                                                                        // are examined.
                                                                                                        TextView txtFileName = n_2.d(rootView, R.id.txtFileName);
                                                                                                        if (txtFileName == null) {
                                                                                                            missingId = R.id.txtFileName;
                                                                                                        } else {
                                                                                                            // The five text views from txtFontSize to
                                                                                                            // txtStampPosition are the last five constructor
                                                                                                            // arguments, fourteen to eighteen, in the order
                                                                                                            // checked here.
                                                                                                            TextView txtFontSize = n_2.d(rootView, R.id.txtFontSize);
                                                                                                            if (txtFontSize == null) {
                                                                                                                missingId = R.id.txtFontSize;
                                                                                                            } else {
                                                                                                                // txtFontSize and txtFontStyle pair with rlFontSize
                                                                                                                // and rlFontStyle, and all four are stored, unlike
                                                                                                                // txtFileName.
                                                                                                                TextView txtFontStyle = n_2.d(rootView, R.id.txtFontStyle);
                                                                                                                if (txtFontStyle == null) {
                                                                                                                    missingId = R.id.txtFontStyle;
                                                                                                                } else {
                                                                                                                    TextView txtLogoPosition = n_2.d(rootView, R.id.txtLogoPosition);
                                                                                                                    if (txtLogoPosition == null) {
                                                                                                                        missingId = R.id.txtLogoPosition;
                                                                                                                    } else {
                                                                                                                        TextView txtLogoSize = n_2.d(rootView, R.id.txtLogoSize);
                                                                                                                        if (txtLogoSize == null) {
                                                                                                                            missingId = R.id.txtLogoSize;
                                                                                                                        } else {
                                                                                                                            // txtStampPosition is the 29th and final check; the
                                                                                                                            // return below is reached only when all 29 results
                                                                                                                            // were non-null.
                                                                                                                            TextView txtStampPosition = n_2.d(rootView, R.id.txtStampPosition);
                                                                                                                            if (txtStampPosition == null) {
                                                                                                                                // If txtLogoSize and txtStampPosition are both
                                                                                                                                // missing, this branch is never reached, because
                                                                                                                                // txtLogoSize fails first and is the id reported.
                                                                                                                                missingId = R.id.txtStampPosition;
                                                                                                                            } else {
                                                                                                                                // The argument order must match the
                                                                                                                                // StampUiConfigBinding constructor exactly. Several
                                                                                                                                // fields share a view type, so a swap still compiles
                                                                                                                                // but binds the wrong view.
                                                                                                                                return new StampUiConfigBinding(
                                                                                                                                        (RelativeLayout) rootView,
                                                                                                                                        bannerContainer,
                                                                                                                                        imgBgColor,
                                                                                                                                        imgStampColor,
                                                                                                                                        rlBgColor,
                                                                                                                                        rlFileName,
                                                                                                                                        rlFontColor,
                                                                                                                                        rlFontSize,
                                                                                                                                        rlFontStyle,
                                                                                                                                        rlLogoPosition,
                                                                                                                                        rlLogoSize,
                                                                                                                                        rlStampPosition,
                                                                                                                                        toolbar,
                                                                                                                                        txtFontSize,
                                                                                                                                        txtFontStyle,
                                                                                                                                        txtLogoPosition,
                                                                                                                                        txtLogoSize,
                                                                                                                                        txtStampPosition
                                                                                                                                );
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns "package:type/entry", so a missing img4 gives "Missing
            // required view with ID: com.caldetor.datetimelocationproof:id/img4".
            String missingName = rootView.getResources().getResourceName(missingId);
            // The message is the fixed prefix joined with the full resource name, the same prefix
            // and NullPointerException type thrown for a missing view in the stamp settings
            // layout.
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
