/*
 * Error categories, each with a fixed numeric code that ErrorEvent sends under the ea key.
 */
package com.tencent.crashreport.event;

public enum ErrorType
{
  USER_MSG(0), 
  USER_EXCEPTION(1), 
  AUTO_EXCEPTION(2), 
  NATIVE_CRASH(3), 
  SDK_EXCEPTION(99);
  
  private int code = 0;
  
  ErrorType(int paramInt)
  {
    this.code = paramInt;
  }
  
  public int getCode()
  {
    return this.code;
  }
}
