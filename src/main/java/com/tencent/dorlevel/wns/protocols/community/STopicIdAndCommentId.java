/*
 * Points at either a feed or a comment: type at tag 0 says which kind, id at tag 1 holds its
 * numeric id, and tid at tag 2 holds the feed's string id. type and id are always written, tid
 * only when non-null, and readFrom reads all three back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STopicIdAndCommentId extends JceStruct {
    /**
     * 类型：feed或comment
     */
    public int type = 0;
    /**
     * feed id或者comment id
     */
    public long id = 0;
    /**
     * feed tid
     */
    public String tid = "";
    private static final long serialVersionUID = 0L;

    public STopicIdAndCommentId() {
    }

    public STopicIdAndCommentId(int type) {
        this.type = type;
    }

    public STopicIdAndCommentId(int type, long id) {
        this.type = type;
        this.id = id;
    }

    /**
     * The full constructor sets the fields in tag order 0, 1, 2.
     */
    public STopicIdAndCommentId(int type, long id, String tid) {
        this.type = type;
        this.id = id;
        this.tid = tid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(type, 0);
        _os.write(id, 1);
        if (tid != null) {
            _os.write(tid, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        type = _is.read(type, 0, false);
        id = _is.read(id, 1, false);
        tid = _is.readString(2, false);
    }
}
