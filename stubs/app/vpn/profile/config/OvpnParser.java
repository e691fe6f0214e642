/*
 * Stand-in for the OpenVPN engine's config parser: reads the "remote", "proto" and "port" lines of
 * an .ovpn text into a profile's servers.
 */
package app.vpn.profile.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import app.vpn.openvpn.VpnProfile;
import app.vpn.openvpn.core.ServerOption;

public class OvpnParser {
    public static class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }
    }

    private final List<String[]> lines = new ArrayList<>();

    public void load(Reader reader) throws IOException {
        BufferedReader buffered = new BufferedReader(reader);
        String line;
        while ((line = buffered.readLine()) != null) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#") && !line.startsWith(";")) {
                lines.add(line.split("\\s+"));
            }
        }
    }

    public VpnProfile parse() throws ParseException {
        String port = "1194";
        boolean udp = true;
        List<String[]> remotes = new ArrayList<>();
        for (String[] words : lines) {
            switch (words[0]) {
                case "remote":
                    if (words.length < 2) {
                        throw new ParseException("remote needs a host");
                    }
                    remotes.add(words);
                    break;
                case "port":
                    port = words[1];
                    break;
                case "proto":
                    udp = words[1].startsWith("udp");
                    break;
                default:
                    break;
            }
        }
        VpnProfile profile = new VpnProfile("converted Profile");
        profile.servers = new ServerOption[remotes.size()];
        for (int i = 0; i < remotes.size(); i++) {
            String[] remote = remotes.get(i);
            ServerOption server = new ServerOption();
            server.name = remote[1];
            server.host = remote[1];
            server.port = remote.length > 2 ? remote[2] : port;
            server.protocol = remote.length > 3 ? remote[3].startsWith("udp") : udp;
            profile.servers[i] = server;
        }
        return profile;
    }
}
