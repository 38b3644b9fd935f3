// Stand-in for the JCE (TARS) runtime, which no package registry serves. Written from the JCE wire
// format: each field is a head byte (tag << 4 | type; a tag of 15 or more puts 0xF0 | type and then
// the tag in a second byte) followed by the value, big-endian, integers in their smallest type.
package com.qq.taf.jce;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {
    private ByteBuffer bs;
    protected String sServerEncoding = "GBK";
    private OnIllegalArgumentException exceptionHandler;

    public JceOutputStream() {
        this(128);
    }

    public JceOutputStream(int capacity) {
        bs = ByteBuffer.allocate(capacity);
    }

    public int setServerEncoding(String encoding) {
        sServerEncoding = encoding;
        return 0;
    }

    public void setExceptionHandler(OnIllegalArgumentException handler) {
        exceptionHandler = handler;
    }

    public byte[] toByteArray() {
        byte[] out = new byte[bs.position()];
        System.arraycopy(bs.array(), 0, out, 0, out.length);
        return out;
    }

    public void reserve(int len) {
        if (bs.remaining() < len) {
            int newLen = (bs.capacity() + len) * 2;
            ByteBuffer grown;
            try {
                grown = ByteBuffer.allocate(newLen);
            } catch (IllegalArgumentException e) {
                if (exceptionHandler != null) {
                    exceptionHandler.onException(e, bs, bs.capacity(), newLen);
                }
                throw e;
            }
            grown.put(bs.array(), 0, bs.position());
            bs = grown;
        }
    }

    public void writeHead(byte type, int tag) {
        if (tag < 0 || tag > 255) {
            throw new IllegalArgumentException("tag is out of range: " + tag);
        }
        reserve(2);
        if (tag < 15) {
            bs.put((byte) (tag << 4 | type));
        } else {
            bs.put((byte) (0xF0 | type));
            bs.put((byte) tag);
        }
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        if (b == 0) {
            writeHead(JceStruct.ZERO_TAG, tag);
        } else {
            writeHead(JceStruct.BYTE, tag);
            reserve(1);
            bs.put(b);
        }
    }

    public void write(short n, int tag) {
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            write((byte) n, tag);
        } else {
            writeHead(JceStruct.SHORT, tag);
            reserve(2);
            bs.putShort(n);
        }
    }

    public void write(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            write((short) n, tag);
        } else {
            writeHead(JceStruct.INT, tag);
            reserve(4);
            bs.putInt(n);
        }
    }

    public void write(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            write((int) n, tag);
        } else {
            writeHead(JceStruct.LONG, tag);
            reserve(8);
            bs.putLong(n);
        }
    }

    public void write(float n, int tag) {
        writeHead(JceStruct.FLOAT, tag);
        reserve(4);
        bs.putFloat(n);
    }

    public void write(double n, int tag) {
        writeHead(JceStruct.DOUBLE, tag);
        reserve(8);
        bs.putDouble(n);
    }

    public void write(String s, int tag) {
        byte[] by = s.getBytes(Charset.forName(sServerEncoding));
        if (by.length > 255) {
            writeHead(JceStruct.STRING4, tag);
            reserve(4 + by.length);
            bs.putInt(by.length);
        } else {
            writeHead(JceStruct.STRING1, tag);
            reserve(1 + by.length);
            bs.put((byte) by.length);
        }
        bs.put(by);
    }

    /** byte[] goes as SIMPLE_LIST: a BYTE head at tag 0, the length at tag 0, then the raw bytes. */
    public void write(byte[] l, int tag) {
        writeHead(JceStruct.SIMPLE_LIST, tag);
        writeHead(JceStruct.BYTE, 0);
        write(l.length, 0);
        reserve(l.length);
        bs.put(l);
    }

    /** A map is its size at tag 0, then each key at tag 0 and value at tag 1. */
    public <K, V> void write(Map<K, V> m, int tag) {
        writeHead(JceStruct.MAP, tag);
        write(m == null ? 0 : m.size(), 0);
        if (m != null) {
            for (Map.Entry<K, V> en : m.entrySet()) {
                write(en.getKey(), 0);
                write(en.getValue(), 1);
            }
        }
    }

    /** A list is its size at tag 0, then each element at tag 0. */
    public <T> void write(Collection<T> l, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(l == null ? 0 : l.size(), 0);
        if (l != null) {
            for (T e : l) {
                write(e, 0);
            }
        }
    }

    public void write(JceStruct o, int tag) {
        writeHead(JceStruct.STRUCT_BEGIN, tag);
        o.writeTo(this);
        writeHead(JceStruct.STRUCT_END, 0);
    }

    public void write(Object o, int tag) {
        if (o instanceof Byte) {
            write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Short) {
            write(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            write(((Long) o).longValue(), tag);
        } else if (o instanceof Float) {
            write(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            write(((Double) o).doubleValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else if (o != null && o.getClass().isArray()) {
            int n = Array.getLength(o);
            writeHead(JceStruct.LIST, tag);
            write(n, 0);
            for (int i = 0; i < n; i++) {
                write(Array.get(o, i), 0);
            }
        } else {
            throw new IllegalArgumentException("write object error: unsupported type " + (o == null ? "null" : o.getClass()));
        }
    }
}
