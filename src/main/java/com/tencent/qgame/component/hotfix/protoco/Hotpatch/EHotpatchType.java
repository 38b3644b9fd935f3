/*
 * Fixed set of hot patch types, each pairing a wire value (1 debug, 2 release) with its name. The
 * constructor registers each constant in a shared array, and both convert methods scan that array
 * by value or by name.
 */
package com.tencent.qgame.component.hotfix.protoco.Hotpatch;

import java.io.Serializable;

/**
 * 热补丁类型
 */
public final class EHotpatchType implements Serializable
{
    /**
     * 调试
     */
    public static final int _EM_HOTPATCH_TYPE_DEBUG = 1;
    /**
     * 线上
     */
    public static final int _EM_HOTPATCH_TYPE_RELEASE = 2;

    /**
     * Declared before the constants so the array already exists when their constructors store into
     * it; its length must equal the number of constants.
     */
    private static EHotpatchType[] __values = new EHotpatchType[2];
    public static final EHotpatchType EM_HOTPATCH_TYPE_DEBUG = new EHotpatchType(0, _EM_HOTPATCH_TYPE_DEBUG, "EM_HOTPATCH_TYPE_DEBUG");
    public static final EHotpatchType EM_HOTPATCH_TYPE_RELEASE = new EHotpatchType(1, _EM_HOTPATCH_TYPE_RELEASE, "EM_HOTPATCH_TYPE_RELEASE");

    /**
     * Example: convert(2) returns EM_HOTPATCH_TYPE_RELEASE. An unmatched value returns null unless
     * assertions are enabled.
     */
    public static EHotpatchType convert(int value)
    {
        for(int i = 0; i < __values.length; i ++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    /**
     * Matches against toString, so convert("EM_HOTPATCH_TYPE_DEBUG") returns the debug constant.
     * The comparison is case-sensitive.
     */
    public static EHotpatchType convert(String name)
    {
        for(int i = 0; i < __values.length; i ++)
        {
            if (__values[i].toString().equals(name))
                return __values[i];
        }
        assert false;
        return null;
    }

    public int value()
    {
        return __value;
    }

    @Override
    public String toString()
    {
        return __T;
    }

    /**
     * index is the slot in __values and value is the wire number; the two are distinct, so debug
     * sits at index 0 with value 1.
     */
    private EHotpatchType(int index, int value, String name)
    {
        __T = name;
        __value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
