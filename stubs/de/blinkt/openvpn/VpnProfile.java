// Stand-in for the OpenVPN library's profile: a name and a UUID, read from a plain <uuid>.vp file.
package de.blinkt.openvpn;

public class VpnProfile {
    private final String uuid;
    private final String name;

    public VpnProfile(String uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUUIDString() {
        return uuid;
    }
}
