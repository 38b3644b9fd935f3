/*
 * Client facade over WnsServiceClient. Loading the class cancels two alarm broadcasts. The Client
 * constructor wires the client into AccessCollector and logs how long that took. login and logout
 * pack their parameters into AccountProfile or AccountArgs and hand them to the inherited
 * requestLogin and requestLogout. setIdle forwards an idle flag as an extra parameter, and
 * onClosed starts EmptyService.
 */
package com.tencent.wns.client;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.tencent.base.AppContext;
import com.tencent.base.log.PerfLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.data.Client;
import com.tencent.wns.export.EmptyService;
import com.tencent.wns.ipc.ResultCallbacks;
import com.tencent.wns.ipc.BundleBase.AccountArgs;
import com.tencent.wns.ipc.BundleBase.AccountProfile;

public class WnsClient
  extends WnsServiceClient
{
  // Cancel the master and slave alarm broadcasts
  static
  {
    // Any exception is caught and logged as a warning, so a failure here never stops the class
    // from loading.
    try
    {
      AlarmManager alarmManager = (AlarmManager)AppContext.getSystemService("alarm");
      if (alarmManager != null)
      {
        Intent masterIntent = new Intent("com.tencent.wns.alarm.MASTER");
        Intent slaveIntent = new Intent("com.tencent.wns.alarm.SLAVE");
        // AlarmManager.cancel removes alarms whose PendingIntent matches these broadcasts; request
        // code 0 and flags 0 are used to build them.
        PendingIntent masterPendingIntent = PendingIntent.getBroadcast(AppContext.getContext(), 0, masterIntent, 0);
        PendingIntent slavePendingIntent = PendingIntent.getBroadcast(AppContext.getContext(), 0, slaveIntent, 0);
        alarmManager.cancel(masterPendingIntent);
        alarmManager.cancel(slavePendingIntent);
      }
    }
    catch (Exception e)
    {
      WnsLogger.warn("WnsBinder", "There's Something Happened, Jordan may Know ... ");
    }
  }
  
  /**
   * This constructor skips AccessCollector setup and the cost log.
   */
  protected WnsClient() {}
  
  public WnsClient(Client client)
  {
    super(client);
    long startTime = System.currentTimeMillis();
    // The reporter is initialized with the client before the same client is set as current.
    AccessCollector.getInstance().initReporter(client);
    AccessCollector.getInstance().setClient(client);
    long endTime = System.currentTimeMillis();
    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("WnsClient init cost=").append(endTime - startTime);
    StringOptimizer.recycleStringBuilder(builder);
    PerfLog.logPerf(builder.toString());
  }
  
  public void login(String nameAccount, String uid, boolean guest, boolean pushEnable, int pushFlag, ResultCallbacks.TypedCallback callback, int loginType)
  {
    AccountProfile profile = new AccountProfile();
    profile.setNameAccount(nameAccount);
    profile.setUid(uid);
    profile.setGuest(guest);
    profile.setPushEnable(pushEnable);
    profile.setPushFlag(pushFlag);
    profile.setLoginType(loginType);
    requestLogin(profile, callback);
  }
  
  public void logout(boolean tellServer, ResultCallbacks.PlainCallback callback)
  {
    // Passes uin -1, a null account name and exceptMode true to logoutAccount.
    logoutAccount(-1L, null, tellServer, true, callback);
  }
  
  public void logoutAccount(long uin, String nameAccount, boolean tellServer, boolean exceptMode, ResultCallbacks.PlainCallback callback)
  {
    // The logged cost covers only building the arguments and the requestLogout call.
    long startTime = System.currentTimeMillis();
    AccountArgs args = new AccountArgs();
    args.setUin(uin);
    args.setNameAccount(nameAccount);
    args.setTellServer(tellServer);
    args.setExceptMode(exceptMode);
    requestLogout(args, callback);
    long endTime = System.currentTimeMillis();
    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("logout cost=").append(endTime - startTime);
    StringOptimizer.recycleStringBuilder(builder);
    PerfLog.logPerf(builder.toString());
  }
  
  public void setIdle(boolean idle)
  {
    // Sends "true" or "false" under idle.timespan and mirrors the flag in the inherited background
    // field.
    setExtraParams("idle.timespan", String.valueOf(idle));
    this.background = idle;
  }
  
  public void onClosed()
  {
    // The start_source extra is set to 0 on the intent.
    Intent intent = new Intent(AppContext.getContext(), EmptyService.class);
    intent.putExtra("start_source", 0);
    AppContext.startService(intent);
  }
}
