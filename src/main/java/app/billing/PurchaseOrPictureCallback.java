package app.billing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.emoji2.text.IndexedRunnable;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;

import billing.PurchaseListener;
import checks.NullChecks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.ui.activities.SplashActivity;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment$PictureListener$SavePictureOnSecondPathCoroutine;
import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment$PictureListener$SaveFallbackPictureSecondPathCoroutine;

import dispatch.DispatcherSet;
import launcher.CoroutineLauncher;
import mainloop.MainDispatcherSource;
import purchases.PurchasesCallback;
import scheduler.BackgroundScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * One class serves two callbacks, and the types of target and extra depend on which one runs. For
 * purchases they are the setup BillingResult and a SplashActivity. For pictures they are a
 * CameraFragment and a PictureResult.
 */
public final class PurchaseOrPictureCallback implements PurchasesCallback, BitmapCallback {
    public final Object target;
    public final Object extra;

    public PurchaseOrPictureCallback(Object obj, Object obj2) {
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public void onPurchases(BillingResult billingResult, final List<Purchase> purchases) {
        BillingResult setupResult = (BillingResult) this.target;
        SplashActivity splashActivity = (SplashActivity) this.extra;
        NullChecks.checkParameter("$billingResult", setupResult);
        NullChecks.checkParameter("this$0", splashActivity);
        NullChecks.checkParameter("purchasesList", purchases);
        // The setup result is checked rather than the query result passed in. Code 0 is the
        // billing OK response.
        if (setupResult.responseCode == 0) {
            BillingClient billingClient = splashActivity.billingClient;
            boolean isReady = billingClient != null && billingClient.isReady();
            if (isReady) {
                ArrayList<String> skuIDList = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    // Only the first product of each purchase is queried, and duplicates are kept.
                    // A purchase with no products makes get(0) throw.
                    skuIDList.add(purchase.getProducts().get(0));
                }

                ArrayList<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
                int size = skuIDList.size();
                int i = 0;
                while (i < size) {
                    String sku = skuIDList.get(i);
                    i++;
                    QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
                    productBuilder.productId = sku;
                    productBuilder.productType = "inapp";
                    QueryProductDetailsParams.Product build = productBuilder.build();
                    arrayList.add(build);
                }
                // Without earlier purchases, query the default package.
                if (arrayList.size() == 0) {
                    arrayList = new ArrayList<>();

                    QueryProductDetailsParams.Product.Builder builder = new QueryProductDetailsParams.Product.Builder();
                    builder.productId = splashActivity.getResources().getString(R.string.purchase_package);
                    builder.productType = "inapp";
                    QueryProductDetailsParams.Product build = builder.build();
                    arrayList.add(build);
                }

                // The details query is sent only while the client is ready. The purchase check
                // below runs either way.
                QueryProductDetailsParams.Builder builder = new QueryProductDetailsParams.Builder();
                builder.setProductList(arrayList);
                QueryProductDetailsParams skuDetailsParams = new QueryProductDetailsParams(builder);
                BillingClient billingClient2 = splashActivity.billingClient;
                if (billingClient2 != null) {
                    billingClient2.queryProductDetailsAsync(skuDetailsParams, new PurchaseListener(splashActivity));
                }
            }

            // Only the first purchase is handled. An empty list clears the "has_pro" preference.
            if (!purchases.isEmpty()) {
                splashActivity.handlePurchase(purchases.get(0));
            } else {
                splashActivity.getPrefs().putBoolean("has_pro", false);
            }
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        Bitmap mirroredBitmap;
        CameraFragment cameraFragment = (CameraFragment) this.target;
        PictureResult pictureResult = (PictureResult) this.extra;
        NullChecks.checkParameter("this$0", cameraFragment);
        NullChecks.checkParameter("$result", pictureResult);

        // A null bitmap means nothing is stamped or saved.
        if (bitmap != null) {
            Bitmap finalBitmap = bitmap;

            // Mirror front camera shots unless mirroring is skipped.
            if (!cameraFragment.skipMirror && cameraFragment.getBinding().cameraView.getFacing() == Facing.FRONT) {
                Matrix matrix = new Matrix();
                // A scale of -1 on x flips the image horizontally; filtering is on for the redraw.
                matrix.postScale(-1.0f, 1.0f);
                mirroredBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // If the flipped copy is null, the camera bitmap is used as is.
                if (mirroredBitmap == null) {
                    mirroredBitmap = finalBitmap;
                }
            } else {
                mirroredBitmap = finalBitmap;
            }

            // The stamp overlay is drawn from the stamp layout.
            FrameLayout frameLayout = cameraFragment.getBinding().rlStampParent;
            NullChecks.checkExpression("binding.rlStampParent", frameLayout);
            Bitmap captureLayoutBitmap = cameraFragment.captureLayoutBitmap(frameLayout);
            if (captureLayoutBitmap != null) {
                Bitmap bitmap2 = CameraFragment.stampBitmap(cameraFragment, mirroredBitmap, captureLayoutBitmap);
                // finalBitmap starts as the camera bitmap and is replaced only by a non-null
                // stamped result.
                if (bitmap2 != null) {
                    finalBitmap = bitmap2;
                }
            }

            // Posted to the camera view, so it runs on the UI thread after this callback returns.
            cameraFragment.getBinding().cameraView.post(new IndexedRunnable(2, cameraFragment));
            // API 29 and later use one save coroutine and older versions another. Both run on the
            // main dispatcher, and the job is kept in saveJob.
            if (Build.VERSION.SDK_INT >= 29) {
                LifecycleCoroutineScopeImpl scope = LifecycleOwnerKt.getLifecycleScope(cameraFragment);
                BackgroundScheduler scheduler = DispatcherSet.defaultDispatcher;
                cameraFragment.saveJob = CoroutineLauncher.launch(scope, MainDispatcherSource.dispatcher, new CameraFragment$PictureListener$SavePictureOnSecondPathCoroutine(cameraFragment, finalBitmap, pictureResult, null));
            } else {
                try {
                    LifecycleCoroutineScopeImpl scope2 = LifecycleOwnerKt.getLifecycleScope(cameraFragment);
                    BackgroundScheduler scheduler2 = DispatcherSet.defaultDispatcher;
                    cameraFragment.saveJob = CoroutineLauncher.launch(scope2, MainDispatcherSource.dispatcher, new CameraFragment$PictureListener$SaveFallbackPictureSecondPathCoroutine(cameraFragment, finalBitmap, pictureResult, null));
                } catch (Exception ex) {
                    // On older versions a failure to launch the save is only logged.
                    Log.e("TAG", "onPictureTakenExc: " + ex.getMessage());
                }
            }
        }
    }
}
