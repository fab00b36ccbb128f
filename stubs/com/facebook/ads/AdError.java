// Stand-in for the Audience Network SDK's AdError: what a failed load hands its listener.
package com.facebook.ads;

public class AdError {
}
