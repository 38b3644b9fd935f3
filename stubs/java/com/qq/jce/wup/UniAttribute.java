// Stand-in for the WUP runtime that goes with JCE (TARS), which no package registry serves.
// Written from what this project's code calls. A UniAttribute is a named set of JCE values,
// encoded as one JCE map at tag 0: version 3 maps name -> value bytes; version 2 maps
// name -> (type name -> value bytes). Each value's bytes hold the value at tag 0.
package com.qq.jce.wup;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UniAttribute {
    protected HashMap<String, HashMap<String, byte[]>> _data = new HashMap<>();
    protected HashMap<String, byte[]> _newData = new HashMap<>();
    protected String encodeName = "GBK";
    protected boolean useVersion3 = false;

    public void setEncodeName(String encodeName) {
        this.encodeName = encodeName;
    }

    public void useVersion3() {
        useVersion3 = true;
    }

    public <T> void put(String name, T value) {
        if (name == null || value == null) {
            throw new IllegalArgumentException("put key and value can not be null");
        }
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encodeName);
        os.write(value, 0);
        if (useVersion3) {
            _newData.put(name, os.toByteArray());
        } else {
            HashMap<String, byte[]> pair = new HashMap<>();
            pair.put(typeName(value), os.toByteArray());
            _data.put(name, pair);
        }
    }

    /** The value under name, read in the shape of defaultValue; defaultValue if there is none. */
    public <T> T get(String name, T defaultValue) {
        byte[] bytes = valueBytes(name);
        return bytes == null ? defaultValue : reader(bytes).read(defaultValue, 0, true);
    }

    /** The value under name without a prototype: a version 2 struct by its type name, else by wire type. */
    public Object get(String name) {
        byte[] bytes = valueBytes(name);
        if (bytes == null) {
            return null;
        }
        if (!useVersion3) {
            try {
                Class<?> c = Class.forName(_data.get(name).keySet().iterator().next());
                if (JceStruct.class.isAssignableFrom(c)) {
                    return reader(bytes).read((JceStruct) c.getDeclaredConstructor().newInstance(), 0, true);
                }
            } catch (ReflectiveOperationException e) {
                // a basic type name: read by wire type below
            }
        }
        return reader(bytes).readAny(0);
    }

    public boolean containsKey(String name) {
        return useVersion3 ? _newData.containsKey(name) : _data.containsKey(name);
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public int size() {
        return useVersion3 ? _newData.size() : _data.size();
    }

    public Set<String> keySet() {
        return useVersion3 ? _newData.keySet() : _data.keySet();
    }

    public byte[] encode() {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encodeName);
        os.write(useVersion3 ? _newData : _data, 0);
        return os.toByteArray();
    }

    /** Takes the version from the data: a map of byte strings is version 3, a map of maps version 2. */
    public void decode(byte[] buffer) {
        HashMap<String, byte[]> v3 = new HashMap<>();
        v3.put("", new byte[0]);
        try {
            _newData = reader(buffer).read(v3, 0, false);
            useVersion3 = true;
        } catch (JceDecodeException e) {
            HashMap<String, HashMap<String, byte[]>> v2 = new HashMap<>();
            v2.put("", v3);
            _data = reader(buffer).read(v2, 0, false);
            useVersion3 = false;
        }
        if (_newData == null) {
            _newData = new HashMap<>();
        }
        if (_data == null) {
            _data = new HashMap<>();
        }
    }

    private byte[] valueBytes(String name) {
        if (useVersion3) {
            return _newData.get(name);
        }
        HashMap<String, byte[]> pair = _data.get(name);
        return pair == null || pair.isEmpty() ? null : pair.values().iterator().next();
    }

    private JceInputStream reader(byte[] bytes) {
        JceInputStream is = new JceInputStream(bytes);
        is.setServerEncoding(encodeName);
        return is;
    }

    private static String typeName(Object v) {
        if (v instanceof JceStruct) {
            return v.getClass().getName();
        }
        if (v instanceof byte[]) {
            return "list<char>";
        }
        if (v instanceof Map) {
            return "map";
        }
        if (v instanceof Collection || v.getClass().isArray()) {
            return "list";
        }
        String[][] names = {{"Boolean", "bool"}, {"Byte", "char"}, {"Short", "short"}, {"Integer", "int32"},
            {"Long", "int64"}, {"Float", "float"}, {"Double", "double"}, {"String", "string"}};
        for (String[] n : names) {
            if (n[0].equals(v.getClass().getSimpleName())) {
                return n[1];
            }
        }
        return v.getClass().getName();
    }
}
