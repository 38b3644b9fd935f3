package com.tencent.mtt.log.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化工具类
 */
public final class DateFormatUtils {

	/** 日期线程安全存储*/
	private static final ThreadLocal threadLocalFormat = new DateFormatThreadLocal();

	/**
	 * 日期格式化到字符串
	 *
	 * @param date 日期
	 * @return 格式化后的字符串
	 */
	public static String format4(Object date) {
		// SimpleDateFormat keeps mutable state, so each thread uses its own instance. format4 and
		// parse2 share that instance, so parse2 accepts the text format4 produces.
		return ((SimpleDateFormat) threadLocalFormat.get()).format(date);
	}

	/**
	 * 字符串格式转成日期
	 *
	 * @param dateStr 字符串
	 * @return 格式化后的日期
	 * @throws ParseException 异常
	 */
	public static Date parse2(String dateStr) throws ParseException {
		return ((SimpleDateFormat) threadLocalFormat.get()).parse(dateStr);
	}

}
