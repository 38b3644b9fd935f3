/*
 * Static network and string helpers: classify the active connection, turn it into a tag, choose an
 * int array by API level, write JSON string literals, mask credential values in log text, print
 * stack traces and read URI schemes. getNetTypeTag goes through getNetworkType2, which asks
 * TelephonyManager through getMobileNetworkType only for mobile links with no default proxy host.
 * No state is kept between calls.
 */
package com.tencent.hybrid.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.hybrid.NetType;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class NetUtil
{
  /**
   * API levels below 14 match no branch and return null, so callers must handle null; for example,
   * on API 21 the last branch gives {0, 4, 1, 0}.
   */
  public static int[] getBufferConfigForSdk() {
	    int[] bufferConfig = null;
	    int sdkInt = Build.VERSION.SDK_INT;

	    // 4.0
	    if (sdkInt >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && sdkInt <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
	        bufferConfig = new int[] { 0, 1, 2, 0 };
	        // 4.1
	    } else if (Build.VERSION_CODES.JELLY_BEAN == sdkInt) {
	        bufferConfig = new int[] { 0, 1, 2, 0 };
	        // 4.2
	    } else if (Build.VERSION_CODES.JELLY_BEAN_MR1 == sdkInt) {
	        bufferConfig = new int[] { 0, 2, 0, 0 };
	        // 4.3
	    } else if (Build.VERSION_CODES.JELLY_BEAN_MR2 == sdkInt) {
	        bufferConfig = new int[] { 0, 2, 1, 0 };
	        // 4.4
	    } else if (Build.VERSION_CODES.KITKAT == sdkInt) {
	        bufferConfig = new int[] { 0, 3, 2, 0 };
	        // 4.4 later
	    } else if (sdkInt > Build.VERSION_CODES.KITKAT) {
	        bufferConfig = new int[] { 0, 4, 1, 0 };
	    }

	    return bufferConfig;
	}
  
	/**
	 * Gives NONE when no network is active or connected. A connected link is classified by its
	 * type name, ignoring case: WIFI, or MOBILE refined by telephony, or UNKNOWN for mobile behind
	 * a default proxy host. Any other type yields the raw value 0.
	 */
	public static int getNetworkType2(Context context)
	{
		int netType = NetType.NONE;
		ConnectivityManager cm = (ConnectivityManager)context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if ((networkInfo != null) && (networkInfo.isConnected()))
		{
			String typeName = networkInfo.getTypeName();
			if (typeName.equalsIgnoreCase("WIFI")) {
				netType = NetType.WIFI;
			} else if (typeName.equalsIgnoreCase("MOBILE")) {
				if (TextUtils.isEmpty(Proxy.getDefaultHost())) {
					netType = getMobileNetworkType(context);
				} else {
					netType = NetType.UNKNOWN;
				}
			} else {
				netType = 0;
			}
		}
		return netType;
	}

	/**
	 * Compares raw numbers -1, 1, 2, 3 and 4, so any other result, including 0 for an unrecognised
	 * link, keeps NotReachable; every tag starts with a space.
	 */
	public static String getNetTypeTag(Context context) {
		String tag = " NetType/NotReachable";
		switch (getNetworkType2(context))
		{
		case -1:
			tag = " NetType/UNKNOWN";
			break;
		case 1:
			tag = " NetType/WIFI";
			break;
		case 2:
			tag = " NetType/2G";
			break;
		case 3:
			tag = " NetType/3G";
			break;
		case 4:
			tag = " NetType/4G";
			break;
		}
		return tag;
	}

	/**
	 * Only TelephonyManager code 13 gives 4G. Codes 1, 2, 4, 7 and 11 give 2G, and the other
	 * listed codes give 3G. Code 0 or any unlisted code, such as one above 15, gives UNKNOWN.
	 */
	private static int getMobileNetworkType(Context context) {
		int sub = NetType.UNKNOWN;
		TelephonyManager  tmTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int mSubType = tmTelephony.getNetworkType();
		switch (mSubType)
		{
		case 1:
			sub = NetType.MOBILE_2G;
			break;
		case 3:
			sub = NetType.MOBILE_3G;
			break;
		case 4:
			sub = NetType.MOBILE_2G;
			break;
		case 5:
			sub = NetType.MOBILE_3G;
			break;
		case 6:
			sub = NetType.MOBILE_3G;
			break;
		case 8:
			sub = NetType.MOBILE_3G;
			break;
		case 9:
			sub = NetType.MOBILE_3G;
			break;
		case 10:
			sub = NetType.MOBILE_3G;
			break;
		case 11:
			sub = NetType.MOBILE_2G;
			break;
		case 12:
			sub = NetType.MOBILE_3G;
			break;
		case 13:
			sub = NetType.MOBILE_4G;
			break;
		case 2:
			sub = NetType.MOBILE_2G;
			break;
		case 0:
			sub = NetType.UNKNOWN;
			break;
		case 7:
			sub = NetType.MOBILE_2G;
			break;
		case 15:
			sub = NetType.MOBILE_3G;
			break;
		case 14:
			sub = NetType.MOBILE_3G;
			break;
		default:
			sub = NetType.UNKNOWN;
			break;
		}
		return sub;
	}

  public static String toJsonString(String value)
  {
    // A null input yields the bare word null, without quotes, as JSON expects.
    if (value == null) {
      return "null";
    }
    StringBuilder builder = new StringBuilder(1024);
    builder.append("\"");
    int length = value.length();
    for (int i = 0; i < length; i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
      case '\b':
        builder.append("\\b");
        break;
      case '\t':
        builder.append("\\t");
        break;
      case '\n':
        builder.append("\\n");
        break;
      case '\f':
        builder.append("\\f");
        break;
      case '\r':
        builder.append("\\r");
        break;
      case '"': 
      case '/': 
      case '\\': 
        builder.append('\\').append(c);
        break;
      default:
        // Other control characters up to 0x1F become a backslash, the letter u and four lowercase
        // hex digits; for example, 0x1B is written as u001b after the backslash.
        if (c <= '\037')
        {
          builder.append(String.format("\\u%04x", new Object[] { Integer.valueOf(c) }));
        }
        else
        {
          builder.append(c);
        }
        break;
      }
    }
    return builder.append("\"").toString();
  }
  
  /**
   * Masks the value after sid=, uin=, sec_sig= or MOBINFO=, with names matched ignoring case, up
   * to the next & or #, so a=1&Sid=abc#f becomes a=1&Sid=****#f. Empty or null input is returned
   * unchanged.
   */
  public static String maskSecrets(String log, String... secrets) {
      if (!TextUtils.isEmpty(log)) {
          log = log.replaceAll("((?i)sid|uin|sec_sig|MOBINFO)=[^&#]+", "$1=****");
      }
      return log;
  }

  public static String maskCookies(String log, String... extraKeys) {
      if (!TextUtils.isEmpty(log)) {
          // The lookbehind keeps the first value character, and the lookahead needs a following
          // character other than ; or $, so the match backtracks by one and uin=o12345; becomes
          // uin=o*5;. Keys also match as suffixes, so skey= is masked like key=.
          String regex = "(?<=(key|token|uin|sid|sig|STwxWeb)=\\S)[^; ]+(?=[^;$])";
          if (extraKeys != null && extraKeys.length != 0) {
              String extraKey = "";
              // Extra keys join the alternation as raw pattern text, so any regex metacharacters
              // in them take effect; null or empty entries are skipped.
              for (String key : extraKeys) {
                  if (!TextUtils.isEmpty(key)) {
                      extraKey += "|" + key;
                  }
              }
              regex = String.format("(?<=(key|token|uin|sid|sig|STwxWeb%s)=\\S)[^; ]+(?=[^;$])", extraKey);
          }
          log = log.replaceAll(regex, "*");
      }
      return log;
  }
  
  /**
   * Returns empty for null, or when the throwable or any cause in its chain is an
   * UnknownHostException; otherwise it returns the full printed trace.
   */
  public static String getStackTraceString(Throwable tr) {
      if (tr == null) {
          return "";
      }
      Throwable t;
      for (t = tr; t != null; t = t.getCause()) {
          if (t instanceof UnknownHostException) {
              return "";
          }
      }
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      tr.printStackTrace(pw);
      pw.flush();
      return sw.toString();
  }

  /**
   * A URL with no scheme, such as a relative path, yields the null that Uri.getScheme returns.
   */
  public static String getUriScheme(String url) {
      if (TextUtils.isEmpty(url)) {
          return "";
      }
      return Uri.parse(url).getScheme();
  }
}
