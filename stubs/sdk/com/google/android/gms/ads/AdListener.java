// Stand-in for the ads service's SDK (not rebuilt here): the callbacks the app overrides; no ad calls them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
