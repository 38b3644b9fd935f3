/*
 * Keeps a string-keyed map in memory and persists it to one file with Java object serialization.
 * The path constructor loads the file at once. The put methods change only the in-memory map,
 * which reaches disk only when save() is called, and each save overwrites the whole file. Load and
 * save failures are logged rather than thrown, and loading leaves a non-null map behind. Getters
 * read any stored value through toString and parse it, so a value put with one type can be read
 * with another.
 */
package com.tencent.safemode;

import android.text.TextUtils;

import com.tencent.base.util.FileUtils;
import com.tencent.base.util.MapUtil;
import com.tencent.base.util.StreamUtils;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Map;

public class SafeModeMapFile {

    private String filePath;

    private Map<String, Object> data;

    /**
     * With no path set, save() only logs and writes nothing, so this instance lives in memory
     * only.
     */
    public SafeModeMapFile() {
        data = MapUtil.newMap();
    }

    public SafeModeMapFile(String path) {
        this.filePath = path;
        loadSafely();
    }

    private void loadSafely() {
        try {
            loadFile();
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("load file failed , path=").append(filePath);
            StringOptimizer.recycleStringBuilder(builder);
            SafeModeLog.log(16, "SafeModeMapFile", builder.toString(), e);
        } finally {
            // This covers every way loading can leave no map: an empty path, a missing or
            // unreadable file, a null object in the file, or an exception such as
            // ClassCastException or ClassNotFoundException thrown before data is assigned.
            if (data == null) {
                data = MapUtil.newMap();
            }
        }
    }


    public String getString(String key, String defValue) {
        Object obj = data.get(key);
        // Any stored type comes back as text; for example, a value from putLong(k, 7) is returned
        // as "7".
        return obj != null ? obj.toString() : defValue;
    }

    public SafeModeMapFile putString(String key, String value) {
        data.put(key, value);
        return this;
    }

    public long getLong(String key, long defValue) {
        Object obj = data.get(key);
        long value = defValue;
        if (obj != null) {
            try {
                // Parsing the text lets values from putInt be read here too. A non-numeric string
                // falls back to defValue.
                value = Long.parseLong(obj.toString());
            } catch (NumberFormatException ignore) {
            }
        }
        return value;
    }

    public SafeModeMapFile putLong(String key, long value) {
        data.put(key, value);
        return this;
    }

    public SafeModeMapFile putBoolean(String key, boolean value) {
        data.put(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object obj = data.get(key);
        boolean value = defValue;
        if (obj != null) {
            // parseBoolean yields true only for "true" in any case. A present but different value,
            // such as "1", returns false rather than defValue.
            value = Boolean.parseBoolean(obj.toString());
        }
        return value;
    }

    public int getInt(String key, int defValue) {
        Object obj = data.get(key);
        int value = defValue;
        if (obj != null) {
            try {
                // A long outside the int range, such as one from putLong(k, 5000000000L), fails to
                // parse and yields defValue.
                value = Integer.parseInt(obj.toString());
            } catch (NumberFormatException ignore) {
            }
        }
        return value;
    }

    public SafeModeMapFile putInt(String key, int value) {
        data.put(key, value);
        return this;
    }

    /**
     * Only memory is emptied; the file keeps its old contents until save() runs.
     */
    public SafeModeMapFile clear() {
        data.clear();
        return this;
    }

    public void save() {
        try {
            saveFile();
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("save file failed , path=").append(filePath);
            StringOptimizer.recycleStringBuilder(builder);
            SafeModeLog.log(16, "SafeModeMapFile", builder.toString(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized void loadFile() throws Exception {
        // Returning early leaves data untouched, which is null when called from the constructor.
        // loadSafely's finally block then supplies an empty map.
        if (TextUtils.isEmpty(filePath)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("load file failed, path is null , path=").append(filePath);
            StringOptimizer.recycleStringBuilder(builder);
            SafeModeLog.log(16, "SafeModeMapFile", builder.toString(), null);
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("load file failed, file is not exist , path=").append(filePath);
            StringOptimizer.recycleStringBuilder(builder);
            SafeModeLog.log(2, "SafeModeMapFile", builder.toString(), null);
            return;
        }

        if (!file.canRead()) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("load file failed, file is not readable , path=").append(filePath);
            StringOptimizer.recycleStringBuilder(builder);
            SafeModeLog.log(2, "SafeModeMapFile", builder.toString(), null);
            return;
        }


        ObjectInputStream ois = null;
        boolean corrupted = false;
        try {
            ois = new ObjectInputStream(new FileInputStream(file));
            // Any other IOException, or a ClassNotFoundException, leaves this method once the
            // stream is closed and is logged by loadSafely.
            data = (Map<String, Object>) ois.readObject();
        } catch (StreamCorruptedException e) {
            // Not an object stream: mark the data as bundle-persisted and drop the file
            data = MapUtil.newMap();
            data.put("persist-type", "bundle");
            corrupted = true;
        } finally {
            StreamUtils.closeQuietly(ois);
        }
        if (corrupted) {
            // The file is deleted only after the finally block has closed the stream. The success
            // message below is logged on this path too.
            FileUtils.delete(file);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("load file succ , path=").append(filePath);
        StringOptimizer.recycleStringBuilder(builder);
        SafeModeLog.log(4, "SafeModeMapFile", builder.toString(), null);
    }

    private synchronized void saveFile() throws Exception {
        // Only null is rejected here, unlike the emptiness check in loadFile.
        if (filePath == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("save file failed, path is null , path=").append(filePath);
            StringOptimizer.recycleStringBuilder(builder);
            SafeModeLog.log(16, "SafeModeMapFile", builder.toString(), null);
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("  file is not exist create one , path=").append(filePath);
            StringOptimizer.recycleStringBuilder(builder);
            SafeModeLog.log(2, "SafeModeMapFile", builder.toString(), null);
            // createNewFile does not create missing parent directories. If the parent is missing
            // it throws, and save() logs the failure.
            file.createNewFile();
        }

        if (!file.canWrite()) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("save file failed, file is not writeable , path=").append(filePath);
            StringOptimizer.recycleStringBuilder(builder);
            SafeModeLog.log(2, "SafeModeMapFile", builder.toString(), null);
            return;
        }

        ObjectOutputStream oos = null;
        try {
            // FileOutputStream truncates the file, so each save replaces the previous map
            // completely.
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(data);
        } finally {
            StreamUtils.closeQuietly(oos);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("save file succ , path=").append(filePath);
        StringOptimizer.recycleStringBuilder(builder);
        SafeModeLog.log(4, "SafeModeMapFile", builder.toString(), null);
    }

    public boolean isEmpty() {
        // After either constructor data is non-null, so this reports whether the map has any
        // entries.
        return data == null ? true : data.isEmpty();
    }
}
