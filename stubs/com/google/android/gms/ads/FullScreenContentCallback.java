// Stand-in for Google Mobile Ads' FullScreenContentCallback: a full-screen ad's show/dismiss
// callbacks; each does nothing unless overridden.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
