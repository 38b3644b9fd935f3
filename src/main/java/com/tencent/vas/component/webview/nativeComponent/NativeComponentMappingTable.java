/*
 * Maps component type strings to fully qualified class names, which the factory loads by
 * reflection. Entries with an empty type or class name are ignored. A later mapping for the same
 * type replaces the earlier one, and addComponentMapping returns this for chaining.
 */
package com.tencent.vas.component.webview.nativeComponent;

import android.text.TextUtils;

import java.util.HashMap;

public class NativeComponentMappingTable {
    private HashMap<String, String> mMappingTable = new HashMap<>();

    public NativeComponentMappingTable() {
    }

    public NativeComponentMappingTable addComponentMapping(String type, String classPath) {

        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(classPath)) {
            mMappingTable.put(type, classPath);
        }

        return this;
    }


    public String getComponentClassName(String type) {
        // Returns null for an empty or unknown type.
        if (TextUtils.isEmpty(type) || !mMappingTable.containsKey(type)) {
            return null;
        }

        return mMappingTable.get(type);
    }

    @Override
    public String toString() {
        return "NativeComponentMappingTable{" +
                "mMappingTable=" + mMappingTable +
                '}';
    }
}
