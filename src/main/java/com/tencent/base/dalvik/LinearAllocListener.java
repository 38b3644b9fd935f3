/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.tencent.base.dalvik;

public interface LinearAllocListener
{
}
