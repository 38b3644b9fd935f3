/*
 * Response struct carrying a long sequence under tag 0 and a list of SRedPointInfo entries under
 * tag 1. The static block seeds cache_red_info with one element before any instance exists, and
 * readFrom passes that list to read as the template for decoding tag 1.
 */
package com.tencent.dorlevel.wns.protocols.redpoint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetRedPathTaskListRsp extends JceStruct {
    static ArrayList<SRedPointInfo> cache_red_info = new ArrayList<>();
    public long sequence = 0;
    public ArrayList<SRedPointInfo> red_info = null;

    static {
        // The single element supplies the element type the stream decodes the list into.
        SRedPointInfo redPointInfo = new SRedPointInfo();
        cache_red_info.add(redPointInfo);
    }

    public SGetRedPathTaskListRsp() {
    }

    public SGetRedPathTaskListRsp(long sequence, ArrayList<SRedPointInfo> red_info) {
        this.sequence = sequence;
        this.red_info = red_info;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.sequence, 0);
        ArrayList<SRedPointInfo> redInfo = this.red_info;
        if (redInfo != null) {
            jceOutputStream.write(redInfo, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.sequence = jceInputStream.read(this.sequence, 0, false);
        // The cast to a raw ArrayList is unchecked, so the element type rests on the template's
        // element.
        this.red_info = (ArrayList) jceInputStream.read((Object) cache_red_info, 1, false);
    }
}
