/*
 * Inflates fragment_stamp_settings once, on the first read of a lazily initialised value, and
 * turns it into a FragmentStampSettingsBinding after confirming that every required view is
 * present. Root-level views are checked in the order banner, logo item, map item, settings list,
 * toolbar. Each include item is checked child by child and wrapped in LogoItemBinding or
 * MapItemBinding before the next root view is tried. The first null result ends the walk: a
 * missing child throws at once, while a missing root-level view breaks out of the labelled block
 * to one shared throw.
 */
package com.caldetor.datetimelocationproof.ui.fragments;

/**
 * What StampSettingsFragment's binding initialiser held inline: the view-binding generator's
 * FragmentStampSettingsBinding.inflate, decompiled. The fragment now calls
 * databinding.FragmentStampSettingsBinding.inflate; kept out of the build.
 */
final class StampSettingsFragmentInlinedLibraryCalls {
   /**
    * Kotlin's SynchronizedLazyImpl runs the lambda at most once under a lock, and with null passed
    * as the lock it synchronises on the lazy object itself. If the lambda throws, the exception
    * reaches whoever read the value and nothing is cached, so the next read inflates and checks
    * the layout again.
    */
   final Object bindingLazy = new kotlin.SynchronizedLazyImpl<>(() -> {
      // No parent is given and attachToRoot is false, so the returned view is the layout's own
      // root, which the return statement later casts to RelativeLayout.
      View root = getLayoutInflater().inflate(com.caldetor.datetimelocationproof.R.layout.fragment_stamp_settings, null, false);
      // missingId is set before each root-level check rather than after it, so a null banner
      // simply skips the if body and leaves the block with bannerContainer already recorded.
      int missingId = com.caldetor.datetimelocationproof.R.id.bannerContainer;
      FrameLayout bannerContainer = (FrameLayout) androidx.appcompat.widget.n_2.d(root, com.caldetor.datetimelocationproof.R.id.bannerContainer);
      missing: {
         if (bannerContainer != null) {
            // Same pattern as the banner: logoLayout is recorded first, so a null logoView falls
            // through to the shared throw naming logoLayout.
            missingId = com.caldetor.datetimelocationproof.R.id.logoLayout;
            View logoView = androidx.appcompat.widget.n_2.d(root, com.caldetor.datetimelocationproof.R.id.logoLayout);
            if (logoView != null) {
               // The include layouts report the missing child from their own resources
               int missingChildId = com.caldetor.datetimelocationproof.R.id.dragHandle;
               // dragHandle and titleAttr are required in each include, but neither is kept in the
               // item binding.
               if ((AppCompatImageView) androidx.appcompat.widget.n_2.d(logoView, com.caldetor.datetimelocationproof.R.id.dragHandle) != null) {
                  AppCompatImageView imgLogo = (AppCompatImageView) androidx.appcompat.widget.n_2.d(logoView, com.caldetor.datetimelocationproof.R.id.imgLogo);
                  if (imgLogo != null) {
                     View logoRefView = androidx.appcompat.widget.n_2.d(logoView, com.caldetor.datetimelocationproof.R.id.refView);
                     if (logoRefView != null) {
                        SwitchCompat logoSwitch = (SwitchCompat) androidx.appcompat.widget.n_2.d(logoView, com.caldetor.datetimelocationproof.R.id.switchAttr);
                        if (logoSwitch != null) {
                           if ((TextView) androidx.appcompat.widget.n_2.d(logoView, com.caldetor.datetimelocationproof.R.id.titleAttr) != null) {
                              // logoView is cast to ConstraintLayout, so an include root of
                              // another type throws ClassCastException here even when every child
                              // exists.
                              LogoItemBinding logo = new LogoItemBinding((ConstraintLayout) logoView, imgLogo, logoRefView, logoSwitch);
                              // The map item is tried only after the logo item is fully bound, so
                              // if both include items are broken the error names a logo child.
                              View mapView = androidx.appcompat.widget.n_2.d(root, com.caldetor.datetimelocationproof.R.id.mapLayout);
                              if (mapView != null) {
                                 if ((AppCompatImageView) androidx.appcompat.widget.n_2.d(mapView, com.caldetor.datetimelocationproof.R.id.dragHandle) != null) {
                                    View mapRefView = androidx.appcompat.widget.n_2.d(mapView, com.caldetor.datetimelocationproof.R.id.refView);
                                    if (mapRefView != null) {
                                       SwitchCompat mapSwitch = (SwitchCompat) androidx.appcompat.widget.n_2.d(mapView, com.caldetor.datetimelocationproof.R.id.switchAttr);
                                       if (mapSwitch != null) {
                                          if ((TextView) androidx.appcompat.widget.n_2.d(mapView, com.caldetor.datetimelocationproof.R.id.titleAttr) != null) {
                                             TextView txtMapType = (TextView) androidx.appcompat.widget.n_2.d(mapView, com.caldetor.datetimelocationproof.R.id.txtMapType);
                                             if (txtMapType != null) {
                                                MapItemBinding map = new MapItemBinding((ConstraintLayout) mapView, mapRefView, mapSwitch, txtMapType);
                                                RecyclerView rvSettings = (RecyclerView) androidx.appcompat.widget.n_2.d(root, com.caldetor.datetimelocationproof.R.id.rvSettings);
                                                if (rvSettings != null) {
                                                   View toolbarView = androidx.appcompat.widget.n_2.d(root, com.caldetor.datetimelocationproof.R.id.toolbar);
                                                   if (toolbarView != null) {
                                                      // The toolbar is passed to TitleBarBinding.bind
                                                      // instead of being checked child by child here, and
                                                      // any exception bind throws propagates out of the
                                                      // lambda as is.
                                                      TitleBarBinding toolbar = TitleBarBinding.bind(toolbarView);
                                                      return new FragmentStampSettingsBinding((RelativeLayout) root, bannerContainer, logo, map, rvSettings, toolbar);
                                                   }
                                                   missingId = com.caldetor.datetimelocationproof.R.id.toolbar;
                                                   break missing;
                                                }
                                                missingId = com.caldetor.datetimelocationproof.R.id.rvSettings;
                                                break missing;
                                             }
                                             missingChildId = com.caldetor.datetimelocationproof.R.id.txtMapType;
                                          } else {
                                             missingChildId = com.caldetor.datetimelocationproof.R.id.titleAttr;
                                          }
                                       } else {
                                          missingChildId = com.caldetor.datetimelocationproof.R.id.switchAttr;
                                       }
                                    } else {
                                       missingChildId = com.caldetor.datetimelocationproof.R.id.refView;
                                    }
                                 }
                                 // The missing ID is resolved through the include view's
                                 // resources, so the message names the map item's child rather
                                 // than a root view.
                                 String resourceName = mapView.getResources().getResourceName(missingChildId);
                                 throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                              }
                              // Reached when the logo item is bound but mapLayout is null;
                              // rvSettings and toolbar are then never checked.
                              missingId = com.caldetor.datetimelocationproof.R.id.mapLayout;
                              break missing;
                           }
                           missingChildId = com.caldetor.datetimelocationproof.R.id.titleAttr;
                        } else {
                           missingChildId = com.caldetor.datetimelocationproof.R.id.switchAttr;
                        }
                     } else {
                        missingChildId = com.caldetor.datetimelocationproof.R.id.refView;
                     }
                  } else {
                     missingChildId = com.caldetor.datetimelocationproof.R.id.imgLogo;
                  }
               }
               String resourceName = logoView.getResources().getResourceName(missingChildId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
         }
      }
      // Reached by the labelled break when a root-level view (banner, logo, map, list or toolbar)
      // is absent; missingId holds the one that failed.
      String resourceName = root.getResources().getResourceName(missingId);
      // For example, a layout with no rvSettings passes every earlier check, sets missingId in the
      // rvSettings branch, breaks out and throws with that id's resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }, null);
}
