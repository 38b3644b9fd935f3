// Stand-in for the offline SDK's resource answer (com.tencent.qweb, the SDK's later generation, in neither version and
// not served): an answer by its session id (the resource's url), what a web view decorator reads of it, and its body,
// which a subclass finds (the app's data/BoodoWebResponse in the web view cache). The built offline cache's
// com.tencent.offline.model.SonicResponse is such an answer.
package com.tencent.qweb.data;

import java.io.InputStream;
import java.util.Map;

public class WebResponse {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public InputStream getInputStream() {
        return null;
    }

    public InputStream getContent() {
        return getInputStream();
    }

    public String getEncoding() {
        return "";
    }

    public String getMimeType() {
        return "";
    }

    public Map<String, String> getHeaders() {
        return null;
    }
}
