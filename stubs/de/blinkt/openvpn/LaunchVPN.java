// Stand-in for the OpenVPN library's launcher: it shows the given profile's name as its title and opens
// no tunnel, since the VPN device and server are not rebuilt here.
package de.blinkt.openvpn;

import android.app.Activity;
import android.os.Bundle;

import de.blinkt.openvpn.core.ProfileManager;

public class LaunchVPN extends Activity {
    public static final String EXTRA_KEY = "de.blinkt.openvpn.profileUUID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(ProfileManager.get(this, getIntent().getStringExtra(EXTRA_KEY)).getName());
    }
}
