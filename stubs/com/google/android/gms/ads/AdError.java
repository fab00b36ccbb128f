// Stand-in for Google Mobile Ads' AdError: why an ad failed.
package com.google.android.gms.ads;

public class AdError {

    AdError() {
    }
}
