/*
 * Keeps perf counter records in a text file, one record per line in the form key%%%first#second.
 * The key packs four fields of a stat object joined by '#'. saveRecords takes a lock on a sibling
 * ".lock" file, loads the current lines into a map with readMap, and adds each entry's counters to
 * the matching key with accumulate. It then rewrites the whole file with writeMap. readRecords
 * takes the same lock, rebuilds a stat object from each valid line through parseKey and
 * fillCounters, and returns the string that stat.b() produces for it.
 */
package com.xiaomi.perf.cache;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.xiaomi.b.a.c;
import com.xiaomi.b.a.d;
import com.xiaomi.push.jg;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stores perf records in a file. Each line holds {@code key%%%firstCounter#secondCounter},
 * access is guarded by a file lock on {@code <path>.lock}.
 */
public class PerfFileStore {
    /**
     * Copies the two parsed counters into b and c_4 of the given stat, so "5#7" gives b=5 and
     * c_4=7. Returns null when stat is null or when parseCounters throws on a bad number.
     */
    private static c fillCounters(c stat, String counters) {
        if (stat == null) {
            return null;
        } else {
            long[] values = parseCounters(counters);
            if (values == null) {
                return null;
            } else {
                stat.b = values[0];
                stat.c_4 = values[1];
                return stat;
            }
        }
    }

    /**
     * Joins e, f, g and a with '#' in the same order parseKey reads them back, so e=1, f="x", g=2,
     * a=3 gives "1#x#2#3". The round trip only holds while f contains no '#'.
     */
    public static String encodeKey(c stat) {
        return stat.e + "#" + stat.f + "#" + stat.g + "#" + stat.a;
    }

    /**
     * Returns one string per line that parses fully, in file order. The list is empty when the
     * path is empty or the file is missing. If reading fails partway, the lines collected so far
     * are still returned, because the exception is caught.
     */
    public static List<String> readRecords(Context context, String path) {
        List<String> records = new ArrayList<>();
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            File lockFile = null;
            FileLock lock = null;
            RandomAccessFile lockAccess = null;
            BufferedReader reader = null;
            try {
                // The lock name is path plus ".lock", the same name saveRecords builds, so readers
                // and writers of one path take turns on one lock.
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(path).append(".lock");
                StringOptimizer.recycleStringBuilder(builder);
                lockFile = new File(builder.toString());
                jg.c(lockFile);
                lockAccess = new RandomAccessFile(lockFile, "rw");
                // FileChannel.lock() blocks until any other holder of this lock releases it.
                lock = lockAccess.getChannel().lock();
                reader = new BufferedReader(new FileReader(path));

                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }

                    String[] parts = line.split("%%%");
                    // Lines with no "%%%" or with an empty key or value are skipped. Text after a
                    // second "%%%" is ignored.
                    if (parts.length >= 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
                        // A key or counter string that fails to parse gives null here, and the
                        // line is dropped.
                        c stat = fillCounters(parseKey(parts[0]), parts[1]);
                        if (stat != null) {
                            records.add(stat.b());
                        }
                    }
                }
            } catch (Exception e) {
                com.xiaomi.a.a.a.c.a(e);
            } finally {
                // Runs even when the read throws. It releases the lock only if it was actually
                // acquired and is still held.
                if (lock != null && lock.isValid()) {
                    try {
                        lock.release();
                    } catch (IOException e) {
                        com.xiaomi.a.a.a.c.a(e);
                    }
                }

                jg.a(lockAccess);
                jg.a(reader);
                if (lockFile != null) {
                    // The lock file is removed only after the lock has been released and its
                    // handle passed to jg.a.
                    lockFile.delete();
                }
            }
        }

        return records;
    }

    /**
     * Deletes the file and writes one key%%%value line per map entry. Line order follows HashMap
     * iteration, not the order of the old file. A null or empty map leaves the existing file
     * untouched.
     */
    private static void writeMap(String path, HashMap<String, String> map) {
        if (!TextUtils.isEmpty(path) && map != null && map.size() != 0) {
            File file = new File(path);
            BufferedWriter writer = null;
            if (file.exists()) {
                file.delete();
            }

            try {
                writer = new BufferedWriter(new FileWriter(file));
                for (String key : map.keySet()) {
                    String value = map.get(key);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(key).append("%%%").append(value);
                    StringOptimizer.recycleStringBuilder(builder);
                    writer.write(builder.toString());
                    writer.newLine();
                }
            } catch (Exception e) {
                com.xiaomi.a.a.a.c.a(e);
            } finally {
                jg.a(writer);
            }
        }
    }

    /**
     * Merges the entries into the stored totals. An entry is skipped when its first counter is not
     * above zero or its second is negative. Two entries with the same key both add to one line, so
     * (3,1) and (2,0) under one key store "5#1".
     */
    public static void saveRecords(String path, d[] entries) {
        if (entries != null && entries.length > 0 && !TextUtils.isEmpty(path)) {
            FileLock lock = null;
            RandomAccessFile lockAccess = null;
            try {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(path).append(".lock");
                StringOptimizer.recycleStringBuilder(builder);
                File lockFile = new File(builder.toString());
                jg.c(lockFile);
                lockAccess = new RandomAccessFile(lockFile, "rw");
                lock = lockAccess.getChannel().lock();
                // The file is read while the lock is held, so no other locked writer can change it
                // between this read and the rewrite below.
                HashMap<String, String> map = readMap(path);

                for (d entry : entries) {
                    if (entry != null) {
                        String key = encodeKey((c) entry);
                        long firstCounter = ((c) entry).b;
                        long secondCounter = ((c) entry).c_4;
                        if (!TextUtils.isEmpty(key) && firstCounter > 0L && secondCounter >= 0L) {
                            accumulate(map, key, firstCounter, secondCounter);
                        }
                    }
                }

                writeMap(path, map);
            } catch (Throwable e) {
                com.xiaomi.a.a.a.c.c("failed to write perf to file ");
            } finally {
                if (lock != null && lock.isValid()) {
                    try {
                        lock.release();
                    } catch (IOException e) {
                        com.xiaomi.a.a.a.c.a(e);
                    }
                }

                jg.a(lockAccess);
            }
        }
    }

    /**
     * Adds the counters to the ones stored under the key, or stores them as they are
     * when nothing valid is stored yet.
     */
    private static void accumulate(HashMap<String, String> map, String key, long firstCounter, long secondCounter) {
        String stored = map.get(key);
        String value;
        StringBuilder builder;
        // With no stored value for the key, the new counters become the value, for example "2#1".
        if (TextUtils.isEmpty(stored)) {
            builder = StringOptimizer.obtainStringBuilder().append(firstCounter).append("#").append(secondCounter);
            StringOptimizer.recycleStringBuilder(builder);
            value = builder.toString();
        } else {
            long[] storedValues = parseCounters(stored);
            // A stored "5#7" plus new counters 2 and 1 becomes "7#8". A stored value whose first
            // counter is zero or below, or whose second is negative, does not count as valid.
            if (storedValues != null && storedValues[0] > 0L && storedValues[1] >= 0L) {
                builder = StringOptimizer.obtainStringBuilder().append(storedValues[0] + firstCounter).append("#").append(storedValues[1] + secondCounter);
                StringOptimizer.recycleStringBuilder(builder);
                value = builder.toString();
            } else {
                builder = StringOptimizer.obtainStringBuilder().append(firstCounter).append("#").append(secondCounter);
                StringOptimizer.recycleStringBuilder(builder);
                value = builder.toString();
            }
        }

        map.put(key, value);
    }

    /**
     * Splits on '#', trims the first two parts and parses them as longs. With fewer than two parts
     * it returns {0, 0}, not null. It returns null only when parsing throws, as with "a#1" or a
     * null argument.
     */
    protected static long[] parseCounters(String counters) {
        long[] values = new long[2];
        try {
            String[] parts = counters.split("#");
            if (parts.length >= 2) {
                values[0] = Long.parseLong(parts[0].trim());
                values[1] = Long.parseLong(parts[1].trim());
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.a(e);
            values = null;
        }
        return values;
    }

    /**
     * Applies the same line rules as readRecords but keeps the raw key and counter strings. It
     * takes no lock, so saveRecords calls it only while holding one. When a key appears twice, the
     * later line wins.
     */
    private static HashMap<String, String> readMap(String path) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(path));

                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }

                    String[] parts = line.split("%%%");
                    if (parts.length >= 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
                        map.put(parts[0], parts[1]);
                    }
                }
            } catch (Exception e) {
                com.xiaomi.a.a.a.c.a(e);
            } finally {
                jg.a(reader);
            }
        }

        return map;
    }

    private static String[] splitKey(String key) {
        return TextUtils.isEmpty(key) ? null : key.split("#");
    }

    /**
     * Needs at least four non-empty '#' parts. The first, third and fourth are parsed as ints into
     * e, g and a, and the second is kept as text in f. Parts after the fourth are ignored. A short
     * key gives null, and so does a non-number such as "1#x#y#3", because the exception is caught.
     */
    private static c parseKey(String key) {
        c stat = null;
        try {
            String[] parts = splitKey(key);
            if (parts != null && parts.length >= 4 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])
                    && !TextUtils.isEmpty(parts[2]) && !TextUtils.isEmpty(parts[3])) {
                stat = c.c();
                stat.e = Integer.parseInt(parts[0]);
                stat.f = parts[1];
                stat.g = Integer.parseInt(parts[2]);
                stat.a = Integer.parseInt(parts[3]);
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.c("parse per key error");
        }
        return stat;
    }

}
