/*
 * Asks for task handling for a long uin and carries an optional string-to-string map of event
 * info. writeTo always writes uin at tag 0 and writes the map at tag 1 only if it is non-null;
 * readFrom reads both back by the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SNotifyEventTaskReq extends JceStruct {

    static Map<String, String> cache_task_algorithm_event_info;
    private static final long serialVersionUID = 0;
    public Map<String, String> task_algorithm_event_info;
    public long uin;

    static {
        // The single "" to "" entry only tells the decoder the map's key and value types.
        cache_task_algorithm_event_info = new HashMap<>();

        String str1 = "";
        String str2 = "";
        cache_task_algorithm_event_info.put(str1, str2);

    }

    public SNotifyEventTaskReq() {

        uin = 0L;

        task_algorithm_event_info = null;
    }

    /**
     * The map stays null here, so writeTo omits it.
     */
    public SNotifyEventTaskReq(long uin) {

        this.uin = uin;
    }

    public SNotifyEventTaskReq(long uin, Map<String, String> task_algorithm_event_info) {

        this.uin = uin;

        this.task_algorithm_event_info = task_algorithm_event_info;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.write(this.uin, 0);

        if (this.task_algorithm_event_info != null) {

            jceOutputStream.write(this.task_algorithm_event_info, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // The current uin is passed as the default value for this optional read.
        this.uin = jceInputStream.read(this.uin, 0, false);


        this.task_algorithm_event_info = ((Map<String, String>) jceInputStream.read((Object) cache_task_algorithm_event_info, 1, false));
    }
}
