/*
 * Stand-in for the OpenVPN engine's profile manager: the profiles by uuid, kept for the process.
 */
package app.vpn.openvpn.core;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.vpn.openvpn.VpnProfile;

public final class ProfileStore {
    private static final ProfileStore INSTANCE = new ProfileStore();

    public final Map<String, VpnProfile> profiles = new ConcurrentHashMap<>();

    public static ProfileStore getInstance(Context context) {
        return INSTANCE;
    }

    public void save(Context context) {
    }

    public void saveProfile(Context context, VpnProfile profile) {
        profiles.put(profile.uuid.toString(), profile);
    }

    public VpnProfile get(String uuid) {
        return profiles.get(uuid);
    }
}
