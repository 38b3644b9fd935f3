/*
 * Exchanges a business code for a user identity: buildBusiData encodes the type, code and business
 * buffer into a WUP request, and handleDownstream decodes the reply into a DefaultOAuthClient
 * passed to the callback's onSuccess. A B2 ticket and a user profile in the reply are attached to
 * that client, but a B2 ticket lacking its signature or session key routes the request to onFailed
 * instead. getCryptor chooses the request's encryption key from the auth type set in the
 * constructor.
 */
package com.tencent.wns.data.request;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.ticket.TicketManager;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.ErrorMessages;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.UserInfoObj;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.UserInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetUidByBusiIdReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetUidByBusiIdRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.cryptor.BaseCryptor;
import com.tencent.wns.cryptor.KeyedCryptor;
import com.tencent.wns.cryptor.ZeroKeyCryptor;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.oauth.DefaultOAuthClient;
import com.tencent.wns.oauth.OAuthToken;
import com.tencent.wns.util.WupTool;

public class GetUidByBusiIdRequest extends Request2
{
  private String code;
  private int type;
  private byte[] busiBuff;

  /**
   * busiBuff is kept as given and only read when buildBusiData encodes the request; authType later
   * decides which ticket getCryptor reads.
   */
  public GetUidByBusiIdRequest(int type, String code, long uin, int authType, byte[] busiBuff)
  {
    super(uin);
    setExtraData("wns.getuid");
    this.type = type;
    this.code = code;
    setAuthType(authType);
    this.busiBuff = busiBuff;
  }

  @Override
  void handleDownstream(QmfDownstream downstream)
  {
    // A null downstream returns at once, so no stat is reported and the access collector is not
    // restarted.
    if (downstream == null)
      return;

    if ((downstream.BusiBuff != null) && (downstream.BusiBuff.length > 0))
    {
      WnsCmdGetUidByBusiIdRsp rsp = WupTool.decodeWup(WnsCmdGetUidByBusiIdRsp.class, downstream.BusiBuff);
      // If the body cannot be decoded, the method returns without calling the callback or
      // reporting stats.
      if (rsp == null)
      {
        WnsLogger.verbose("GetUidByBusiIdRequest", "WnsCmdGetGidByBusiIdRsp null");
        return;
      }

      if (this.callback != null)
      {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("code=").append(this.code)
                .append(",rsp.gid=").append(rsp.uid)
                .append(", rsp.openid=").append(rsp.openid)
                .append(", rsp.expire_time=").append(rsp.expire_time)
                .append(", rsp.isRegister=").append(rsp.isRegister);
        StringOptimizer.recycleStringBuilder(builder);
        WnsLogger.warn("GetUidByBusiIdRequest", builder.toString());

        // The numeric id is parsed from the uid string, or is 0 when it is empty; e.g. "12345"
        // gives 12345L. Both expiry values are multiplied by 1000 in long arithmetic, so 7200
        // becomes 7200000. isRegister maps to true only when it equals 1.
        DefaultOAuthClient oauth = new DefaultOAuthClient(rsp.openid, new UserId(rsp.uid, !TextUtils.isEmpty(rsp.uid) ? Long.valueOf(rsp.uid).longValue() : 0L), new OAuthToken(rsp.accesstoken, rsp.accesstoken_expire * 1000L), new OAuthToken(rsp.refreshtoken, rsp.expire_time * 1000L), rsp.isRegister == 1);

        WnsCmdLoginRsp loginRsp = rsp.secret_key;
        if (loginRsp != null)
        {
          B2Ticket ticket = new B2Ticket();
          ticket.setSigKey(loginRsp.getB2());
          ticket.setSessionKey(loginRsp.getGTKEY_B2());
          ticket.setToken(loginRsp.getUID());
          ticket.setTimestamp(getTraceUin());
          // Both keys are required; otherwise onFailed notifies the callback and records the stat,
          // and the return keeps onSuccess from also firing.
          if ((ticket.getSigKey() == null) || (ticket.getSessionKey() == null))
          {
            onFailed(585, ErrorMessages.getMessage(585));
            return;
          }
          else
          {
            oauth.put("b2ticket", ticket);
          }
        }
        UserInfo info = rsp.stUserInfo;
        if (info != null)
        {
          UserInfoObj obj = new UserInfoObj();
          obj.setCity(info.city);
          obj.setClosed(info.isClosed == 1);
          obj.setCountry(info.country);
          obj.setSex(info.sex);
          obj.setLogo(info.logo);
          obj.setNickname(info.nickname);
          obj.setProvince(info.province);
          oauth.userInfo = obj;
        }

        if (rsp.extra != null) {
          oauth.put("extraBusiBuff", rsp.extra);
        }

        // BizCode is attached under extraBusiCode even when no extra buffer came back.
        oauth.put("extraBusiCode", Short.valueOf(downstream.BizCode));
        this.callback.onSuccess(getTraceUin(), 0, oauth, this.statEnabled, null);
      }
    }

    // Reached for any non-null downstream without an early return, including an empty body or a
    // null callback.
    StringBuilder protocol = StringOptimizer.obtainStringBuilder().append("protocol = ").append(getPriority());
    StringOptimizer.recycleStringBuilder(protocol);
    reportStat(getCommand(), downstream, protocol.toString());
    AccessCollector.getInstance().pauseReporting();
    AccessCollector.getInstance().restartScheduler();
  }

  @Override
  public void onFailed(int errCode, String errMsg)
  {
    WnsLogger.verbose("GetUidByBusiIdRequest", String.format("[S:%d] ", new Object[] { Integer.valueOf(getSeqNo()) }) + "GetUidByBusiIdRequest failed errCode = " + errCode + ", errMsg=" + errMsg);

    if (this.callback != null) {
      this.callback.onError(getTraceUin(), errCode, errMsg, null);
    }
    StringBuilder protocol = StringOptimizer.obtainStringBuilder().append("protocol = ").append(getPriority());
    StringOptimizer.recycleStringBuilder(protocol);
    reportStat(getCommand(), Integer.valueOf(errCode), protocol.toString());
  }

  @Override
  byte[] buildBusiData()
  {
    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("GetUidByBusiIdRequest getBusiData,  code=").append(this.code).append(", type=").append(this.type);
    StringOptimizer.recycleStringBuilder(builder);
    WnsLogger.warn("GetUidByBusiIdRequest", builder.toString());
    WnsCmdGetUidByBusiIdReq req = new WnsCmdGetUidByBusiIdReq(this.type, this.code, this.busiBuff);
    return WupTool.encodeWup(req);
  }

  /**
   * Each call re-reads the ticket from TicketManager into the inherited a2Ticket or b2Ticket
   * field. Auth types 0 and 4 use the A2 key, 1 and 3 the B2 session key; a missing ticket or key,
   * or any other auth type, falls back to ZeroKeyCryptor.
   */
  @Override
  protected BaseCryptor getCryptor()
  {
    BaseCryptor cryptor = null;
    switch (getAuthType())
    {
    case 0:
    case 4:
      this.a2Ticket = TicketManager.getA2Ticket(getUin());
      if ((this.a2Ticket != null) && (this.a2Ticket.getA2Key() != null))
        cryptor = new KeyedCryptor((byte)3, this.a2Ticket.getA2Key());
      else
        cryptor = new ZeroKeyCryptor();
      break;
    case 1:
    case 3:
      this.b2Ticket = TicketManager.getB2Ticket(getUin());
      if ((this.b2Ticket != null) && (this.b2Ticket.getSessionKey() != null))
        cryptor = new KeyedCryptor((byte)1, this.b2Ticket.getSessionKey());
      else
        cryptor = new ZeroKeyCryptor();
      break;
    default:
      cryptor = new ZeroKeyCryptor();
    }

    return cryptor;
  }
}
