/*
 * Wraps one optional list of SFeedsIncrDetail entries under JCE tag 0; a null list is written as
 * nothing at all.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFeedsSourceInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Static template shared by every instance: its single default element only tells the stream
     * reader which element type to build for tag 0, so it should not be filled with real data.
     */
    static ArrayList<SFeedsIncrDetail> cache_top_list;
    public ArrayList<SFeedsIncrDetail> top_list = null;

    static {
        cache_top_list = new ArrayList<>();
        cache_top_list.add(new SFeedsIncrDetail());
    }

    public SFeedsSourceInfo() {
    }

    public SFeedsSourceInfo(ArrayList<SFeedsIncrDetail> top_list) {
        this.top_list = top_list;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        if (this.top_list != null) {
            plugin.write(this.top_list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.top_list = (ArrayList) baseData.read((Object) cache_top_list, 0, false);
    }
}
