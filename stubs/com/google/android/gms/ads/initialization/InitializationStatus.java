// Stand-in for Google Mobile Ads (a remote ad service).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
