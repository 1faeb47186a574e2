/*
 * Supplies a fixed app version string and builds ad requests that carry AdColony network extras.
 */
package com.minelin.wilson.marvelvpn;

import com.google.android.gms.ads.AdRequest;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;

public class Utils {
    public static String getVersion() {
        return "1.1";
    }

    public static AdRequest getAdRequest() {
        // The zone id is set before build() so that the extras bundle contains it.
        AdColonyBundleBuilder.setZoneId("YOUR_ADCOLONY_ZONE_ID");
        return new AdRequest.Builder().addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build()).build();
    }
}
