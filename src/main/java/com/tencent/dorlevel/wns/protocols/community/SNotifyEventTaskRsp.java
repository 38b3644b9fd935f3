/*
 * Result struct with an int ret (tag 0), an error message string (tag 1) and an optional map from
 * string to integer (tag 2). writeTo always writes ret, while errmsg and task_result are written
 * only when non-null. readFrom reads all three back as optional tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SNotifyEventTaskRsp extends JceStruct {

    static Map<String, Integer> cache_task_result;
    private static final long serialVersionUID = 0;
    public int ret = 0;
    /**
     * errmsg starts as "", so it is written unless a constructor is handed null.
     */
    public String errmsg = "";
    public Map<String, Integer> task_result = null;

    static {
        // The "" to 0 sample entry sets the decoded map's types to String keys and Integer values.
        cache_task_result = new HashMap<>();

        String str = "";
        Integer localInteger = 0;
        cache_task_result.put(str, localInteger);

    }

    public SNotifyEventTaskRsp() {
    }

    public SNotifyEventTaskRsp(int ret) {

        this.ret = ret;
    }

    public SNotifyEventTaskRsp(int ret, String errmsg) {

        this.ret = ret;

        this.errmsg = errmsg;
    }

    public SNotifyEventTaskRsp(int ret, String errmsg, Map<String, Integer> task_result) {

        this.ret = ret;

        this.errmsg = errmsg;

        this.task_result = task_result;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.write(this.ret, 0);

        if (this.errmsg != null) {

            jceOutputStream.write(this.errmsg, 1);
        }
        if (this.task_result != null) {

            jceOutputStream.write(this.task_result, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        this.ret = jceInputStream.read(this.ret, 0, false);


        this.errmsg = jceInputStream.readString(1, false);


        this.task_result = ((Map<String, Integer>) jceInputStream.read((Object) cache_task_result, 2, false));
    }
}
