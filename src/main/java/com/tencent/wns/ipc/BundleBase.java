/*
 * Gives typed access to an Android Bundle so arguments and results can travel between components
 * as plain Bundles. Every subclass stores its values in the one protected bundle under fixed
 * string keys and reads them back with the matching Bundle getter. A key that was never put yields
 * the Bundle default: 0, false or null. The Bundle constructor sets this class's loader on the
 * incoming bundle and then copies its entries, so Parcelable and Serializable values such as
 * AccountInfo can be decoded. getBundle hands back the live bundle, so values written through
 * setters are visible to whoever sends it.
 */
package com.tencent.wns.ipc;

import android.os.Bundle;
import android.os.Parcelable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BundleBase {
  /**
   * Sole storage for every subclass accessor; it is created in the no-argument constructor, which
   * each other constructor reaches through this() or an implicit super().
   */
  protected Bundle bundle;

  public BundleBase() {
    // The runtime subclass's class loader is attached so that custom Parcelable and Serializable
    // values read from this bundle can be resolved.
    bundle = new Bundle(getClass().getClassLoader());
  }

  public BundleBase(Bundle b) {
    this();
    // The loader is set on the source before copying, so its custom values resolve with this
    // class's loader when they are read.
    b.setClassLoader(getClass().getClassLoader());
    // Later setters write to this wrapper's own bundle, not to b.
    mergeBundle(b);
  }

  /**
   * Keys present in both bundles take the argument's value; keys only in this bundle are kept.
   */
  public void mergeBundle(Bundle bundle) {
    this.bundle.putAll(bundle);
  }

  public Bundle getBundle() {
    return bundle;
  }

  /**
   * Shared by all subclasses under one key, so a second call replaces the first value.
   */
  public void setDefaultValue(Serializable value) {
    bundle.putSerializable("def.value", value);
  }

  @Override
  public String toString() {
    StringBuilder sb = StringOptimizer.obtainStringBuilder();
    // Yields the simple class name, a dot and the bundle's own text, for example "ResultData."
    // followed by the Bundle text.
    sb.append(getClass().getSimpleName()).append(".").append(bundle.toString());
    StringOptimizer.recycleStringBuilder(sb);
    return sb.toString();
  }

  /**
   * Read-only view of login request values; an absent loginType or action reads as 0.
   */
  public final static class LoginArgs extends BundleBase {
    public LoginArgs() {
      super();
    }

    public LoginArgs(Bundle bundle) {
      super(bundle);
    }

    /**
     * Returns empty text, so logging a LoginArgs prints none of its contents, unlike the base
     * toString.
     */
    @Override
    public String toString() {
      return "";
    }

    public int getLoginType() {
      return bundle.getInt("loginType");
    }

    public String getCommand() {
      return bundle.getString("command");
    }

    public byte[] getBusiData() {
      return bundle.getByteArray("busiData");
    }

    public String getNameAccount() {
      return bundle.getString("nameAccount");
    }

    public int getAction() {
      return bundle.getInt("action");
    }

  }

  public final static class UidToken extends BundleBase {
    public UidToken() {
      super();
    }

    public UidToken(Bundle bundle) {
      super(bundle);
    }

    public String getUid() {
      return bundle.getString("uid");
    }

    public TokenMap getToken() {
      // Returns null when "token" is absent; a value of any other type under that key makes the
      // cast throw ClassCastException.
      return (TokenMap) bundle.getSerializable("token");
    }

  }

  /**
   * Serializable holder for byte arrays keyed by integer; getTokenMap returns the field itself, so
   * callers see and can change the same map.
   */
  public static class TokenMap implements Serializable {
    private Map<Integer, byte[]> tokenMap;

    public Map<Integer, byte[]> getTokenMap() {
      return tokenMap;
    }

  }

  /**
   * Login type is kept under "login.type" here, while LoginArgs and AuthArgs read "loginType", so
   * these bundles do not share that value.
   */
  public final static class AccountProfile extends BundleBase {
    public AccountProfile() {
      super();
    }

    public AccountProfile(Bundle bundle) {
      super(bundle);
    }

    public String getNameAccount() {
      return bundle.getString("nameAccount");
    }

    public void setNameAccount(String value) {
      bundle.putString("nameAccount", value);
    }

    public String getUid() {
      return bundle.getString("uid");
    }

    public void setUid(String value) {
      bundle.putString("uid", value);
    }

    public boolean isGuest() {
      return bundle.getBoolean("guest");
    }

    public void setGuest(boolean value) {
      bundle.putBoolean("guest", value);
    }

    public boolean isPushEnable() {
      return bundle.getBoolean("push.enable");
    }

    public void setPushEnable(boolean value) {
      bundle.putBoolean("push.enable", value);
    }

    public int getPushFlag() {
      return bundle.getInt("push.flag");
    }

    public void setPushFlag(int value) {
      bundle.putInt("push.flag", value);
    }

    public void setLoginType(int loginType) {
      bundle.putInt("login.type", loginType);
    }

    public int getLoginType() {
      return bundle.getInt("login.type");
    }
  }

  public final static class TransferResult extends BundleBase {
    public TransferResult() {
      super();
    }

    public TransferResult(Bundle bundle) {
      super(bundle);
    }

    @Override
    public String toString() {
      // len stays 0 when there is no buffer; only presence and length are logged, never the bytes.
      byte[] buffer = getBizBuffer();
      long len = 0;
      if (buffer != null) {
        len = buffer.length;
      }
      StringBuilder sb = StringOptimizer.obtainStringBuilder();
      // A 12-byte buffer prints as "bizBuffer=true" and "bizBufferLen=12"; a missing one prints
      // "false" and 0.
      sb.append("TransferResult [")
          .append("wnsCode=").append(getWnsCode())
          .append(", bizCode=").append(getBizCode())
          .append(", bizMsg=").append(getBizMsg())
          .append(", bizBuffer=").append(buffer != null)
          .append(", isTlv=").append(isTlv())
          .append(", hasNext=").append(hasNext())
          .append(", bizBufferLen=").append(len)
          .append(",svrIp:").append(getSvrIp())
          .append(",accCost:").append(getAccCost())
          .append("]");

      StringOptimizer.recycleStringBuilder(sb);
      return sb.toString();
    }

    public int getWnsCode() {
      return bundle.getInt("wnsCode");
    }

    public void setWnsCode(int value) {
      bundle.putInt("wnsCode", value);
    }

    public int getBizCode() {
      return bundle.getInt("bizCode");
    }

    public void setBizCode(int value) {
      bundle.putInt("bizCode", value);
    }

    public String getBizMsg() {
      return bundle.getString("bizMsg");
    }

    public void setBizMsg(String value) {
      bundle.putString("bizMsg", value);
    }

    public byte[] getBizBuffer() {
      return bundle.getByteArray("bizBuffer");
    }

    public void setBizBuffer(byte[] value) {
      bundle.putByteArray("bizBuffer", value);
    }

    public boolean isTlv() {
      return bundle.getBoolean("tlv");
    }

    public void setTlv(boolean value) {
      bundle.putBoolean("tlv", value);
    }

    public boolean hasNext() {
      return bundle.getBoolean("hasNext");
    }

    public void setHasNext(boolean value) {
      bundle.putBoolean("hasNext", value);
    }

    public String getSvrIp() {
      return bundle.getString("svrIp");
    }

    public void setSvrIp(String value) {
      bundle.putString("svrIp", value);
    }

    public int getAccCost() {
      return bundle.getInt("accCost");
    }

    public void setAccCost(int value) {
      bundle.putInt("accCost", value);
    }

  }

  /**
   * Values with only a getter here (needCompress, retryFlag, retryCount, retryPkgId, tlvFlag,
   * priority) can only be present if put into the bundle directly or merged in from another
   * Bundle.
   */
  public final static class TransferArgs extends BundleBase {
    public TransferArgs() {
      super();
    }

    public TransferArgs(Bundle bundle) {
      super(bundle);
    }

    @Override
    public String toString() {
      StringBuilder sb = StringOptimizer.obtainStringBuilder();
      // Business data is logged as presence only, not as content.
      sb.append("TransferArgs [")
          .append("uin=").append(getAccountUin())
          .append(", command=").append(getCommand())
          .append(", needCompress=").append(needCompress())
          .append(", timeout=").append(getTimeout())
          .append(", retryFlag=").append(getRetryFlag())
          .append(", retryCount=").append(getRetryCount())
          .append(", retryPkgId=").append(getRetryPkgId())
          .append(", isTlv=").append(isTlvFlag())
          .append(",priority=").append(getPriority())
          .append(", bizData=").append(getBusiData() != null)
          .append("]");
      StringOptimizer.recycleStringBuilder(sb);
      return sb.toString();
    }

    public long getAccountUin() {
      return bundle.getLong("accountUin");
    }

    public void setAccountUin(long value) {
      bundle.putLong("accountUin", value);
    }

    public String getCommand() {
      return bundle.getString("command");
    }

    public void setCommand(String value) {
      bundle.putString("command", value);
    }

    public boolean needCompress() {
      return bundle.getBoolean("needCompress");
    }

    public int getTimeout() {
      return bundle.getInt("timeout");
    }

    public void setTimeout(int value) {
      bundle.putInt("timeout", value);
    }

    public int getRetryFlag() {
      return bundle.getInt("retryFlag");
    }

    public int getRetryCount() {
      return bundle.getInt("retryCount");
    }

    public long getRetryPkgId() {
      return bundle.getLong("retryPkgId");
    }

    public boolean isTlvFlag() {
      return bundle.getBoolean("tlvFlag");
    }

    public byte[] getBusiData() {
      return bundle.getByteArray("busiData");
    }

    public void setBusiData(byte[] value) {
      bundle.putByteArray("busiData", value);
    }

    /**
     * Reads 0 when no priority byte was stored.
     */
    public byte getPriority() {
      return bundle.getByte("priority");
    }

    public String getUid() {
      return bundle.getString("uid");
    }

    public void setUid(String value) {
      bundle.putString("uid", value);
    }

  }

  /**
   * The argument constructors fill all three keys, so a reader always finds them set, even when
   * errMsg is empty.
   */
  public static final class AccountResult extends BundleBase {

    public AccountResult(int resultCode, AccountInfo accountInfo) {
      // Defaults the message to an empty string rather than leaving the key absent.
      this(resultCode, accountInfo, "");
    }

    /**
     * The implicit super() runs first and creates the bundle these setters write into.
     */
    public AccountResult(int resultCode, AccountInfo accountInfo, String errMsg) {
      setResultCode(resultCode);
      setAccountInfo(accountInfo);
      setErrMsg(errMsg);
    }

    public AccountResult() {
      super();
    }

    public AccountResult(Bundle bundle) {
      super(bundle);
    }

    public int getResultCode() {
      return bundle.getInt("resultCode");
    }

    public void setResultCode(int value) {
      bundle.putInt("resultCode", value);
    }

    public AccountInfo getAccountInfo() {
      // Decoding AccountInfo relies on the class loader attached at construction.
      return bundle.getParcelable("accountInfo");
    }

    public void setAccountInfo(AccountInfo value) {
      bundle.putParcelable("accountInfo", value);
    }

    public String getErrMsg() {
      return bundle.getString("errMsg");
    }

    public void setErrMsg(String value) {
      bundle.putString("errMsg", value);
    }

  }

  public static final class ReportLogArgs extends BundleBase {
    /**
     * Still runs BundleBase() implicitly, so the bundle exists.
     */
    public ReportLogArgs() {
    }

    public ReportLogArgs(Bundle bundle) {
      super(bundle);
    }

    @Override
    public String toString() {
      StringBuilder sb = StringOptimizer.obtainStringBuilder();
      sb.append("ReportLogArgs [")
          .append("uin=").append(getAccountUin())
          .append(", title=").append(getTitle())
          .append(", content=").append(getContent())
          .append(", starttime=").append(getStartTime())
          .append(", endtime=").append(getEndTime())
          .append("]");
      StringOptimizer.recycleStringBuilder(sb);
      return sb.toString();
    }

    public long getAccountUin() {
      return bundle.getLong("accountUin");
    }

    public String getTitle() {
      return bundle.getString("title");
    }

    public String getContent() {
      return bundle.getString("content");
    }

    public long getStartTime() {
      return bundle.getLong("starttime");
    }

    public long getEndTime() {
      return bundle.getLong("endtime");
    }

    public String getUid() {
      return bundle.getString("uid");
    }
    public String getCategory() {
      return bundle.getString("category");
    }
    public String getInfo() {
      return bundle.getString("info");
    }
    /**
     * Rebuilds a map from two parallel string lists stored in the bundle, pairing entries by
     * index.
     */
    public HashMap<String,String> getExternMap()
    {
      // A fresh map is built on each call, so changing it does not write back to the bundle.
      HashMap<String,String> externMap = new HashMap<String, String>();
      ArrayList<String> key = bundle.getStringArrayList("externMapKey");
      ArrayList<String> value = bundle.getStringArrayList("externMapValue");
     
      // If either list is missing or their sizes differ, no pairs are added and an empty map is
      // returned, never null.
      if(key !=null && value != null && key.size() == value.size())
      {
         for(int i=0; i<key.size(); i++)
         {
           // Duplicate keys keep the later index: keys [a, a] with values [1, 2] give {a=2}; keys
           // [a, b] with values [1, 2] give {a=1, b=2}.
           externMap.put(key.get(i), value.get(i));
         }
      }
      
     return externMap;
    }
  }

  public static final class ResultData extends BundleBase {

    public ResultData() {
      super();
    }

    public ResultData(Bundle bundle) {
      super(bundle);
    }

    public int getResultCode() {
      return bundle.getInt("resultCode");
    }

    public void setResultCode(int value) {
      bundle.putInt("resultCode", value);
    }

  }

  public final static class AuthArgs extends BundleBase {
    public AuthArgs() {
      super();
    }

    public AuthArgs(Bundle bundle) {
      super(bundle);
    }

    public byte[] getBusiBuff() {
      return bundle.getByteArray("busiBuff");
    }

    public String getOpenid() {
      return bundle.getString("openid");
    }

    public String getCode() {
      return bundle.getString("code");
    }

    public int getLoginType() {
      return bundle.getInt("loginType");
    }

    public String getToken() {
      return bundle.getString("token");
    }
    public long getExpireTime()
    {
        return bundle.getLong("expireTtime");
    }
    public ArrayList<String> getDomain()
    {
        // Returns the stored list, or null when "domain" is absent.
        return bundle.getStringArrayList("domain");
    }

  }

  /**
   * Read-only view of login tokens; each of the two tokens has its own TTL and creation time, all
   * reading 0 when absent.
   */
  public final static class LoginTokens extends BundleBase {
    public LoginTokens() {
      super();
    }

    public LoginTokens(Bundle bundle) {
      super(bundle);
    }

    public long getUin() {
      return bundle.getLong("uin");
    }

    public int getLoginType() {
      return bundle.getInt("loginType");
    }

    public String getOpenid() {
      return bundle.getString("openid");
    }

    public byte[] getB2() {
      return bundle.getByteArray("b2");
    }

    public byte[] getB2GT() {
      return bundle.getByteArray("b2GT");
    }

    public String getRefToken() {
      return bundle.getString("refToken");
    }

    public long getRefTokenTtl() {
      return bundle.getLong("refTokenTTL");
    }

    public long getRefTokenCreateTime() {
      return bundle.getLong("refTokenCreateTime");
    }

    public String getAccToken() {
      return bundle.getString("accToken");
    }

    public long getAccTokenTtl() {
      return bundle.getLong("accTokenTTL");
    }

    public long getAccTokenCreateTime() {
      return bundle.getLong("accTokenCreateTime");
    }
  }

  public static final class AccountArgs extends BundleBase {
    public AccountArgs() {
      super();
    }

    public AccountArgs(Bundle bundle) {
      super(bundle);
    }

    /**
     * Writes all four keys, so false and 0 are stored explicitly rather than left absent.
     */
    public AccountArgs(long uin, String nameAccount, boolean tellServer, boolean exceptMode) {
      setUin(uin);
      setNameAccount(nameAccount);
      setTellServer(tellServer);
      setExceptMode(exceptMode);
    }

    public long getUin() {
      return bundle.getLong("uin");
    }

    public void setUin(long value) {
      bundle.putLong("uin", value);
    }

    public String getNameAccount() {
      return bundle.getString("nameAccount");
    }

    public void setNameAccount(String value) {
      bundle.putString("nameAccount", value);
    }

    public boolean isTellServer() {
      return bundle.getBoolean("tellServer");
    }

    public void setTellServer(boolean value) {
      bundle.putBoolean("tellServer", value);
    }

    public boolean isExceptMode() {
      return bundle.getBoolean("exceptMode");
    }

    public void setExceptMode(boolean value) {
      bundle.putBoolean("exceptMode", value);
    }

  }

  /**
   * Write-only; the message goes under "errorMessage", not the "errMsg" key that
   * AccountResult.getErrMsg reads.
   */
  public final static class FailureResult extends BundleBase {

    public void setResultCode(int value) {
      bundle.putInt("resultCode", value);
    }

    public void setAccountInfo(AccountInfo value) {
      bundle.putParcelable("accountInfo", value);
    }

    public void setErrorMessage(String value) {
      bundle.putString("errorMessage", value);
    }

    public void setBizBuffer(byte[] value) {
      bundle.putByteArray("bizBuffer", value);
    }

  }

  /**
   * Has no accessors and only the implicit no-argument constructor, so an existing Bundle can be
   * wrapped only through mergeBundle.
   */
  public static final class QueryArgs extends BundleBase {
  }

  /**
   * Write-only response builder; "resultCode" uses the same key ResultData and AccountResult read,
   * so wrapping its getBundle() in one of them exposes that code.
   */
  public final static class ResponseData extends BundleBase {

    public void setResultCode(int value) {
      bundle.putInt("resultCode", value);
    }

    public void setBizResultCode(int value) {
      bundle.putInt("bizResultCode", value);
    }

    public void setTicket(A2Ticket value) {
      bundle.putParcelable("ticket", value);
    }

    public void setAccountInfo(AccountInfo value) {
      bundle.putParcelable("accountInfo", value);
    }

    public void setErrorMessage(String value) {
      bundle.putString("errorMessage", value);
    }

    /**
     * Stored under "Extra" with a capital E; readers must use that exact key.
     */
    public void setExtra(Parcelable para) {
      bundle.putParcelable("Extra", para);
    }

    public void setBizBuffer(byte[] value) {
      bundle.putByteArray("bizBuffer", value);
    }

    /**
     * Stored as Serializable rather than Parcelable, unlike the ticket and account info above.
     */
    public void setUserInfo(com.tencent.wns.data.UserInfoObj value) {
      bundle.putSerializable("userInfo", value);
    }

  }

}
