// Stand-in for the Audience Network SDK's banner AdView: an empty view; loadAd() gets no ad and,
// having no listener, tells no one.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
