package talvarix.internal;

import android.content.Context;

/** Stand-in (king-card SDK, not served): a file download into a folder, with its start, progress and end. */
public abstract class DownloadTask {
    public interface Listener {
        void onStart(long totalSize);

        void onProgress(long totalSize, long progress);

        void onFinish(long totalSize);
    }

    protected String saveDir;
    protected String fileName;

    public void setSaveDir(String dir) {
        saveDir = dir;
    }

    public void setFileName(String name) {
        fileName = name;
    }

    /** 0 when the file is whole; else a negative error. */
    public abstract int download(Context context, String url, Listener listener);
}
