package com.tencent.dorlevel.utils.extensions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.dorlevel.login.AccountUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.properties.Delegates;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 保存Preferences的Section的变量
 *
 * 使用示例：
 * var userName: String by Preference(context, "spName", "userName", "")
 * var password: String by Preference(context, "spName", "password", "")
 *
 * 读取方式：
 * userName (直接返回String)
 *
 */
public final class Preference<T> {
    private T defaultValue;
    private boolean isMultiProcess;
    private String spName;
    private final Context context;
    private boolean identify;
    private final ReadWriteProperty key$delegate;
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Preference.class), "key", "getKey()Ljava/lang/String;"))};

    public final void remove() {
        this.getPrefs().edit().remove(this.getKey()).apply();
    }

    /**
     * Finds a value on a Shared Preferences setup.
     */
    private final T findPreference(String name, T defaultValue) {
        SharedPreferences prefs = this.getPrefs();
        Object res;
        if(defaultValue instanceof Long) {
            res = prefs.getLong(name, ((Number)defaultValue).longValue());
        } else if(defaultValue instanceof String) {
            res = prefs.getString(name, (String)defaultValue);
        } else if(defaultValue instanceof Integer) {
            res = prefs.getInt(name, ((Number)defaultValue).intValue());
        } else if(defaultValue instanceof Boolean) {
            res = prefs.getBoolean(name, ((Boolean)defaultValue).booleanValue());
        } else {
            if(!(defaultValue instanceof Float)) {
                throw new IllegalArgumentException("This type can't be saved into Preferences");
            }

            res = prefs.getFloat(name, ((Number)defaultValue).floatValue());
        }
        if(res instanceof Object) {
            return (T)res;
        } else {
            return defaultValue;
        }
    }

    /**
     * Update a value on a Shared Preferences setup.
     */
    @SuppressLint({"CommitPrefEdits"})
    private final void putPreference(String name, T value) {
        SharedPreferences.Editor editor = this.getPrefs().edit();
        if(value instanceof Long) {
            editor.putLong(name, ((Number)value).longValue()).apply();
        } else if(value instanceof String) {
            editor.putString(name, (String)value).apply();
        } else if(value instanceof Integer) {
            editor.putInt(name, ((Number)value).intValue()).apply();
        } else if(value instanceof Boolean) {
            editor.putBoolean(name, ((Boolean)value).booleanValue()).apply();
        } else {
            if(!(value instanceof Float)) {
                throw new IllegalArgumentException("This type can\'t be saved into Preferences");
            }

            editor.putFloat(name, ((Number)value).floatValue()).apply();
        }

    }

    /**
     * Finds a value on a Shared Preferences setup.
     */
    public final T getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        return (T)this.findPreference(this.getKey(), this.defaultValue);
    }

    /**
     * Update a value on a Shared Preferences setup.
     */
    public final void setValue(@Nullable Object thisRef, @NotNull KProperty<?> property, T value) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        this.putPreference(this.getKey(), value);
    }

    private final SharedPreferences getPrefs() {
        int mode = this.isMultiProcess?4:0;
        SharedPreferences prefs;
        if(this.identify) {
            Context ctx = this.context;
            StringBuilder nameBuilder = (new StringBuilder()).append(this.spName).append("_");
            prefs = ctx.getSharedPreferences(nameBuilder.append(AccountUtil.INSTANCE.getUid()).toString(), mode);
            Intrinsics.checkExpressionValueIsNotNull(prefs, "context.getSharedPrefere\u2026untUtil.getUid()}\", mode)");
        } else {
            prefs = this.context.getSharedPreferences(this.spName, mode);
            Intrinsics.checkExpressionValueIsNotNull(prefs, "context.getSharedPreferences(spName, mode)");
        }

        return prefs;
    }

    private final String getKey() {
        return (String)this.key$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final void setKey(String key) {
        this.key$delegate.setValue(this, $$delegatedProperties[0], key);
    }

    public Preference(@NotNull Context context, @NotNull String spName, @NotNull String key, T defaultValue, boolean identify, boolean isMultiProcess) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(spName, "spName");
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.key$delegate = Delegates.INSTANCE.notNull();
        this.spName = spName;
        Context appContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(appContext, "context.applicationContext");
        this.context = appContext;
        this.identify = identify;
        this.setKey(key);
        this.defaultValue = defaultValue;
        this.isMultiProcess = isMultiProcess;
    }

    // Uses identify = true and isMultiProcess = false when their bits are set in mask.
    public Preference(Context context, String spName, String key, Object defaultValue, boolean identify, boolean isMultiProcess, int mask, DefaultConstructorMarker marker) {
        this(context, spName, key, (T)defaultValue, (mask & 16) != 0 ?true:identify, (mask & 32) != 0 ?false:isMultiProcess);
    }
}
