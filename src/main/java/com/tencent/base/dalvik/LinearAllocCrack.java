package com.tencent.base.dalvik;

/**
 * Calling the native method before its library is loaded throws UnsatisfiedLinkError.
 */
public class LinearAllocCrack
{
	static private boolean loaded = false;

	static private LinearAllocListener listener = null;

	static private StringBuilder logBuffer = new StringBuilder();

	/**
	 * 
	 * @param ldvmClazz dvm 的 class指针
	 * @param ldvmLinearAlloc 要污染的linearAlloc对象
	 * @param size 要污染多大
	 * @param flag 用来区分污染id用的
	 * @return 成功还是失败
	 */
	static public native int nativeResizeLinearAlloc(long ldvmClazz,
			long ldvmLinearAlloc, long size, int flag);
}
