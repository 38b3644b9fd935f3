package talvarix.internal;

import android.os.Environment;

/** Stand-in (king-card SDK, not served): downloads are saved in the cache folder when no external storage is mounted. */
public final class StorageChecker {
    private StorageChecker() {
    }

    public static boolean useCacheDirForSave() {
        return !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
