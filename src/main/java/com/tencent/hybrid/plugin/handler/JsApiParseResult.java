/*
 * Base parse result: a status code, starting as RESULT_INVALID, plus the namespace and method used
 * in permission checks.
 */
package com.tencent.hybrid.plugin.handler;

public abstract class JsApiParseResult {
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_FAILED = -1;
	public static final int RESULT_ILLEGAL = -2;
	public static final int RESULT_INVALID = 0;
	public int resultCode = RESULT_INVALID;

	public abstract String getNameSpace();

	public abstract String getMethodName();
}
