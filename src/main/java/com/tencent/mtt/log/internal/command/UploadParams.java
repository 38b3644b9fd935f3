/*
 * Holds one upload or command request: its type, time window, log level, file lists, process
 * segments and scheduling and state fields, each with a default used when the command omits it.
 * The parser fills it field by field. toString returns the raw command when one is set, and
 * otherwise writes many of the fields back as a key=value string. The helpers cap the file lists
 * at 50 entries, skip duplicate blocked files and build an info label from extraInfo.
 */
package com.tencent.mtt.log.internal.command;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.access.LogConstant;
import com.tencent.mtt.log.util.DateFormatUtils;
import com.tencent.mtt.log.util.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UploadParams
{
  /**
   * beginDays and endDays are set by the bdate and adate keys as fractional day counts.
   */
  public float beginDays = 2.0F;
  public boolean flag = false;
  public ArrayList<String> fileIds = new ArrayList();
  public ArrayList<String> files = new ArrayList();
  public Date date = new Date();
  public int errorHistory = 24;
  public int logLevel = 126;
  public float endDays = 0.1F;
  public int retryCount = 0;
  public long firstPostTime = -1L;
  public String info = "";
  public int sizeLimit = 0;
  public boolean sync = false;
  public boolean testMode = false;
  public String rawCommand = "";
  public int cmdType = 0;
  public String filter = "";
  /**
   * state, timestamp and sessionIds are volatile, so a write from one thread is seen by reads on
   * other threads.
   */
  public volatile int state = 0;
  public int idleLimit = 50;
  public String label = "";
  public volatile long timestamp = -1L;
  public int cacheFlag = 7;
  public ArrayList<CommandSegment> segments = new ArrayList();
  public String tag = null;
  public long lastUpdate = 0L;
  public volatile List<File> sessionIds;
  public List<String> blockedFiles = null;
  public long invokeTime = -1L;
  /**
   * Each instance gets a fresh generated id, which the parser replaces when the command carries an
   * id key.
   */
  public String sessionId = StringUtils2.generateUuid();
  public Map extraInfo;

  public UploadParams() {}

  public UploadParams(int paramInt)
  {
    this.cmdType = paramInt;
  }

  /**
   * Returns "Unknown" for a null map, an empty key, or a missing or null value. A non-String value
   * makes the cast throw ClassCastException.
   */
  public static String getOrUnknown(Map paramMap, String paramString)
  {
    String str;
    if ((paramMap != null) && (!TextUtils.isEmpty(paramString)))
    {
      str = (String)paramMap.get(paramString);
      if (str == null) {
        str = "Unknown";
      }
    }
    else
    {
      str = "Unknown";
    }
    return str;
  }

  /**
   * Ignores empty paths, creates the list on first use and keeps each path at most once.
   */
  public void addBlockedFile(String paramString)
  {
    if (!TextUtils.isEmpty(paramString))
    {
      if (this.blockedFiles == null) {
        this.blockedFiles = new ArrayList();
      }
      if (!this.blockedFiles.contains(paramString)) {
        this.blockedFiles.add(paramString);
      }
    }
  }

  /**
   * Entries past the 50th are dropped silently, and a null path is accepted as an entry.
   */
  public void addFile(String paramString)
  {
    if (this.files.size() < 50) {
      this.files.add(paramString);
    }
  }

  public void addFileId(String paramString)
  {
    if (this.fileIds.size() < 50) {
      this.fileIds.add(paramString);
    }
  }

  /**
   * Adds the absolute path of each non-null File, subject to the same cap of 50.
   */
  public void addFiles(List<File> paramList)
  {
    if (paramList != null)
    {
      Iterator localIterator = paramList.iterator();
      while (localIterator.hasNext())
      {
        File localFile = (File)localIterator.next();
        if (localFile != null) {
          addFile(localFile.getAbsolutePath());
        }
      }
    }
  }

  /**
   * When the argument is empty, builds "<source>_<ft_name>_<module>_<code>_<code_type>". For
   * example, extraInfo holding only module=net gives "<source>_Unknown_net_Unknown_Unknown";
   * otherwise the argument is used as is.
   */
  public void buildInfo(String paramString)
  {
    if (TextUtils.isEmpty(paramString))
    {
      String str1 = getOrUnknown(this.extraInfo, "ft_name");
      String str2 = getOrUnknown(this.extraInfo, "module");
      String str3 = getOrUnknown(this.extraInfo, "code");
      String str4 = getOrUnknown(this.extraInfo, "code_type");
      StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder();
      localStringBuilder.append(LogConstant.getCmdSourceString(this.cacheFlag)).append("_").append(str1).append("_").append(str2).append("_").append(str3).append("_").append(str4);
      StringOptimizer.recycleStringBuilder(localStringBuilder);
      this.info = localStringBuilder.toString();
    }
    else
    {
      this.info = paramString;
    }
  }

  // Returns the raw command when present, otherwise rebuilds the query string from the fields
  @Override
  public String toString()
  {
    String str;
    // The second test compares references, so an empty rawCommand that is a different String
    // object than the literal "" is still returned as is.
    if ((this.rawCommand != null) && (this.rawCommand != ""))
    {
      str = this.rawCommand;
    }
    else
    {
      StringBuilder localStringBuilder = new StringBuilder();
      // The rebuilt keys match those parseInto reads, except s, which has no parse branch.
      // fileIds, filter, idleLimit, segments and the time fields are not written.
      localStringBuilder.append("c").append("=").append(this.cmdType);
      localStringBuilder.append("&").append("cf").append("=").append(this.cacheFlag);
      if (this.testMode) {
        localStringBuilder.append("&").append("t").append("=").append("1");
      }
      else {
        localStringBuilder.append("&").append("t").append("=").append("0");
      }
      localStringBuilder.append("&").append("date").append("=").append(DateFormatUtils.format4(this.date));
      localStringBuilder.append("&").append("bdate").append("=").append(this.beginDays);
      localStringBuilder.append("&").append("adate").append("=").append(this.endDays);
      localStringBuilder.append("&").append("lv").append("=").append(this.logLevel);
      if (this.sync) {
        localStringBuilder.append("&").append("s").append("=").append("1");
      }
      else {
        localStringBuilder.append("&").append("s").append("=").append("0");
      }
      if (!TextUtils.isEmpty(this.info))
      {
        localStringBuilder.append("&").append("info").append("=").append(this.info);
      }
      // eh and slmt are written only when positive, and info only when non-empty, so a parse of
      // the output keeps the defaults for those fields.
      if (this.errorHistory > 0) {
        localStringBuilder.append("&").append("eh").append("=").append(this.errorHistory);
      }
      if ((this.files != null) && (this.files.size() > 0))
      {
        for (String file : this.files) {
          localStringBuilder.append("&").append("f").append("=").append(file);
        }
      }
      if ((this.blockedFiles != null) && (this.blockedFiles.size() > 0))
      {
        for (String blockedFile : this.blockedFiles) {
          localStringBuilder.append("&").append("bf").append("=").append(blockedFile);
        }
      }
      if (this.sizeLimit > 0) {
        localStringBuilder.append("&").append("slmt").append("=").append(this.sizeLimit);
      }
      // The id is always appended last, so the rebuilt string keeps this request's session id.
      localStringBuilder.append("&").append("id").append("=").append(this.sessionId);
      str = localStringBuilder.toString();
    }
    return str;
  }
}
