// Stand-in for the OpenVPN library's profile store: the UUIDs come from the VPNList preferences, and each
// profile from <filesDir>/<uuid>.vp, whose first line is its name. Files are read on every call.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class ProfileManager {
    private final Context context;

    private ProfileManager(Context context) {
        this.context = context;
    }

    public static ProfileManager getInstance(Context context) {
        // Builds a new manager on every call, unlike the OpenVPN library, which hands out one
        // shared instance.
        return new ProfileManager(context);
    }

    public Collection<VpnProfile> getProfiles() {
        Collection<VpnProfile> profiles = new ArrayList<>();
        for (String uuid : context.getSharedPreferences("VPNList", 0).getStringSet("vpnlist", new HashSet<String>())) {
            VpnProfile profile = get(context, uuid);
            if (profile != null) {
                profiles.add(profile);
            }
        }
        return profiles;
    }

    public static VpnProfile get(Context context, String uuid) {
        try (BufferedReader in = new BufferedReader(new FileReader(new File(context.getFilesDir(), uuid + ".vp")))) {
            return new VpnProfile(uuid, in.readLine());
        } catch (IOException e) {
            return null;
        }
    }
}
