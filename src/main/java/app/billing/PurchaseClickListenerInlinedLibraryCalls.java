/*
 * Builds purchase parameters from one product's details, launches a Play Billing purchase flow
 * from ProActivity and returns the billing result. The first half checks the product list (not
 * empty, no null entries, one product type, one package name) and fills the flow parameters with
 * defaults. The second half, inside the labelled block, checks what the client supports in a fixed
 * order, builds the buy-intent bundle, requests a buy intent through a callable with a 5000 ms
 * limit and starts ProxyBillingActivity. Each failure branch sets result, reports it through
 * clientImpl.x.h with its own first code and passes it to clientImpl.I.
 */
package app.billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;
import com.google.gson.internal.h_2;
import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import gb.j_2;
import l6.d4_2;
import l6.u_2;

/**
 * What PurchaseClickListener.onClick held inline: the Play Billing library's own
 * BillingClient.launchBillingFlow (ProductDetailsParams checks, buy-intent bundle, ProxyBillingActivity),
 * decompiled. PurchaseClickListener now calls the public launchBillingFlow; kept out of the build (see README.md).
 */
final class PurchaseClickListenerInlinedLibraryCalls {
    /**
     * client must be a com.android.billingclient.api.a_2, because it is cast to that type below.
     * productDetails must have a non-null a() whose b is non-null, or the params builder throws
     * NullPointerException.
     */
    static c_2 launchBillingFlow(ProActivity proActivity, androidx.fragment.app.y_2 client, d_2 productDetails) {
            b_2.a_2.a_3 paramsBuilder = new b_2.a_2.a_3();
            paramsBuilder.a = productDetails;
            // The offer token comes from productDetails.a().b. A null a() leaves it null, and the
            // second check below then rejects it.
            if (productDetails.a() != null) {
                paramsBuilder.b = productDetails.a().b;
            }
            if (paramsBuilder.a == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if (paramsBuilder.b == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
            }
            b_2.a_2 productParams = new b_2.a_2(paramsBuilder);
            ArrayList arrayList2 = new ArrayList(arrayList);
            boolean hasProducts = !arrayList2.isEmpty();
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            b_2.a_2 firstParams = (b_2.a_2) arrayList2.get(0);
            // Every entry after the first must share the first entry's product type unless its own
            // type is play_pass_subs. For example, types subs, subs, inapp throw at index 2, while
            // subs, play_pass_subs pass.
            for (int i = 0; i < arrayList2.size(); i++) {
                b_2.a_2 params = (b_2.a_2) arrayList2.get(i);
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (i != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            // The package name check is skipped for any pair where the first or the current
            // product is play_pass_subs. A product without packageName yields an empty string from
            // optString, so it only matches another empty one.
            String optString = firstParams.a.b.optString("packageName");
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                b_2.a_2 params = (b_2.a_2) it.next();
                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs") && !optString.equals(params.a.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            b_2 flowParams = new b_2();
            // flowParams.a becomes true only when the first product has a non-empty packageName;
            // it counts as an extra param in the hasExtraParams check further down.
            flowParams.a = hasProducts && !((b_2.a_2) arrayList2.get(0)).a.b.optString("packageName").isEmpty();
            flowParams.b = null;
            flowParams.c = null;
            boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldPurchase && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // The update params start empty, so no prorationMode, oldSkuPurchaseToken or
            // originalExternalTransactionId entry reaches the bundle unless these fields are
            // changed.
            b_2.b_3 updateParams = new b_2.b_3();
            updateParams.a = null;
            updateParams.c = 0;
            updateParams.d = 0;
            updateParams.b = null;
            flowParams.d = updateParams;
            flowParams.f = new ArrayList<>();
            flowParams.g = false;
            // flowParams.e holds the checked product params list. It drives the product gate, the
            // per-product bundle lists and the API version choice.
            flowParams.e = d4_2.q(arrayList2);
            com.android.billingclient.api.a_2 clientImpl = (com.android.billingclient.api.a_2) client;
            c_2 result;
            // Launches the purchase flow; every path ends with the billing result in `result`.
            launch:
            {
                // When clientImpl.h() is false, no bundle is built or sent; the result is f_2.j,
                // reported with code 2.
                if (!clientImpl.h()) {
                    result = f_2.j;
                    clientImpl.x.h(h_2.c(2, 2, result));
                    clientImpl.I(result);
                } else {
                    // skuDetails is copied from flowParams.f, which was set to an empty list
                    // above. firstSkuDetails is therefore null, and the bundle is built from the
                    // product params list.
                    ArrayList skuDetails = new ArrayList<>();
                    skuDetails.addAll(flowParams.f);
                    d4_2 productParamsList = flowParams.e;
                    Iterator skuIterator = skuDetails.iterator();
                    SkuDetails firstSkuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                    Iterator productIterator = productParamsList.iterator();
                    b_2.a_2 firstProductParams = (b_2.a_2) (productIterator.hasNext() ? productIterator.next() : null);
                    if (firstSkuDetails != null) {
                        throw null;
                    }
                    // Only the first product's id and type go to the callable; the others travel
                    // in the bundle's additionalSkus lists.
                    d_2 firstProduct = firstProductParams.a;
                    String productId = firstProduct.c;
                    String productType = firstProduct.d;
                    // Subscriptions need clientImpl.A, or the final else returns f_2.l with code
                    // 9. Other product types pass this gate whatever A is.
                    if (!productType.equals("subs") || clientImpl.A) {
                        b_2.b_3 subscriptionUpdate = flowParams.d;
                        // True when an account id, profile id, update field or either flag is set.
                        // With the defaults above it equals flowParams.a, so it is true exactly
                        // when the first product has a package name.
                        boolean hasExtraParams = !(flowParams.b == null && flowParams.c == null && subscriptionUpdate.b == null
                                && subscriptionUpdate.c == 0 && subscriptionUpdate.d == 0 && !flowParams.a && !flowParams.g);
                        // The gates run in order. Extra params need clientImpl.C (code 18), more
                        // than one SkuDetails needs clientImpl.G (code 19), and a non-empty
                        // product list needs clientImpl.H (code 20 in the last else).
                        if (hasExtraParams && !clientImpl.C) {
                            u_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = f_2.f;
                            clientImpl.x.h(h_2.c(18, 2, result));
                            clientImpl.I(result);
                        } else if (skuDetails.size() > 1 && !clientImpl.G) {
                            u_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                            result = f_2.m;
                            clientImpl.x.h(h_2.c(19, 2, result));
                            clientImpl.I(result);
                        } else if (productParamsList.isEmpty() || clientImpl.H) {
                            Callable callable;
                            // With clientImpl.C the request carries the full bundle through
                            // f3.x_2. Without it, f3.y_2 gets only the product id and type.
                            if (clientImpl.C) {
                                boolean enablePendingPurchases = clientImpl.D;
                                boolean enableAlternativeBilling = clientImpl.K;
                                // The bundle starts with playBillingLibraryVersion taken from
                                // clientImpl.t. Each later entry is added only when its source is
                                // set.
                                Bundle bundle = android.support.v4.media.a_2.a("playBillingLibraryVersion", clientImpl.t);
                                b_2.b_3 subscriptionParams = flowParams.d;
                                int prorationMode = subscriptionParams.d;
                                // d takes precedence over c. d=0 and c=3 puts 3, d=2 and c=3 puts
                                // 2, and when both are 0 no prorationMode key is added.
                                if (prorationMode != 0 || (prorationMode = subscriptionParams.c) != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    bundle.putString("accountId", flowParams.b);
                                }
                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    bundle.putString("obfuscatedProfileId", flowParams.c);
                                }
                                if (flowParams.g) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty(flowParams.d.a)) {
                                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(flowParams.d.b)) {
                                    bundle.putString("originalExternalTransactionId", flowParams.d.b);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                // These two flags come from the client instance, not from the flow
                                // params, and are added only when true.
                                if (enablePendingPurchases) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (enableAlternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }
                                if (!skuDetails.isEmpty()) {
                                    ArrayList<String> arrayList4 = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator it4 = skuDetails.iterator();
                                    if (it4.hasNext()) {
                                        it4.next();
                                        throw null;
                                    }
                                    if (!arrayList4.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", arrayList4);
                                    }
                                    if (skuDetails.size() > 1) {
                                        ArrayList<String> arrayList5 = new ArrayList<>(skuDetails.size() - 1);
                                        ArrayList<String> arrayList6 = new ArrayList<>(skuDetails.size() - 1);
                                        if (1 < skuDetails.size()) {
                                            skuDetails.get(1);
                                            throw null;
                                        }
                                        bundle.putStringArrayList("additionalSkus", arrayList5);
                                        bundle.putStringArrayList("additionalSkuTypes", arrayList6);
                                    }
                                } else {
                                    // These two lists are sized for every product but the first,
                                    // since only later products add their id and type to them.
                                    ArrayList<String> arrayList7 = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> arrayList8 = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> arrayList9 = new ArrayList<>();
                                    ArrayList<String> arrayList10 = new ArrayList<>();
                                    ArrayList<String> arrayList11 = new ArrayList<>();
                                    // For each product the offer token is always added, a
                                    // non-empty f goes to skuDetailsTokens and a non-empty g goes
                                    // to SKU_SERIALIZED_DOCID_LIST. With two products,
                                    // additionalSkus holds the second product's id,
                                    // additionalSkuTypes holds its type, and the offer token list
                                    // holds both tokens.
                                    for (int i5 = 0; i5 < productParamsList.size(); i5++) {
                                        b_2.a_2 params = (b_2.a_2) productParamsList.get(i5);
                                        d_2 details = params.a;
                                        if (!details.f.isEmpty()) {
                                            arrayList9.add(details.f);
                                        }
                                        arrayList10.add(params.b);
                                        if (!TextUtils.isEmpty(details.g)) {
                                            arrayList11.add(details.g);
                                        }
                                        if (i5 > 0) {
                                            arrayList7.add(((b_2.a_2) productParamsList.get(i5)).a.c);
                                            arrayList8.add(((b_2.a_2) productParamsList.get(i5)).a.d);
                                        }
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList10);
                                    if (!arrayList9.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", arrayList9);
                                    }
                                    if (!arrayList11.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList11);
                                    }
                                    if (!arrayList7.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", arrayList7);
                                        bundle.putStringArrayList("additionalSkuTypes", arrayList8);
                                    }
                                }
                                // The product branch always puts SKU_OFFER_ID_TOKEN_LIST, so a
                                // client without clientImpl.E fails here with f_2.n and code 21
                                // and leaves the labelled block before any request is sent.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !clientImpl.E) {
                                    result = f_2.n;
                                    clientImpl.x.h(h_2.c(21, 2, result));
                                    clientImpl.I(result);
                                    break launch;
                                }
                                if (firstSkuDetails != null) {
                                    throw null;
                                }
                                boolean hasSkuPackageName;
                                // optString returns an empty string for a missing key. In that
                                // case hasSkuPackageName is false, no skuPackageName key is added,
                                // and the flag later lowers the chosen API version.
                                if (!TextUtils.isEmpty(firstProductParams.a.b.optString("packageName"))) {
                                    bundle.putString("skuPackageName", firstProductParams.a.b.optString("packageName"));
                                    hasSkuPackageName = true;
                                } else {
                                    hasSkuPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // The proxy package is read from the launching activity's intent
                                // extras. Its version name comes from
                                // clientImpl.w.getPackageManager(), and a package that is not
                                // installed records the text package not found instead of failing.
                                Intent intent = proActivity.getIntent();
                                if (intent == null) {
                                    u_2.e("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", stringExtra);
                                    try {
                                        bundle.putString("proxyPackageVersion", clientImpl.w.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException unused) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // The first match wins: 17 when clientImpl.H holds and products
                                // are present, else 15 when clientImpl.F holds and a package name
                                // was put, else 9 when clientImpl.D holds, else 6. For example, H
                                // false, F true, no package name and D true give 9.
                                int apiVersion = clientImpl.H && !productParamsList.isEmpty() ? 17
                                        : clientImpl.F && hasSkuPackageName ? 15 : clientImpl.D ? 9 : 6;
                                callable = new f3.x_2(clientImpl, apiVersion, productId, productType, flowParams, bundle);
                            } else {
                                callable = new f3.y_2(clientImpl, productId, productType);
                            }
                            // The callable is handed to clientImpl.L with a 5000 ms limit and
                            // clientImpl.u. get then blocks the calling thread for at most 5000 ms
                            // while it waits for the bundle.
                            Future future = clientImpl.L(callable, 5000L, null, clientImpl.u);
                            try {
                                Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                // A non-zero response code from the returned bundle becomes a new
                                // result carrying that code and the debug message. It is reported
                                // with code 3, and no activity starts.
                                int responseCode = u_2.a(buyBundle, "BillingClient");
                                String debugMessage = u_2.c(buyBundle, "BillingClient");
                                if (responseCode != 0) {
                                    u_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    result = new c_2();
                                    result.a = responseCode;
                                    result.b = debugMessage;
                                    clientImpl.x.h(h_2.c(3, 2, result));
                                    clientImpl.I(result);
                                    break launch;
                                }
                                Intent buyIntent = new Intent(proActivity, ProxyBillingActivity.class);
                                buyIntent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                proActivity.startActivity(buyIntent);
                                result = f_2.i;
                            } catch (TimeoutException | CancellationException e) {
                                u_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                result = f_2.k;
                                clientImpl.x.h(h_2.c(4, 2, result));
                                clientImpl.I(result);
                            } catch (Exception e) {
                                u_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                result = f_2.j;
                                clientImpl.x.h(h_2.c(5, 2, result));
                                clientImpl.I(result);
                            }
                        } else {
                            u_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            result = f_2.o;
                            clientImpl.x.h(h_2.c(20, 2, result));
                            clientImpl.I(result);
                        }
                    } else {
                        u_2.e("BillingClient", "Current client doesn't support subscriptions.");
                        result = f_2.l;
                        clientImpl.x.h(h_2.c(9, 2, result));
                        clientImpl.I(result);
                    }
                }
            }
            // Every path that reaches this line has set result; the labelled breaks jump straight
            // here.
            return result;
    }
}
