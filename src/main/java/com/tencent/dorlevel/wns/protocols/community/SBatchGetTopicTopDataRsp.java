/*
 * Holds a reply carrying a list of STTopTagDetail records and converts it to and from the JCE
 * tagged binary form, using tag 0 for the list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBatchGetTopicTopDataRsp extends JceStruct {
    static ArrayList<STTopTagDetail> cache_topTagDetailList;
    private static final long serialVersionUID = 0;
    public ArrayList<STTopTagDetail> topTagDetailList = null;

    static {
        // The single default element is a prototype that tells the JCE reader which class to build
        // for each list element; writeTo never sends it.
        cache_topTagDetailList = new ArrayList<>();
        cache_topTagDetailList.add(new STTopTagDetail());
    }

    public SBatchGetTopicTopDataRsp(ArrayList<STTopTagDetail> topTagDetailList) {
        this.topTagDetailList = topTagDetailList;
    }

    public SBatchGetTopicTopDataRsp() {
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, so tag 0 is absent from the output.
        if (this.topTagDetailList != null) {
            jceOutputStream.write(this.topTagDetailList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.topTagDetailList = (ArrayList) jceInputStream.read((Object) cache_topTagDetailList, 0, false);
    }
}
