/*
 * A session servant that derives its uin from the account through AuthManager. It checks for a
 * valid B2 ticket and sends a relogin event to the client when none is found. Ticket errors are
 * ignored, and toString writes the account fields separated by semicolons, ending with the login
 * type.
 */
package com.tencent.wns.service;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.auth.AuthManager;
import com.tencent.wns.data.ErrorMessages;
import com.tencent.wns.debug.ForegroundMonitor;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.ticket.TicketManager;

public class B2LoginSession extends AbstractBizServant
{
  public B2LoginSession(SessionOptions options, String[] fields)
  {
    super(options, fields);
  }

  public B2LoginSession(SessionOptions options, String account, boolean guest)
  {
    super(options, account, guest);
  }

  public B2LoginSession(SessionOptions options, String account, boolean guest, boolean pushEnable, int pushFlag)
  {
    super(options, account, guest, pushEnable, pushFlag);
  }

  @Override
  public void setAccount(String account)
  {
    super.setAccount(account);
    // Keeps the uin in step with the account, since every later ticket check uses both together.
    setUin(AuthManager.getInstance().getUin(account));
  }

  // Without a valid B2 ticket the client is told to log in again (event 7, code 585).
  @Override
  public void ensureB2Ticket() {
    // A stopped session returns at once, so it never sends a relogin event.
    if (this.stopped) {
		return;
	}

    // When the app is not in the foreground, a monitor session is opened for this uin first; the
    // ticket check runs in either case.
    if (!ForegroundMonitor.getInstance().isForeground())
    {
      WnsLogger.warn(this.tag, "BEGIN OpenSession For It's not opened");
      ForegroundMonitor.getInstance().openSession(getUin(), 10);
    }
    boolean b2Available = TicketManager.hasValidTicket(getAccount(), getUin());

    if (!b2Available) {
      StringBuilder builder = StringOptimizer.obtainStringBuilder().append("ensureB2Login failed,b2Available=");
      builder.append(b2Available);
      StringOptimizer.recycleStringBuilder(builder);
      String msg = builder.toString();

      WnsLogger.error(this.tag, msg);
      WnsLogger.error(this.tag, "notify client to relogin");

      // The uin is passed as a Long, which WnsEvents places under "event.extra"; the send result
      // is not checked.
      WnsEvents.sendEvent(7, 585, Long.valueOf(getUin()), ErrorMessages.getMessage(585));
    }
  }

  @Override
  protected void onTicketError(int errorCode)
  {
  }

  @Override
  public String toString() {
    StringBuilder builder = StringOptimizer.obtainStringBuilder();
    builder.append("");
    builder.append(this.account).append(";");
    builder.append(this.guest).append(";");
    builder.append(this.pushEnable).append(";");
    builder.append(this.pushFlag).append(";");
    builder.append(this.xiaomiId).append(";");
    builder.append(this.huaweiId).append(";");
    builder.append(AuthManager.getInstance().getLoginType(this.account));
    StringOptimizer.recycleStringBuilder(builder);
    return builder.toString();
  }
}
