package com.tencent.dorlevel.utils.delegates;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0,\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0004\u0012\u0004\u0012\u0002H\u00010\u0003B\u0015\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00028\0\u00a2\u0006\u0002\u0010\bJ$\u0010\r\u001a\u00028\u00002\b\u0010\u000e\u001a\u0004\u0018\u00010\u00042\n\u0010\u000f\u001a\u0006\u0012\u0002\b\u00030\u0010H\u0096\u0002\u00a2\u0006\u0002\u0010\u0011J,\u0010\u0012\u001a\u00020\u00132\b\u0010\u000e\u001a\u0004\u0018\u00010\u00042\n\u0010\u000f\u001a\u0006\u0012\u0002\b\u00030\u00102\u0006\u0010\f\u001a\u00028\0H\u0096\u0002\u00a2\u0006\u0002\u0010\u0014R\u0010\u0010\u0007\u001a\u00028\0X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\tR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0012\u0010\f\u001a\u0004\u0018\u00018\0X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\t\u00a8\u0006\u0015"}, d2 = {"Lcom/tencent/dorlevel/utils/delegates/IntentDelegate;", "T", "Ljava/io/Serializable;", "Lkotlin/properties/ReadWriteProperty;", "", "intent", "Landroid/content/Intent;", "defaultValue", "(Landroid/content/Intent;Ljava/io/Serializable;)V", "Ljava/io/Serializable;", "getIntent", "()Landroid/content/Intent;", "value", "getValue", "thisRef", "property", "Lkotlin/reflect/KProperty;", "(Ljava/lang/Object;Lkotlin/reflect/KProperty;)Ljava/io/Serializable;", "setValue", "", "(Ljava/lang/Object;Lkotlin/reflect/KProperty;Ljava/io/Serializable;)V", "app_release"})
public final class IntentDelegate<T extends java.io.Serializable> implements kotlin.properties.ReadWriteProperty<java.lang.Object, T> {
    @org.jetbrains.annotations.NotNull()
    private final android.content.Intent intent;
    private final T defaultValue;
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
