/*
 * Parses push command query strings of the form key=value&key=value into an UploadParams, and
 * splits its filter into a tag set. parseInto walks the pairs, setting scalar fields, appending to
 * file lists and collecting the pid, pa and pp values. Once every pair is read, addSegments
 * combines those three values into process segments. A failing conversion ends parsing at that
 * pair, but the partly filled object is still returned.
 */
package com.tencent.mtt.log.internal.command;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.util.DateFormatUtils;
import com.tencent.mtt.log.util.StringUtils2;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

public class PushCommandParser
{
  /**
   * Splits the three strings on ';' and zips them by position, so "1;2" with "0;1" and "{a,b};{}"
   * gives segment (1,0,[a,b]) and segment (2,1,no params). Nothing is added if any string is empty
   * or the counts differ.
   */
  private static void addSegments(UploadParams paramUploadParams, String paramString1, String paramString2, String paramString3)
  {
    if ((!TextUtils.isEmpty(paramString1)) && (!TextUtils.isEmpty(paramString2)) && (!TextUtils.isEmpty(paramString3)))
    {
      String[] arrayOfString1 = paramString1.split(";");
      String[] arrayOfString2 = paramString2.split(";");
      String[] arrayOfString3 = paramString3.split(";");
      if ((arrayOfString1 != null) && (arrayOfString2 != null) && (arrayOfString3 != null) && (arrayOfString1.length == arrayOfString2.length) && (arrayOfString2.length == arrayOfString3.length))
      {
        int i = 0;
        while (i < arrayOfString1.length)
        {
          CommandSegment localCommandSegment = new CommandSegment();
          // A non-numeric id or type throws; the exception reaches parseInto's catch, and segments
          // already added stay in the list.
          localCommandSegment.processId = Integer.parseInt(arrayOfString1[i]);
          localCommandSegment.processType = Integer.parseInt(arrayOfString2[i]);
          String str = arrayOfString3[i];
          // Only text between the first '{' and the first '}' is used, split on commas; a value of
          // just "{}" or one without both braces leaves processParams null.
          if ((!TextUtils.isEmpty(str)) && (str.contains("{")) && (str.contains("}")) && (str.length() > "{}".length()))
          {
            // If the first '}' comes before the first '{', substring throws and the exception is
            // absorbed by parseInto's catch.
            String[] arrayOfString = str.substring(1 + str.indexOf("{"), str.indexOf("}")).split(",");
            if ((arrayOfString != null) && (arrayOfString.length > 0))
            {
              localCommandSegment.processParams = new ArrayList();
              for (int j = 0; j < arrayOfString.length; j++) {
                localCommandSegment.processParams.add(arrayOfString[j]);
              }
            }
          }
          paramUploadParams.segments.add(localCommandSegment);
          i++;
        }
      }
    }
  }

  public static UploadParams parse(String paramString)
  {
    return parseInto(paramString, new UploadParams());
  }

  /**
   * Fills the given object in place and returns it, so callers can pass a preset subclass whose
   * defaults survive for any key the string omits.
   */
  public static UploadParams parseInto(String paramString, UploadParams paramUploadParams)
  {
    StringBuilder localStringBuilder1 = StringOptimizer.obtainStringBuilder();
    localStringBuilder1.append("parsePushCommand, ").append(paramString);
    StringOptimizer.recycleStringBuilder(localStringBuilder1);
    InternalLog.debug("LOGSDK_PushCommandParser", localStringBuilder1.toString());
    // rawCommand is stored before any parsing, so it is kept even when parsing fails part way.
    paramUploadParams.rawCommand = paramString;
    String str1 = null;
    String str2 = null;
    String str3 = null;
    if ((paramString != null) && (paramString.length() > 0))
    {
      try
      {
        // Each pair is split on '=' and only the first two parts are used, so "info=a=b" stores
        // "a". Pairs with no value or an empty key or value are skipped.
        String[] arrayOfString1 = paramString.split("&");
        if ((arrayOfString1 != null) && (arrayOfString1.length > 0))
        {
          for (int i = 0; i < arrayOfString1.length; i++)
          {
            String str4 = arrayOfString1[i];
            if ((str4 == null) || (str4.length() <= 0)) {
              continue;
            }
            String[] arrayOfString2 = str4.split("=");
            if ((arrayOfString2 == null) || (arrayOfString2.length <= 1)) {
              continue;
            }
            String str5 = arrayOfString2[0].trim();
            String str6 = arrayOfString2[1].trim();
            if ((StringUtils2.isNullOrEmpty(str5)) || (StringUtils2.isNullOrEmpty(str6))) {
              continue;
            }
            // Keys match regardless of case. A repeated scalar key keeps its last value, while f,
            // fi, dir and bf add one entry per occurrence.
            if ("c".equalsIgnoreCase(str5))
            {
              paramUploadParams.cmdType = Integer.parseInt(str6);
            }
            else if ("cf".equalsIgnoreCase(str5))
            {
              paramUploadParams.cacheFlag = Integer.parseInt(str6);
            }
            else if ("t".equalsIgnoreCase(str5))
            {
              // Only the exact value "1" turns test mode on; any other value turns it off.
              paramUploadParams.testMode = str6.equals("1");
            }
            else if ("lv".equalsIgnoreCase(str5))
            {
              paramUploadParams.logLevel = Integer.valueOf(str6).intValue();
            }
            else if ("date".equalsIgnoreCase(str5))
            {
              try
              {
                // If the date cannot be parsed or comes back null, the current time set as the
                // default is kept.
                Date localDate2 = DateFormatUtils.parse2(str6);
                if (localDate2 != null) {
                  paramUploadParams.date = localDate2;
                }
              }
              catch (ParseException localParseException2)
              {
                localParseException2.printStackTrace();
              }
            }
            else if ("bdate".equalsIgnoreCase(str5)) {
              paramUploadParams.beginDays = Float.parseFloat(str6);
            } else if ("adate".equalsIgnoreCase(str5)) {
              paramUploadParams.endDays = Float.parseFloat(str6);
            } else if ("info".equalsIgnoreCase(str5)) {
              paramUploadParams.info = str6;
            } else if ("eh".equalsIgnoreCase(str5)) {
              paramUploadParams.errorHistory = Integer.parseInt(str6);
            } else if ("f".equalsIgnoreCase(str5)) {
              // Both f and dir add to the same files list, which addFile caps at 50 entries.
              paramUploadParams.addFile(str6);
            } else if ("fi".equalsIgnoreCase(str5)) {
              paramUploadParams.addFileId(str6);
            } else if ("idl".equalsIgnoreCase(str5)) {
              paramUploadParams.idleLimit = Integer.parseInt(str6);
            } else if ("dir".equalsIgnoreCase(str5)) {
              paramUploadParams.addFile(str6);
            } else if ("bf".equalsIgnoreCase(str5)) {
              paramUploadParams.addBlockedFile(str6);
            } else if ("pid".equalsIgnoreCase(str5)) {
              // The pid, pa and pp values are only held here and combined after the loop, so their
              // order within the string does not matter.
              str1 = str6;
            } else if ("pa".equalsIgnoreCase(str5)) {
              str2 = str6;
            } else if ("pp".equalsIgnoreCase(str5)) {
              str3 = str6;
            } else if ("it".equalsIgnoreCase(str5)) {
              // Positive values are offsets from now, others are kept as they are
              long l2 = Long.parseLong(str6);
              if (l2 <= 0) {
                paramUploadParams.invokeTime = l2;
              } else {
                // For example, it=60000 schedules the call one minute after parsing, while 0 or -1
                // are stored as given.
                paramUploadParams.invokeTime = (l2 + System.currentTimeMillis());
              }
            } else if ("fpst".equalsIgnoreCase(str5)) {
              // Uses the same rule as it: a positive value is an offset from the current time, and
              // anything else is stored unchanged.
              long l1 = Long.parseLong(str6);
              if (l1 <= 0) {
                paramUploadParams.firstPostTime = l1;
              } else {
                paramUploadParams.firstPostTime = (l1 + System.currentTimeMillis());
              }
            } else if ("flt".equalsIgnoreCase(str5)) {
              paramUploadParams.filter = str6;
            } else if ("slmt".equalsIgnoreCase(str5)) {
              paramUploadParams.sizeLimit = Integer.parseInt(str6);
            } else if ("id".equalsIgnoreCase(str5)) {
              paramUploadParams.sessionId = str6;
            }
          }
          // Runs only when every pair was read without throwing; an earlier failure skips segment
          // building entirely.
          addSegments(paramUploadParams, str1, str2, str3);
        }
      }
      catch (Throwable localThrowable)
      {
        localThrowable.printStackTrace();
        StringBuilder localStringBuilder3 = StringOptimizer.obtainStringBuilder();
        localStringBuilder3.append("parse push str failed! msg=").append(localThrowable.getMessage());
        localStringBuilder3.append("; cmdString=").append(paramString);
        StringOptimizer.recycleStringBuilder(localStringBuilder3);
        InternalLog.info("LOGSDK_PushCommandParser", localStringBuilder3.toString());
      }
    }
    return paramUploadParams;
  }

  /**
   * Splits the filter on ';' into a set, so "a;b;a" gives {a, b}. A null argument or empty filter
   * gives an empty set, and a leading ';' adds an empty-string tag.
   */
  public static HashSet<String> splitFilters(UploadParams paramUploadParams)
  {
    HashSet localHashSet;
    if ((paramUploadParams != null) && (!TextUtils.isEmpty(paramUploadParams.filter)))
    {
      localHashSet = new HashSet();
      String[] arrayOfString = paramUploadParams.filter.split(";");
      if ((arrayOfString != null) && (arrayOfString.length > 0)) {
        for (int i = 0; i < arrayOfString.length; i++) {
          localHashSet.add(arrayOfString[i]);
        }
      }
    }
    else
    {
      localHashSet = new HashSet();
    }
    return localHashSet;
  }
}
