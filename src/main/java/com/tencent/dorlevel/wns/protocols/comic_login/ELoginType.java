/*
 * Integer login-type codes. The values run 0 to 3, but the declaration order does not follow them:
 * WX is 2 and QQ_OM is 3.
 */
package com.tencent.dorlevel.wns.protocols.comic_login;

import java.io.Serializable;

public final class ELoginType
  implements Serializable
{
  public static final int _EM_LOGIN_TYPE_NONE = 0;
  public static final int _EM_LOGIN_TYPE_QQ = 1;
  public static final int _EM_LOGIN_TYPE_QQ_OM = 3;
  public static final int _EM_LOGIN_TYPE_WX = 2;
}
