// Stand-in for the download SDK's network core (not in the tree): one route a request may take, host and port,
// and the plan that chose it (its type code). Port -1 is the address as the URL gives it, used unchanged.
package com.tencent.O00000o.O000000o.cache;

public final class RequestSpec {
    private final String host;
    private final int port;
    public byte planType = -1;

    public RequestSpec(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isIpPreset() {
        return port == -1;
    }

    public void setPlanType(byte planType) {
        this.planType = planType;
    }
}
