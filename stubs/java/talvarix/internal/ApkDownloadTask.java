package talvarix.internal;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in (king-card SDK, not served): downloads an app's package over HTTP into the save folder (-1 failed). */
public final class ApkDownloadTask extends DownloadTask {
    public ApkDownloadTask(Context context) {
    }

    @Override
    public int download(Context context, String url, Listener listener) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            long total = conn.getContentLength();
            listener.onStart(total);
            File dir = new File(saveDir);
            dir.mkdirs();
            long done = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    listener.onProgress(total, done);
                }
            }
            listener.onFinish(total);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
