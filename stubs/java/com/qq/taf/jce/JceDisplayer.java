// Stand-in for the JCE (TARS) runtime, which no package registry serves. Renders struct fields as
// text for logs: display() one "name: value" line per field, indented by level; displaySimple()
// the values on one line, '|' after each value that asks for a separator.
package com.qq.taf.jce;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public JceDisplayer display(Object value, String fieldName) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
        if (value instanceof JceStruct) {
            sb.append("{\n");
            ((JceStruct) value).display(sb, level + 1);
            for (int i = 0; i < level; i++) {
                sb.append('\t');
            }
            sb.append("}\n");
        } else {
            appendSimple(value);
            sb.append('\n');
        }
        return this;
    }

    public JceDisplayer displaySimple(Object value, boolean hasSeparator) {
        appendSimple(value);
        if (hasSeparator) {
            sb.append('|');
        }
        return this;
    }

    private void appendSimple(Object value) {
        if (value instanceof JceStruct) {
            sb.append('{');
            ((JceStruct) value).displaySimple(sb, 0);
            sb.append('}');
        } else if (value instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> en : ((Map<?, ?>) value).entrySet()) {
                sb.append(sep);
                appendSimple(en.getKey());
                sb.append(':');
                appendSimple(en.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (value instanceof Collection) {
            appendSimple(((Collection<?>) value).toArray());
        } else if (value != null && value.getClass().isArray()) {
            sb.append('[');
            for (int i = 0; i < Array.getLength(value); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                appendSimple(Array.get(value, i));
            }
            sb.append(']');
        } else {
            sb.append(value);
        }
    }
}
