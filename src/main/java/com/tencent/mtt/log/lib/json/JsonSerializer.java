package com.tencent.mtt.log.lib.json;

import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns an object into JSON text: null, numbers and booleans as they are, strings quoted, maps
 * and objects (by their instance fields) as JSON objects, arrays and collections as JSON arrays.
 */
public final class JsonSerializer {

    public String toJson(Object value) {
        StringBuilder out = new StringBuilder();
        write(out, value);
        return out.toString();
    }

    private void write(StringBuilder out, Object value) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof CharSequence || value instanceof Character || value instanceof Enum) {
            out.append(JSONObject.quote(value.toString()));
        } else if (value instanceof Map) {
            out.append('{');
            Iterator it = ((Map) value).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                out.append(JSONObject.quote(String.valueOf(entry.getKey()))).append(':');
                write(out, entry.getValue());
                if (it.hasNext()) {
                    out.append(',');
                }
            }
            out.append('}');
        } else if (value instanceof Collection) {
            write(out, ((Collection) value).toArray());
        } else if (value.getClass().isArray()) {
            out.append('[');
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                if (i > 0) {
                    out.append(',');
                }
                write(out, Array.get(value, i));
            }
            out.append(']');
        } else {
            out.append('{');
            boolean first = true;
            for (Class c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                        Object fieldValue = field.get(value);
                        if (!first) {
                            out.append(',');
                        }
                        first = false;
                        out.append(JSONObject.quote(field.getName())).append(':');
                        write(out, fieldValue);
                    } catch (Exception ignored) {
                        // an unreadable field is left out
                    }
                }
            }
            out.append('}');
        }
    }
}
