// Stand-in for the IM SDK (not served): only the members the app calls; messages are kept in memory.
package com.tencent.imsdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** An image of a message; its url is the local file it was sent from (nothing is uploaded). */
public class TIMImage {
    private final TIMImageType type;
    private final String url;
    private final String uuid;
    private final long width;
    private final long height;

    public TIMImage(TIMImageType type, String url, String uuid, long width, long height) {
        this.type = type;
        this.url = url;
        this.uuid = uuid;
        this.width = width;
        this.height = height;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public long getSize() {
        return url == null ? 0 : new File(url).length();
    }

    /** Copies the image to {@code path}. */
    public void getImage(String path, TIMCallBack cb) {
        try (InputStream in = new FileInputStream(url); OutputStream out = new FileOutputStream(path)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            if (cb != null) cb.onError(6009, String.valueOf(e.getMessage()));
            return;
        }
        if (cb != null) cb.onSuccess();
    }
}
