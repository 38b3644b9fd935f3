/*
 * Wraps Java reflection so callers can reach non-public methods and fields by name, making each
 * found member accessible before using it. Most helpers catch every exception, print the stack
 * trace and return null or do nothing, so a missing member and a member whose value is null look
 * the same to the caller. The Object-based getMethod instead throws NoSuchMethodException.
 * getInstanceCount asks the Dalvik runtime, through reflection, how many instances of a class
 * exist and logs how long the query took.
 */
package com.tencent.qqlive.utils;

import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {
    private static final String TAG = "ReflectUtil";

    public ReflectUtil() {
    }

    /**
     * Starts the search at the runtime class of object, so a method declared on any superclass is
     * found too. A null object throws NullPointerException before any lookup happens.
     */
    public static Method getMethod(Object object, String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Method method = ReflectUtil.getMethod(object.getClass(), methodName, parameterTypes);
        method.setAccessible(true);
        return method;
    }

    /**
     * Recursive lookup that tries getDeclaredMethod on c and, on failure, repeats on the
     * superclass. For example, a private method declared on a parent class is found on the second
     * step. Once the chain passes Object, c is null and the NoSuchMethodException thrown here
     * propagates back to the caller.
     */
    private static Method getMethod(Class c, String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        if(c == null) {
            throw new NoSuchMethodException("Error method !");
        }

        Method method = null;
        try {
            return c.getDeclaredMethod(methodName, parameterTypes);
        }
        catch(NoSuchMethodException e) {
            method = ReflectUtil.getMethod(c.getSuperclass(), methodName, parameterTypes);
        }

       return method;
    }

    /**
     * The class object is passed as the instance argument only to satisfy Field.get, which a
     * static field ignores. Only fields declared directly on classType are found, not inherited
     * ones.
     */
    public static Object getStaticField(Class<?> classType, String fieldName) {
        Object result = null;
        try {
            Field f = classType.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.get(classType);
        }
        catch(Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Like getStaticField, this sees only fields declared on classType itself, so a field
     * inherited from a superclass ends in the catch and null.
     */
    public static Object getField(final Class<?> classType, final String fieldName, final Object object) {
        try {
            Field f = classType.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.get(object);
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getField(final String className, final String fieldName, final Object object) {
        Object result = null;
        try {
            return ReflectUtil.getField(Class.forName(className), fieldName, object);
        }
        catch(Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    public static void setField(final Class<?> classType, final String fieldName, final Object value, final Object target) {
        try {
            Field f = classType.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(target, value);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setField(final String className, final String fieldName, final Object value, final Object target) {
        try {
            ReflectUtil.setField(Class.forName(className), fieldName, value, target);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getDeclaredMethod needs methodTypes to match the declared parameter types exactly. A void
     * method, a method returning null and any failure all yield null.
     */
    public static Object invokeMethod(final Class<?> classType, final String methodName, final Object value, final Class<?>[] methodTypes, final Object[] args) {
        try {
            Method method = classType.getDeclaredMethod(methodName, methodTypes);
            method.setAccessible(true);
            return method.invoke(value, args);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object invokeMethod(final String className, final String methodName, final Object value, final Class<?>[] methodTypes, final Object[] args) {
        try {
            return ReflectUtil.invokeMethod(Class.forName(className), methodName, value, methodTypes, args);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 0 when the runtime class or method can't be reached, which can't be told apart from
     * a real count of zero. The second argument passed is false.
     */
    public static long getInstanceCount(final Class<?> classType) {
        long startTime = System.currentTimeMillis();
        long count = 0;
        try {
            count = ((Long)Class.forName("dalvik.system.VMDebug").getMethod("countInstancesOfClass", new Class[] { Class.class, Boolean.TYPE }).invoke(null, new Object[] { classType, Boolean.FALSE })).longValue();
        }
        catch(Exception e) {
            e.printStackTrace();
            count = 0;
        }

        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("getInstanceCount used time----->").append(System.currentTimeMillis() - startTime).append("ms");
        StringOptimizer.recycleStringBuilder(builder);
        Log.d("ReflectUtil", builder.toString());
        return count;
    }
}
