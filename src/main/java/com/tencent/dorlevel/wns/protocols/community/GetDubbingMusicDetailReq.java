/*
 * Request with classification_id, begin_sort_index and num, written and read as JCE tags 0, 1 and
 * 2 in that order. begin_sort_index is a long, so it goes through the long overloads of write and
 * read while the other two use the int ones.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetDubbingMusicDetailReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int classification_id = 0;
    public long begin_sort_index = 0;
    public int num = 0;

    public GetDubbingMusicDetailReq() {
    }

    /**
     * The shorter constructors fill fields from the left and leave the rest at 0. For example, new
     * GetDubbingMusicDetailReq(5, 100L) sets classification_id 5 and begin_sort_index 100, and num
     * stays 0.
     */
    public GetDubbingMusicDetailReq(int classification_id) {
        this.classification_id = classification_id;
    }

    public GetDubbingMusicDetailReq(int classification_id, long begin_sort_index) {
        this.classification_id = classification_id;
        this.begin_sort_index = begin_sort_index;
    }

    public GetDubbingMusicDetailReq(int classification_id, long begin_sort_index, int num) {
        this.classification_id = classification_id;
        this.begin_sort_index = begin_sort_index;
        this.num = num;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.classification_id, 0);
        jceOutputStream.write(this.begin_sort_index, 1);
        jceOutputStream.write(this.num, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read is optional and falls back to the field's current value, so an absent tag
        // leaves that field unchanged instead of failing.
        this.classification_id = jceInputStream.read(this.classification_id, 0, false);
        this.begin_sort_index = jceInputStream.read(this.begin_sort_index, 1, false);
        this.num = jceInputStream.read(this.num, 2, false);
    }
}
