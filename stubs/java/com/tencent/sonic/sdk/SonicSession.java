// Stand-in for the Sonic SDK's session (library not served). This stand-in never caches a page,
// so it is never ready and intercepts nothing: every load goes to the network.
package com.tencent.sonic.sdk;

public class SonicSession {
    protected final String url;
    protected SonicSessionClient client;
    protected boolean destroyed = false;

    public SonicSession(String url) {
        this.url = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || this.client != null) {
            return false;
        }
        this.client = client;
        return true;
    }

    public boolean shouldIntercept(String url) {
        return false;
    }

    public boolean isSessionReady() {
        return false;
    }

    public void destroy() {
        destroyed = true;
        client = null;
    }

    /** Hands the page's data to the callback once the session holds some; this one never does. */
    public boolean onWebReady(SonicDiffDataCallback callback) {
        return false;
    }

    /** Asks the server for the page again; nothing is cached here, so there is nothing to refresh. */
    public boolean refresh() {
        return false;
    }

    public boolean isMatchCurrentUrl(String url) {
        return this.url != null && this.url.equals(url);
    }

    /** The web view is ready for the session's data; this one holds none, so it takes over no load. */
    public boolean onClientReady() {
        return false;
    }
}
