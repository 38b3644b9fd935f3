/*
 * A response for the score list request. It holds a result code, an error message, a total count
 * and a list of score entries at JCE tags 0 to 3. ret and totalNum are always written; errMsg and
 * scoreList are skipped when they are null. readFrom reads the tags back in the same order and
 * uses the seeded cache_scoreList to learn the list's element type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetKolScoreListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<SKolProfitData> cache_scoreList = new ArrayList();
    public String errMsg = "";
    public ArrayList<SKolProfitData> scoreList = null;
    /**
     * totalNum has its own tag, separate from scoreList, and nothing here ties it to the list's
     * size.
     */
    public int totalNum = 0;
    public int ret = 0;

    public SGetKolScoreListRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(ret, 0);
        if (errMsg != null) {
            out.write(errMsg, 1);
        }
        out.write(totalNum, 2);
        if (scoreList != null) {
            out.write(scoreList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        ret = in.read(ret, 0, false);
        errMsg = in.readString(1, false);
        totalNum = in.read(totalNum, 2, false);
        // The raw cast is unchecked; the element type comes from the single SKolProfitData sample
        // in the prototype.
        scoreList = (ArrayList) in.read(cache_scoreList, 3, false);
    }

    public SGetKolScoreListRsp(int ret) {
        this.ret = ret;
    }

    public SGetKolScoreListRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetKolScoreListRsp(int ret, String errMsg, int totalNum) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.totalNum = totalNum;
    }

    public SGetKolScoreListRsp(int ret, String errMsg, int totalNum, ArrayList<SKolProfitData> scoreList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.totalNum = totalNum;
        this.scoreList = scoreList;
    }

    static {
        // A single sample element lets the reader decode tag 3 as a list of SKolProfitData.
        cache_scoreList.add(new SKolProfitData());
    }
}
