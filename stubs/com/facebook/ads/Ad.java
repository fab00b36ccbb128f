// Stand-in for the Audience Network SDK's Ad: the ad object a listener callback names.
package com.facebook.ads;

public interface Ad {
}
