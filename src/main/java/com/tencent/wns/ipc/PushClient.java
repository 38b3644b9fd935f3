package com.tencent.wns.ipc;

import android.os.HandlerThread;

import com.tencent.base.AppContext;
import com.tencent.wns.client.WnsClient;
import com.tencent.wns.data.PushMessage;

/**
 * 接收 Push 的客户端, 收到的 Push 由 {@link PushUtil} 过滤后交给这里处理,
 * 处理完成后通过 {@link #getAckClient()} 回 ack
 */

public interface PushClient {
	
    /**
     * Client used to ack once handlePushes returns true or filtering leaves no push; only reached
     * when the newest unflagged push time is above 0.
     */
    WnsClient getAckClient();
    
    /**
     * 处理过滤后的 Pushes
     * @param pushes 过滤后的 Push
     * @return true 表示已处理, 可以回 ack
     */
    boolean handlePushes(PushMessage[] pushes);
    
    
    /**
     * 拿到 push 的 body 和是否过期的标志
     * @param data
     * @param expired
     */
    void onPushData(String data, boolean expired);
    
    /**
     * Called for intents with push.type 2.
     */
    void onPushCleared();
    
    /**
     * 上报 Push 相关的统计事件
     * 
     * @param event 上报事件名字
     * @param key   key
     * @param value    value
     */
    boolean reportEvent(String event, String key, String value);
    
    
    /**
	 * 处理 Push 会在这个 HandlerThread 中执行, 不能返回 null
	 * 
	 * @return HandlerThread
	 */
	HandlerThread getPushHandleThread();
	
	/** Push 广播的 Action */
	static final String PUSH_ACTION = String.format("wns.push.to.%s",
            AppContext.getPackageName());
}
