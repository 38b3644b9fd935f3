/*
 * Holds one JS API call's namespace, method, cost and result, stamped with wall-clock time at
 * construction. toString renders it as HH:mm:ss namespace.method: cost=N ; result, in the default
 * time zone.
 */
package com.tencent.hybrid.tracer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JsApiInvokeRecord {

    public String namespace;

    public String methodName;

    public String resultMessage;

    public long timeStamp;

    public long cost;

    public JsApiInvokeRecord(String namespace,String method,long cost,String result){
       this.namespace = namespace;
       this.methodName = method;
       this.resultMessage = result;
       this.timeStamp = System.currentTimeMillis();
        this.cost = cost;
    }

    @Override
    public String toString() {
        Date date = new Date(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(date)+" "+namespace+"."+methodName+": cost="+cost+" ; "+resultMessage;
    }

}
