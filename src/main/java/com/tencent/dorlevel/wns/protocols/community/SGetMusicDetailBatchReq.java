/*
 * Sends a session at tag 0 and a list of long song ids at tag 1, each written only when non-null.
 * readFrom decodes both, with static samples giving their types.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMusicDetailBatchReq extends JceStruct {
    public SUinSession session;
    public ArrayList<Long> song_id_list;
    private static final long serialVersionUID = 0;
    /**
     * Shared type sample for tag 0, used by every readFrom call.
     */
    static SUinSession cache_session = new SUinSession();
    static ArrayList<Long> cache_song_id_list;
    
    public SGetMusicDetailBatchReq() {
        this.session = null;
        this.song_id_list = null;
    }
    
    public SGetMusicDetailBatchReq(SUinSession session) {
        this.session = null;
        this.song_id_list = null;
        this.session = session;
    }
    
    /**
     * The list is stored as passed, so later changes by the caller show up in what writeTo emits.
     */
    public SGetMusicDetailBatchReq(SUinSession session, ArrayList<Long> song_id_list) {
        this.session = null;
        this.song_id_list = null;
        this.session = session;
        this.song_id_list = song_id_list;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        if (this.session != null) {
            os.write(this.session, 0);
        }
        // A null list puts no tag 1 in the request at all, unlike an empty list, which is written
        // as zero elements.
        if (this.song_id_list != null) {
            os.write(this.song_id_list, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        this.session = (SUinSession)is.read(SGetMusicDetailBatchReq.cache_session, 0, false);
        this.song_id_list = (ArrayList<Long>)is.read((Object)SGetMusicDetailBatchReq.cache_song_id_list, 1, false);
    }
    
    static {
        // Sample element that tells the reader the element type
        cache_song_id_list = new ArrayList<>();
        Long l = 0L;
        cache_song_id_list.add(l);
    }
}
