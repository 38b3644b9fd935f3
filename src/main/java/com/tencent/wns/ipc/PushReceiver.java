/*
 * Abstract broadcast receiver that also implements PushClient; subclasses must supply onReceive.
 */
package com.tencent.wns.ipc;

import android.content.BroadcastReceiver;

public abstract class PushReceiver extends BroadcastReceiver implements PushClient {

}
