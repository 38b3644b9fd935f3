/*
 * Reads JSON into plain Java collections for Gson, and it is used only when the requested raw type
 * is exactly Map. The public read method hands off to readInternal, which peeks at the next token
 * and recurses into arrays and objects. Each branch consumes exactly one complete value, so the
 * loops in the array and object branches stay aligned with the stream.
 */
package com.tencent.qqlive.qadreport.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 把 json 读成 Map，嵌套的对象读成 Map、数组读成 List，
 * 整数读成 Long，带小数点或指数的数字读成 Double。只负责读，写出为空实现。
 */
public class QAdMapTypeAdapter extends TypeAdapter<Map> {
    /**
     * Matching is by identity with Map.class, so a request for HashMap or another Map subtype
     * returns null. Gson then falls back to its other adapters for those types.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> rawType = type.getRawType();
            return rawType == Map.class ? (TypeAdapter<T>) new QAdMapTypeAdapter() : null;
        }
    };

    @Override
    public void write(JsonWriter out, Map map) throws IOException {

    }

    @SuppressWarnings({"unchecked"})
    @Override
    public Map read(JsonReader in) throws IOException {
        return (Map) readInternal(in);
    }

    /**
     * Objects become LinkedTreeMap, arrays become ArrayList, and JSON null becomes a Java null
     * entry or list element.
     */
    private Object readInternal(JsonReader in) throws IOException {
        Object ret = null;
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List list = new ArrayList();
                ret = list;
                in.beginArray();
                while (in.hasNext()) {
                    list.add(readInternal(in));
                }
                in.endArray();
                break;
            case BEGIN_OBJECT:
                //使用 LinkedTreeMap 保持原有的顺序
                LinkedTreeMap map = new LinkedTreeMap();
                ret = map;
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), readInternal(in));
                }
                in.endObject();
                break;
            case STRING:
                ret = in.nextString();
                break;
            case NUMBER:
                // The number is read as its source text, so the type follows how it was written.
                // "3" gives Long 3, while "3.0" and "1e5" give Double 3.0 and 100000.0. An integer
                // outside the long range makes Long.parseLong throw NumberFormatException.
                String valueFormat = in.nextString();
                // 数字转成 String 再转成具体类型读出来，用于兼容 double 类型的整数
                if (valueFormat.contains(".") || valueFormat.contains("e") ||
                        valueFormat.contains("E")) {
                    ret = Double.parseDouble(valueFormat);
                } else {
                    ret = Long.parseLong(valueFormat);
                }
                break;
            case BOOLEAN:
                ret = in.nextBoolean();
                break;
            case NULL:
                in.nextNull();
                ret = null;
                break;
            default:
                // Only tokens that cannot start a value reach this branch, such as END_ARRAY, NAME
                // or END_DOCUMENT.
                throw new IllegalStateException();
        }
        return ret;
    }
}
