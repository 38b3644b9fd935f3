/*
 * Declares a tagged logger: debug and error, each optionally with a throwable, plus warn and info.
 */
package com.tencent.core;

public interface Logger2 {
	void d(String tag, String content, Throwable tr);
	void d(String tag, String content);
	void e(String tag, String content, Throwable tr);
	void e(String tag, String content);
	void w(String tag, String content);
	void i(String tag, String content);
}
