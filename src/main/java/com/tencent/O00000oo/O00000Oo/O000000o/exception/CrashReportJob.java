/*
 * Builds one error report for a throwable as an '&'-joined key=value string of app, device and
 * error fields, then either posts it or stores it. run hashes the message plus the stack trace to
 * MD5 and checks that hash against ErrorReporter's shared sentMd5s set. When the network is
 * connected and the hash is new, the report gets submit parameters and goes through
 * ExceptionSendTask. In every other case it is saved to ExceptionDatabase as an ErrorRecord.
 * buildSubmitParams is static so that StoredErrorSendJob can build the same request from a stored
 * record.
 */
package com.tencent.O00000oo.O00000Oo.O000000o.exception;

import android.content.Context;
import android.os.Build;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.config.store.DeviceInfo2;
import com.tencent.config.store.UserRepository;
import com.tencent.odk.player.event.NetworkMonitor2;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.DateFormatCache;
import com.tencent.net.util.Md5Utils;
import com.tencent.net.util.OdkLog;

public class CrashReportJob
  implements Runnable
{
  /**
   * Set by run before buildRecord reads them, so records built outside run carry the empty
   * defaults.
   */
  String md5 = "";
  String reportContent = "";
  private String threadName = "";
  Context context;
  private String errorMessage;
  private int errorCode;
  private Throwable throwable;
  /**
   * Used here only to check connectivity before choosing between upload and storage.
   */
  private NetworkMonitor2 config;
  private ExceptionDatabase store;
  private int reportType;

  /**
   * reportType picks the report header and field set in buildReportParams; only 1, 2 and 3 produce
   * content.
   */
  public CrashReportJob(Context context, Throwable throwable, int code, String threadName, String msg, int reportType)
  {
    this.context = context;
    this.errorMessage = msg;
    this.threadName = threadName;
    this.errorCode = code;
    this.throwable = throwable;
    this.config = NetworkMonitor2.getInstance(this.context);
    this.store = ExceptionDatabase.getInstance(this.context);
    this.reportType = reportType;
  }

  public void run()
  {
    try
    {
      // Message and trace together identify the error, so the same message and trace always give
      // the same hash.
      String trace = CommonUtils.getStackTrace(this.throwable, 5000);
      StringBuilder b = StringOptimizer.obtainStringBuilder();
      b.append(this.errorMessage);
      b.append(trace);
      StringOptimizer.recycleStringBuilder(b);
      String totalErrorMsg = b.toString();
      this.md5 = Md5Utils.md5Hex(totalErrorMsg);

      b = StringOptimizer.obtainStringBuilder();
      b.append("totalErrorMsg = ");
      b.append(totalErrorMsg);
      b.append(",md5 = ");
      b.append(this.md5);
      StringOptimizer.recycleStringBuilder(b);
      OdkLog.logDebug(b.toString());

      this.reportContent = buildReportParams(this.context, trace, this.errorMessage, this.threadName, this.errorCode, this.reportType).toString();
      // When offline, control falls through to saveRecord and nothing is sent.
      if (this.config.isConnected())
      {
        ErrorReporter report = ErrorReporter.newInstance(this.context);
        // An error already sent in this process is only stored, not sent again.
        synchronized (report.sentMd5s)
        {
          if (report.sentMd5s.contains(this.md5))
          {
            OdkLog.logDebug("this error has happend , only saved to db");
            saveRecord(this.reportContent);
            return;
          }
          // The hash is recorded before the upload starts, so a repeat is only stored even if this
          // upload is still running.
          report.sentMd5s.add(this.md5);
        }
        // Frequency 1 marks a report sent right away.
        String params = buildSubmitParams(this.reportContent, System.currentTimeMillis(), 1);
        uploadReport(params);
        return;
      }
      saveRecord(this.reportContent);
    }
    catch (Throwable e) {
      OdkLog.logErrorThrowable("HandleExceptionJob run", e);
    }
  }

  private void saveRecord(String report)
  {
    ErrorRecord record = buildRecord(report);
    this.store.saveException(record);
  }

  /**
   * The record gets the current time and keeps ErrorRecord's default type of 1, which is later
   * resent as the frequency.
   */
  final ErrorRecord buildRecord(String report) {
    ErrorRecord record = new ErrorRecord();
    record.setContent(this.reportContent);
    record.setTime(System.currentTimeMillis());
    record.setMd5(this.md5);
    return record;
  }

  private void uploadReport(String report) {
    new ExceptionSendTask(this, report).send(report);
  }

  /**
   * Type 1 gives the shorter field set, while types 2 and 3 add db_ver, package_name, memory,
   * storage, thread and process fields. Any other type logs an error and returns an empty builder,
   * so reportContent becomes empty.
   */
  protected StringBuilder buildReportParams(Context context, String trace, String msg, String threadName, int errorCode, int type)
  {
    StringBuilder report = new StringBuilder(200);
    switch (type) {
    case 1:
      report.append("BossId=BOSS_ID_TYPE1&Pwd=BOSS_PWD_TYPE1&appid=");
      break;
    case 2:
      report.append("BossId=BOSS_ID_TYPE2&Pwd=BOSS_PWD_TYPE2&appid=");
      break;
    case 3:
      report.append("BossId=BOSS_ID_TYPE3&Pwd=BOSS_PWD_TYPE3&appid=");
      break;
    default:
      StringBuilder b = StringOptimizer.obtainStringBuilder();
      b.append("getBeginReportData unknow type:");
      b.append(type);
      StringOptimizer.recycleStringBuilder(b);
      OdkLog.logError(b.toString());
      return report;
    }
    report.append(UserRepository.getAppKey(context));
    StringBuilder a = StringOptimizer.obtainStringBuilder();
    a.append("&omgid=");
    a.append(UserRepository.getUniqueId(context));
    StringOptimizer.recycleStringBuilder(a);
    report.append(a.toString());
    report.append("&omgbizid=");
    report.append("&android_id=");
    report.append(UserRepository.getAndroidId(context));
    report.append("&model=");
    // Replacing '&' with '-' keeps a value from splitting into extra parameters.
    report.append(Build.MODEL.replaceAll("&", "-"));
    report.append("&mf=");
    report.append(Build.MANUFACTURER.replaceAll("&", "-"));
    report.append("&os=2");
    report.append("&os_ver=");
    report.append(Build.VERSION.RELEASE);
    report.append("&sdk_ver=");
    report.append("4.2.7");
    report.append("&app_ver=");
    report.append(UserRepository.getAppVersion(context));
    // Type 1 skips these fields, as it does the block at the end.
    if (type != 1) {
      report.append("&db_ver=");
      report.append(1);
      report.append("&package_name=");
      report.append(context.getPackageName());
    }
    report.append("&rom=");
    report.append(Build.FINGERPRINT.replaceAll("&", "-"));
    report.append("&op=");
    report.append(DeviceInfo2.getSimOperator(context));
    report.append("&cn=");
    report.append(DeviceInfo2.queryConnectionType(context));
    report.append("&ct=");
    report.append(DeviceInfo2.getNetworkType(context));
    report.append("&root=");
    report.append(DeviceInfo2.getSdkFlag(context));
    report.append("&error_code=");
    report.append(errorCode);
    report.append("&error_msg=");
    report.append(msg == null ? "" : msg.replaceAll("&", "-"));
    report.append("&error_trace=");
    report.append(CommonUtils.getStackTrace(this.throwable, 5000));
    if (type != 1) {
      report.append("&ram=");
      report.append(DeviceInfo2.getAvailableMemory(context));
      report.append("&thread_name=");
      report.append(threadName);
      report.append("&free_ram=");
      report.append(DeviceInfo2.getFreeMemory());
      report.append("&free_sd=");
      report.append(DeviceInfo2.getExternalAvailableStorage(context));
      report.append("&free_rom=");
      report.append(DeviceInfo2.getAvailableStorage());
      report.append("&process_name=");
      report.append(DeviceInfo2.getProcessName(context));
    }

    return report;
  }

  /**
   * Appends frequency, the time formatted with the pattern yyyyMMddHHmmss (14 digits), and a
   * random _dc value, so two submissions of the same report still differ, then passes the whole
   * string through CommonUtils.sanitize.
   */
  public static String buildSubmitParams(String report, long time, int frequency) {
    StringBuilder result = new StringBuilder(report);
    result.append("&frequency=").append(frequency).append("&time=").append(DateFormatCache.format3(time, "yyyyMMddHHmmss")).append("&_dc=").append(Math.random());
    String params = result.toString();
    params = CommonUtils.sanitize(params);
    return params;
  }
}
