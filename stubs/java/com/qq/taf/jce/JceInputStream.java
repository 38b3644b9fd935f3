// Stand-in for the JCE (TARS) runtime, which no package registry serves. Reads what
// JceOutputStream writes (the JCE wire format). A missing optional tag keeps the default that the
// caller passed for numbers and strings and gives null for lists, maps, arrays and structs; a
// missing required tag or a value of the wrong type throws JceDecodeException.
package com.qq.taf.jce;

import java.lang.reflect.Array;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JceInputStream {
    private final ByteBuffer bs;
    protected String sServerEncoding = "GBK";

    public static class HeadData {
        public byte type;
        public int tag;
    }

    public JceInputStream(byte[] bs) {
        this.bs = ByteBuffer.wrap(bs);
    }

    public JceInputStream(byte[] bs, int pos) {
        this(bs);
        this.bs.position(pos);
    }

    public int setServerEncoding(String encoding) {
        sServerEncoding = encoding;
        return 0;
    }

    private static int readHead(HeadData hd, ByteBuffer bb) {
        byte b = bb.get();
        hd.type = (byte) (b & 0x0F);
        hd.tag = (b & 0xF0) >> 4;
        if (hd.tag == 15) {
            hd.tag = bb.get() & 0xFF;
            return 2;
        }
        return 1;
    }

    private HeadData readHead() {
        HeadData hd = new HeadData();
        readHead(hd, bs);
        return hd;
    }

    /** Moves to the head of the field with this tag; false if a later tag or the struct end comes first. */
    private boolean skipToTag(int tag) {
        try {
            HeadData hd = new HeadData();
            while (bs.hasRemaining()) {
                int len = readHead(hd, bs.duplicate());
                if (hd.type == JceStruct.STRUCT_END || tag < hd.tag) {
                    return false;
                }
                if (tag == hd.tag) {
                    return true;
                }
                bs.position(bs.position() + len);
                skipField(hd.type);
            }
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            throw new JceDecodeException("skip field error: " + e);
        }
        return false;
    }

    private void skipToStructEnd() {
        HeadData hd = new HeadData();
        do {
            readHead(hd, bs);
            skipField(hd.type);
        } while (hd.type != JceStruct.STRUCT_END);
    }

    private void skip(int len) {
        bs.position(bs.position() + len);
    }

    private void skipField(byte type) {
        switch (type) {
            case JceStruct.BYTE: skip(1); break;
            case JceStruct.SHORT: skip(2); break;
            case JceStruct.INT: case JceStruct.FLOAT: skip(4); break;
            case JceStruct.LONG: case JceStruct.DOUBLE: skip(8); break;
            case JceStruct.STRING1: skip(bs.get() & 0xFF); break;
            case JceStruct.STRING4: skip(bs.getInt()); break;
            case JceStruct.MAP:
            case JceStruct.LIST: {
                int n = read(0, 0, true) * (type == JceStruct.MAP ? 2 : 1);
                for (int i = 0; i < n; i++) {
                    skipField(readHead().type);
                }
                break;
            }
            case JceStruct.SIMPLE_LIST: {
                if (readHead().type != JceStruct.BYTE) {
                    throw new JceDecodeException("skipField with invalid type, type value: " + type);
                }
                skip(read(0, 0, true));
                break;
            }
            case JceStruct.STRUCT_BEGIN: skipToStructEnd(); break;
            case JceStruct.STRUCT_END: case JceStruct.ZERO_TAG: break;
            default: throw new JceDecodeException("invalid type: " + type);
        }
    }

    private boolean find(int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            return true;
        }
        if (isRequire) {
            throw new JceDecodeException("require field not exist, tag: " + tag);
        }
        return false;
    }

    /** Integers of any type up to maxType (BYTE, SHORT, INT or LONG). */
    private long readNumber(long n, int tag, boolean isRequire, byte maxType) {
        if (!find(tag, isRequire)) {
            return n;
        }
        byte type = readHead().type;
        if (type == JceStruct.ZERO_TAG) {
            return 0;
        }
        if (type > maxType) {
            throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + type);
        }
        switch (type) {
            case JceStruct.BYTE: return bs.get();
            case JceStruct.SHORT: return bs.getShort();
            case JceStruct.INT: return bs.getInt();
            default: return bs.getLong();
        }
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        return readNumber(b ? 1 : 0, tag, isRequire, JceStruct.BYTE) != 0;
    }

    public byte read(byte c, int tag, boolean isRequire) {
        return (byte) readNumber(c, tag, isRequire, JceStruct.BYTE);
    }

    public short read(short n, int tag, boolean isRequire) {
        return (short) readNumber(n, tag, isRequire, JceStruct.SHORT);
    }

    public int read(int n, int tag, boolean isRequire) {
        return (int) readNumber(n, tag, isRequire, JceStruct.INT);
    }

    public long read(long n, int tag, boolean isRequire) {
        return readNumber(n, tag, isRequire, JceStruct.LONG);
    }

    public float read(float n, int tag, boolean isRequire) {
        return (float) read((double) n, tag, isRequire);
    }

    public double read(double n, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return n;
        }
        byte type = readHead().type;
        switch (type) {
            case JceStruct.ZERO_TAG: return 0;
            case JceStruct.FLOAT: return bs.getFloat();
            case JceStruct.DOUBLE: return bs.getDouble();
            default: throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + type);
        }
    }

    public String readString(int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        byte type = readHead().type;
        int len;
        if (type == JceStruct.STRING1) {
            len = bs.get() & 0xFF;
        } else if (type == JceStruct.STRING4) {
            len = bs.getInt();
            if (len < 0 || len > bs.remaining()) {
                throw new JceDecodeException("string too long: " + len);
            }
        } else {
            throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + type);
        }
        byte[] by = new byte[len];
        bs.get(by);
        return new String(by, Charset.forName(sServerEncoding));
    }

    public String read(String s, int tag, boolean isRequire) {
        String r = readString(tag, isRequire);
        return r == null ? s : r;
    }

    private byte[] readBytes(int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        byte type = readHead().type;
        if (type == JceStruct.SIMPLE_LIST) {
            if (readHead().type != JceStruct.BYTE) {
                throw new JceDecodeException("type mismatch, simple list of tag " + tag + " is not of bytes");
            }
            int n = read(0, 0, true);
            if (n < 0 || n > bs.remaining()) {
                throw new JceDecodeException("invalid size, tag: " + tag + ", size: " + n);
            }
            byte[] r = new byte[n];
            bs.get(r);
            return r;
        }
        if (type != JceStruct.LIST) {
            throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + type);
        }
        byte[] r = new byte[read(0, 0, true)];
        for (int i = 0; i < r.length; i++) {
            r[i] = read((byte) 0, 0, true);
        }
        return r;
    }

    private JceStruct readStruct(JceStruct o, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        byte type = readHead().type;
        if (type != JceStruct.STRUCT_BEGIN) {
            throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + type);
        }
        JceStruct r;
        try {
            r = o.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JceDecodeException("cannot create " + o.getClass().getName() + ": " + e);
        }
        r.readFrom(this);
        skipToStructEnd();
        return r;
    }

    /** Reads a LIST head and its size; the elements follow at tag 0. */
    private int readListHead(int tag) {
        byte type = readHead().type;
        if (type != JceStruct.LIST) {
            throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + type);
        }
        int n = read(0, 0, true);
        if (n < 0) {
            throw new JceDecodeException("invalid size, tag: " + tag + ", size: " + n);
        }
        return n;
    }

    private <K, V> HashMap<K, V> readMap(Map<K, V> proto, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        byte type = readHead().type;
        if (type != JceStruct.MAP) {
            throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + type);
        }
        int n = read(0, 0, true);
        Map.Entry<K, V> en = proto.isEmpty() ? null : proto.entrySet().iterator().next();
        HashMap<K, V> r = new HashMap<>();
        for (int i = 0; i < n; i++) {
            K k = en == null ? (K) readAny(0) : read(en.getKey(), 0, true);
            V v = en == null ? (V) readAny(1) : read(en.getValue(), 1, true);
            r.put(k, v);
        }
        return r;
    }

    private <T> ArrayList<T> readList(List<T> proto, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        int n = readListHead(tag);
        ArrayList<T> r = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            r.add(proto.isEmpty() ? (T) readAny(0) : read(proto.get(0), 0, true));
        }
        return r;
    }

    private Object readArray(Object proto, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        int n = readListHead(tag);
        Object r = Array.newInstance(proto.getClass().getComponentType(), n);
        for (int i = 0; i < n; i++) {
            Array.set(r, i, Array.getLength(proto) == 0 ? readAny(0) : read(Array.get(proto, 0), 0, true));
        }
        return r;
    }

    /** Reads a value shaped like the prototype o (numbers, String, byte[], arrays, List, Map, struct). */
    @SuppressWarnings("unchecked")
    public <T> T read(T o, int tag, boolean isRequire) {
        Object r;
        if (o instanceof Byte) {
            r = read(((Byte) o).byteValue(), tag, isRequire);
        } else if (o instanceof Boolean) {
            r = read(((Boolean) o).booleanValue(), tag, isRequire);
        } else if (o instanceof Short) {
            r = read(((Short) o).shortValue(), tag, isRequire);
        } else if (o instanceof Integer) {
            r = read(((Integer) o).intValue(), tag, isRequire);
        } else if (o instanceof Long) {
            r = read(((Long) o).longValue(), tag, isRequire);
        } else if (o instanceof Float) {
            r = read(((Float) o).floatValue(), tag, isRequire);
        } else if (o instanceof Double) {
            r = read(((Double) o).doubleValue(), tag, isRequire);
        } else if (o instanceof String) {
            r = read((String) o, tag, isRequire);
        } else if (o instanceof byte[]) {
            r = readBytes(tag, isRequire);
        } else if (o instanceof JceStruct) {
            r = readStruct((JceStruct) o, tag, isRequire);
        } else if (o instanceof Map) {
            r = readMap((Map<?, ?>) o, tag, isRequire);
        } else if (o instanceof List) {
            r = readList((List<?>) o, tag, isRequire);
        } else if (o != null && o.getClass().isArray()) {
            r = readArray(o, tag, isRequire);
        } else {
            throw new JceDecodeException("read object error: unsupported type " + (o == null ? "null" : o.getClass()));
        }
        return (T) r;
    }

    /**
     * Reads a value without a prototype, by its wire type: Integer (Long for INT8), Float, Double,
     * String, byte[], ArrayList, HashMap; a struct is skipped and gives null. Null if the tag is absent.
     */
    public Object readAny(int tag) {
        if (!skipToTag(tag)) {
            return null;
        }
        byte type = peekType();
        switch (type) {
            case JceStruct.ZERO_TAG: case JceStruct.BYTE: case JceStruct.SHORT: case JceStruct.INT:
                return read(0, tag, true);
            case JceStruct.LONG: return read(0L, tag, true);
            case JceStruct.FLOAT: return read(0f, tag, true);
            case JceStruct.DOUBLE: return read(0d, tag, true);
            case JceStruct.STRING1: case JceStruct.STRING4: return readString(tag, true);
            case JceStruct.SIMPLE_LIST: return readBytes(tag, true);
            case JceStruct.MAP: return readMap(new HashMap<>(), tag, true);
            case JceStruct.LIST: return readList(new ArrayList<>(), tag, true);
            default:
                skipField(readHead().type);
                return null;
        }
    }

    private byte peekType() {
        HeadData hd = new HeadData();
        readHead(hd, bs.duplicate());
        return hd.type;
    }
}
