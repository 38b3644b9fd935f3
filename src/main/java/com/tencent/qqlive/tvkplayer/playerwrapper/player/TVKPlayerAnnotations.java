package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Annotations of the player's constant classes, and the name lookup they allow.
 */
public class TVKPlayerAnnotations {
    /**
     * Marks a class whose int constants can be named by fieldStrDefine.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface FieldStrDefine {
    }

    /**
     * The name of the static int field of clazz whose value is value, or the value as text when
     * there is none.
     */
    public static String fieldStrDefine(Class<?> clazz, int value) {
        for (Field field : clazz.getDeclaredFields()) {
            try {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class
                        && field.getInt(null) == value) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // not readable: skip
            }
        }
        return String.valueOf(value);
    }
}
