/*
 * Anonymous login for the fixed uin 999. authenticate first tries a fast path: it uses a stored
 * anonymous id and a B2 ticket that has both keys, and replies at once through the session for
 * 999. Otherwise, if the network is up, it sends a GetAnonymousUidRequest. The request's callback
 * saves the returned ticket, updates the session, stores the new id in PrefsStore and replies.
 * replySuccess and replyError both wrap their result in a FailureResult bundle for the
 * RemoteCallback.
 */
package com.tencent.wns.auth;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.base.os.net.NetworkUtil;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.PrefsStore;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.request.GetAnonymousUidRequest;
import com.tencent.wns.data.request.RequestCallback;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.BundleBase.AuthArgs;
import com.tencent.wns.ipc.BundleBase.FailureResult;
import com.tencent.wns.log.WnsLog;
import com.tencent.wns.debug.ForegroundMonitor;
import com.tencent.wns.service.PresetUserSession;
import com.tencent.wns.service.ServiceManager2;
import com.tencent.wns.ticket.TicketManager;

public class AuthHelper
  extends AuthBase
{
  private static final AuthBase instance = new AuthHelper();
  
  public static AuthBase getInstance()
  {
    return instance;
  }
  
  @Override
  public int authenticate(AuthArgs authArgs, final RemoteCallback remoteCallback)
    throws RemoteException
  {
    // Stays -1 when authArgs is null or the network is down. In those cases the error has already
    // gone to the callback.
    int result = -1;
    if (authArgs == null)
    {
      // Code 522 with an empty message signals missing arguments.
      replyError(0L, 522, "", remoteCallback);
    }
    else
    {
      String anonyId = PrefsStore.getString("anony_id", "");
      StringBuilder builder = StringOptimizer.obtainStringBuilder().append("anonyId = ").append(anonyId);
      StringOptimizer.recycleStringBuilder(builder);
      WnsLog.info("AuthHelper", builder.toString());
      if (!TextUtils.isEmpty(anonyId))
      {
        // The fast path needs all three: a stored id, a ticket for uin 999, and non-null sig and
        // session keys.
        B2Ticket ticket = TicketManager.getB2Ticket(999L);
        if ((ticket != null) && (ticket.getSigKey() != null) && (ticket.getSessionKey() != null))
        {
          // A stored anonymous id with a valid ticket is reused without a new request
          if ((PresetUserSession)ServiceManager2.getServant(999L) == null)
          {
            try
            {
              // Reloads stored servants when none is registered for 999; a RemoteException is
              // ignored, and the second getServant call decides the outcome.
              ServiceManager2.loadServants(true);
            }
            catch (RemoteException e) {}
          }
          PresetUserSession session = (PresetUserSession)ServiceManager2.getServant(999L);
          if (session != null)
          {
            session.setExtraData(anonyId);
            session.setPushArgs(true, 0);
            // The session is saved after its extra data and push arguments change, so the
            // persisted copy carries the anonymous id.
            ServiceManager2.saveServants();
            // The caller gets the success result before push registration starts, and 0 is
            // returned without any network request.
            replySuccess(999L, 0, null, remoteCallback);
            session.registerPush(true, (short)1);
            return 0;
          }
        }
      }
      // If the fast path is not taken and there is no network, the reply is code 519.
      if (!NetworkUtil.isAvailable())
      {
        replyError(0L, 519, "", remoteCallback);
      }
      else
      {
        // The request is made for uin 999 and carries the caller's business buffer.
        GetAnonymousUidRequest request = new GetAnonymousUidRequest(999L, authArgs.getBusiBuff());
        request.setCallback(new RequestCallback()
        {
          @Override
          public void onSuccess(long uin, int resultCode, Object response, boolean extraFlag, Bundle extras)
          {
            if (response != null)
            {
              // The response is read as an array of business buffer, new anonymous id and
              // B2Ticket, in that order; any other shape fails the casts.
              Object[] values = (Object[])response;
              byte[] bizBuffer = (byte[])values[0];
              String newAnonyId = (String)values[1];
              // The ticket is saved before the session is looked up, so a later authenticate can
              // find it on the fast path.
              TicketManager.saveB2Ticket(uin, (B2Ticket)values[2]);
              if ((PresetUserSession)ServiceManager2.getServant(uin) == null)
              {
                try
                {
                  ServiceManager2.loadServants(true);
                }
                catch (RemoteException e) {}
              }
              PresetUserSession session = (PresetUserSession)ServiceManager2.getServant(uin);
              if (session == null)
              {
                // Code 533 when no session exists for the uin even after reloading.
                AuthHelper.this.replyError(uin, 533, "cannot create bizServant", remoteCallback);
              }
              else
              {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("GetUidAnonyRequest anonyId = ").append(newAnonyId);
                StringOptimizer.recycleStringBuilder(builder);
                WnsLog.info("AuthHelper", builder.toString());
                session.setExtraData(newAnonyId);
                ServiceManager2.saveServants();
                // The new id is committed to preferences so the next authenticate can reuse it
                // without a request.
                PrefsStore.putString("anony_id", newAnonyId).commit();
                AuthHelper.this.replySuccess(uin, resultCode, bizBuffer, remoteCallback);
                session.registerPush(true, (short)1);
              }
            }
            else
            {
              // A null response is reported as code 601.
              AuthHelper.this.replyError(uin, 601, " rsp is invalid", remoteCallback);
            }
          }
          
          @Override
          public void onError(long uin, int resultCode, String errorMessage, Bundle extras)
          {
            // Server errors are passed through with their own code and message.
            AuthHelper.this.replyError(uin, resultCode, errorMessage, remoteCallback);
          }
          
          @Override
          public void onPush(long uin, boolean extraFlag, byte[] data) {}
        });
        // Returns 0 if the request was queued and -1 if not; the real reply arrives later through
        // the callback.
        result = ForegroundMonitor.getInstance().sendRequest(request) ? 0 : -1;
      }
    }
    return result;
  }
  
  /**
   * Success is also sent as a FailureResult. The account always has uin 999 and name "999", and it
   * gets a UserId built from the session's extra data only when a session exists.
   */
  private void replySuccess(long uin, int resultCode, byte[] bizBuffer, RemoteCallback remoteCallback)
  {
    if (remoteCallback != null)
    {
      FailureResult result = new FailureResult();
      result.setResultCode(resultCode);
      result.setBizBuffer(bizBuffer);
      AccountInfo accountInfo = new AccountInfo();
      accountInfo.setUin(999L);
      accountInfo.setNameAccount("999");
      PresetUserSession session = (PresetUserSession)ServiceManager2.getServant(uin);
      if (session != null)
      {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onSucess anonyId = ").append(session.getExtraData());
        StringOptimizer.recycleStringBuilder(builder);
        WnsLog.info("AuthHelper", builder.toString());
        accountInfo.setUserId(new UserId(session.getExtraData(), 999L));
      }
      result.setAccountInfo(accountInfo);
      try
      {
        remoteCallback.onCallback(result.getBundle());
      }
      catch (RemoteException e)
      {
        WnsLog.verbose("AuthHelper", "", e);
      }
    }
  }
  
  private void replyError(long uin, int resultCode, String errorMessage, RemoteCallback remoteCallback)
  {
    // The result is built even when there is no callback; without a callback nothing is sent.
    FailureResult result = new FailureResult();
    result.setResultCode(resultCode);
    result.setErrorMessage(errorMessage);
    if (remoteCallback != null) {
      try
      {
        remoteCallback.onCallback(result.getBundle());
      }
      catch (RemoteException e)
      {
        WnsLog.verbose("AuthHelper", "", e);
      }
    }
  }
}
