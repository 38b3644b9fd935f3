/*
 * Response pairing a list of AdminDubbingMusicDetail (JCE tag 0) with an int total_num (tag 1).
 * writeTo writes total_num every time but writes the list only when non-null. readFrom decodes the
 * list against cache_music_list and total_num with the optional int read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetDubbingMusicDetailRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Decode template for tag 0. The reader looks at its first element to pick the entry type,
     * which is why the static block adds one default AdminDubbingMusicDetail.
     */
    static ArrayList<AdminDubbingMusicDetail> cache_music_list = new ArrayList();
    public ArrayList<AdminDubbingMusicDetail> music_list = null;
    public int total_num = 0;

    static {
        cache_music_list.add(new AdminDubbingMusicDetail());
    }

    public GetDubbingMusicDetailRsp() {
    }

    public GetDubbingMusicDetailRsp(ArrayList<AdminDubbingMusicDetail> music_list) {
        this.music_list = music_list;
    }

    public GetDubbingMusicDetailRsp(ArrayList<AdminDubbingMusicDetail> music_list, int total_num) {
        this.music_list = music_list;
        this.total_num = total_num;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.music_list != null) {
            jceOutputStream.write(this.music_list, 0);
        }
        // total_num is written even when music_list is null, so a response can carry a count with
        // no list.
        jceOutputStream.write(this.total_num, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.music_list = (ArrayList) jceInputStream.read(cache_music_list, 0, false);
        this.total_num = jceInputStream.read(this.total_num, 1, false);
    }
}
