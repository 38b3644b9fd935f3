/*
 * Declares one callback that reports progress as two int values.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

public interface ResultListener
{

    public abstract void onProgress(int i, int j);
}
