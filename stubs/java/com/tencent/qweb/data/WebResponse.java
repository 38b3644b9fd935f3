// Stand-in for the offline SDK's resource answer (com.tencent.qweb, the SDK's later generation, in neither version and
// not served): what a web view decorator reads of a resource the offline cache answers. The built offline cache's
// com.tencent.offline.model.SonicResponse is such an answer.
package com.tencent.qweb.data;

import java.io.InputStream;
import java.util.Map;

public interface WebResponse {
    InputStream getContent();

    String getEncoding();

    String getMimeType();

    Map<String, String> getHeaders();
}
