/*
 * Holds one server endpoint, optionally reached through a proxy, with integer protocol and type
 * codes, and compares such endpoints. isSameAddress tests whether the server and proxy addresses
 * are exactly the same, while isCompatibleWith decides from the protocol and type codes alone
 * whether two endpoints can be used together. The text form uses the code-to-name tables of
 * WifiAuthDetector.
 */
package com.tencent.wns.debug;

import com.tencent.caster.lib.StringOptimizer;

import java.io.Serializable;

public class ServerAddress implements Serializable {

    private String serverIp;
    private int serverPort;
    private String proxyIp;
    private int proxyPort;
    private int protocol;
    private int type;

    /**
     * Shortcut for an endpoint without a proxy, that is a null proxy IP and proxy port 0, which
     * isSameAddress treats as having no proxy.
     */
    public ServerAddress(String serverIp, int serverPort, int protocol, int type) {
        this(serverIp, serverPort, null, 0, protocol, type);
    }

    public ServerAddress(String serverIp, int serverPort, String proxyIp, int proxyPort, int protocol, int type) {
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        this.proxyIp = proxyIp;
        this.proxyPort = proxyPort;
        this.protocol = protocol;
        this.type = type;
    }

    /**
     * 判断这两个地址的ip port是否相同
     */
    public boolean isSameAddress(ServerAddress serverAddress) {
        // An unset receiver (null IP or port 0) never matches, not even itself. Server IP and port
        // must match before the proxy is looked at, and two endpoints without a proxy match
        // whatever their proxy ports. When both have a proxy, the proxy IPs and then the proxy
        // ports must be equal, so the same server behind the same proxy IP on ports 8080 and 3128
        // does not match.
        if (serverIp == null || serverPort == 0 || serverAddress == null) return false;
        if (!serverIp.equals(serverAddress.getServerIp()) || serverPort != serverAddress.getServerPort()) return false;

        boolean isSameProxy = true;
        if (proxyIp == null && serverAddress.getProxyIp() == null) {
            // without a proxy the proxy port is not compared
            return true;
        } else if (proxyIp != null && serverAddress.getProxyIp() == null) {
            isSameProxy = false;
        } else if (proxyIp == null && serverAddress.getProxyIp() != null) {
            isSameProxy = false;
        } else if (proxyIp != null && proxyIp.equals(serverAddress.getProxyIp())) {
            isSameProxy = true;
        } else {
            isSameProxy = false;
        }

        return isSameProxy &&
                proxyPort == serverAddress.getProxyPort();
    }

    // protocol 1: tcp, 2: http; type 2: redirect
    public boolean isCompatibleWith(ServerAddress serverAddress) {
        // A null argument counts as compatible, but an unset receiver never does. A protocol 1
        // receiver rejects only when it is not type 2 and the argument is protocol 1, type 2. A
        // protocol 2 receiver needs a non-protocol-1 argument and its own type 2, and any other
        // protocol code gives false. Example: receiver (1, type 1) against argument (1, type 2)
        // gives false, but receiver (1, type 2) against the same argument gives true.
        if (serverAddress == null) {
            return true;
        }
        if (serverIp == null || serverPort == 0) {
            return false;
        }
        if (protocol == 1) {
            if (type != 2) {
                if (serverAddress.getProtocol() == 1 && serverAddress.getType() == 2) {
                    return false;
                }
            }
            return true;
        } else if (protocol == 2) {
            if (serverAddress.getProtocol() == 1) {
                return false;
            }
            return type == 2;
        }
        return false;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getProxyIp() {
        return proxyIp;
    }

    public void setProxyIp(String proxyIp) {
        this.proxyIp = proxyIp;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        // Protocol and type codes missing from the WifiAuthDetector tables come back as null and
        // are printed as the word null.
        final StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("sIP = ").append(serverIp)
                .append(",sPort = ").append(serverPort)
                .append(",pIP = ").append(proxyIp)
                .append(",pPort = ").append(proxyPort)
                .append(",protocol = ").append(WifiAuthDetector.getProtocolName(protocol))
                .append(",type = ").append(WifiAuthDetector.getTypeName(type));
        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();
    }
}
