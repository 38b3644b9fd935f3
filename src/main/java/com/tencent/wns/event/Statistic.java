/*
 * Holds one report record as 22 indexed values and a map of extra string pairs, reused through a
 * static pool. obtain pops a record from a linked list threaded through next, or makes a new one;
 * recycle clears it and pushes it back while the pool holds fewer than 100. keyNames maps every
 * index constant to a short key name, and getValue returns a value URL-encoded.
 */
package com.tencent.wns.event;

import android.util.SparseArray;

import com.tencent.caster.lib.StringOptimizer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Pooled record of report values stored by index, plus extra key/value pairs.
 */
public class Statistic {
    private static Statistic pool;

    /**
     * Holds a name for each of the 22 index constants below, 0 through 21.
     */
    private static final SparseArray<String> keyNames = new SparseArray<String>();

    public static final int INDEX_FLOW_EVENT_APN = 0;

    public static final int INDEX_FLOW_EVENT_TIMESTAMP = 1;

    public static final int INDEX_FLOW_EVENT_APPID = 2;

    public static final int INDEX_FLOW_EVENT_DEVICENAME = 3;

    public static final int INDEX_FLOW_EVENT_DEVICEINFO = 4;

    public static final int INDEX_FLOW_EVENT_QUA = 5;

    public static final int INDEX_FLOW_EVENT_DTYPE = 6;

    public static final int INDEX_FLOW_EVENT_DATA1 = 7;

    public static final int INDEX_FLOW_EVENT_TEST = 8;

    public static final int INDEX_BUSS_EVENT_UIN = 9;

    public static final int INDEX_BUSS_EVENT_COMMANDID = 10;

    public static final int INDEX_BUSS_EVENT_RESULTCODE = 11;

    public static final int INDEX_BUSS_EVENT_TIMECOST = 12;

    public static final int INDEX_BUSS_EVENT_SENDSIZE = 13;

    public static final int INDEX_BUSS_EVENT_RESPONSESIZE = 14;

    public static final int INDEX_BUSS_EVENT_SERVERIP = 15;

    public static final int INDEX_BUSS_EVENT_SERVERPORT = 16;

    public static final int INDEX_BUSS_EVENT_DETAIL = 17;

    public static final int INDEX_BUSS_EVENT_SEQ = 18;

    public static final int INDEX_FLOW_EVENT_RUNMODE = 19;

    public static final int INDEX_FLOW_EVENT_CIPUSER = 20;

    public static final int INDEX_FLOW_EVENT_LOCALDNS  = 21;

    static {

        keyNames.put(INDEX_FLOW_EVENT_APN, "apn");
        keyNames.put(INDEX_FLOW_EVENT_TIMESTAMP, "stime");
        keyNames.put(INDEX_FLOW_EVENT_APPID, "appid");
        keyNames.put(INDEX_FLOW_EVENT_DEVICENAME, "releaseversion");
        keyNames.put(INDEX_FLOW_EVENT_DEVICEINFO, "build");
        keyNames.put(INDEX_FLOW_EVENT_QUA, "qua");

        keyNames.put(INDEX_FLOW_EVENT_RUNMODE, "runmode");
        keyNames.put(INDEX_FLOW_EVENT_CIPUSER, "cipuser");
        keyNames.put(INDEX_FLOW_EVENT_LOCALDNS, "ldns");

        keyNames.put(INDEX_FLOW_EVENT_DTYPE, "dtype");
        keyNames.put(INDEX_FLOW_EVENT_DATA1, "odetails");
        keyNames.put(INDEX_FLOW_EVENT_TEST, "test");

        keyNames.put(INDEX_BUSS_EVENT_UIN, "touin");
        keyNames.put(INDEX_BUSS_EVENT_COMMANDID, "commandid");
        keyNames.put(INDEX_BUSS_EVENT_RESULTCODE, "resultcode");
        keyNames.put(INDEX_BUSS_EVENT_TIMECOST, "tmcost");
        keyNames.put(INDEX_BUSS_EVENT_SENDSIZE, "reqsize");
        keyNames.put(INDEX_BUSS_EVENT_RESPONSESIZE, "rspsize");
        keyNames.put(INDEX_BUSS_EVENT_SERVERIP, "serverip");
        keyNames.put(INDEX_BUSS_EVENT_SERVERPORT, "port");
        keyNames.put(INDEX_BUSS_EVENT_DETAIL, "detail");
        keyNames.put(INDEX_BUSS_EVENT_SEQ, "seq");
    }


    /**
     * Length 22 matches the highest index 21; setValue ignores positions outside 0 to 21.
     */
    private Object[] values = new Object[22];
    /**
     * ConcurrentHashMap rejects nulls, so putExtra with a null key or value throws
     * NullPointerException.
     */
    private Map<String, String> extras = new ConcurrentHashMap<String, String>();

    private static final Object poolLock = new Object();
    private static int poolSize = 0;
    private Statistic next;

    /**
     * The head is unlinked and its next cleared inside poolLock, so two threads never get the same
     * pooled record; with an empty pool a fresh one is made outside the lock.
     */
    public static Statistic obtain() {
        Statistic data;
        synchronized (poolLock) {
            if (pool != null) {
                data = pool;
                pool = pool.next;
                data.next = null;
                poolSize--;
                return data;
            }
        }
        return new Statistic();
    }

    private Statistic() {
    }

    public void putExtra(String key, String value) {
        this.extras.put(key, value);
    }

    public Map<String, String> getExtras() {
        return this.extras;
    }

    public void setValue(int position, Object value) {
        if (position >= 0 && position < values.length)
            this.values[position] = value;
    }

    /**
     * Returns the backing array itself, so writes into it change this record.
     */
    public Object[] getValues() {
        return this.values;
    }


    /**
     * Out-of-range positions and null values both give an empty string.
     */
    public String getValue(int position) {
        return (position >= 0 && position < values.length) ? encode(values[position])
                : "";
    }

    public static String encode(Object obj){
        String strValue;
        try {
            // UTF-8 form encoding, so "a b&c" becomes a+b%26c.
            strValue = obj == null ? "" : URLEncoder.encode(obj.toString(),
                    "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Keeps the raw text if the charset is rejected.
            strValue = obj.toString();
        }

        return strValue;
    }

    private void clearValues() {
        synchronized (this) {
            for (int i = 0; i < this.values.length; i++) {
                values[i] = null;
            }
            this.extras.clear();
        }
    }

    /**
     * Values and extras are cleared before pooling; beyond 100 pooled records the instance is left
     * for garbage collection. The caller must not use it afterwards, as obtain may hand it out
     * again.
     */
    public void recycle() {
        this.clearValues();
        synchronized (poolLock) {
            if (poolSize < 100) {
                this.next = pool;
                pool = this;
                poolSize++;
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("Statistic{");
        // Appending next prints the rest of the pool chain too; for a record taken out of the pool
        // next is null.
        sb.append("next=").append(next).append(", values=").append(Arrays.toString(values)).append('}');
        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();
    }
}
