/*
 * Backs a property with an Intent extra named after the property, reading it once on first access
 * and caching the result. Later writes only replace the cached value; the intent itself is never
 * changed.
 */
package com.tencent.dorlevel.utils.delegates;


public final class IntentDelegate<T extends java.io.Serializable> implements kotlin.properties.ReadWriteProperty<java.lang.Object, T> {
    @org.jetbrains.annotations.NotNull()
    private final android.content.Intent intent;
    private final T defaultValue;
    /**
     * Cache of the current value; null until the first read or a write.
     */
    private T value;
    
    @org.jetbrains.annotations.NotNull()
    public final android.content.Intent getIntent() {
        return intent;
    }
    
    @java.lang.Override()
    public T getValue(@org.jetbrains.annotations.Nullable()
    java.lang.Object thisRef, @org.jetbrains.annotations.NotNull()
    kotlin.reflect.KProperty<?> property) {
        // The intent extra is read once and cached for later reads.
        if (this.value == null) {
            // The property's name is the extra key; for a Boolean property named "visible", this
            // reads getBooleanExtra("visible", defaultValue).
            this.value = DelegateExtensionsKt.getValue(intent, property.getName(), defaultValue);
        }
        T value = this.value;
        return value == null ? defaultValue : value;
    }
    
    @java.lang.Override()
    public void setValue(@org.jetbrains.annotations.Nullable()
    java.lang.Object thisRef, @org.jetbrains.annotations.NotNull()
    kotlin.reflect.KProperty<?> property, @org.jetbrains.annotations.NotNull()
    T value) {
        // Only the cache changes, so code that reads the intent directly still sees the original
        // extra.
        this.value = value;
    }
    
    public IntentDelegate(@org.jetbrains.annotations.NotNull()
    android.content.Intent intent, @org.jetbrains.annotations.NotNull()
    T defaultValue) {
        super();
        this.intent = intent;
        this.defaultValue = defaultValue;
    }
}
