/*
 * Backs a property with an entry of a JSONObject whose key is the property's name. No value is
 * cached: each read goes to the object through the typed reader in DelegateExtensionsKt. Each
 * write puts into the same object, so reads, writes and other users of the JSONObject stay
 * consistent.
 */
package com.tencent.dorlevel.utils.delegates;


import org.json.JSONException;

public final class JsonDelegate<T extends java.io.Serializable> implements kotlin.properties.ReadWriteProperty<java.lang.Object, T> {
    @org.jetbrains.annotations.NotNull()
    private final org.json.JSONObject json;
    private final T defaultValue;
    
    @org.jetbrains.annotations.NotNull()
    public final org.json.JSONObject getJson() {
        return json;
    }
    
    @java.lang.Override()
    public T getValue(@org.jetbrains.annotations.Nullable()
    java.lang.Object thisRef, @org.jetbrains.annotations.NotNull()
    kotlin.reflect.KProperty<?> property) {
        // Reading each time means changes made to json by other code are seen on the next access.
        return DelegateExtensionsKt.getValue(json, property.getName(), defaultValue);
    }
    
    @java.lang.Override()
    public void setValue(@org.jetbrains.annotations.Nullable()
    java.lang.Object thisRef, @org.jetbrains.annotations.NotNull()
    kotlin.reflect.KProperty<?> property, @org.jetbrains.annotations.NotNull()
    T value) {
        try {
            // put replaces any existing value under that key; org.json throws JSONException for
            // values such as NaN or infinite numbers.
            json.put(property.getName(), value);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }
    
    public JsonDelegate(@org.jetbrains.annotations.NotNull()
    org.json.JSONObject json, @org.jetbrains.annotations.NotNull()
    T defaultValue) {
        super();
        this.json = json;
        this.defaultValue = defaultValue;
    }
    
    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings(value = {"unchecked"})
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Generic casts are erased, so the original exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // treats the branch as ending.
        throw (E) thrown;
    }
}
