package com.tencent.mtt.log.access;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 快速上传消息数据
 * <p/>
 * 1. 使用方如下构造消息：
 * MessageData messageData = new MessageData("user name", "message type", "location");
 * messageData.addUserDefineData("role", "剑客");
 * messageData.addUserDefineData("userlevel", "48级");
 * <p/>
 * 2. 使用方调用上报接口：
 *
 * @see Logs#report(MessageData)
 */
public class MessageData {
    /**
     * 键值连接符
     */
    public final static String MESSAGE_DATA_CONNECT_TAG = "=";

    /**
     * 键值对分隔符
     */
    public final static String MESSAGE_DATA_SEPERATOR = ";";

    /**
     * 用户名
     */
    public String user = null;

    /**
     * 快速上报消息类型
     */
    public String type = null;

    /**
     * 用户定义消息发生的地点
     */
    public String location = null;

    /**
     * 用户定义的kv对
     */
    public Map userDefineDataMap = null;

    /**
     * MessageData 构造函数
     * <p/>
     * demo:
     * <pre>
     * MessageData messageData = new MessageData("user name", "message type", "location");
     * messageData.addUserDefineData("role", "剑客");
     * messageData.addUserDefineData("userlevel", "48级");
     * </pre>
     *
     * @param userInfo    用户名
     * @param messageType 快速上报消息类型
     * @param location    用户定义消息发生的地点
     */
    public MessageData(String userInfo, String messageType, String location) {
        // Values are stored as given. Null is accepted for all three.
        user = userInfo;
        type = messageType;
        this.location = location;
    }

    /**
     * 添加键值对
     *
     * @param key   键
     * @param value 值
     */
    public void addUserDefineData(String key, String value) {
        // The map is created on the first add, so getUserDefineDataStr returns null until then.
        if (null == userDefineDataMap) {
            // 创建kv对容器
            userDefineDataMap = new HashMap();
        }
        // A repeated key replaces the earlier value.
        userDefineDataMap.put(key, value);
    }

    /**
     * 获取用户定义数据字符串
     *
     * @return 拼接后的键值对字符串, 无数据时为null
     */
    public String getUserDefineDataStr() {
        // Returns null rather than an empty string when there are no pairs.
        if (null != userDefineDataMap && userDefineDataMap.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            Iterator iterator = userDefineDataMap.keySet().iterator();
            while (iterator.hasNext()) {
                // The map is a public raw field. Non-String keys or values put there directly
                // would fail these casts.
                String key = (String) iterator.next();
                // Every pair ends with ";", including the last. For example, {role=a} gives
                // "role=a;". Pair order follows HashMap iteration, not insertion order.
                stringBuffer.append(key).append(MESSAGE_DATA_CONNECT_TAG).append((String) userDefineDataMap.get(key));
                stringBuffer.append(MESSAGE_DATA_SEPERATOR);
            }
            return stringBuffer.toString();
        }

        return null;
    }
}
