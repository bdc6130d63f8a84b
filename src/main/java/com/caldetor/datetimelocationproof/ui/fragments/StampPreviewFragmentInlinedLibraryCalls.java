/*
 * Gathers map-view lifecycle forwarding, two-step map camera moves, construction of the
 * fragment_preview binding with its nested stamp and title-bar bindings, linear first-match
 * searches over settingsList, and scans of an int array for a position value. Each map call reads
 * a helper object and forwards to its delegate when one is present, wrapping any RemoteException
 * in q6.a_2. When no delegate is present, the call hands a state code or the callback to the
 * helper itself. The binding builder tests each required view in a fixed nesting order and reports
 * the first absent id in a NullPointerException. The search loops share the model and model2
 * variables, so each later search overwrites an earlier result.
 */
package com.caldetor.datetimelocationproof.ui.fragments;

import android.os.RemoteException;

/**
 * What StampPreviewFragment held inline, decompiled: the Google Maps SDK's MapView lifecycle plumbing
 * (onDestroy, onPause, getMapAsync), its CameraUpdateFactory/moveCamera and setOnMapLoadedCallback
 * calls, and the generated view binding of fragment_preview. The fragment now calls MapView.onDestroy/
 * onPause/getMapAsync, GoogleMap.moveCamera and StampPreviewBinding.inflate. The map-loaded callback
 * (maps.MapCallback, whose body is lost) is no longer registered. Also the inlined firstOrNull loops
 * over settingsList. Kept out of the build (see README.md).
 */
final class StampPreviewFragmentInlinedLibraryCalls {
    /** MapView.onDestroy(), from onDestroyView. */
    final void mapViewOnDestroy() {
        // The helper is fetched through the live binding on every call. If getBinding() or any
        // link of the stampLayout.mapFragment chain is null, a NullPointerException is thrown
        // before anything is forwarded.
        z5.a_2 lifecycleHelper = getBinding().stampLayout.mapFragment.r;
        // A null delegate field selects the fallback branch below; a non-null one sends the call
        // straight through mapDelegate.b.
        o6.f_2 mapDelegate = lifecycleHelper.a;
        if (mapDelegate != null) {
            try {
                // The RemoteException handler covers only this one call, so the fallback branch
                // never throws q6.a_2 from here.
                mapDelegate.b.onDestroy();
            } catch (RemoteException e3) {
                // RemoteException is a checked exception, so it is passed to the q6.a_2
                // constructor and thrown in that form. This lets the method throw without
                // declaring RemoteException.
                throw new q6.a_2(e3);
            }
        } else {
            // With no delegate, the helper's b method receives 1. mapViewOnPause has the same
            // shape but passes 5, so the argument and the delegate method are the only differences
            // between the two paths.
            lifecycleHelper.b(1);
        }
    }

    /** MapView.onPause(), from onPause. */
    final void mapViewOnPause() {
        // The helper is reached through the same binding chain as in mapViewOnDestroy, so this
        // must run while the binding and its stamp layout still exist.
        z5.a_2 lifecycleHelper = getBinding().stampLayout.mapFragment.r;
        o6.f_2 mapDelegate = lifecycleHelper.a;
        if (mapDelegate != null) {
            try {
                // Only the delegate method called here differs from the destroy path; the
                // exception wrapping below is identical.
                mapDelegate.b.onPause();
            } catch (RemoteException e3) {
                throw new q6.a_2(e3);
            }
        } else {
            lifecycleHelper.b(5);
        }
    }

    /** MapView.getMapAsync(mapReadyCallback), from onViewCreated. */
    final void mapViewGetMapAsync() {
            // Per its message, this check requires getMapAsync to run on the main thread.
            r5.g_2.e("getMapAsync() must be called on the main thread");

            // Unlike the other two map methods, this one takes the helper from mapView.r directly
            // rather than through getBinding(), and its declared type is o6.g_2.
            o6.g_2 lifecycleHelper = mapView.r;
            o6.f_2 mapDelegate = lifecycleHelper.a;
            if (mapDelegate != null) {
                try {
                    // The callback is wrapped in an o6.e_2 before being handed to the delegate's
                    // G1. That wrapper is created only on this immediate path.
                    mapDelegate.b.G1(new o6.e_2(mapReadyCallback));
                } catch (RemoteException ex) {
                    throw new q6.a_2(ex);
                }
            } else {
                // Without a delegate, the unwrapped mapReadyCallback is added to the helper's i
                // collection and nothing else happens. In that case this method does not invoke
                // the callback.
                lifecycleHelper.i.add(mapReadyCallback);
            }
    }

    /** GoogleMap.moveCamera(CameraUpdateFactory.newLatLng / newCameraPosition) and setOnMapLoadedCallback, from updateMapCamera. */
    final void updateMapCamera() {
        // Both update variables are declared outside the try blocks so the value built inside one
        // try can be used by the next. Every catch rethrows, so each later use is reached only
        // once the variable is assigned.
        z5.b_2 cameraUpdate;
        z5.b_2 cameraUpdate2;
            try {
                // The factory is read from dg.x at each use, including again before the second
                // move. The null check therefore guards the current value, not one captured
                // earlier.
                p6.a_2 cameraUpdateFactory = dg.x;
                // The message states the factory must be initialised before use. RemoteException
                // from the map service is rethrown as an unchecked exception here and below.
                r5.g_2.j(cameraUpdateFactory, "CameraUpdateFactory is not initialized");

                // The first update is built by g1 from newCameraPosition.
                cameraUpdate = cameraUpdateFactory.g1(newCameraPosition);

                // The built update goes through r5.g_2.i before it reaches the map. That call sits
                // inside the same try, so a RemoteException from g1 skips it.
                r5.g_2.i(cameraUpdate);
            } catch (RemoteException e3) {
                throw new q6.a_2(e3);
            }
            try {
                // The first update is applied through googleMap3.a.I1. A RemoteException here ends
                // the method before the map callback is registered or the second move runs.
                googleMap3.a.I1(cameraUpdate);
            } catch (RemoteException e3) {
                throw new q6.a_2(e3);
            }
        // this.googleMap is copied into a local once, so the null check and the u3 call below use
        // the same reference even if the field is reassigned in between.
        o6.a_2 googleMap5 = this.googleMap;
        if (googleMap5 != null) {
            // A new MapCallback bound to this instance is created on each updateMapCamera call and
            // is wrapped in i_2 for u3. When this.googleMap is null, none of this happens and
            // execution goes straight to the second move.
            MapCallback mapCallback = new MapCallback(this);
            try {
                // MapCallback is registered before the final camera move.
                googleMap5.a.u3(new i_2(mapCallback));
            } catch (RemoteException e4) {
                // A failure to register the callback throws before the second camera move, so
                // neither the callback nor the second update takes effect in that case.
                throw new q6.a_2(e4);
            }
        }
            try {
                // The second update passes the same factory checks as the first, but k3 builds it
                // from targetCamera.
                p6.a_2 cameraUpdateFactory2 = dg.x;
                r5.g_2.j(cameraUpdateFactory2, "CameraUpdateFactory is not initialized");

                cameraUpdate2 = cameraUpdateFactory2.k3(targetCamera);

                r5.g_2.i(cameraUpdate2);
            } catch (RemoteException e5) {
                throw new q6.a_2(e5);
            }
            try {
                // The second update is applied last. The resulting order is first move, callback
                // registration, second move; swapping steps changes which move happens after u3
                // has been called.
                googleMap6.a.I1(cameraUpdate2);
            } catch (RemoteException e5) {
                throw new q6.a_2(e5);
            }
    }

    /** The generated StampPreviewBinding.inflate(LayoutInflater), from BindingInflater. */
    final Object inflateBinding() {
            // The inflater comes from the enclosing StampPreviewFragment's z(), so this method
            // relies on that fragment instance.
            LayoutInflater inflater = StampPreviewFragment.this.z();
            // With a null root and attachToRoot false, the root's own layout parameters from the
            // XML are not applied until the view is added to a container.
            View inflate = inflater.inflate(R.layout.fragment_preview, null, false);

            // bannerContainer is tested first. If its n_2.d result is null, control goes to the
            // else at the bottom of the method, which records bannerContainer for the final throw.
            FrameLayout frameLayout = (FrameLayout) n_2.d(inflate, R.id.bannerContainer);
            // missingId is declared without a value. Java's definite-assignment rules are met
            // because every path that reaches either throw sets it at least once first.
            int missingId;
            if (frameLayout != null) {
                // For cameraView, clBottom and fontSizePresets, the id is set before the test.
                // From imgPreview on, it is set in the matching else branch. Both styles leave
                // missingId holding the id whose test failed.
                missingId = R.id.cameraView;
                CameraView cameraView = (CameraView) n_2.d(inflate, R.id.cameraView);
                if (cameraView != null) {
                    missingId = R.id.clBottom;
                    // cameraView must be a CameraView and clBottom a ConstraintLayout, since both
                    // casts run on every successful inflation.
                    ConstraintLayout constraintLayout = (ConstraintLayout) n_2.d(inflate, R.id.clBottom);
                    if (constraintLayout != null) {
                        missingId = R.id.fontSizePresets;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) n_2.d(inflate, R.id.fontSizePresets);
                        if (constraintLayout2 != null) {
                            // From here each absent view is recorded only in its own else branch,
                            // at the matching depth near the end of the method. For example, a
                            // null imgPreview result lands in the else that assigns
                            // R.id.imgPreview.
                            ImageView imageView = (ImageView) n_2.d(inflate, R.id.imgPreview);
                            if (imageView != null) {
                                AppCompatImageView appCompatImageView = (AppCompatImageView) n_2.d(inflate, R.id.imgSelectLeft);
                                if (appCompatImageView != null) {
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) n_2.d(inflate, R.id.imgSelectRight);
                                    if (appCompatImageView2 != null) {
                                        LinearLayout linearLayout = (LinearLayout) n_2.d(inflate, R.id.llCamera);
                                        if (linearLayout != null) {
                                            LinearLayout linearLayout2 = (LinearLayout) n_2.d(inflate, R.id.llLogoPosition);
                                            if (linearLayout2 != null) {
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) n_2.d(inflate, R.id.logoSizePresets);
                                                if (constraintLayout3 != null) {
                                                    // refView is kept as a plain View with no cast, so a
                                                    // view of any type with this id passes the check.
                                                    View refView = n_2.d(inflate, R.id.refView);
                                                    if (refView != null) {
                                                        RelativeLayout relativeLayout = (RelativeLayout) n_2.d(inflate, R.id.rlLeft);
                                                        if (relativeLayout != null) {
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) n_2.d(inflate, R.id.rlRight);
                                                            if (relativeLayout2 != null) {
                                                                // rlStampParent is cast to FrameLayout. An element
                                                                // of another type with this id fails with
                                                                // ClassCastException rather than the
                                                                // NullPointerException used for absent views.
                                                                FrameLayout frameLayout2 = (FrameLayout) n_2.d(inflate, R.id.rlStampParent);
                                                                if (frameLayout2 != null) {
                                                                    // The layout's root must be a RelativeLayout; any
                                                                    // other type throws ClassCastException.
                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) inflate;
                                                                    // Both slider ids must resolve to Slider views for
                                                                    // the casts here and below to succeed.
                                                                    Slider slider = (Slider) n_2.d(inflate, R.id.sliderFontSize);
                                                                    if (slider != null) {
                                                                        Slider slider2 = (Slider) n_2.d(inflate, R.id.sliderLogoSize);
                                                                        if (slider2 != null) {
                                                                            // The stampLayout view is the root of a nested
                                                                            // layout. The checks that follow run against
                                                                            // stampLayoutView, not inflate, and feed a separate
                                                                            // StampLayoutBinding.
                                                                            View stampLayoutView = n_2.d(inflate, R.id.stampLayout);
                                                                            if (stampLayoutView != null) {
                                                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) n_2.d(stampLayoutView, R.id.imgLogo);
                                                                                if (appCompatImageView3 != null) {
                                                                                    LinearLayout linearLayout3 = (LinearLayout) n_2.d(stampLayoutView, R.id.llStamp);
                                                                                    if (linearLayout3 != null) {
                                                                                        // Stamp children are tested in this order: imgLogo,
                                                                                        // llStamp, llStampTexts, llWatermark, mapFragment,
                                                                                        // mapFrameLayout, rlStamp, then txt1 to txt8 and
                                                                                        // txtWatermark. The first null result stops the
                                                                                        // walk.
                                                                                        LinearLayout linearLayout4 = (LinearLayout) n_2.d(stampLayoutView, R.id.llStampTexts);
                                                                                        if (linearLayout4 != null) {
                                                                                            LinearLayout linearLayout5 = (LinearLayout) n_2.d(stampLayoutView, R.id.llWatermark);
                                                                                            if (linearLayout5 != null) {
                                                                                                // The map view must sit inside the stamp layout. The
                                                                                                // lifecycle methods above reach a map view through
                                                                                                // the binding's stampLayout.mapFragment path.
                                                                                                MapView mapView = (MapView) n_2.d(stampLayoutView, R.id.mapFragment);
                                                                                                if (mapView != null) {
                                                                                                    MaterialCardView materialCardView = (MaterialCardView) n_2.d(stampLayoutView, R.id.mapFrameLayout);
                                                                                                    if (materialCardView != null) {
                                                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) n_2.d(stampLayoutView, R.id.rlStamp);
                                                                                                        if (relativeLayout4 != null) {
                                                                                                            // The stamp layout's root must also be a
                                                                                                            // RelativeLayout.
                                                                                                            RelativeLayout relativeLayout5 = (RelativeLayout) stampLayoutView;
                                                                                                            TextView textView = (TextView) n_2.d(stampLayoutView, R.id.txt1);
                                                                                                            if (textView != null) {
                                                                                                                TextView textView2 = (TextView) n_2.d(stampLayoutView, R.id.txt2);
                                                                                                                if (textView2 != null) {
                                                                                                                    TextView textView3 = (TextView) n_2.d(stampLayoutView, R.id.txt3);
                                                                                                                    if (textView3 != null) {
                                                                                                                        TextView textView4 = (TextView) n_2.d(stampLayoutView, R.id.txt4);
                                                                                                                        if (textView4 != null) {
                                                                                                                            TextView textView5 = (TextView) n_2.d(stampLayoutView, R.id.txt5);
                                                                                                                            if (textView5 != null) {
                                                                                                                                TextView textView6 = (TextView) n_2.d(stampLayoutView, R.id.txt6);
                                                                                                                                if (textView6 != null) {
                                                                                                                                    TextView textView7 = (TextView) n_2.d(stampLayoutView, R.id.txt7);
                                                                                                                                    if (textView7 != null) {
                                                                                                                                        TextView textView8 = (TextView) n_2.d(stampLayoutView, R.id.txt8);
                                                                                                                                        if (textView8 != null) {
                                                                                                                                            TextView textView9 = (TextView) n_2.d(stampLayoutView, R.id.txtWatermark);
                                                                                                                                            if (textView9 != null) {
                                                                                                                                                // The stamp binding is built only after every stamp
                                                                                                                                                // child has passed. relativeLayout5, the stamp root,
                                                                                                                                                // fills both the first and the eighth argument slot.
                                                                                                                                                StampLayoutBinding stampLayoutBinding = new StampLayoutBinding(relativeLayout5, appCompatImageView3, linearLayout4, linearLayout5, mapView, materialCardView, relativeLayout4, relativeLayout5, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);

                                                                                                                                                // After the stamp block, the checks return to
                                                                                                                                                // inflate. As in the logo binding, the toolbar
                                                                                                                                                // becomes a TitleBarBinding rather than a raw view.
                                                                                                                                                View toolbarView = n_2.d(inflate, R.id.toolbar);
                                                                                                                                                if (toolbarView != null) {
                                                                                                                                                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(toolbarView);

                                                                                                                                                    // These txt1 and txt2 tests start from inflate,
                                                                                                                                                    // separately from the stamp layout's txt1 and txt2
                                                                                                                                                    // tests that started from stampLayoutView. A failure
                                                                                                                                                    // here still reports R.id.txt1 or R.id.txt2.
                                                                                                                                                    TextView textView10 = (TextView) n_2.d(inflate, R.id.txt1);
                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                        TextView textView11 = (TextView) n_2.d(inflate, R.id.txt2);
                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                            TextView textView12 = (TextView) n_2.d(inflate, R.id.txtLeft);
                                                                                                                                                            if (textView12 != null) {
                                                                                                                                                                TextView textView13 = (TextView) n_2.d(inflate, R.id.txtRight);
                                                                                                                                                                if (textView13 != null) {
                                                                                                                                                                    // The eleven marker views from v10 through vSmall
                                                                                                                                                                    // are kept as plain View values, and each one must
                                                                                                                                                                    // be present.
                                                                                                                                                                    View v10 = n_2.d(inflate, R.id.v10);
                                                                                                                                                                    if (v10 != null) {
                                                                                                                                                                        View v12 = n_2.d(inflate, R.id.v12);
                                                                                                                                                                        if (v12 != null) {
                                                                                                                                                                            View v14 = n_2.d(inflate, R.id.v14);
                                                                                                                                                                            if (v14 != null) {
                                                                                                                                                                                View v16 = n_2.d(inflate, R.id.v16);
                                                                                                                                                                                if (v16 != null) {
                                                                                                                                                                                    View v18 = n_2.d(inflate, R.id.v18);
                                                                                                                                                                                    if (v18 != null) {
                                                                                                                                                                                        View v20 = n_2.d(inflate, R.id.v20);
                                                                                                                                                                                        if (v20 != null) {
                                                                                                                                                                                            View v6 = n_2.d(inflate, R.id.v6);
                                                                                                                                                                                            if (v6 != null) {
                                                                                                                                                                                                View v8 = n_2.d(inflate, R.id.v8);
                                                                                                                                                                                                if (v8 != null) {
                                                                                                                                                                                                    View vLarge = n_2.d(inflate, R.id.vLarge);
                                                                                                                                                                                                    if (vLarge != null) {
                                                                                                                                                                                                        View vMedium = n_2.d(inflate, R.id.vMedium);
                                                                                                                                                                                                        if (vMedium != null) {
                                                                                                                                                                                                            View vSmall = n_2.d(inflate, R.id.vSmall);
                                                                                                                                                                                                            if (vSmall != null) {
                                                                                                                                                                                                                // The root binding takes twenty-nine arguments in
                                                                                                                                                                                                                // this order, with the nested stamp and title-bar
                                                                                                                                                                                                                // bindings passed as objects. The order must be kept
                                                                                                                                                                                                                // in step with the constructor's parameter list.
                                                                                                                                                                                                                return new StampPreviewBinding(relativeLayout3, frameLayout, constraintLayout2, imageView, appCompatImageView, appCompatImageView2, linearLayout2, constraintLayout3, refView, relativeLayout, relativeLayout2, frameLayout2, slider, slider2, stampLayoutBinding, titleBarBinding, textView12, textView13, v10, v12, v14, v16, v18, v20, v6, v8, vLarge, vMedium, vSmall);
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // This line is reached only when vSmall's result is
                                                                                                                                                                                                            // null, because the branch above returns. That is
                                                                                                                                                                                                            // why the assignment sits after the if rather than
                                                                                                                                                                                                            // in an else.
                                                                                                                                                                                                            missingId = R.id.vSmall;

                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            missingId = R.id.vMedium;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        missingId = R.id.vLarge;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    missingId = R.id.v8;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                missingId = R.id.v6;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            missingId = R.id.v20;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        missingId = R.id.v18;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    missingId = R.id.v16;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                missingId = R.id.v14;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            missingId = R.id.v12;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        missingId = R.id.v10;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    missingId = R.id.txtRight;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                missingId = R.id.txtLeft;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            missingId = R.id.txt2;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        missingId = R.id.txt1;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    // Root-level failures from toolbar down to vSmall
                                                                                                                                                    // are recorded in else branches inside the stamp
                                                                                                                                                    // block. They therefore reach the throw that reads
                                                                                                                                                    // stampLayoutView's resources, not the one at the
                                                                                                                                                    // end of the method.
                                                                                                                                                    missingId = R.id.toolbar;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                missingId = R.id.txtWatermark;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            missingId = R.id.txt8;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        missingId = R.id.txt7;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    missingId = R.id.txt6;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // Example: a null txt5 result inside the stamp
                                                                                                                                // layout skips every later test. This branch stores
                                                                                                                                // R.id.txt5, and the throw just after the stamp
                                                                                                                                // block reports it.
                                                                                                                                missingId = R.id.txt5;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            missingId = R.id.txt4;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        missingId = R.id.txt3;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    missingId = R.id.txt2;
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = R.id.txt1;
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = R.id.rlStamp;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = R.id.mapFrameLayout;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = R.id.mapFragment;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.llWatermark;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.llStampTexts;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.llStamp;
                                                                                    }
                                                                                } else {
                                                                                    // imgLogo is the first stamp child to be tested. All
                                                                                    // stamp-child branches, like the root-level ones
                                                                                    // nested in this block, end at the throw just below.
                                                                                    missingId = R.id.imgLogo;
                                                                                }
                                                                                // Ids inside the stamp layout are reported here,
                                                                                // with their names resolved through
                                                                                // stampLayoutView's resources.
                                                                                String resourceName = stampLayoutView.getResources().getResourceName(missingId);
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                            } else {
                                                                                // A null stampLayout result is handled outside the
                                                                                // stamp block. It and every earlier failure reach
                                                                                // the final throw, which uses inflate's resources.
                                                                                missingId = R.id.stampLayout;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.sliderLogoSize;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.sliderFontSize;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.rlStampParent;
                                                                }
                                                            } else {
                                                                missingId = R.id.rlRight;
                                                            }
                                                        } else {
                                                            missingId = R.id.rlLeft;
                                                        }
                                                    } else {
                                                        missingId = R.id.refView;
                                                    }
                                                } else {
                                                    missingId = R.id.logoSizePresets;
                                                }
                                            } else {
                                                missingId = R.id.llLogoPosition;
                                            }
                                        } else {
                                            missingId = R.id.llCamera;
                                        }
                                    } else {
                                        missingId = R.id.imgSelectRight;
                                    }
                                } else {
                                    missingId = R.id.imgSelectLeft;
                                }
                            } else {
                                missingId = R.id.imgPreview;
                            }
                        }
                    }
                }
            } else {
                // This else pairs with the very first test, so a null bannerContainer result is
                // the earliest failure the method can report.
                missingId = R.id.bannerContainer;
            }
            // getResourceName gives the package-qualified entry name for the id. If these
            // resources do not know the id, it throws Resources.NotFoundException instead of the
            // NullPointerException below.
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Kotlin's inline firstOrNull { it.identifier == ... } over settingsList, as compiled into
     * onLocationUpdated and getSettingValue; those now call findSetting (CollectionsKt.firstOrNull).
     */
    final void findSetting() {
            // Each search starts a fresh iterator at the head of settingsList. Every key costs a
            // full scan in the worst case, even when an earlier loop already found the same item.
            Iterator<SettingsModel> iterator1 = settingsList.iterator();
            while (true) {
                if (iterator1.hasNext()) {
                    model = iterator1.next();
                    // The first element for which j_2.a(identifier, key) holds ends the loop with
                    // model set to it. Later elements with the same identifier are never reached.
                    if (j_2.a(model.getIdentifier(), "altitude")) {
                        break;
                    }
                } else {
                    // An exhausted iterator, including one over an empty settingsList, leaves
                    // model null, so callers must handle a null result.
                    model = null;
                    break;
                }
            }
            // The latlong search stores into model2, so the altitude result in model survives
            // alongside it.
            Iterator<SettingsModel> iterator2 = settingsList.iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    model2 = iterator2.next();
                    if (j_2.a(model2.getIdentifier(), "latlong")) {
                        break;
                    }
                } else {
                    model2 = null;
                    break;
                }
            }
                    // In this group, the latlong, altitude and address searches all write to model
                    // in turn. Once these three loops have run, model holds only the address
                    // result.
                    Iterator<SettingsModel> iterator = settingsList.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            model = iterator.next();
                            if (j_2.a(model.getIdentifier(), "latlong")) {
                                break;
                            }
                        } else {
                            model = null;
                            break;
                        }
                    }
                    Iterator<SettingsModel> iterator1 = settingsList.iterator();
                    while (true) {
                        if (iterator1.hasNext()) {
                            model = iterator1.next();
                            if (j_2.a(model.getIdentifier(), "altitude")) {
                                break;
                            }
                        } else {
                            model = null;
                            break;
                        }
                    }
                    Iterator<SettingsModel> iterator2 = settingsList.iterator();
                    while (true) {
                        if (iterator2.hasNext()) {
                            model = iterator2.next();
                            if (j_2.a(model.getIdentifier(), "address")) {
                                break;
                            }
                        } else {
                            model = null;
                            break;
                        }
                    }
                        // The company key is searched twice, into model and into model2. If the
                        // list and identifiers do not change between the scans, both variables end
                        // up with the same element or both null.
                        Iterator<SettingsModel> iterator3 = settingsList.iterator();
                        while (true) {
                            if (iterator3.hasNext()) {
                                model = iterator3.next();
                                if (j_2.a(model.getIdentifier(), "company")) {
                                    break;
                                }
                            } else {
                                model = null;
                                break;
                            }
                        }
                        Iterator<SettingsModel> iterator4 = settingsList.iterator();
                        while (true) {
                            if (iterator4.hasNext()) {
                                model2 = iterator4.next();
                                if (j_2.a(model2.getIdentifier(), "company")) {
                                    break;
                                }
                            } else {
                                model2 = null;
                                break;
                            }
                        }
                    // A third company search overwrites model again. The date search that follows
                    // overwrites it in turn.
                    Iterator<SettingsModel> iterator5 = settingsList.iterator();
                    while (true) {
                        if (iterator5.hasNext()) {
                            model = iterator5.next();
                            if (j_2.a(model.getIdentifier(), "company")) {
                                break;
                            }
                        } else {
                            model = null;
                            break;
                        }
                    }
                    Iterator<SettingsModel> iterator6 = settingsList.iterator();
                    while (true) {
                        if (iterator6.hasNext()) {
                            model = iterator6.next();
                            if (j_2.a(model.getIdentifier(), "date")) {
                                break;
                            }
                        } else {
                            model = null;
                            break;
                        }
                    }
                        // Project follows the same pattern as company: one search into model, one
                        // into model2, then another into model.
                        Iterator<SettingsModel> iterator7 = settingsList.iterator();
                        while (true) {
                            if (iterator7.hasNext()) {
                                model = iterator7.next();
                                if (j_2.a(model.getIdentifier(), "project")) {
                                    break;
                                }
                            } else {
                                model = null;
                                break;
                            }
                        }
                        Iterator<SettingsModel> iterator8 = settingsList.iterator();
                        while (true) {
                            if (iterator8.hasNext()) {
                                model2 = iterator8.next();
                                if (j_2.a(model2.getIdentifier(), "project")) {
                                    break;
                                }
                            } else {
                                model2 = null;
                                break;
                            }
                        }
                    Iterator<SettingsModel> iterator9 = settingsList.iterator();
                    while (true) {
                        if (iterator9.hasNext()) {
                            model = iterator9.next();
                            if (j_2.a(model.getIdentifier(), "project")) {
                                break;
                            }
                        } else {
                            model = null;
                            break;
                        }
                    }
                        // Line repeats the project pattern: one search into model, one into
                        // model2, then another into model.
                        Iterator<SettingsModel> iterator10 = settingsList.iterator();
                        while (true) {
                            if (iterator10.hasNext()) {
                                model = iterator10.next();
                                if (j_2.a(model.getIdentifier(), "line")) {
                                    break;
                                }
                            } else {
                                model = null;
                                break;
                            }
                        }
                        Iterator<SettingsModel> iterator11 = settingsList.iterator();
                        while (true) {
                            if (iterator11.hasNext()) {
                                model2 = iterator11.next();
                                if (j_2.a(model2.getIdentifier(), "line")) {
                                    break;
                                }
                            } else {
                                model2 = null;
                                break;
                            }
                        }
                    // The last line search and the note search both write model, so model holds
                    // the note result when the method ends.
                    Iterator<SettingsModel> iterator12 = settingsList.iterator();
                    while (true) {
                        if (iterator12.hasNext()) {
                            model = iterator12.next();
                            if (j_2.a(model.getIdentifier(), "line")) {
                                break;
                            }
                        } else {
                            model = null;
                            break;
                        }
                    }
                    Iterator<SettingsModel> iterator13 = settingsList.iterator();
                    while (true) {
                        if (iterator13.hasNext()) {
                            model = iterator13.next();
                            if (j_2.a(model.getIdentifier(), "note")) {
                                break;
                            }
                        } else {
                            model = null;
                            break;
                        }
                    }
    }

    /**
     * Kotlin's inline firstOrNull { it.ordinal == ... } over the unboxed Position values, with 2 as
     * the fallback, from the constructor and onViewCreated; those now call PositionUtils.fromOrdinal.
     */
    final void fromOrdinal() {
        // The array comes from g_2.c(2). Each loop walks it in order and stops at the first
        // element whose g_2.b value equals the target.
        int[] positions0 = g_2.c(2);
        int length = positions0.length;
        // index serves both as the position counter and as the result. On a match it is
        // overwritten with the element itself, not its position; on exhaustion it becomes 2.
        int index = 0;
        while (true) {
            if (index >= length) {
                // An empty array, or one with no matching element, ends here with the default
                // value.
                index = 2;
                break;
            } else {
                int item = positions0[index];
                // The comparison is against g_2.b of the element, not the element itself, so the
                // element returned and the value matched need not be equal.
                if (g_2.b(item) == 1) {
                    // Example: if the third element, say 9, is the first with g_2.b(9) == 1, index
                    // goes 0, 1, 2 and then becomes 9 here as the loop exits.
                    index = item;
                    break;
                }
                index++;
            }
        }
        // This repeats the same search for target 1 into index2, using a fresh array from
        // g_2.c(2).
        int[] positions = g_2.c(2);
        int length2 = positions.length;
        int index2 = 0;
        while (true) {
            if (index2 >= length2) {
                index2 = 2;
                break;
            } else {
                int item = positions[index2];
                if (g_2.b(item) == 1) {
                    index2 = item;
                    break;
                }
                index2++;
            }
        }
        // Here s2 takes each element before it is tested, so a match leaves it holding that
        // element. The target is the variable stampLogoPosition rather than a constant.
        int s2 = 2;
        int[] logoValues = g_2.c(2);
        int length = logoValues.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                // Exhaustion resets s2 to 2, because otherwise it would still hold the last
                // element tested.
                s2 = 2;
                break;
            } else {
                s2 = logoValues[i2];
                if (g_2.b(s2) == stampLogoPosition) {
                    break;
                }
                i2++;
            }
        }
        // i3 starts at the default and changes only on a match, so no reset is needed when the
        // loop runs out. The target is stampTextPosition.
        int i3 = 2;
        int[] stampValues = g_2.c(2);
        int length2 = stampValues.length;
        int i4 = 0;
        while (true) {
            if (i4 >= length2) {
                break;
            } else {
                int value = stampValues[i4];
                if (g_2.b(value) == stampTextPosition) {
                    i3 = value;
                    break;
                }
                i4++;
            }
        }
    }

    // The bodies of Fragment.onStart/onStop (mCalled = true), inlined as overrides that add nothing;
    // the fragment now keeps Fragment's own.
    final class FragmentOnStartOnStop {
    /**
     * X sets U to true and returns, without calling super.X().
     */
    @Override
    public final void X() {
        this.U = true;
    }


    /**
     * Y matches X exactly: it sets U to true without calling super.Y().
     */
    @Override
    public final void Y() {
        this.U = true;
    }
    }

    /**
     * The compiled suspend lambda (coroutine class) around the geocoder call of onLocationUpdated; the
     * fragment now launches its body, geocode(location), as a plain lambda on lifecycleScope.
     */
    private final class GeocodeTask extends ab.g_2 implements fb.p_2 {
        /**
         * The location is set at construction and copied into each instance that c creates, so
         * every run of the task sees the same value.
         */
        private final Location location;

        /**
         * The continuation goes to the ab.g_2 superclass constructor; only location is kept in
         * this class.
         */
        GeocodeTask(Location location, ya.d_2<? super GeocodeTask> continuation) {
            super(continuation);
            this.location = location;
        }

        @Override
        public final ya.d_2<wa.g_2> c(Object value, ya.d_2<?> continuation) {
            // c ignores value and returns a new GeocodeTask carrying this task's location and the
            // given continuation, cast to the declared return type.
            return (ya.d_2<wa.g_2>) (ya.d_2) new GeocodeTask(location, (ya.d_2) continuation);
        }

        @Override
        public final Object l(Object scope, Object continuation) {
            // l does not run m on the receiving instance. It builds a new task through c from
            // scope (cast to x_2) and continuation, then calls m on that new task with wa.g_2.a.
            return ((GeocodeTask) (Object) c((x_2) scope, (ya.d_2) continuation)).m(wa.g_2.a);
        }

        @Override
        public final Object m(Object result) {
            // m passes its result argument to lc.f before anything else, then returns wa.g_2.a,
            // the same value that l supplies as input.
            lc.f(result);
            // ... body, now in StampPreviewFragment.geocode(Location) ...
            return wa.g_2.a;
        }
    }
}
