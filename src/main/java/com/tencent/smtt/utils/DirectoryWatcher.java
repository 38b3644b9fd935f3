/*
 * Takes two recursive snapshots of a directory tree and compares them to report whether their file
 * sets are identical. Each snapshot maps bare file names to their size and modification time,
 * collected by walking every subdirectory. Callers must set both the old and the new snapshot
 * before calling isChanged; with either unset it returns false.
 */
package com.tencent.smtt.utils;


import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DirectoryWatcher {
    private DirSnapshot oldSnapshot = null;
    private DirSnapshot newSnapshot = null;

    /**
     * Per-file record compared between snapshots; the stored name is the map key and is not read
     * back here.
     */
    class FileEntry {
        private String name;
        private long length;
        private long lastModified;

        FileEntry(String name, long length, long lastModified) {
            this.name = name;
            this.length = length;
            this.lastModified = lastModified;
        }

        long getLength() {
            return this.length;
        }

        long getLastModified() {
            return this.lastModified;
        }
    }

    class DirSnapshot {
        /**
         * Keyed by bare file name, not by path, so two files named "a.txt" in different
         * subdirectories share one slot.
         */
        private Map<String, FileEntry> entries = new HashMap<>();

        DirSnapshot(File dir) {
            this.entries.clear();
            scan(dir);
        }

        /**
         * Recurses depth-first into subdirectories; a null from listFiles, such as for an
         * unreadable directory, is treated as empty.
         */
        private void scan(File dir) {
            if (dir.isDirectory()) {
                File[] subFiles = dir.listFiles();
                if (subFiles != null) {
                    for (int i = 0; i < subFiles.length; i++) {
                        scan(subFiles[i]);
                    }
                }
            } else if (dir.isFile()) {
                addEntry(dir.getName(), dir.length(), dir.lastModified());
            }
        }

        private void addEntry(String name, long length, long lastModified) {
            // Files with zero length or a zero timestamp are never recorded. On a duplicate name,
            // the first file scanned is kept and later ones are dropped.
            if (name != null && name.length() > 0 && length > 0 && lastModified > 0) {
                FileEntry entry = new FileEntry(name, length, lastModified);
                if (!this.entries.containsKey(name)) {
                    this.entries.put(name, entry);
                }
            }
        }

        Map<String, FileEntry> getEntries() {
            return this.entries;
        }
    }

    /**
     * Only checks that every key of ds1 exists in ds2 with equal length and timestamp. Extra keys
     * in ds2 pass here, so the caller also compares map sizes: old {a,b} against new {a,b,c}
     * passes this loop but fails the size check.
     */
    private boolean snapshotsMatch(DirSnapshot ds1, DirSnapshot ds2) {
        if (ds1 == null || ds1.getEntries() == null || ds2 == null || ds2.getEntries() == null) {
            return false;
        }
        Map<String, FileEntry> map1 = ds1.getEntries();
        Map<String, FileEntry> map2 = ds2.getEntries();
        for (Map.Entry<String, FileEntry> entry : map1.entrySet()) {
            String key = entry.getKey();
            FileEntry value = entry.getValue();
            if (map2.containsKey(key)) {
                FileEntry value2 = map2.get(key);
                if (value.getLength() != value2.getLength() || value.getLastModified() != value2.getLastModified()) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public void setOldSnapshot(File dir) {
        this.oldSnapshot = new DirSnapshot(dir);
    }

    // Returns true when both snapshots exist and hold the same files with equal sizes and modification times.
    public boolean isChanged() {
        // The size check runs before the per-entry loop, so snapshots with different file counts
        // return false without comparing entries.
        return this.newSnapshot != null && this.oldSnapshot != null && this.newSnapshot.getEntries().size() == this.oldSnapshot.getEntries().size() && snapshotsMatch(this.oldSnapshot, this.newSnapshot);
    }

    public void setNewSnapshot(File dir) {
        this.newSnapshot = new DirSnapshot(dir);
    }
}
