/*
 * Base for a parsed call; resultCode starts at 0, and JsBridgeHandler sets it to -2 when parsing
 * fails.
 */
package com.tencent.hybrid.jsbridge.parse;

public abstract class CallInfo
{
  public int resultCode = 0;
  
  public abstract String getModuleName();
  
  public abstract String getMethodName();
}
