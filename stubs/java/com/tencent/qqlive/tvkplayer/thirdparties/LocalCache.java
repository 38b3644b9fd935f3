// Stand-in for the video player SDK's bundled file cache (not served): text kept by key, one file a key in the
// app's cache folder.
package com.tencent.qqlive.tvkplayer.thirdparties;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public final class LocalCache {
    private final File dir;

    private LocalCache(File dir) {
        this.dir = dir;
    }

    public static LocalCache get(Context context) {
        File dir = new File(context.getCacheDir(), "LocalCache");
        dir.mkdirs();
        return new LocalCache(dir);
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            file(key).delete();
        }
    }

    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = in.read(data);
            return new String(data, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
