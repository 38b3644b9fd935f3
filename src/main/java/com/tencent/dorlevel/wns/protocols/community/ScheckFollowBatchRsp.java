/*
 * Response holding a list of SFollowInfo entries at tag 0. writeTo sends the list only when it is
 * non-null, and readFrom decodes it using a one-element template list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ScheckFollowBatchRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * 回包对应的关注关系
     */
    public ArrayList<SFollowInfo> vecFollowed = null;

    public ScheckFollowBatchRsp() {
    }

    public ScheckFollowBatchRsp(ArrayList<SFollowInfo> vecFollowed) {
        this.vecFollowed = vecFollowed;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.vecFollowed != null) {
            _os.write(this.vecFollowed, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.vecFollowed = (ArrayList<SFollowInfo>) _is.read((Object) cache_vecFollowed, 0, false);
    }

    static ArrayList<SFollowInfo> cache_vecFollowed = new ArrayList<>();

    static {
        // The sample SFollowInfo lets the decoder build each list element as that struct type; it
        // is shared by every instance and is not part of any message.
        cache_vecFollowed.add(new SFollowInfo());
    }
}
