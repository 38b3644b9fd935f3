/*
 * Converts preference maps between an object map, a map of typed strings with a one-byte type
 * code, and bytes on disk in either a length-prefixed binary layout or an XML element tree. For
 * the binary path, encodeEntries turns objects into typed strings, saveMap lays them out behind a
 * big-endian total-length header, loadMap walks the same layout back into a typed map, and
 * decodeEntries restores the objects. encodeLengthHeader and readInt are the shared 4-byte codec
 * that both directions depend on. The XML path is recursive: writeValueWithHandler picks an
 * element name per value type and calls the array and collection writers, and readValueWithHandler
 * dispatches on the element name to readers that each stop on their own end tag. The readers pass
 * each element's name attribute back up through a shared one-slot array, which the map reader uses
 * as the key.
 */
package com.tencent.shareprefrence.xml;

import android.annotation.SuppressLint;
import android.util.Xml;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.shareprefrence.core.FileUtils;
import com.tencent.shareprefrence.core.SharedPrefConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads and writes preference maps, either in a compact binary file format or as XML.
 */
@SuppressLint({"StringToNumberCast"})
public class SharedPrefStore {

    /**
     * Writes the map in the binary format: a 4-byte total length, then for each entry
     * the key length, key bytes, value length, value bytes and one type byte.
     */
    public static int saveMap(String filePath, Map<String, BytePrefs.TypedValue2> map, String tempFile) {
        // ra is closed in the finally block so the file handle is released on every path. A close
        // failure returns 5 from inside finally, which replaces whatever code the try or catch had
        // set.
        RandomAccessFile ra = null;
        if (map != null) {
            int errCode = 0;
            try {
                // All bytes go to tempFile. filePath is only handed on to encodeLengthHeader,
                // which uses it to name its side log file.
                ra = new RandomAccessFile(tempFile, "rw");

                // Bytes 0 to 3 are reserved for the total-length header. That value is only known
                // once every entry has been written, so entries start at offset 4 and the header
                // is filled in last.
                int offset = 4;
                for (Map.Entry<String, BytePrefs.TypedValue2> entry : map.entrySet()) {
                    String k = entry.getKey();
                    String v = entry.getValue().value;
                    byte t = entry.getValue().type;

                    // Lengths are counted in UTF-8 bytes, not chars, because loadMap slices the
                    // buffer by these counts. For example, a key made of one accented letter is
                    // one char but two bytes.
                    byte[] values = k.getBytes("utf-8");

                    int keyLength = values.length;

                    byte[] values2 = v.getBytes("utf-8");

                    int valueLength = values2.length;
                    // Each field is written after an explicit seek to the running offset. One
                    // entry takes 4 + keyLength + 4 + valueLength + 1 bytes in this order: key
                    // length, key bytes, value length, value bytes, type byte.
                    ra.seek(offset);
                    ra.write(encodeLengthHeader(filePath, keyLength, k));
                    offset += 4;
                    ra.seek(offset);
                    ra.write(values);
                    offset += keyLength;
                    ra.seek(offset);
                    ra.write(encodeLengthHeader(filePath, valueLength, v));
                    offset += 4;
                    ra.seek(offset);
                    ra.write(values2);
                    offset += valueLength;
                    ra.seek(offset);
                    // RandomAccessFile.write(int) writes only the low 8 bits of the promoted byte,
                    // so the type code takes exactly one byte.
                    ra.write(t);

                    offset++;
                }

                // Return to the start to fill in the reserved header now that the end offset is
                // known.
                ra.seek(0);

                // The header stores the end offset plus one. Worked example: one entry with key
                // "a", value "1" and type 2 moves the offset 4, 8, 9, 13, 14, 15, so 16 is stored.
                // loadMap keeps reading while offset < 16 - 1, which stops exactly after the last
                // type byte.
                ra.write(encodeLengthHeader(filePath, offset + 1, "zaytotal"));
                errCode = 0;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                errCode = 1;
            } catch (IOException e) {
                e.printStackTrace();
                errCode = 2;
            } finally {
                if (ra != null) {
                    try {
                        ra.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return 5;
                    }
                }
            }
            // The return codes are: 0 when written, 1 when the temp file could not be opened, 2
            // for a write or encoding failure, 3 for a null map, and 5 for a close failure raised
            // from the finally block.
            return errCode;
        } else {
            return 3;
        }
    }

    // Reads the whole file into memory in 4096-byte chunks. A missing file throws
    // FileNotFoundException to the caller, and an empty file gives a zero-length array.
    private static byte[] readFileBytes(String fileName) throws IOException {
        FileInputStream inStream = new FileInputStream(fileName);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        int len = -1;
        byte[] buffer = new byte[4096];
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] content = outStream.toByteArray();
        inStream.close();
        outStream.close();
        return content;
    }

    // Parses the layout written by saveMap and puts each entry into map. An existing entry for the
    // same key is replaced, so the last duplicate in the file wins. isPrivatePath is not read
    // here. An empty file adds nothing and leaves map as it was.
    public static void loadMap(boolean isPrivatePath, String filePath, Map<String, BytePrefs.TypedValue2> map) throws Exception {
        String keyForTrace = "";
        String valueForTrace = "";
        byte[] buffer = readFileBytes(filePath);
        int offset = 0;
        int totalLength = 0;
        if (buffer.length != 0) {
            // trace builds a pipe-separated record of the total, every length and offset, and each
            // decoded key and value. It is only used as the message of CorruptDataException when a
            // key or value slice fails to decode, and it shows how far parsing got.
            StringBuilder appendTrace = StringOptimizer.obtainStringBuilder().append("");
            totalLength = readInt(buffer, offset);
            offset += 4;
            appendTrace.append(totalLength).append("|");
            StringOptimizer.recycleStringBuilder(appendTrace);
            String trace = appendTrace.toString();
            // The header holds the end offset plus one (see saveMap). So the loop ends once offset
            // reaches the byte after the last entry's type byte, and it never reads the header's
            // extra one.
            while (offset < totalLength - 1) {
                byte t;
                // Only the string decoding below is wrapped in try. An
                // ArrayIndexOutOfBoundsException from readInt or from the type-byte read goes to
                // the caller unchanged.
                int lk = readInt(buffer, offset);
                StringBuilder appendTrace2 = StringOptimizer.obtainStringBuilder().append(trace).append(lk).append("|");
                StringOptimizer.recycleStringBuilder(appendTrace2);
                trace = appendTrace2.toString();
                offset += 4;
                StringBuilder appendTrace3 = StringOptimizer.obtainStringBuilder().append(trace).append(offset).append("|");
                StringOptimizer.recycleStringBuilder(appendTrace3);
                trace = appendTrace3.toString();
                try {
                    // new String throws IndexOutOfBoundsException when lk is negative or runs past
                    // the end of the buffer. That is the case the catch below turns into
                    // CorruptDataException.
                    keyForTrace = new String(buffer, offset, lk, "utf-8");
                    StringBuilder appendTrace4 = StringOptimizer.obtainStringBuilder().append(trace).append(keyForTrace).append("|");
                    StringOptimizer.recycleStringBuilder(appendTrace4);
                    trace = appendTrace4.toString();
                } catch (Exception e) {
                    // Before failing, filePath and a path with the ".bufback" suffix are passed to
                    // FileUtils.copyFile. The thrown exception carries the trace prefixed with
                    // "k:", the whole buffer decoded as UTF-8, and that same suffixed path.
                    StringBuilder appendPath = StringOptimizer.obtainStringBuilder();
                    appendPath.append(filePath).append(".bufback");
                    StringOptimizer.recycleStringBuilder(appendPath);
                    FileUtils.copyFile(filePath, appendPath.toString());
                    StringBuilder appendMessage = StringOptimizer.obtainStringBuilder().append("k:").append(trace);
                    StringOptimizer.recycleStringBuilder(appendMessage);
                    String loggertxt = appendMessage.toString();
                    String backbuf = new String(buffer, "utf-8");
                    StringBuilder appendPath2 = StringOptimizer.obtainStringBuilder();
                    appendPath2.append(filePath).append(".bufback");
                    StringOptimizer.recycleStringBuilder(appendPath2);
                    throw new CorruptDataException(loggertxt, backbuf, appendPath2.toString());
                }
                // offset now points at the 4-byte value length field that follows the key bytes.
                offset += lk;

                StringBuilder appendTrace5 = StringOptimizer.obtainStringBuilder().append(trace).append(offset).append("|");
                StringOptimizer.recycleStringBuilder(appendTrace5);
                trace = appendTrace5.toString();
                int lv = readInt(buffer, offset);
                StringBuilder appendTrace6 = StringOptimizer.obtainStringBuilder().append(trace).append(lv).append("|");
                StringOptimizer.recycleStringBuilder(appendTrace6);
                trace = appendTrace6.toString();

                offset += 4;
                StringBuilder appendTrace7 = StringOptimizer.obtainStringBuilder().append(trace).append(offset).append("|");
                StringOptimizer.recycleStringBuilder(appendTrace7);
                trace = appendTrace7.toString();
                try {
                    // The same bounds rule applies as for the key. A bad value length gives a "v:"
                    // prefix instead of "k:", so the failing field can be told apart in the
                    // message.
                    valueForTrace = new String(buffer, offset, lv, "utf-8");
                    StringBuilder appendTrace8 = StringOptimizer.obtainStringBuilder().append(trace).append(valueForTrace).append("|");
                    StringOptimizer.recycleStringBuilder(appendTrace8);
                    trace = appendTrace8.toString();
                } catch (Exception e) {
                    StringBuilder appendPath3 = StringOptimizer.obtainStringBuilder();
                    appendPath3.append(filePath).append(".bufback");
                    StringOptimizer.recycleStringBuilder(appendPath3);
                    FileUtils.copyFile(filePath, appendPath3.toString());
                    StringBuilder appendMessage2 = StringOptimizer.obtainStringBuilder().append("v:").append(trace);
                    StringOptimizer.recycleStringBuilder(appendMessage2);
                    String loggertxt2 = appendMessage2.toString();
                    String backbuf2 = new String(buffer, "utf-8");
                    StringBuilder appendPath4 = StringOptimizer.obtainStringBuilder();
                    appendPath4.append(filePath).append(".bufback");
                    StringOptimizer.recycleStringBuilder(appendPath4);
                    throw new CorruptDataException(loggertxt2, backbuf2, appendPath4.toString());
                }
                offset += lv;

                StringBuilder appendTrace9 = StringOptimizer.obtainStringBuilder().append(trace).append(offset).append("|");
                StringOptimizer.recycleStringBuilder(appendTrace9);
                trace = appendTrace9.toString();
                // The type byte is stored as read. decodeEntries later interprets the codes 1 to 7
                // and rejects any other code.
                byte bt = buffer[offset];
                offset++;

                StringBuilder appendTrace10 = StringOptimizer.obtainStringBuilder().append(trace).append(offset).append("|");
                StringOptimizer.recycleStringBuilder(appendTrace10);
                trace = appendTrace10.toString();
                t = bt;
                // keyForTrace and valueForTrace are reassigned for every entry before this point,
                // so each put stores the pair just decoded.
                map.put(keyForTrace, new BytePrefs.TypedValue2(valueForTrace, t));
            }
        }
    }

    // Encodes length as four big-endian bytes, so 258 becomes 00 00 01 02. It then reads them back
    // and writes a diagnostic line to filePath + ".flog" only if the round trip disagrees or a
    // field length is out of range. The returned bytes are the same either way, so logging never
    // changes what saveMap writes.
    private static byte[] encodeLengthHeader(String filePath, int length, String s) {
        byte[] base = new byte[4];
        base[0] = (byte) ((length >> 24) & 0xFF);
        base[1] = (byte) ((length >> 16) & 0xFF);
        base[2] = (byte) ((length >> 8) & 0xFF);
        base[3] = (byte) (length & 0xFF);
        // readInt is the same decoder loadMap uses, so this comparison checks that the header will
        // read back as the number written.
        int length2 = readInt(base, 0);
        if (length2 != length) {
            ArrayList<String> files = new ArrayList<String>();
            try {
                StringBuilder appendPath = StringOptimizer.obtainStringBuilder();
                appendPath.append(filePath).append(".flog");
                StringOptimizer.recycleStringBuilder(appendPath);
                String shakelogpath = appendPath.toString();
                File yyqj = new File(shakelogpath);
                // Any exception while opening or writing the log is swallowed by the empty catch,
                // so a logging problem cannot abort the save in progress.
                RandomAccessFile accessFile = new RandomAccessFile(yyqj, "rw");

                StringBuilder appendLog = StringOptimizer.obtainStringBuilder();
                appendLog.append("e:").append(length).append("|").append(s).append("|")
                        .append(base[0]).append("|")
                        .append(base[1]).append("|")
                        .append(base[2]).append("|")
                        .append(base[3]);
                StringOptimizer.recycleStringBuilder(appendLog);
                String log = appendLog.toString();
                accessFile.write(log.getBytes());
                accessFile.close();

                files.add(yyqj.getAbsolutePath());
            } catch (Exception e) {
            }
        }
        // Negative lengths, and lengths above 1000 bytes, are logged for key and value fields. The
        // call that writes the total header passes the marker string tested here and is exempt,
        // since a whole-file length can exceed 1000.
        if ((length > 1000 || length < 0) && !"zaytotal".equals(s)) {
            ArrayList<String> files = new ArrayList<String>();
            try {
                StringBuilder appendPath = StringOptimizer.obtainStringBuilder();
                appendPath.append(filePath).append(".flog");

                StringOptimizer.recycleStringBuilder(appendPath);
                String shakelogpath = appendPath.toString();

                File yyqj = new File(shakelogpath);
                RandomAccessFile accessFile = new RandomAccessFile(yyqj, "rw");

                StringBuilder appendLog = StringOptimizer.obtainStringBuilder();
                appendLog.append("l:").append(length).append("|").append(length2)
                        .append("|").append(s).append("|")
                        .append(base[0]).append("|")
                        .append(base[1]).append("|")
                        .append(base[2]).append("|")
                        .append(base[3]);

                StringOptimizer.recycleStringBuilder(appendLog);
                String log = appendLog.toString();

                // Unlike the round-trip branch above, this branch also passes the same log line to
                // SharedPrefConfig under a fixed key, in addition to the .flog file.
                SharedPrefConfig.getInstance().record("zaytjl", log);
                accessFile.write(log.getBytes());
                accessFile.close();

                files.add(yyqj.getAbsolutePath());
            } catch (Exception e) {
            }
        }
        return base;
    }

    // Decodes four big-endian bytes starting at off. Masking each byte with 0xFF stops sign
    // extension. Example: bytes 00 00 01 02 give (1 << 8) + 2 = 258. A first byte of 0x80 or more
    // yields a negative int, mirroring how encodeLengthHeader splits negatives. The caller must
    // ensure that off + 4 does not exceed v.length.
    private static int readInt(byte v[], int off) {
        int value = 0;
        for (int i = off; i < off + 4; i++) {
            // Multiplication binds tighter than the shift, so the four bytes are shifted by 24,
            // 16, 8 and 0 in turn and summed.
            value += (v[i] & 0xFF) << (3 - (i - off)) * 8;
        }
        return value;
    }

    // Writes a standalone UTF-8 document whose root is the given map as a map element without a
    // name attribute. The serializer is flushed, but os is not closed here; closing it is left to
    // the caller.
    public static final void writeMapXml(Map val, OutputStream os) throws XmlPullParserException, IOException {
        FastXmlSerializer serializer = new FastXmlSerializer();
        serializer.setOutput(os, "utf-8");
        serializer.startDocument(null, Boolean.valueOf(true));
        serializer.setFeature("https://xmlpull.org/v1/doc/features.html#indent-output", true);
        writeMap(val, null, serializer);
        serializer.flush();
    }

    // This form passes no custom writer. Nested maps reached through writeValueWithHandler also
    // come through here, so a custom writer given to the top-level call does not reach values
    // inside nested maps.
    public static final void writeMap(Map val, String name, FastXmlSerializer out) throws XmlPullParserException, IOException {
        writeMapWithWriter(val, name, out, null);
    }

    // A null map becomes an empty null element rather than an empty map element, so a reader gets
    // null back, not an empty HashMap. When name is given, it goes into a name attribute; entries
    // of an enclosing map pass their key here.
    public static final void writeMapWithWriter(Map val, String name, FastXmlSerializer out, CustomValueWriter customWriter) throws XmlPullParserException, IOException {
        if (val == null) {
            out.startTag(null, "null");
            out.endTag(null, "null");
            return;
        }
        out.startTag(null, "map");
        if (name != null) {
            out.attribute(null, "name", name);
        }
        writeMapEntries(val, out, customWriter);
        out.endTag(null, "map");
    }

    // Each entry becomes one child element whose name attribute is the key. Keys are cast to
    // String, so a map with non-String keys throws ClassCastException. Entries follow the map's
    // own iteration order.
    public static final void writeMapEntries(Map val, FastXmlSerializer out, CustomValueWriter customWriter) throws XmlPullParserException, IOException {
        if (val == null) {
            return;
        }
        Iterator<Map.Entry> iterator2 = val.entrySet().iterator();
        while (iterator2.hasNext()) {
            Map.Entry e2 = iterator2.next();
            Object obj = e2.getValue();
            writeValueWithHandler(obj, (String) e2.getKey(), out, customWriter);
        }
    }

    // List items are written without a name attribute. readListWithHandler appends them in
    // document order, so the list order survives a write and read cycle.
    public static final void writeList(List val, String name, FastXmlSerializer out) throws XmlPullParserException, IOException {
        if (val == null) {
            out.startTag(null, "null");
            out.endTag(null, "null");
            return;
        }
        out.startTag(null, "list");
        if (name != null) {
            out.attribute(null, "name", name);
        }
        int N = val.size();
        for (int i = 0; i < N; i++) {
            writeValue(val.get(i), null, out);
        }
        out.endTag(null, "list");
    }

    // Set members are written unnamed in the set's iteration order. readSetWithHandler puts them
    // back into a HashSet, so that order is not kept.
    public static final void writeSet(Set val, String name, FastXmlSerializer out) throws XmlPullParserException, IOException {
        if (val == null) {
            out.startTag(null, "null");
            out.endTag(null, "null");
            return;
        }
        out.startTag(null, "set");
        if (name != null) {
            out.attribute(null, "name", name);
        }
        Iterator iterator2 = val.iterator();
        while (iterator2.hasNext()) {
            Object v = iterator2.next();
            writeValue(v, null, out);
        }
        out.endTag(null, "set");
    }

    // Stores the bytes as a lowercase hex string of two chars per byte, and records the byte count
    // in the num attribute.
    public static final void writeByteArray(byte[] val, String name, FastXmlSerializer out) throws XmlPullParserException, IOException {
        if (val == null) {
            out.startTag(null, "null");
            out.endTag(null, "null");
            return;
        }
        out.startTag(null, "byte-array");
        if (name != null) {
            out.attribute(null, "name", name);
        }
        int N = val.length;
        out.attribute(null, "num", Integer.toString(N));
        StringBuilder sb = new StringBuilder(val.length * 2);
        for (byte b : val) {
            // Shifting and then masking with 0x0f gives the high nibble even for negative bytes.
            // Nibbles 10 to 15 map to 'a' to 'f' (97 is 'a'), and 0 to 9 map to '0' to '9' (48 is
            // '0'). Example: (byte) 0xAF gives h = 10, which is 'a', and l = 15, which is 'f', so
            // "af".
            int h = (b >> 4) & 0x0f;
            sb.append((char) (h >= 10 ? (h + 97) - 10 : h + 48));
            int l = b & 0x0f;
            sb.append((char) (l >= 10 ? (l + 97) - 10 : l + 48));
        }
        out.text(sb.toString());
        out.endTag(null, "byte-array");
    }

    // Each int becomes an item child carrying a value attribute. num carries the length so
    // readIntArray can allocate the array before it reads any item.
    public static final void writeIntArray(int[] val, String name, FastXmlSerializer out) throws XmlPullParserException, IOException {
        if (val == null) {
            out.startTag(null, "null");
            out.endTag(null, "null");
            return;
        }
        out.startTag(null, "int-array");
        if (name != null) {
            out.attribute(null, "name", name);
        }
        int N = val.length;
        out.attribute(null, "num", Integer.toString(N));
        for (int i : val) {
            out.startTag(null, "item");
            out.attribute(null, "value", Integer.toString(i));
            out.endTag(null, "item");
        }
        out.endTag(null, "int-array");
    }

    // Same layout as writeIntArray. The Long.toString output is parsed back by Long.parseLong in
    // readLongArray.
    public static final void writeLongArray(long[] val, String name, FastXmlSerializer out) throws XmlPullParserException, IOException {
        if (val == null) {
            out.startTag(null, "null");
            out.endTag(null, "null");
            return;
        }
        out.startTag(null, "long-array");
        if (name != null) {
            out.attribute(null, "name", name);
        }
        int N = val.length;
        out.attribute(null, "num", Integer.toString(N));
        for (long j : val) {
            out.startTag(null, "item");
            out.attribute(null, "value", Long.toString(j));
            out.endTag(null, "item");
        }
        out.endTag(null, "long-array");
    }

    // Same item layout. The Double.toString output, including forms such as "1.0E10", is accepted
    // by Double.parseDouble in readDoubleArray.
    public static final void writeDoubleArray(double[] val, String name, FastXmlSerializer out) throws XmlPullParserException, IOException {
        if (val == null) {
            out.startTag(null, "null");
            out.endTag(null, "null");
            return;
        }
        out.startTag(null, "double-array");
        if (name != null) {
            out.attribute(null, "name", name);
        }
        int N = val.length;
        out.attribute(null, "num", Integer.toString(N));
        for (double d : val) {
            out.startTag(null, "item");
            out.attribute(null, "value", Double.toString(d));
            out.endTag(null, "item");
        }
        out.endTag(null, "double-array");
    }

    // Same item layout as the numeric arrays, with each string carried in the value attribute
    // instead of element text.
    public static final void writeStringArray(String[] val, String name, FastXmlSerializer out) throws XmlPullParserException, IOException {
        if (val == null) {
            out.startTag(null, "null");
            out.endTag(null, "null");
            return;
        }
        out.startTag(null, "string-array");
        if (name != null) {
            out.attribute(null, "name", name);
        }
        int N = val.length;
        out.attribute(null, "num", Integer.toString(N));
        for (String s : val) {
            out.startTag(null, "item");
            out.attribute(null, "value", s);
            out.endTag(null, "item");
        }
        out.endTag(null, "string-array");
    }

    // Hook for values that none of the built-in branches in writeValueWithHandler match. It
    // receives the value, its entry name (which may be null) and the serializer, and it is only
    // reached through writeValueWithHandler calls that were given a non-null writer.
    public interface CustomValueWriter {
        void writeCustom(Object obj, String str, FastXmlSerializer fastXmlSerializer) throws XmlPullParserException, IOException;
    }

    // Thrown by loadMap when a key or value slice cannot be decoded. The message is the parse
    // trace, content is the entire file decoded as UTF-8, and backupPath is the ".bufback" path
    // passed to the copy. It is unchecked, so loadMap's signature does not need to name it.
    public static class CorruptDataException extends RuntimeException {
        public String content;
        public String backupPath;

        public CorruptDataException(String message, String content2, String backupPath2) {
            super(message);
            this.content = content2;
            this.backupPath = backupPath2;
        }
    }

    // Writes one value with no custom writer. It is used for list and set members, where an
    // unmatched type throws instead of reaching a hook.
    public static final void writeValue(Object v, String name, FastXmlSerializer out) throws XmlPullParserException, IOException {
        writeValueWithHandler(v, name, out, null);
    }

    // Dispatch order matters: String is tested before other CharSequence types, and boxed
    // primitives before arrays and collections. A null value still carries its name, so the map
    // reader restores the key with a null value. Anything unmatched goes to customWriter, or
    // throws RuntimeException when there is none.
    private static final void writeValueWithHandler(Object v, String name, FastXmlSerializer out, CustomValueWriter customWriter) throws XmlPullParserException, IOException {
        if (v == null) {
            out.startTag(null, "null");
            if (name != null) {
                out.attribute(null, "name", name);
            }
            out.endTag(null, "null");
        } else if (v instanceof String) {
            out.startTag(null, "string");
            if (name != null) {
                out.attribute(null, "name", name);
            }
            out.text(v.toString());
            out.endTag(null, "string");
        } else {
            // Boxed primitives share one shape: the element is named after the type and the value
            // goes into a value attribute through toString. For example, Integer 5 under key "n"
            // becomes an int element with name "n" and value "5".
            String typeStr = null;
            if (v instanceof Integer) {
                typeStr = "int";
            } else if (v instanceof Long) {
                typeStr = "long";
            } else if (v instanceof Float) {
                typeStr = "float";
            } else if (v instanceof Double) {
                typeStr = "double";
            } else if (v instanceof Boolean) {
                typeStr = "boolean";
            }
            if (typeStr != null) {
                out.startTag(null, typeStr);
                if (name != null) {
                    out.attribute(null, "name", name);
                }
                // toString output is what readPrimitive parses back, for example "true" for
                // Boolean and "1.5" for Float 1.5f.
                out.attribute(null, "value", v.toString());
                out.endTag(null, typeStr);
            } else if (v instanceof byte[]) {
                writeByteArray((byte[]) v, name, out);
            } else if (v instanceof int[]) {
                writeIntArray((int[]) v, name, out);
            } else if (v instanceof long[]) {
                writeLongArray((long[]) v, name, out);
            } else if (v instanceof double[]) {
                writeDoubleArray((double[]) v, name, out);
            } else if (v instanceof String[]) {
                writeStringArray((String[]) v, name, out);
            } else if (v instanceof Map) {
                writeMap((Map) v, name, out);
            } else if (v instanceof List) {
                writeList((List) v, name, out);
            } else if (v instanceof Set) {
                writeSet((Set) v, name, out);
            } else if (v instanceof CharSequence) {
                out.startTag(null, "string");
                if (name != null) {
                    out.attribute(null, "name", name);
                }
                out.text(v.toString());
                out.endTag(null, "string");
            } else if (customWriter != null) {
                customWriter.writeCustom(v, name, out);
            } else {
                StringBuilder appendException = StringOptimizer.obtainStringBuilder();
                appendException.append("writeValueXml: unable to write value ").append(v);
                StringOptimizer.recycleStringBuilder(appendException);
                throw new RuntimeException(appendException.toString());
            }
        }
    }

    // Parses a whole document whose root is expected to be a map element and returns it as a
    // HashMap. If the root is of another type, the cast throws ClassCastException. The one-slot
    // array receives the root's name attribute, which is then discarded.
    public static final HashMap<String, Object> readXmlMap(InputStream is) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser work out the encoding from the stream itself.
        parser.setInput(is, null);
        return (HashMap) readValue(parser, new String[1]);
    }

    // Reads entries until the end tag named endTag. The parser must already be past the map's own
    // start tag, which is why readValueWithHandler calls parser.next() before calling this.
    public static final HashMap<String, ?> readMap(XmlPullParser parser, String endTag, String[] name) throws XmlPullParserException, IOException {
        return readMapWithHandler(parser, endTag, name, null);
    }

    // Event codes are the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT.
    // Text between entries, such as indentation, matches no branch and is skipped by next(). Each
    // child read ends on the child's own end tag, so any end tag seen here must close the map.
    // Entries with the same name overwrite earlier ones.
    public static final HashMap<String, ?> readMapWithHandler(XmlPullParser parser, String endTag, String[] name, CustomValueReader customReader) throws XmlPullParserException, IOException {
        HashMap<String, Object> map = new HashMap<>();
        int eventType = parser.getEventType();
        while (true) {
            if (eventType == 2) {
                // The value must be read first: reading it stores the entry's name in name[0].
                Object value = readValueWithHandler(parser, name, customReader);
                map.put(name[0], value);
            } else if (eventType == 3) {
                // The parser is left on the closing tag. The caller's own loop or return path then
                // moves past it.
                if (parser.getName().equals(endTag)) {
                    return map;
                }
                StringBuilder appendEx = StringOptimizer.obtainStringBuilder().append("Expected ").append(endTag).append(" end tag at: ").append(parser.getName());
                StringOptimizer.recycleStringBuilder(appendEx);
                throw new XmlPullParserException(appendEx.toString());
            }
            // Reaching END_DOCUMENT before endTag means the document is truncated.
            eventType = parser.next();
            if (eventType == 1) {
                StringBuilder appendEx2 = StringOptimizer.obtainStringBuilder().append("Document ended before ").append(endTag).append(" end tag");
                StringOptimizer.recycleStringBuilder(appendEx2);
                throw new XmlPullParserException(appendEx2.toString());
            }
        }
    }

    public static final ArrayList readList(XmlPullParser parser, String endTag, String[] name) throws XmlPullParserException, IOException {
        return readListWithHandler(parser, endTag, name, null);
    }

    // Same event loop as readMapWithHandler, but values are appended in document order and their
    // name attributes are not used as keys. name[0] is still overwritten by each child; the list's
    // own name is set again by the caller after this returns.
    private static final ArrayList readListWithHandler(XmlPullParser parser, String endTag, String[] name, CustomValueReader customReader) throws XmlPullParserException, IOException {
        ArrayList list = new ArrayList();
        int eventType = parser.getEventType();
        while (true) {
            if (eventType == 2) {
                list.add(readValueWithHandler(parser, name, customReader));
            } else if (eventType == 3) {
                if (parser.getName().equals(endTag)) {
                    return list;
                }
                StringBuilder appendEx = StringOptimizer.obtainStringBuilder().append("Expected ").append(endTag).append(" end tag at: ").append(parser.getName());
                StringOptimizer.recycleStringBuilder(appendEx);
                throw new XmlPullParserException(appendEx.toString());
            }
            eventType = parser.next();
            if (eventType == 1) {
                StringBuilder appendEx2 = StringOptimizer.obtainStringBuilder().append("Document ended before ").append(endTag).append(" end tag");
                StringOptimizer.recycleStringBuilder(appendEx2);
                throw new XmlPullParserException(appendEx2.toString());
            }
        }
    }

    public static final HashSet readSet(XmlPullParser parser, String endTag, String[] name) throws XmlPullParserException, IOException {
        return readSetWithHandler(parser, endTag, name, null);
    }

    // Same loop, collecting into a HashSet, so duplicate members collapse into one and document
    // order is lost.
    private static final HashSet readSetWithHandler(XmlPullParser parser, String endTag, String[] name, CustomValueReader customReader) throws XmlPullParserException, IOException {
        HashSet set = new HashSet();
        int eventType = parser.getEventType();
        while (true) {
            if (eventType == 2) {
                set.add(readValueWithHandler(parser, name, customReader));
            } else if (eventType == 3) {
                if (parser.getName().equals(endTag)) {
                    return set;
                }
                StringBuilder appendEx = StringOptimizer.obtainStringBuilder().append("Expected ").append(endTag).append(" end tag at: ").append(parser.getName());
                StringOptimizer.recycleStringBuilder(appendEx);
                throw new XmlPullParserException(appendEx.toString());
            }
            eventType = parser.next();
            if (eventType == 1) {
                StringBuilder appendEx2 = StringOptimizer.obtainStringBuilder().append("Document ended before ").append(endTag).append(" end tag");
                StringOptimizer.recycleStringBuilder(appendEx2);
                throw new XmlPullParserException(appendEx2.toString());
            }
        }
    }

    // Reads the array length from num, then fills slots in order: a value goes into slot i on each
    // item start tag, and i advances on each item end tag. Text events between items are skipped.
    // If there are fewer items than num, the trailing slots stay 0.
    public static final int[] readIntArray(XmlPullParser parser, String endTag, String[] name) throws XmlPullParserException, IOException {
        int num2;
        try {
            num2 = Integer.parseInt(parser.getAttributeValue(null, "num"));
        } catch (NullPointerException e3) {
            throw new XmlPullParserException("Need num attribute in byte-array");
        } catch (NumberFormatException e4) {
            throw new XmlPullParserException("Not a number in num attribute in byte-array");
        }
        // Steps off the array's own start tag so the loop does not see it as a non-item child.
        parser.next();
        int[] array = new int[num2];
        int i = 0;
        int eventType = parser.getEventType();
        while (true) {
            if (eventType == 2) {
                if (parser.getName().equals("item")) {
                    try {
                        array[i] = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    } catch (NullPointerException e) {
                        throw new XmlPullParserException("Need value attribute in item");
                    } catch (NumberFormatException e2) {
                        throw new XmlPullParserException("Not a number in value attribute in item");
                    }
                } else {
                    StringBuilder append = StringOptimizer.obtainStringBuilder().append("Expected item tag at: ");
                    String name2 = parser.getName();
                    StringBuilder appendEx = append.append(name2);
                    StringOptimizer.recycleStringBuilder(appendEx);
                    throw new XmlPullParserException(appendEx.toString());
                }
            } else if (eventType == 3) {
                if (parser.getName().equals(endTag)) {
                    return array;
                }
                // Advancing only on the item's end tag means an empty item and an item with a
                // value attribute both use exactly one slot.
                if (parser.getName().equals("item")) {
                    i++;
                } else {
                    StringBuilder appendEx2 = StringOptimizer.obtainStringBuilder().append("Expected ").append(endTag).append(" end tag at: ").append(parser.getName());
                    StringOptimizer.recycleStringBuilder(appendEx2);
                    throw new XmlPullParserException(appendEx2.toString());
                }
            }
            eventType = parser.next();
            if (eventType == 1) {
                StringBuilder appendEx3 = StringOptimizer.obtainStringBuilder().append("Document ended before ").append(endTag).append(" end tag");
                StringOptimizer.recycleStringBuilder(appendEx3);
                throw new XmlPullParserException(appendEx3.toString());
            }
        }
    }

    // Same scheme as readIntArray, using long values. Unfilled slots stay 0.
    public static final long[] readLongArray(XmlPullParser parser, String endTag, String[] name) throws XmlPullParserException, IOException {
        int num2;
        try {
            num2 = Integer.parseInt(parser.getAttributeValue(null, "num"));
        } catch (NullPointerException e3) {
            throw new XmlPullParserException("Need num attribute in long-array");
        } catch (NumberFormatException e4) {
            throw new XmlPullParserException("Not a number in num attribute in long-array");
        }
        parser.next();
        long[] array = new long[num2];
        int i = 0;
        int eventType = parser.getEventType();
        while (true) {
            if (eventType == 2) {
                if (parser.getName().equals("item")) {
                    try {
                        array[i] = Long.parseLong(parser.getAttributeValue(null, "value"));
                    } catch (NullPointerException e) {
                        throw new XmlPullParserException("Need value attribute in item");
                    } catch (NumberFormatException e2) {
                        throw new XmlPullParserException("Not a number in value attribute in item");
                    }
                } else {
                    StringBuilder append = StringOptimizer.obtainStringBuilder().append("Expected item tag at: ");
                    String name2 = parser.getName();
                    StringBuilder appendEx = append.append(name2);
                    StringOptimizer.recycleStringBuilder(appendEx);
                    throw new XmlPullParserException(appendEx.toString());
                }
            } else if (eventType == 3) {
                if (parser.getName().equals(endTag)) {
                    return array;
                }
                if (parser.getName().equals("item")) {
                    i++;
                } else {
                    StringBuilder appendEx2 = StringOptimizer.obtainStringBuilder().append("Expected ").append(endTag).append(" end tag at: ").append(parser.getName());
                    StringOptimizer.recycleStringBuilder(appendEx2);
                    throw new XmlPullParserException(appendEx2.toString());
                }
            }
            eventType = parser.next();
            if (eventType == 1) {
                StringBuilder appendEx3 = StringOptimizer.obtainStringBuilder().append("Document ended before ").append(endTag).append(" end tag");
                StringOptimizer.recycleStringBuilder(appendEx3);
                throw new XmlPullParserException(appendEx3.toString());
            }
        }
    }

    // Same scheme as readIntArray, using double values. Unfilled slots stay 0.0.
    public static final double[] readDoubleArray(XmlPullParser parser, String endTag, String[] name) throws XmlPullParserException, IOException {
        int num2;
        try {
            num2 = Integer.parseInt(parser.getAttributeValue(null, "num"));
        } catch (NullPointerException e3) {
            throw new XmlPullParserException("Need num attribute in double-array");
        } catch (NumberFormatException e4) {
            throw new XmlPullParserException("Not a number in num attribute in double-array");
        }
        parser.next();
        double[] array = new double[num2];
        int i = 0;
        int eventType = parser.getEventType();
        while (true) {
            if (eventType == 2) {
                if (parser.getName().equals("item")) {
                    try {
                        array[i] = Double.parseDouble(parser.getAttributeValue(null, "value"));
                    } catch (NullPointerException e) {
                        throw new XmlPullParserException("Need value attribute in item");
                    } catch (NumberFormatException e2) {
                        throw new XmlPullParserException("Not a number in value attribute in item");
                    }
                } else {
                    StringBuilder append = StringOptimizer.obtainStringBuilder().append("Expected item tag at: ");
                    String name2 = parser.getName();
                    StringBuilder appendEx = append.append(name2);
                    StringOptimizer.recycleStringBuilder(appendEx);
                    throw new XmlPullParserException(appendEx.toString());
                }
            } else if (eventType == 3) {
                if (parser.getName().equals(endTag)) {
                    return array;
                }
                if (parser.getName().equals("item")) {
                    i++;
                } else {
                    StringBuilder appendEx2 = StringOptimizer.obtainStringBuilder().append("Expected ").append(endTag).append(" end tag at: ").append(parser.getName());
                    StringOptimizer.recycleStringBuilder(appendEx2);
                    throw new XmlPullParserException(appendEx2.toString());
                }
            }
            eventType = parser.next();
            if (eventType == 1) {
                StringBuilder appendEx3 = StringOptimizer.obtainStringBuilder().append("Document ended before ").append(endTag).append(" end tag");
                StringOptimizer.recycleStringBuilder(appendEx3);
                throw new XmlPullParserException(appendEx3.toString());
            }
        }
    }

    // Same scheme as readIntArray, using strings. Unfilled slots stay null.
    public static final String[] readStringArray(XmlPullParser parser, String endTag, String[] name) throws XmlPullParserException, IOException {
        int num2;
        try {
            num2 = Integer.parseInt(parser.getAttributeValue(null, "num"));
        } catch (NullPointerException e3) {
            throw new XmlPullParserException("Need num attribute in string-array");
        } catch (NumberFormatException e4) {
            throw new XmlPullParserException("Not a number in num attribute in string-array");
        }
        parser.next();
        String[] array = new String[num2];
        int i = 0;
        int eventType = parser.getEventType();
        while (true) {
            if (eventType == 2) {
                if (parser.getName().equals("item")) {
                    try {
                        // getAttributeValue returns null when the attribute is absent, so an item
                        // without a value attribute stores null in its slot.
                        array[i] = parser.getAttributeValue(null, "value");
                    } catch (NullPointerException e) {
                        throw new XmlPullParserException("Need value attribute in item");
                    } catch (NumberFormatException e2) {
                        throw new XmlPullParserException("Not a number in value attribute in item");
                    }
                } else {
                    StringBuilder append = StringOptimizer.obtainStringBuilder().append("Expected item tag at: ");
                    String name2 = parser.getName();
                    StringBuilder appendEx = append.append(name2);
                    StringOptimizer.recycleStringBuilder(appendEx);
                    throw new XmlPullParserException(appendEx.toString());
                }
            } else if (eventType == 3) {
                if (parser.getName().equals(endTag)) {
                    return array;
                }
                if (parser.getName().equals("item")) {
                    i++;
                } else {
                    StringBuilder appendEx2 = StringOptimizer.obtainStringBuilder().append("Expected ").append(endTag).append(" end tag at: ").append(parser.getName());
                    StringOptimizer.recycleStringBuilder(appendEx2);
                    throw new XmlPullParserException(appendEx2.toString());
                }
            }
            eventType = parser.next();
            if (eventType == 1) {
                StringBuilder appendEx3 = StringOptimizer.obtainStringBuilder().append("Document ended before ").append(endTag).append(" end tag");
                StringOptimizer.recycleStringBuilder(appendEx3);
                throw new XmlPullParserException(appendEx3.toString());
            }
        }
    }

    // Skips events before the first start tag, such as the document start, and then reads that one
    // element. An end tag or text seen first is an error. This is the entry point readXmlMap uses.
    public static final Object readValue(XmlPullParser parser, String[] name) throws XmlPullParserException, IOException {
        int eventType = parser.getEventType();
        while (true) {
            if (eventType == 2) {
                return readValueWithHandler(parser, name, null);
            }
            if (eventType == 3) {
                StringBuilder appendEx = StringOptimizer.obtainStringBuilder().append("Unexpected end tag at: ").append(parser.getName());
                StringOptimizer.recycleStringBuilder(appendEx);
                throw new XmlPullParserException(appendEx.toString());
            } else if (eventType == 4) {
                StringBuilder appendEx2 = StringOptimizer.obtainStringBuilder().append("Unexpected text: ").append(parser.getText());
                StringOptimizer.recycleStringBuilder(appendEx2);
                throw new XmlPullParserException(appendEx2.toString());
            } else {
                int eventType2 = parser.next();
                if (eventType2 == 1) {
                    throw new XmlPullParserException("Unexpected end of document");
                }
                eventType = eventType2;
            }
        }
    }

    // Called with the parser on an element's start tag. The name attribute and tag name are read
    // first because later next() calls move the parser off that tag. It returns with the parser on
    // the element's end tag, and it stores the element's name in name[0] after any nested reads,
    // so children cannot leave their own names there.
    private static final Object readValueWithHandler(XmlPullParser parser, String[] name, CustomValueReader customReader) throws XmlPullParserException, IOException {
        Object res = null;
        String valueName = parser.getAttributeValue(null, "name");
        String name2 = parser.getName();
        if (name2.equals("null")) {
            res = null;
        } else if (name2.equals("string")) {
            // Text events are joined, so a value the parser delivers as several TEXT events is
            // rebuilt whole. An element with no text returns the initial value. Nested tags are
            // rejected.
            String value = "";
            while (true) {
                int eventType = parser.next();
                if (eventType == 1) {
                    throw new XmlPullParserException("Unexpected end of document in <string>");
                } else if (eventType == 3) {
                    if (parser.getName().equals("string")) {
                        name[0] = valueName;
                        return value;
                    }
                    StringBuilder append = StringOptimizer.obtainStringBuilder().append("Unexpected end tag in <string>: ");
                    String name3 = parser.getName();
                    StringBuilder appendEx = append.append(name3);
                    StringOptimizer.recycleStringBuilder(appendEx);
                    throw new XmlPullParserException(appendEx.toString());
                } else if (eventType == 4) {
                    StringBuilder append2 = StringOptimizer.obtainStringBuilder().append(value);
                    String text = parser.getText();
                    StringBuilder append3 = append2.append(text);
                    StringOptimizer.recycleStringBuilder(append3);
                    value = append3.toString();
                } else if (eventType == 2) {
                    StringBuilder append4 = StringOptimizer.obtainStringBuilder().append("Unexpected start tag in <string>: ");
                    String name4 = parser.getName();
                    StringBuilder appendEx2 = append4.append(name4);
                    StringOptimizer.recycleStringBuilder(appendEx2);
                    throw new XmlPullParserException(appendEx2.toString());
                }
            }
        } else {
            // readPrimitive returns null for tags that are not primitive types, which sends
            // control on to the array and collection readers. A recognised primitive skips ahead
            // to the end-tag loop below, and so does a null element.
            res = readPrimitive(parser, name2);
            if (res == null) {
                if (name2.equals("int-array")) {
                    res = readIntArray(parser, "int-array", name);
                } else if (name2.equals("long-array")) {
                    res = readLongArray(parser, "long-array", name);
                } else if (name2.equals("double-array")) {
                    res = readDoubleArray(parser, "double-array", name);
                } else if (name2.equals("string-array")) {
                    res = readStringArray(parser, "string-array", name);
                } else if (name2.equals("map")) {
                    // next() steps off the container's own start tag so the collection reader does
                    // not read it again as a child.
                    parser.next();
                    res = readMap(parser, "map", name);
                } else if (name2.equals("list")) {
                    parser.next();
                    res = readList(parser, "list", name);
                } else if (name2.equals("set")) {
                    parser.next();
                    res = readSet(parser, "set", name);
                } else if (customReader != null) {
                    res = customReader.readCustom(parser, name2);
                } else {
                    StringBuilder appendEx3 = StringOptimizer.obtainStringBuilder().append("Unknown tag: ").append(name2);
                    StringOptimizer.recycleStringBuilder(appendEx3);
                    throw new XmlPullParserException(appendEx3.toString());
                }
                // Setting name[0] after the nested read restores this element's own name, which
                // nested children overwrote.
                name[0] = valueName;
                return res;
            }
        }
        // Null and primitive elements carry no content. The next event has to be their own end
        // tag, and text, a nested tag or a different end tag throws.
        while (true) {
            int eventType2 = parser.next();
            if (eventType2 == 1) {
                StringBuilder appendEx4 = StringOptimizer.obtainStringBuilder().append("Unexpected end of document in <").append(name2).append(">");
                StringOptimizer.recycleStringBuilder(appendEx4);
                throw new XmlPullParserException(appendEx4.toString());
            } else if (eventType2 == 3) {
                if (parser.getName().equals(name2)) {
                    name[0] = valueName;
                    return res;
                }
                StringBuilder append5 = StringOptimizer.obtainStringBuilder().append("Unexpected end tag in <").append(name2).append(">: ");
                String name5 = parser.getName();
                StringBuilder appendEx5 = append5.append(name5);
                StringOptimizer.recycleStringBuilder(appendEx5);
                throw new XmlPullParserException(appendEx5.toString());
            } else if (eventType2 == 4) {
                StringBuilder append6 = StringOptimizer.obtainStringBuilder().append("Unexpected text in <").append(name2).append(">: ");
                String name6 = parser.getName();
                StringBuilder appendEx6 = append6.append(name6);
                StringOptimizer.recycleStringBuilder(appendEx6);
                throw new XmlPullParserException(appendEx6.toString());
            } else if (eventType2 == 2) {
                StringBuilder append7 = StringOptimizer.obtainStringBuilder().append("Unexpected start tag in <").append(name2).append(">: ");
                String name7 = parser.getName();
                StringBuilder appendEx7 = append7.append(name7);
                StringOptimizer.recycleStringBuilder(appendEx7);
                throw new XmlPullParserException(appendEx7.toString());
            }
        }
    }

    // Returns the boxed value for int, long, float, double or boolean tags, and null for any other
    // tag name, which callers take to mean "not a primitive".
    private static final Object readPrimitive(XmlPullParser parser, String name) throws XmlPullParserException, IOException {
        try {
            if (name.equals("int")) {
                return Integer.parseInt(parser.getAttributeValue(null, "value"));
            }
            if (name.equals("long")) {
                return Long.valueOf(parser.getAttributeValue(null, "value"));
            }
            if (name.equals("float")) {
                return new Float(parser.getAttributeValue(null, "value"));
            }
            if (name.equals("double")) {
                return new Double(parser.getAttributeValue(null, "value"));
            }
            // Boolean.valueOf gives true only for "true" in any letter case. A missing or
            // different value reads as false instead of failing.
            if (name.equals("boolean")) {
                return Boolean.valueOf(parser.getAttributeValue(null, "value"));
            }
            return null;
        } catch (NullPointerException e) {
            StringBuilder appendEx = StringOptimizer.obtainStringBuilder().append("Need value attribute in <").append(name).append(">");
            StringOptimizer.recycleStringBuilder(appendEx);
            throw new XmlPullParserException(appendEx.toString());
        } catch (NumberFormatException e2) {
            StringBuilder appendEx2 = StringOptimizer.obtainStringBuilder().append("Not a number in value attribute in <").append(name).append(">");
            StringOptimizer.recycleStringBuilder(appendEx2);
            throw new XmlPullParserException(appendEx2.toString());
        }
    }

    // Fallback for element names that readValueWithHandler does not know. It is called with the
    // parser on the start tag and receives the tag name, and it is only reached when a reader was
    // passed down through the handler variants.
    public interface CustomValueReader {
        Object readCustom(XmlPullParser xmlPullParser, String str) throws XmlPullParserException, IOException;
    }

    // Reverses encodeEntries by parsing each typed string back into an object by its type code: 1
    // String, 2 Integer, 3 Long, 4 Float, 5 Double, 6 Boolean, 7 Set of String. A malformed number
    // throws NumberFormatException and an unknown code throws RuntimeException; exportMap keeps
    // the entries processed before that. If either map is null, nothing happens.
    public static void decodeEntries(Map<String, BytePrefs.TypedValue2> fileMap, Map<String, Object> exportMap) {
        if (exportMap == null || fileMap == null) return;
        for (Map.Entry<String, BytePrefs.TypedValue2> entry : fileMap.entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue().value;

            switch (entry.getValue().type) {
                case 1:
                    exportMap.put(k, v);
                    break;
                case 2:
                    exportMap.put(k, Integer.parseInt(v));
                    break;
                case 3:
                    exportMap.put(k, Long.parseLong(v));
                    break;
                case 4:
                    exportMap.put(k, Float.parseFloat(v));
                    break;
                case 5:
                    exportMap.put(k, Double.parseDouble(v));
                    break;
                case 6:
                    // parseBoolean gives true only for "true" in any letter case, and every other
                    // stored string becomes false.
                    exportMap.put(k, Boolean.parseBoolean(v));
                    break;
                case 7:
                    Object o = null;
                    Set<String> stringSet = null;
                    try {
                        // A set is stored as a JSON object whose stringset key holds an array, so
                        // {"stringset":["a","b"]} gives a set of "a" and "b".
                        JSONObject jObj = new JSONObject(v);
                        o = jObj.opt("stringset");
                        if (o instanceof JSONArray) {
                            JSONArray jArr = (JSONArray) o;
                            int len = jArr.length();
                            // The set is created for any array, including an empty one. A
                            // missing "stringset" key or invalid JSON leave it null and throw
                            // below.
                            stringSet = new HashSet<String>();
                            for (int i = 0; i < len; i++) {
                                stringSet.add((String) jArr.get(i));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A stringset value that is not a JSON array also leaves stringSet null and
                    // ends here.
                    if (stringSet == null) {
                        StringBuilder exceptionBuilder = StringOptimizer.obtainStringBuilder();
                        exceptionBuilder.append("writeValueXml: unable to write key [").append(k).append("] value [ ").
                                append(v).append("] type [").append(entry.getValue().type).append("]");
                        StringOptimizer.recycleStringBuilder(exceptionBuilder);
                        throw new RuntimeException(exceptionBuilder.toString());
                    }

                    exportMap.put(k, stringSet);
                    break;
                default:
                    String exceptionInfo = "writeValueXml: unable to write key [" + k + "] value [ " + v + "] type [" + entry.getValue().type + "]";
                    throw new RuntimeException(exceptionInfo);
            }
        }
    }

    // Converts an object map into typed strings for saveMap, using the type codes decodeEntries
    // reads back. Values are stored through toString, so Float 1.5f becomes "1.5" with code 4 and
    // round-trips through parseFloat. Values of any other type, including null, are left out with
    // no entry. Returns 1 if either map is null and 0 otherwise.
    public static int encodeEntries(Map<String, Object> initialMap, Map<String, BytePrefs.TypedValue2> exportMap) {
        if (initialMap == null || exportMap == null) {
            return 1;
        }

        String key;
        Object value;

        for (Map.Entry<String, Object> entry : initialMap.entrySet()) {
            key = entry.getKey();
            value = entry.getValue();

            // String is checked first, and Set is the only collection type accepted; lists, maps
            // and arrays fall through every branch and are dropped.
            if (value instanceof String) {
                exportMap.put(key, new BytePrefs.TypedValue2(value.toString(), (byte) 1));
            } else if (value instanceof Integer) {
                exportMap.put(key, new BytePrefs.TypedValue2(value.toString(), (byte) 2));
            } else if (value instanceof Long) {
                exportMap.put(key, new BytePrefs.TypedValue2(value.toString(), (byte) 3));

            } else if (value instanceof Float) {
                exportMap.put(key, new BytePrefs.TypedValue2(value.toString(), (byte) 4));
            } else if (value instanceof Double) {
                exportMap.put(key, new BytePrefs.TypedValue2(value.toString(), (byte) 5));
            } else if (value instanceof Boolean) {
                exportMap.put(key, new BytePrefs.TypedValue2(value.toString(), (byte) 6));
            } else if (value instanceof Set<?>) {
                // The unchecked cast assumes String members. Any other member type throws
                // ClassCastException in the loop below, and that exception reaches the caller.
                Set<String> valueSet = (Set<String>) value;
                JSONObject jObj = new JSONObject();
                JSONArray jArr = new JSONArray();
                // Members go into the array in the set's iteration order, for example ["y","x"]
                // for a set of x and y. decodeEntries rebuilds a HashSet, so the order has no
                // effect on the result.
                for (String s : valueSet) {
                    jArr.put(s);
                }
                try {
                    jObj.put("stringset", jArr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                exportMap.put(key, new BytePrefs.TypedValue2(jObj.toString(), (byte) 7));
            }
        }
        // 0 is returned even when some values were dropped because their type matched no branch.
        return 0;
    }

}
