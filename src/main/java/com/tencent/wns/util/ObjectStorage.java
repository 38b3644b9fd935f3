/*
 * Saves one Serializable object to a file under the app's files directory using Java
 * serialization, and reads it back. Both methods build the path the same way. Failures are
 * reported only through the log, so a failed save returns normally and a failed load returns null.
 */
package com.tencent.wns.util;

import android.content.Context;

import com.tencent.base.log.Tracer;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectStorage {

    public static <T extends Serializable> void saveObject(Context context, T o, String fileName) {

        File cacheDir = context.getFilesDir();

        try {
            // The name is appended directly after the directory path with no separator, so it
            // needs its own leading "/" to land inside that directory, for example "/info.dat".
            StringBuilder cacheInfoFile = StringOptimizer.obtainStringBuilder().append(cacheDir.getAbsolutePath()).append(fileName);
            StringOptimizer.recycleStringBuilder(cacheInfoFile);
            String path = cacheInfoFile.toString();
            FileOutputStream fos = new FileOutputStream(path);
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(o);
                oos.close();
            } catch (Throwable e) {
                fos.close();
                new File(path).delete();
                throw e;
            }
        } catch (Throwable ex) {
            StringBuilder t = StringOptimizer.obtainStringBuilder().append("saveInfoToFile ").append(fileName);
            StringOptimizer.recycleStringBuilder(t);
            Tracer.error("ObjectStorageUtil", t.toString(), ex);
        }
    }

    /**
     * Returns null when the file is missing or cannot be read or deserialized. The cast to T is
     * unchecked, so a stored object of another type only fails where the caller uses it.
     */
    public static <T extends Serializable> T loadObject(Context context, String fileName) {

        T o = null;

        try {
            File cacheDir = context.getFilesDir();
            StringBuilder cacheInfoFile = StringOptimizer.obtainStringBuilder().append(cacheDir.getAbsolutePath()).append(fileName);
            StringOptimizer.recycleStringBuilder(cacheInfoFile);
            FileInputStream fis = new FileInputStream(cacheInfoFile.toString());
            try {
                ObjectInputStream ois = new ObjectInputStream(fis);
                o = (T)ois.readObject();
                ois.close();
            } finally {
                fis.close();
            }
        } catch (Exception ex) {
            StringBuilder t = StringOptimizer.obtainStringBuilder().append("readInfoFromFile ").append(fileName);
            StringOptimizer.recycleStringBuilder(t);
            Tracer.error("ObjectStorageUtil", t.toString(), ex);
        }

        return o;
    }
}
