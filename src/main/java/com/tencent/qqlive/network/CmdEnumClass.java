/*
 * Builds a static registry of (int, name) pairs by reading, through reflection, classes that each
 * declare a static array field __values whose elements have an int __value and a String __T. init
 * must run before either convert lookup. Each init call replaces the whole registry. Lookups walk
 * the groups in the order the classes were passed and return the first match.
 */
package com.tencent.qqlive.network;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public class CmdEnumClass {
    private int __value = 0;
    private String __T;
    /**
     * Holds one inner list per class passed to the last init call. It stays null until init runs,
     * and while it is null both convert methods return null.
     */
    private static ArrayList<ArrayList<CmdEnumClass>> __valuesList = null;

    public static void init(Class cls) {
        init(new Class[]{cls}, new String[]{""});
    }

    /**
     * classes and delPrefixs are parallel arrays, so delPrefixs needs at least as many entries.
     * The registry is assigned before the loop, so an exception part-way through is printed and
     * the groups read so far stay usable.
     */
    public static void init(Class[] classes, String[] delPrefixs) {
        try {
            __valuesList = new ArrayList();

            for (int index = 0; index < classes.length; ++index) {
                Class cls = classes[index];
                int prefixLength = delPrefixs[index].length();
                ArrayList values = new ArrayList();
                __valuesList.add(values);
                Field __valuesFiled = cls.getDeclaredField("__values");
                __valuesFiled.setAccessible(true);
                Field __valueFiled = cls.getDeclaredField("__value");
                __valueFiled.setAccessible(true);
                Field __TFiled = cls.getDeclaredField("__T");
                __TFiled.setAccessible(true);
                // Passing null reads the static field. Each element is then read with the instance
                // fields fetched above.
                Object __allValues = __valuesFiled.get(null);
                int allValuesLength = Array.getLength(__allValues);

                for (int i = 0; i < allValuesLength; ++i) {
                    Object obj = Array.get(__allValues, i);
                    int __value = __valueFiled.getInt(obj);
                    String __T = (String) __TFiled.get(obj);
                    // Stripping removes prefixLength characters without checking that the name
                    // really starts with the prefix. For example, a 4-character prefix turns
                    // "CMD_Login" into "Login". A name shorter than the prefix throws, which ends
                    // init at that point.
                    if (prefixLength > 0) {
                        __T = __T.substring(prefixLength);
                    }

                    values.add(new CmdEnumClass(__value, __T));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first entry with this value across all groups in init order, so a duplicate
     * value in a later class is never returned. Returns null if nothing matches.
     */
    public static CmdEnumClass convert(int value) {
        try {
            if (__valuesList != null) {
                for (int i = 0; i < __valuesList.size(); ++i) {
                    ArrayList vl = (ArrayList) __valuesList.get(i);
                    if (vl != null) {
                        Iterator iterator = vl.iterator();

                        while (iterator.hasNext()) {
                            CmdEnumClass e = (CmdEnumClass) iterator.next();
                            if (e.value() == value) {
                                return e;
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
        }

        return null;
    }

    /**
     * Matches against the names after prefix stripping, with a case-sensitive comparison. A null
     * name returns null.
     */
    public static CmdEnumClass convert(String name) {
        try {
            if (__valuesList != null) {
                for (int i = 0; i < __valuesList.size(); ++i) {
                    ArrayList vl = (ArrayList) __valuesList.get(i);
                    if (vl != null) {
                        Iterator iterator = vl.iterator();

                        while (iterator.hasNext()) {
                            CmdEnumClass e = (CmdEnumClass) iterator.next();
                            if (name != null && name.equals(e.toString())) {
                                return e;
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
        }

        return null;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }

    private CmdEnumClass(int value, String T) {
        this.__T = T;
        this.__value = value;
    }
}
