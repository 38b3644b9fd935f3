/*
 * Authenticates an account from the code in the auth arguments. It checks input and network,
 * stores a temporary client keyed by the code with a uid hashed from that code, then sends an auth
 * request. On success, the callback saves the returned B2 ticket under the reported id and again
 * under the account's uin or hash-derived open id. It then sets the uin from the open id, replaces
 * the temporary client and replies success. Any exception on that path is reported as failure 601.
 * Server errors are forwarded through the remote callback.
 */
package com.tencent.wns.auth;

import android.os.Bundle;
import android.os.RemoteException;

import com.tencent.base.os.net.NetworkUtil;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.request.RequestCallback;
import com.tencent.wns.ipc.BundleBase;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.oauth.DefaultOAuthClient;
import com.tencent.wns.ticket.TicketManager;

public class QQAuthHelper extends BaseAuthHelper
{
  private static final AuthBase instance = new QQAuthHelper();

  public static AuthBase getInstance()
  {
    return instance;
  }

  @Override
  public int authenticate(BundleBase.AuthArgs paramAuthArgs, final RemoteCallback paramRemoteCallback)
    throws RemoteException
  {
    // Returns 0 once the request is sent, and -1 when input or network checks fail. The bundle's
    // result code tells those failures apart.
    int i = 0;
    if ((paramAuthArgs != null) && (paramAuthArgs.getCode() != null) && (paramAuthArgs.getCode().length() >= 1))
    {
      if (!NetworkUtil.isNetworkAvailable())
      {
        BundleBase.ResponseData localResponseData3 = new BundleBase.ResponseData();
        localResponseData3.setResultCode(519);
        // With a null callback, the -1 return is the only failure signal.
        if (paramRemoteCallback != null)
          paramRemoteCallback.onCallback(localResponseData3.getBundle());
        i = -1;
      }
      else
      {
        final String str = paramAuthArgs.getCode();
        // The code serves as the account's app id and, once hashed, as its temporary uid. The
        // client can then be found by either value before the server answers.
        long l = AuthBase.hashToUid(str);
        final int j = paramAuthArgs.getLoginType();
        DefaultOAuthClient localDefaultOAuthClient = new DefaultOAuthClient();
        localDefaultOAuthClient.setAppId(str);
        localDefaultOAuthClient.setType(j);
        UserId localUserId = new UserId(str, l);
        localDefaultOAuthClient.setUserId(localUserId);
        // Saved before the request goes out, so AuthManager lookups by the code resolve while
        // authentication is in progress.
        AuthManager.getInstance().saveClient(str, localDefaultOAuthClient);
        sendAuthRequest(0, str, l, new RequestCallback()
        {
          @Override
          public void onSuccess(long paramLong, int paramInt, Object paramObject, boolean paramBoolean, Bundle paramBundle)
          {
            try
            {
              DefaultOAuthClient localDefaultOAuthClient = (DefaultOAuthClient)paramObject;
              WnsLogger.debug("QQAuthHelper", "b2ticket received");
              // The ticket is stored under the id the callback reports, then again under the
              // account's final uin or open id below.
              TicketManager.saveB2Ticket(paramLong, (B2Ticket)localDefaultOAuthClient.get("b2ticket"), j);
              if (localDefaultOAuthClient.enabled)
              {
                TicketManager.saveB2Ticket(localDefaultOAuthClient.getUin(), (B2Ticket)localDefaultOAuthClient.get("b2ticket"), j);
              }
              else
              {
                // Without a registered uin, the open id is derived from the app id's hash.
                localDefaultOAuthClient.setOpenId(String.valueOf(AuthBase.hashToUid(localDefaultOAuthClient.appId)));
                TicketManager.saveB2Ticket(Long.valueOf(localDefaultOAuthClient.getOpenId()).longValue(), (B2Ticket)localDefaultOAuthClient.get("b2ticket"), j);
              }
              // The uin is parsed from the open id. A non-numeric open id throws
              // NumberFormatException, which the catch turns into failure 601.
              localDefaultOAuthClient.setUin(Long.valueOf(localDefaultOAuthClient.getOpenId()).longValue());
              localDefaultOAuthClient.setType(j);
              // Type and app id are set again from the request, so the server's client object
              // replaces the temporary one under the same code key.
              localDefaultOAuthClient.setAppId(str);
              AuthManager.getInstance().saveClient(str, localDefaultOAuthClient);
              // extraBusiCode goes through toString and then a parse, so a missing or non-numeric
              // value throws and ends in the catch as failure 601.
              QQAuthHelper.this.replyAuthSuccess(paramRemoteCallback, localDefaultOAuthClient.getUin(), paramInt, localDefaultOAuthClient.get("extraBusiBuff"), Integer.valueOf(localDefaultOAuthClient.get("extraBusiCode").toString()).intValue());
            }
            catch (Exception localException)
            {
              WnsLogger.warn("QQAuthHelper", "auth failed", localException);
              QQAuthHelper.this.replyAuthFailure(paramRemoteCallback, paramLong, 601, "");
            }
          }

          @Override
          public void onPush(long paramLong, boolean paramBoolean, byte[] paramArrayOfByte)
          {
          }

          @Override
          public void onError(long paramLong, int paramInt, String paramString, Bundle paramBundle)
          {
            // The server's error code and message are passed to the caller unchanged.
            QQAuthHelper.this.replyAuthFailure(paramRemoteCallback, paramLong, paramInt, paramString);
          }
        }, j, null);
      }
    }
    else
    {
      // Null arguments or a null or empty code are rejected with result code 522, and no request
      // is sent.
      BundleBase.ResponseData localResponseData4 = new BundleBase.ResponseData();
      localResponseData4.setResultCode(522);
      if (paramRemoteCallback != null)
        paramRemoteCallback.onCallback(localResponseData4.getBundle());
      i = -1;
    }
    return i;
  }
}
