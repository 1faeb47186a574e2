/*
 * Checks that Utils.getAdRequest puts the zone id under zone_id in the extras for AdColonyAdapter,
 * and that Utils.getVersion gives 1.1.
 */
package com.minelin.wilson.marvelvpn;

import static org.junit.Assert.assertEquals;

import com.jirbo.adcolony.AdColonyAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void adRequestCarriesZoneIdAndVersionIsSet() {
        assertEquals("YOUR_ADCOLONY_ZONE_ID", Utils.getAdRequest().getNetworkExtrasBundle(AdColonyAdapter.class).getString("zone_id"));
        assertEquals("1.1", Utils.getVersion());
    }
}
