/*
 * Response to the history query: result code, message, an isEnd flag held as an int, and a list of
 * BoWanTask records, at tags 0 to 3. Constructors fill a growing prefix of these fields and leave
 * the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryBoWanHistoryRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * One sample BoWanTask is added in the static block so the reader can decode tag 3 as a list
     * of that type.
     */
    static ArrayList<BoWanTask> cache_historyData = new ArrayList<>();
    public int ret = 0;
    public String errMsg = "";
    public int isEnd = 0;
    public ArrayList<BoWanTask> historyData = null;

    public SQueryBoWanHistoryRsp(int ret) {
        this.ret = ret;
    }

    public SQueryBoWanHistoryRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SQueryBoWanHistoryRsp(int ret, String errMsg, int isEnd) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
    }

    public SQueryBoWanHistoryRsp(int ret, String errMsg, int isEnd, ArrayList<BoWanTask> historyData) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.historyData = historyData;
    }

    public SQueryBoWanHistoryRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // A null errMsg or historyData drops tag 1 or 3; ret and isEnd are always written, so a
        // default instance still emits tags 0 and 2.
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }
        out.write(this.isEnd, 2);
        if (this.historyData != null) {
            out.write(this.historyData, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
        this.isEnd = in.read(this.isEnd, 2, false);
        this.historyData = (ArrayList) in.read((Object) cache_historyData, 3, false);
    }

    static {
        cache_historyData.add(new BoWanTask());
    }
}
