/*
 * Picks a debug server from the current network, either Wi-Fi or the mobile operator, using one of
 * five configured "host:port" strings, and returns it as a single ServerAddress. getServers
 * reloads the port list on each call and resets portIndex. getNext then hands out the same IP with
 * each port from that list in turn, so it relies on getServers having loaded ports first. Retries
 * are never allowed, and saving a server only logs and reports success.
 */
package com.tencent.wns.debug;

import com.tencent.base.os.network.NetworkOperator;
import com.tencent.base.os.network.NetworkUtil;
import com.tencent.base.util.Base64Codec;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.log.WnsLogger;

import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugServerSelector extends ServerStrategy {
    String host;
    int port;
    private boolean tryPort;
    private int[] ports = null;
    private int portIndex = 0;
    String wifiServer;
    String cmccServer;
    String unicomServer;
    String telecomServer;
    String defaultServer;

    // Accepts either a JSON object with one server per network type or a single "host:port" used everywhere.
    public DebugServerSelector(final String config) {
        // The JSON form needs the keys wifi, mobile.cmcc, mobile.unicom, mobile.telecom and
        // default. Any missing key throws JSONException before any field is assigned.
        if (config != null && config.startsWith("{")) {
            try {
                final JSONObject jsonObject = new JSONObject(config);
                final String string = jsonObject.getString("wifi");
                final JSONObject jsonObject2 = jsonObject.getJSONObject("mobile");
                final String string2 = jsonObject2.getString("cmcc");
                final String string3 = jsonObject2.getString("unicom");
                final String string4 = jsonObject2.getString("telecom");
                final String string5 = jsonObject.getString("default");
                this.wifiServer = string;
                this.cmccServer = string2;
                this.unicomServer = string3;
                this.telecomServer = string4;
                this.defaultServer = string5;
                // Port cycling is on unless the config explicitly sets try_port to false.
                if (jsonObject.has("try_port")) {
                    this.tryPort = jsonObject.getBoolean("try_port");
                }
                else {
                    this.tryPort = true;
                }
                return;
            }
            catch (JSONException ex) {
                this.wifiServer = null;
                this.cmccServer = null;
                this.unicomServer = null;
                this.telecomServer = null;
                this.defaultServer = null;
                WnsLogger.verbose("TestServerManager", "Debug IP Format Error : ", ex);
                return;
            }
            catch (Exception ex2) {
                WnsLogger.verbose("TestServerManager", "Debug IP Format Error : ", ex2);
                return;
            }
        }
        // A null or plain "host:port" config is used for every network type. tryPort stays false
        // here, so getNext always returns null.
        this.wifiServer = config;
        this.cmccServer = config;
        this.unicomServer = config;
        this.telecomServer = config;
        this.defaultServer = config;
    }

    @Override
    public boolean canRetry() {
        return false;
    }

    @Override
    public ServerAddress[] getNext(final ServerAddress address, final int n) {
        WnsLogger.verbose("TestServerManager", "getNext");
        // Each call consumes one port. With the defaults, four calls yield ports 80, 443, 8080 and
        // 14000, and the fifth returns null until getServers runs again.
        if (address != null && this.tryPort && this.portIndex < this.ports.length) {
            return new ServerAddress[] { new ServerAddress(address.getServerIp(), this.ports[this.portIndex++], address.getProtocol(), address.getType()) };
        }
        return null;
    }

    @Override
    public ServerAddress[] getServers(final boolean b, final boolean b2) {
        ServerAddress[] array = null;
        String host = null;
        // Reloading here restarts port cycling from the first entry each time servers are
        // requested.
        this.loadPorts();
        if (NetworkUtil.isWifi()) {
            host = this.wifiServer;
        }
        else {
            final NetworkOperator operator = NetworkUtil.getOperator();
            switch (operator) {
                case CHINA_MOBILE: {
                    host = this.cmccServer;
                    break;
                }
                case CHINA_UNICOM: {
                    host = this.unicomServer;
                    break;
                }
                case CHINA_TELECOM: {
                    host = this.telecomServer;
                    break;
                }
                default: {
                    host = this.defaultServer;
                    break;
                }
            }
        }
        if (host != null) {
            try {
                final int lastIndex = host.lastIndexOf(':');
                // No colon, or a colon as the last character, counts as a format error.
                if (lastIndex >= 0 && lastIndex < host.length() - 1) {
                    this.host = host.substring(0, lastIndex);
                    this.port = Base64Codec.parseInt(host.substring(lastIndex + 1), 0);
                }
                else {
                    WnsLogger.warn("TestServerManager", "Server Format Error, Change to Null Server");
                    this.host = null;
                    this.port = 0;
                }
            }
            catch (PatternSyntaxException ex) {
                WnsLogger.error("TestServerManager", "reset NullPointerException", ex);
                return array;
            }
            // The address is still built after a format error, then with a null host and port 0.
            array = new ServerAddress[] { new ServerAddress(this.host, this.port, 1, 7) };
            final StringBuilder sb = StringOptimizer.obtainStringBuilder().append("reset ").append(array[0]);
            StringOptimizer.recycleStringBuilder(sb);
            WnsLogger.verbose("TestServerManager", sb.toString());
        }
        return array;
    }

    @Override
    public boolean saveServer(final ServerAddress serverAddress) {
        WnsLogger.verbose("TestServerManager", "save");
        return true;
    }

    // Reads the ports to try from the "accPort" setting; falls back to the defaults when it is malformed.
    private void loadPorts() {
        this.portIndex = 0;
        // The setting is expected as comma-separated port numbers, such as "80,443".
        final String s = (String)ConfigManager.getInstance().getSettingsStore().get("accPort", null);
        boolean b = true;
        // When the setting is absent, b stays true, so ports loaded by an earlier call are kept if
        // present.
        if (s != null) {
            b = false;
            String[] split = null;
            try {
                split = s.split(",");
                b = true;
            }
            catch (PatternSyntaxException ex2) {}
            if (split != null) {
                this.ports = new int[split.length];
                int n = 0;
                final String[] array = split;
                for (int length = array.length, i = 0; i < length; ++i) {
                    final String s2 = array[i];
                    try {
                        this.ports[n] = Integer.parseInt(s2);
                        ++n;
                    }
                    catch (NumberFormatException ex) {
                        // A single non-numeric entry invalidates the whole list. For example,
                        // "80,abc" falls back to the defaults.
                        b = false;
                        break;
                    }
                }
            }
        }
        // An empty setting also lands here, because "".split(",") yields one empty entry that
        // fails to parse.
        if (this.ports == null || this.ports.length <= 0 || !b) {
            this.ports = new int[] { 80, 443, 8080, 14000 };
        }
    }
}
