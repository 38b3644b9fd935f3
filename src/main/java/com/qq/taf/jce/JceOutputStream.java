/*
 * Encodes values into a tagged binary layout held in a growable ByteBuffer. Each value is a header
 * (a type code in the low four bits, with the tag either in the high four bits of the same byte or
 * in one following byte) and then a payload. Integers shrink to the narrowest type that holds
 * them, and a zero is written as a header alone. Lists, maps and structs write a header, then an
 * element count, then each element with tag 0 (map values use tag 1), recursing through the Object
 * overload. Callers write fields in order and then take the bytes written so far with toByteArray.
 */
package com.qq.taf.jce;

import com.tencent.caster.lib.StringOptimizer;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class JceOutputStream {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
        'B', 'C', 'D', 'E', 'F'};
    public static final byte[] EMPTY_BYTES = new byte[0];
    protected String encoding;
    /**
     * ensureCapacity replaces this buffer with a larger one, so a reference taken from getBuffer
     * can go stale after later writes.
     */
    private ByteBuffer buffer;
    /**
     * May be null; it is told about a failed grow before the exception is rethrown.
     */
    private OnIllegalArgumentException exceptionHandler;

    public JceOutputStream(int capacity) {
        // Strings are encoded with this charset unless setServerEncoding changes it.
        this.encoding = "GBK";
        this.buffer = ByteBuffer.allocate(capacity);
    }

    /**
     * The written data ends at the buffer's position; bytes past it are unused capacity.
     */
    public ByteBuffer getBuffer() {
        return this.buffer;
    }

    /**
     * Copies only the bytes before the position, so a 128-byte buffer holding 5 written bytes
     * gives a 5-byte array. array() works because the buffer always comes from
     * ByteBuffer.allocate.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[this.buffer.position()];
        System.arraycopy(this.buffer.array(), 0, bytes, 0, this.buffer.position());
        return bytes;
    }

    /**
     * Grows to (capacity + len) * 2: with capacity 128, 3 bytes left and len 10, the new buffer
     * holds 276 bytes and the 125 written bytes are copied in. If allocate rejects the size, the
     * handler is notified and the exception still propagates.
     */
    public void ensureCapacity(int len) {
        if (this.buffer.remaining() < len) {
            int capacity = (this.buffer.capacity() + len) * 2;

            try {
                ByteBuffer newbuffer = ByteBuffer.allocate(capacity);
                // put also moves the new buffer's position past the copied bytes, so the next
                // write continues where the old buffer stopped.
                newbuffer.put(this.buffer.array(), 0, this.buffer.position());
                this.buffer = newbuffer;
            } catch (IllegalArgumentException e) {
                if (this.exceptionHandler != null) {
                    this.exceptionHandler.onException(e, this.buffer, this.buffer.capacity(), capacity);
                }
                throw e;
            }
        }
    }

    /**
     * Reserves no space itself; each caller runs ensureCapacity first. The type must fit in four
     * bits or it spills into the tag bits. Example: type 2 with tag 3 gives the single byte 0x32.
     */
    public void writeHeader(byte type, int tag) {
        // 标签小于 15 时与类型合并为一个字节
        if (tag < 15) {
            byte b = (byte) (tag << 4 | type);
            this.buffer.put(b);
        } else {
            // A tag this large cannot fit in the one tag byte written below.
            if (tag >= 256) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("tag is too large: ").append(tag);
                String message = builder.toString();
                StringOptimizer.recycleStringBuilder(builder);
                throw new RuntimeException(message);
            }

            // 240 is 0xF0: the high nibble of 15 marks that the real tag is in the next byte.
            this.buffer.put((byte) (240 | type));
            this.buffer.put((byte) tag);
        }

    }

    /**
     * Starts at 128 bytes and grows on demand.
     */
    public JceOutputStream() {
        this(128);
    }

    /**
     * true becomes byte 1 and false becomes byte 0, so false takes only a header.
     */
    public void write(boolean b, int tag) {
        this.write((byte) (b ? 1 : 0), tag);
    }

    /**
     * Reserves 3 bytes: up to two header bytes plus one payload byte. Zero is written as type 12
     * with no payload.
     */
    public void write(byte b, int tag) {
        this.ensureCapacity(3);
        if (b == 0) {
            this.writeHeader((byte) 12, tag);
        } else {
            this.writeHeader((byte) 0, tag);
            this.buffer.put(b);
        }

    }

    /**
     * Values in byte range are written as bytes: 100 takes type 0 and 1 byte, while 300 takes type
     * 1 and 2 bytes.
     */
    public void write(short n, int tag) {
        this.ensureCapacity(4);
        if (n >= -128 && n <= 127) {
            this.write((byte) n, tag);
        } else {
            this.writeHeader((byte) 1, tag);
            this.buffer.putShort(n);
        }

    }

    /**
     * Narrows in steps: 70000 takes type 2 and 4 bytes, 300 becomes a short, and 0 becomes a bare
     * type 12 header.
     */
    public void write(int n, int tag) {
        this.ensureCapacity(6);
        if (n >= -32768 && n <= 32767) {
            this.write((short) n, tag);
        } else {
            this.writeHeader((byte) 2, tag);
            this.buffer.putInt(n);
        }

    }

    /**
     * Narrows to int when it can; otherwise type 3 and 8 bytes.
     */
    public void write(long n, int tag) {
        this.ensureCapacity(10);
        if (n >= -2147483648L && n <= 2147483647L) {
            this.write((int) n, tag);
        } else {
            this.writeHeader((byte) 3, tag);
            this.buffer.putLong(n);
        }

    }

    /**
     * Floats and doubles are never narrowed, so 0.0 still carries its full payload.
     */
    public void write(float n, int tag) {
        this.ensureCapacity(6);
        this.writeHeader((byte) 4, tag);
        this.buffer.putFloat(n);
    }

    public void write(double n, int tag) {
        this.ensureCapacity(10);
        this.writeHeader((byte) 5, tag);
        this.buffer.putDouble(n);
    }

    /**
     * s must not be null; the Object overload turns null into an empty string. If the charset is
     * unsupported, UTF-8 is used instead.
     */
    public void write(String s, int tag) {
        byte[] by = null;

        try {
            by = s.getBytes(this.encoding);
        } catch (UnsupportedEncodingException e) {
            by = s.getBytes(Charset.forName("UTF-8"));
        }

        // Room for a two-byte header, a four-byte length and the data, with slack.
        this.ensureCapacity(10 + by.length);
        // Up to 255 bytes: type 6 with a one-byte length. The cast keeps only the low 8 bits.
        // Example: 300 bytes take type 7 with a four-byte length of 300.
        if (by.length > 255) {
            this.writeHeader((byte) 7, tag);
            this.buffer.putInt(by.length);
            this.buffer.put(by);
        } else {
            this.writeHeader((byte) 6, tag);
            this.buffer.put((byte) by.length);
            this.buffer.put(by);
        }

    }

    /**
     * A null map is written as size 0 with no entries. Keys and values have the erased types K and
     * V, so they bind to the Object overload and each picks its own type at run time.
     */
    public <K, V> void write(Map<K, V> m, int tag) {
        this.ensureCapacity(8);
        this.writeHeader((byte) 8, tag);
        this.write(m == null ? 0 : m.size(), 0);
        if (m != null) {
            Iterator iterator = m.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry<K, V> en = (Entry) iterator.next();
                this.write(en.getKey(), 0);
                this.write(en.getValue(), 1);
            }
        }

    }

    /**
     * Type 9 list: the length as an int with tag 0, then each element with tag 0. The 8 reserved
     * bytes cover only the header and count; each element reserves its own space.
     */
    public void write(boolean[] v, int tag) {
        this.ensureCapacity(8);
        this.writeHeader((byte) 9, tag);
        this.write(v.length, 0);

        for (int i = 0; i < v.length; ++i) {
            this.write(v[i], 0);
        }

    }

    /**
     * Type 13 is followed by an element header of type 0 with tag 0, a length, and then raw bytes
     * without per-element headers. Example: {1, 2} with tag 1 gives 1D 00 00 02 01 02; an empty
     * array gives 1D 00 0C.
     */
    public void write(byte[] v, int tag) {
        this.ensureCapacity(v.length + 8);
        this.writeHeader((byte) 13, tag);
        this.writeHeader((byte) 0, 0);
        this.write(v.length, 0);
        this.buffer.put(v);
    }

    /**
     * Same layout as boolean[], and each element narrows on its own: {5, 1000} writes one 1-byte
     * element and one 2-byte element.
     */
    public void write(short[] v, int tag) {
        this.ensureCapacity(8);
        this.writeHeader((byte) 9, tag);
        this.write(v.length, 0);

        for (int i = 0; i < v.length; ++i) {
            this.write(v[i], 0);
        }

    }

    public void write(int[] v, int tag) {
        this.ensureCapacity(8);
        this.writeHeader((byte) 9, tag);
        this.write(v.length, 0);

        for (int i = 0; i < v.length; ++i) {
            this.write(v[i], 0);
        }

    }

    public void write(long[] v, int tag) {
        this.ensureCapacity(8);
        this.writeHeader((byte) 9, tag);
        this.write(v.length, 0);

        for (int i = 0; i < v.length; ++i) {
            this.write(v[i], 0);
        }

    }

    public void write(float[] v, int tag) {
        this.ensureCapacity(8);
        this.writeHeader((byte) 9, tag);
        this.write(v.length, 0);

        for (int i = 0; i < v.length; ++i) {
            this.write(v[i], 0);
        }

    }

    public void write(double[] v, int tag) {
        this.ensureCapacity(8);
        this.writeHeader((byte) 9, tag);
        this.write(v.length, 0);

        for (int i = 0; i < v.length; ++i) {
            this.write(v[i], 0);
        }

    }

    /**
     * Reached from the Object overload for arrays of references; each element is dispatched by its
     * run-time type, and null elements become empty strings.
     */
    private void write(Object[] v, int tag) {
        this.ensureCapacity(8);
        this.writeHeader((byte) 9, tag);
        this.write(v.length, 0);

        for (int i = 0; i < v.length; ++i) {
            this.write(v[i], 0);
        }

    }

    /**
     * T is erased, so write(i, 0) binds to the Object overload. A null collection is written as an
     * empty list.
     */
    public <T> void write(Collection<T> v, int tag) {
        this.ensureCapacity(8);
        this.writeHeader((byte) 9, tag);
        this.write(v == null ? 0 : v.size(), 0);
        if (v != null) {
            Iterator iterator = v.iterator();

            while (iterator.hasNext()) {
                T i = (T) iterator.next();
                this.write(i, 0);
            }
        }

    }

    /**
     * Type 10 opens the struct, the struct writes its own fields, and a type 11 header with tag 0
     * closes it. Space is reserved again because writeTo may have filled or replaced the buffer.
     */
    public void write(JceStruct v, int tag) {
        this.ensureCapacity(2);
        this.writeHeader((byte) 10, tag);
        v.writeTo(this);
        this.ensureCapacity(2);
        this.writeHeader((byte) 11, 0);
    }

    /**
     * Checks run in order, so List goes to the Collection writer and an unknown type throws a
     * RuntimeException naming its class.
     */
    public void write(Object o, int tag) {
        if (o == null) {
            o = "";
        }

        if (o instanceof Byte) {
            this.write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Boolean) {
            this.write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Short) {
            this.write(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            this.write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            this.write(((Long) o).longValue(), tag);
        } else if (o instanceof Float) {
            this.write(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            this.write(((Double) o).doubleValue(), tag);
        } else if (o instanceof String) {
            this.write((String) o, tag);
        } else if (o instanceof Map) {
            this.write((Map) o, tag);
        } else if (o instanceof List) {
            this.write((List) o, tag);
        } else if (o instanceof JceStruct) {
            this.write((JceStruct) o, tag);
        } else if (o instanceof byte[]) {
            this.write((byte[]) o, tag);
        } else if (o instanceof boolean[]) {
            this.write((boolean[]) o, tag);
        } else if (o instanceof short[]) {
            this.write((short[]) o, tag);
        } else if (o instanceof int[]) {
            this.write((int[]) o, tag);
        } else if (o instanceof long[]) {
            this.write((long[]) o, tag);
        } else if (o instanceof float[]) {
            this.write((float[]) o, tag);
        } else if (o instanceof double[]) {
            this.write((double[]) o, tag);
        } else if (o.getClass().isArray()) {
            this.write((Object[]) o, tag);
        } else {
            if (!(o instanceof Collection)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("write object error: unsupport type. ").append(o.getClass());
                String message = builder.toString();
                StringOptimizer.recycleStringBuilder(builder);
                throw new RuntimeException(message);
            }

            this.write((Collection) o, tag);
        }

    }

    /**
     * Used only by ensureCapacity when a grow fails.
     */
    public void setExceptionHandler(OnIllegalArgumentException handler) {
        this.exceptionHandler = handler;
    }

    /**
     * Only affects later string writes; bytes already written keep their old charset. Always
     * returns 0.
     */
    public int setServerEncoding(String code) {
        this.encoding = code;
        return 0;
    }
}
