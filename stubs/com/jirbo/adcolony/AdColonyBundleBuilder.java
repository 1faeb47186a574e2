// Stand-in for AdColony's extras builder: build() gives a Bundle with the zone id last set.
package com.jirbo.adcolony;

import android.os.Bundle;

public class AdColonyBundleBuilder {
    private static String zoneId;

    public static void setZoneId(String id) {
        zoneId = id;
    }

    public static Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putString("zone_id", zoneId);
        return bundle;
    }
}
