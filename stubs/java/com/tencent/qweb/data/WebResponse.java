// Stand-in for the offline web SDK's response of a cached page (com.tencent.qweb, not served; in neither version):
// the session id naming the cached file and the stream of it, which the app's BoodoWebResponse opens itself.
package com.tencent.qweb.data;

import java.io.InputStream;

public class WebResponse {
    public String sessionId;

    public InputStream getInputStream() {
        return null;
    }
}
