/*
 * Keeps the process-wide table of OAuth clients behind every account lookup, stores it encrypted
 * in preferences, and routes auth requests to per-type helpers. The singleton is built when the
 * class loads, and its constructor reloads the table: the stored Base64 text is decoded and then
 * decrypted with a key taken from the device's android_id. The result is split on ';' into records
 * and on '|' into fields for OAuthClient.parse. saveClient, deleteClient, setUid and setSession
 * change the table under the clients lock and then call saveClients, which rewrites the whole
 * table in that format. Lookups go through findClient, so a client's open id, app id or uin string
 * can each serve as the account key.
 */
package com.tencent.wns.auth;

import android.os.RemoteException;
import android.provider.Settings;

import com.tencent.base.AppContext;
import com.tencent.base.codec.Base64Codec;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.PrefsStore;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.UserInfoObj;
import com.tencent.wns.ipc.BundleBase;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.oauth.OAuthClient;
import com.tencent.wns.oauth.OAuthToken;
import com.tencent.wns.service.AppRuntimeState;
import com.tencent.wns.ticket.TicketManager;
import com.tencent.wns.cryptor.AndroidIdCryptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AuthManager
{
  // Clients keyed by open id, plus any alias (app id, uin) they were looked up with.
  private static final Map<String, OAuthClient> clients = new HashMap<>();
  /**
   * Created during class initialization, so the first getInstance call already sees the clients
   * restored from preferences.
   */
  private static AuthManager instance = new AuthManager();

  private AuthManager()
  {
    restoreClients();
  }

  public static AuthManager getInstance()
  {
    return instance;
  }

  private void restoreClients()
  {
    // A missing entry reads as the empty default, so a fresh install logs a count of 0 and leaves
    // the map empty.
    String str2 = PrefsStore.getString("AuthManager.CLIENTS", "");
    if (str2.length() <= 0)
    {
      WnsLogger.warn("AuthManager", "recoveryClients count= 0");
      return;
    }
    byte[] arrayOfByte1 = Base64Codec.decode(str2);
    // Uses the same android_id-derived key as saveClients. If decryption returns null, the stored
    // preference is left as it is and the map stays empty.
    byte[] arrayOfByte2 = new AndroidIdCryptor(getEncryptKey()).decrypt(arrayOfByte1);
    if (arrayOfByte2 == null)
    {
      WnsLogger.error("AuthManager", "recoveryClients decrypt failed");
      return;
    }
    String str1 = new String(arrayOfByte2);
    if (str1.length() > 0)
    {
      // Each record ends with ';', so the trailing empty piece is dropped by split or skipped by
      // the length check below.
      String[] arrayOfString = str1.split(";");
      synchronized (clients)
      {
        for (String str3 : arrayOfString)
        {
          if (str3.length() > 0)
          {
            OAuthClient localOAuthClient = OAuthClient.parse(str3.split("\\|"));
            // A record that parse rejects is logged as NULL and is not added to the map.
            String str = "NULL";
            if (localOAuthClient != null)
            {
              // Restored clients are keyed only by open id. Alias keys such as app id or uin are
              // added again later by findClient when they are looked up.
              clients.put(localOAuthClient.getOpenId(), localOAuthClient);
              str = localOAuthClient.toLogString();
            }
            StringBuilder localStringBuilder1 = StringOptimizer.obtainStringBuilder().append("recoveryClients client= ").append(str);
            StringOptimizer.recycleStringBuilder(localStringBuilder1);
            WnsLogger.warn("AuthManager", localStringBuilder1.toString());
          }
        }
        StringBuilder localStringBuilder2 = StringOptimizer.obtainStringBuilder().append("recoveryClients count= ").append(clients.size());
        StringOptimizer.recycleStringBuilder(localStringBuilder2);
        WnsLogger.warn("AuthManager", localStringBuilder2.toString());
      }
    }
  }

  // The stored clients are encrypted with the device's android_id.
  private byte[] getEncryptKey()
  {
    byte[] arrayOfByte = null;
    try
    {
      String str = Settings.Secure.getString(AppContext.getContext().getContentResolver(), "android_id");
      if (str != null)
        arrayOfByte = str.getBytes();
      return arrayOfByte;
    }
    catch (Exception localException)
    {
      WnsLogger.error("AuthManager", "getSaveKey failed,do something", localException);
    }
    return arrayOfByte;
  }

  /**
   * The key's entries are removed and the smaller table is saved under one lock, so no other
   * writer can persist between the two steps.
   */
  public void deleteClient(String paramString)
  {
    synchronized (clients)
    {
      removeClient(paramString);
      saveClients();
      return;
    }
  }

  private void saveClients()
  {
    // Every map value is serialised, so a client cached under several aliases is written once per
    // entry. restoreClients merges these duplicates because it re-keys each record by open id.
    StringBuilder localStringBuilder1 = new StringBuilder();
    synchronized (clients)
    {
      Iterator localIterator = clients.values().iterator();
      while (localIterator.hasNext())
      {
        OAuthClient localOAuthClient = (OAuthClient)localIterator.next();
        localStringBuilder1.append(localOAuthClient.toString());
        localStringBuilder1.append(";");
      }
      // An empty table deletes the preference entry instead of storing an encrypted empty string.
      if (localStringBuilder1.length() == 0)
      {
        PrefsStore.remove("AuthManager.CLIENTS").commit();
      }
      else
      {
        byte[] arrayOfByte1 = localStringBuilder1.toString().getBytes();
        byte[] arrayOfByte2 = new AndroidIdCryptor(getEncryptKey()).encrypt(arrayOfByte1);
        if (arrayOfByte2 == null)
        {
          // If encryption yields null, the entry is deleted, so the next restore starts with no
          // clients rather than an older saved table.
          PrefsStore.remove("AuthManager.CLIENTS").commit();
          WnsLogger.error("AuthManager", "saveClients encrypt failed");
        }
        else
        {
          PrefsStore.putString("AuthManager.CLIENTS", Base64Codec.encode(arrayOfByte2)).commit();
        }
      }
      StringBuilder localStringBuilder2 = StringOptimizer.obtainStringBuilder().append("saveClients client size=");
      int i = clients.size();
      StringBuilder localStringBuilder3 = localStringBuilder2.append(i).append(", save str len=");
      int j = localStringBuilder1.length();
      StringBuilder localStringBuilder4 = localStringBuilder3.append(j);
      StringOptimizer.recycleStringBuilder(localStringBuilder4);
      WnsLogger.warn("AuthManager", localStringBuilder4.toString());
      return;
    }
  }

  /**
   * Dispatches on login type to the matching helper's authenticate and returns its result. Types 7
   * and 8 share one helper. Type 0 only sets the host whitelist from the domains joined with ';',
   * or null when there are none. Type 0 and every type without a case return -1.
   */
  public int handleRequest(BundleBase.AuthArgs paramAuthArgs, RemoteCallback paramRemoteCallback)
    throws RemoteException
  {
    int i = -1;
    switch (paramAuthArgs.getLoginType())
    {
    case 0:
      AppRuntimeState.setHostWhitelist(paramAuthArgs.getDomain() == null ? null : android.text.TextUtils.join(";", paramAuthArgs.getDomain()));
      break;
    case 1:
      i = WeChatOAuthHelper.getInstance().authenticate(paramAuthArgs, paramRemoteCallback);
      break;
    case 2:
      i = AuthHelper.getInstance().authenticate(paramAuthArgs, paramRemoteCallback);
      break;
    case 3:
      i = QQOAuthHelper.getInstance().authenticate(paramAuthArgs, paramRemoteCallback);
      break;
    case 4:
      i = TinyQQAuthHelper.getInstance().authenticate(paramAuthArgs, paramRemoteCallback);
      break;
    case 7:
    case 8:
      i = QQAuthHelper2.getInstance().authenticate(paramAuthArgs, paramRemoteCallback);
      break;
    case 9:
      i = QQAuthHelper.getInstance().authenticate(paramAuthArgs, paramRemoteCallback);
      break;
    default:
      break;
    }
    return i;
  }

  /**
   * Removes the entry stored under the key, then every entry whose client's app id, open id or uin
   * string equals the key. Example: a client stored under its open id and cached under uin "12345"
   * loses both entries on removeClient("12345"). Null or empty keys are ignored. Nothing is
   * persisted here.
   */
  public void removeClient(String paramString)
  {
    if ((paramString != null) && (paramString.length() != 0))
    {
      synchronized (clients)
      {
        clients.remove(paramString);
        // Entries are removed through the iterator, so the map can shrink during the scan without
        // a ConcurrentModificationException.
        Iterator<Map.Entry<String, OAuthClient>> localIterator = clients.entrySet().iterator();
        while (localIterator.hasNext())
        {
          OAuthClient localOAuthClient = localIterator.next().getValue();
          if ((paramString.equals(localOAuthClient.getAppId())) || (paramString.equals(localOAuthClient.getOpenId())) || (paramString.equals(String.valueOf(localOAuthClient.getUin()))))
            localIterator.remove();
        }
      }
    }
  }

  /**
   * Before the new client is stored under the key, entries under that key and under the client's
   * uin, app id and open id are cleared. Afterwards no older entry sharing any of those strings
   * remains. The whole table is then persisted.
   */
  public void saveClient(String paramString, OAuthClient paramOAuthClient)
  {
    synchronized (clients)
    {
      removeClient(paramString);
      removeClientKeys(paramOAuthClient);
      clients.put(paramString, paramOAuthClient);
      StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("saveClients client=").append(paramOAuthClient.toLogString());
      StringOptimizer.recycleStringBuilder(localStringBuilder);
      WnsLogger.warn("AuthManager", localStringBuilder.toString());
      saveClients();
      return;
    }
  }

  /**
   * A null client is ignored. The uin is compared in decimal string form, the same form findClient
   * and getAccountByUin use.
   */
  private void removeClientKeys(OAuthClient paramOAuthClient)
  {
    if (paramOAuthClient != null)
    {
      String str1 = String.valueOf(paramOAuthClient.getUin());
      removeClient(str1);
      String str2 = paramOAuthClient.getAppId();
      removeClient(str2);
      String str3 = paramOAuthClient.getOpenId();
      removeClient(str3);
    }
  }

  /**
   * Acts only when a client is found for the key and its uin differs from the new one. The client
   * is then rebound to the new user id, re-keyed by open id, saved, and given the old uin's B2
   * ticket.
   */
  public void setUid(String paramString, UserId paramUserId)
  {
    if (paramUserId != null)
    {
      synchronized (clients)
      {
        OAuthClient localOAuthClient1 = findClient(paramString);
        if (localOAuthClient1 != null)
        {
          long l1 = localOAuthClient1.getUin();
          long l2 = paramUserId.uin;
          if (l1 == l2)
          {
            WnsLogger.warn("AuthManager", "same uid,nothing changed");
          }
          else
          {
            // The ticket must be read before setUserId, because it is looked up by the client's
            // old uin.
            B2Ticket localB2Ticket = TicketManager.getB2Ticket(l1);
            StringBuilder localStringBuilder1 = StringOptimizer.obtainStringBuilder().append("setUid nameAccount=").append(paramString).append(", uid=").append(paramUserId).append(", oriUin=").append(l1).append(", oriB2=").append(localB2Ticket);
            StringOptimizer.recycleStringBuilder(localStringBuilder1);
            WnsLogger.warn("AuthManager", localStringBuilder1.toString());
            // Aliases are removed while the client still carries its old ids, since
            // removeClientKeys reads them from the client itself.
            removeClientKeys(localOAuthClient1);
            localOAuthClient1.setUserId(paramUserId);
            StringBuilder localStringBuilder2 = StringOptimizer.obtainStringBuilder().append("saveClients client=").append(localOAuthClient1.toLogString());
            StringOptimizer.recycleStringBuilder(localStringBuilder2);
            WnsLogger.warn("AuthManager", localStringBuilder2.toString());
            String str = localOAuthClient1.getOpenId();
            clients.put(str, localOAuthClient1);
            saveClients();
            // Move the old uin's B2 ticket over to the new uid.
            if (localB2Ticket != null)
              TicketManager.setB2Ticket(paramUserId.uin, localB2Ticket, true);
          }
        }
      }
    }
  }

  /**
   * Returns -1 when no client matches, including for a null key.
   */
  public long getUin(String paramString)
  {
    OAuthClient localOAuthClient = findClient(paramString);
    long l = -1L;
    if (localOAuthClient != null)
      l = localOAuthClient.getUin();
    return l;
  }

  public UserId getUserId(String paramString)
  {
    OAuthClient localOAuthClient = findClient(paramString);
    UserId localUserId = null;
    if (localOAuthClient != null)
      localUserId = localOAuthClient.getUserId();
    return localUserId;
  }

  /**
   * The key "999" returns type 2 without any lookup. Any other key with no matching client returns
   * 0.
   */
  public int getLoginType(String paramString)
  {
    int i;
    if ("999".equals(paramString))
    {
      i = 2;
    }
    else
    {
      OAuthClient localOAuthClient = findClient(paramString);
      i = localOAuthClient != null ? localOAuthClient.getType() : 0;
    }
    return i;
  }

  /**
   * The uin is turned into its decimal string so findClient can compare it with each client's uin.
   * Returns that client's app id, or null.
   */
  public String getAccountByUin(long paramLong)
  {
    String str = String.valueOf(paramLong);
    OAuthClient localOAuthClient = findClient(str);
    String str2 = null;
    if (localOAuthClient != null)
    {
      String str1 = localOAuthClient.getAppId();
      str2 = str1;
    }
    return str2;
  }

  public String getAccountName(String paramString)
  {
    OAuthClient localOAuthClient = findClient(paramString);
    String str = null;
    if (localOAuthClient != null)
      str = localOAuthClient.getAppId();
    return str;
  }

  /**
   * Returns the client's refresh token, which isTokenValid checks. getTicket below returns the
   * access token instead.
   */
  public OAuthToken getSession(String paramString)
  {
    OAuthClient localOAuthClient = findClient(paramString);
    OAuthToken localOAuthToken = null;
    if (localOAuthClient != null)
      localOAuthToken = localOAuthClient.getRefreshToken();
    return localOAuthToken;
  }

  public OAuthToken getTicket(String paramString)
  {
    OAuthClient localOAuthClient = findClient(paramString);
    OAuthToken localOAuthToken = null;
    if (localOAuthClient != null)
      localOAuthToken = localOAuthClient.getAccessToken();
    return localOAuthToken;
  }

  /**
   * Stores the given token as the client's access token, the one getTicket returns, and persists
   * the table. An unknown key changes nothing.
   */
  public void setSession(String paramString, OAuthToken paramOAuthToken)
  {
    synchronized (clients)
    {
      OAuthClient localOAuthClient = findClient(paramString);
      if (localOAuthClient != null)
      {
        localOAuthClient.setAccessToken(paramOAuthToken);
        saveClients();
      }
    }
  }

  /**
   * A key with no client or no refresh token is invalid. For login types 1 and 3, a server setting
   * gives the lifetime. Other types use 0, which defers to the token's own expiry.
   */
  public boolean isTokenValid(String paramString)
  {
    boolean bool = true;
    OAuthToken localOAuthToken = getSession(paramString);
    if (localOAuthToken != null)
    {
      long l;
      // A server-configured TTL per login type takes precedence over the token's own expiry.
      switch (getInstance().getLoginType(paramString))
      {
      case 1:
        l = ConfigManager.getInstance().getSettingsStore().getLong("StateExpireTimeWechat", 0L);
        break;
      case 3:
        l = ConfigManager.getInstance().getSettingsStore().getLong("StateExpireTimeQQ", 0L);
        break;
      default:
        l = 0L;
        break;
      }
      // Example: with StateExpireTimeQQ set to a positive L, a type-3 token is valid while
      // isOlderThan(L) is false, whatever isExpired says. Once it is older than L, it is invalid.
      if ((l > 0L) && (!localOAuthToken.isOlderThan(l)))
      {
        StringBuilder localStringBuilder1 = StringOptimizer.obtainStringBuilder().append("token valid with server realTtl=").append(l);
        StringOptimizer.recycleStringBuilder(localStringBuilder1);
        WnsLogger.warn("AuthManager", localStringBuilder1.toString());
        return bool;
      }
      // A setting of 0 leaves the decision to the token's own expiry. A negative setting passes
      // neither check, so the token is reported invalid.
      if ((l == 0L) && (!localOAuthToken.isExpired()))
      {
        return bool;
      }
      StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("token expired time=").append(l);
      StringOptimizer.recycleStringBuilder(localStringBuilder);
      WnsLogger.error("AuthManager", localStringBuilder.toString());
    }
    return false;
  }

  /**
   * A null key returns null. Any other key gives the same result as the single-argument overload.
   */
  public AccountInfo getAccountInfo(String paramString, int paramInt)
  {
    return paramString == null ? null : buildAccountInfo(findClient(paramString));
  }

  public AccountInfo getAccountInfo(String paramString)
  {
    OAuthClient localOAuthClient = findClient(paramString);
    AccountInfo localAccountInfo = buildAccountInfo(localOAuthClient);
    return localAccountInfo;
  }

  /**
   * Copies ids, type and enabled flag into a new AccountInfo, and copies profile fields only when
   * the client has user info. Returns null for a null client.
   */
  private AccountInfo buildAccountInfo(OAuthClient paramOAuthClient)
  {
    AccountInfo localAccountInfo = new AccountInfo();
    if (paramOAuthClient != null)
    {
      String str1 = paramOAuthClient.getAppId();
      localAccountInfo.setNameAccount(str1);
      String str2 = paramOAuthClient.getOpenId();
      localAccountInfo.setOpenId(str2);
      long l = paramOAuthClient.getUin();
      localAccountInfo.setUin(l);
      UserId localUserId = paramOAuthClient.getUserId();
      localAccountInfo.setUserId(localUserId);
      // The login time is the current clock at build time, not a stored value, so two calls give
      // different times.
      long l2 = System.currentTimeMillis();
      localAccountInfo.setLoginTime(l2);
      int i = paramOAuthClient.type;
      localAccountInfo.setLocalLoginType(i);
      boolean bool = paramOAuthClient.enabled;
      localAccountInfo.setRegister(bool);
      UserInfoObj localUserInfoObj = paramOAuthClient.userInfo;
      if (localUserInfoObj != null)
      {
        String str3 = localUserInfoObj.getNickName();
        localAccountInfo.setNickName(str3);
        String str4 = localUserInfoObj.getCity();
        localAccountInfo.setCity(str4);
        String str5 = localUserInfoObj.getCountry();
        localAccountInfo.setCountry(str5);
        int j = localUserInfoObj.getFaceId();
        localAccountInfo.setFaceId(j);
        String str6 = localUserInfoObj.getGender();
        // Gender text maps to 1 or 0 for the two recognised values. Anything else, including null,
        // maps to -1.
        if (str6 != null)
        {
          if (str6.equals("男"))
            localAccountInfo.setGender(1);
          else if (str6.equals("女"))
            localAccountInfo.setGender(0);
          else
            localAccountInfo.setGender(-1);
        }
        else
          localAccountInfo.setGender(-1);
        String str7 = localUserInfoObj.getLogo();
        localAccountInfo.setLogo(str7);
        String str8 = localUserInfoObj.getProvince();
        localAccountInfo.setProvince(str8);
      }
    }
    else
    {
      localAccountInfo = null;
    }
    return localAccountInfo;
  }

  public UserInfoObj getUserInfo(String paramString)
  {
    OAuthClient localOAuthClient = findClient(paramString);
    return localOAuthClient == null ? null : localOAuthClient.userInfo;
  }

  // Looks a client up by key, then by app id, uin or open id; a match found that way is cached under the key.
  private OAuthClient findClient(String paramString)
  {
    OAuthClient localOAuthClient;
    if (paramString == null)
    {
      localOAuthClient = null;
    }
    else
    {
      synchronized (clients)
      {
        localOAuthClient = clients.get(paramString);
        if (localOAuthClient == null)
        {
          // Runs only when the key misses. The scan checks app id, uin string and open id in a
          // HashMap's unspecified order and stops at the first match.
          for (Map.Entry<String, OAuthClient> localEntry : clients.entrySet())
          {
            if ((localEntry.getValue().getAppId().equals(paramString)) || (paramString.equals(String.valueOf(localEntry.getValue().getUin()))) || (paramString.equals(localEntry.getValue().getOpenId())))
            {
              localOAuthClient = localEntry.getValue();
              break;
            }
          }
          // Caching the match under the queried string makes the next lookup a direct hit. It also
          // adds one more entry that saveClients will write.
          if (localOAuthClient != null)
            clients.put(paramString, localOAuthClient);
        }
      }
    }
    return localOAuthClient;
  }
}
