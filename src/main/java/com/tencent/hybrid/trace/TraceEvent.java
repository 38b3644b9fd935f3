/*
 * Records one trace event: tag, event name, cost and detail, stamped with wall-clock milliseconds
 * when constructed.
 */
package com.tencent.hybrid.trace;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TraceEvent {
    public long timestamp;
    public String tag;
    public long cost;
    public String event;
    public String detail;

    public TraceEvent(String tag, String event, long cost, String detail) {
        this.tag = tag;
        this.event = event;
        this.detail = detail;
        this.timestamp = System.currentTimeMillis();
        this.cost = cost;
    }

    @Override
    public String toString() {
        Date date = new Date(this.timestamp);
        // A new formatter is built on each call and keeps only hours, minutes and seconds, so
        // output reads like "14:03:27 web.load: cost=120 ; ok" with no date.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        String strDate = format.format(date);
        return strDate+" "+tag +"." +event +": cost=" +cost+" ; " +detail;
    }
}
