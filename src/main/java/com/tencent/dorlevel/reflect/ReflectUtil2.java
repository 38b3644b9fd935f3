package com.tencent.dorlevel.reflect;

import java.lang.reflect.Field;

/**
 * Reads fields by name through reflection.
 */
public final class ReflectUtil2 {
    private ReflectUtil2() {
    }

    /**
     * The value of the field called name, looked up in the object's class and then its
     * superclasses; with accessible set, a private field is made readable first.
     */
    public static Object getFieldValue(Object object, String name, boolean accessible) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                if (accessible) {
                    field.setAccessible(true);
                }
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
