/*
 * Receives the outcome of a WX message action: completion, error with code and text, or
 * cancellation.
 */
package com.tencent.dorlevel.account.core;

public abstract interface WXMessageCallback {
  
  public abstract void onComplete();
  
  public abstract void onError(int errCode, String errorString);
  
  public abstract void onCancel();
}
