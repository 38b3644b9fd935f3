/*
 * Request struct with a context string and eight numeric fields, among them a message type, a long
 * sequence value and a size. writeTo writes them to JCE tags 0 to 8, and readFrom decodes them
 * from the same tags in the same ascending order.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CGetMsgListReq extends JceStruct {
    private static final long serialVersionUID = 0;

    public String context = "";
    public int contentId = 0;
    /**
     * msgType sits at tag 2, so every later field is one tag higher than its position would
     * suggest without it. writeTo and readFrom both follow this numbering.
     */
    public int msgType = 0;
    public int busId = 0;
    public int sceneId = 0;
    public long sequence = 0;
    public int size = 0;
    public int cmdType = 0;
    public int readFlag = 0;

    /**
     * Leaves every field at its default: an empty context and zero for all numbers.
     */
    public CGetMsgListReq() {

    }

    /**
     * Each longer constructor adds the next field in tag order. For example, new
     * CGetMsgListReq("c", 3, 1) sets contentId 3 and msgType 1 and leaves tags 3 to 8 at zero.
     */
    public CGetMsgListReq(String context) {
        this.context = context;
    }

    public CGetMsgListReq(String context, int contentId) {
        this.context = context;
        this.contentId = contentId;
    }

    public CGetMsgListReq(String context, int contentId, int msgType) {
        this.context = context;
        this.contentId = contentId;
        this.msgType = msgType;
    }

    public CGetMsgListReq(String context, int contentId, int msgType, int busId) {
        this.context = context;
        this.contentId = contentId;
        this.msgType = msgType;
        this.busId = busId;
    }

    public CGetMsgListReq(String context, int contentId, int msgType, int busId, int sceneId) {
        this.context = context;
        this.contentId = contentId;
        this.msgType = msgType;
        this.busId = busId;
        this.sceneId = sceneId;
    }

    public CGetMsgListReq(String context, int contentId, int msgType, int busId, int sceneId, long sequence) {
        this.context = context;
        this.contentId = contentId;
        this.msgType = msgType;
        this.busId = busId;
        this.sceneId = sceneId;
        this.sequence = sequence;
    }

    public CGetMsgListReq(String context, int contentId, int msgType, int busId, int sceneId, long sequence, int size) {
        this.context = context;
        this.contentId = contentId;
        this.msgType = msgType;
        this.busId = busId;
        this.sceneId = sceneId;
        this.sequence = sequence;
        this.size = size;
    }

    public CGetMsgListReq(String context, int contentId, int msgType, int busId, int sceneId, long sequence, int size, int cmdType) {
        this.context = context;
        this.contentId = contentId;
        this.msgType = msgType;
        this.busId = busId;
        this.sceneId = sceneId;
        this.sequence = sequence;
        this.size = size;
        this.cmdType = cmdType;
    }

    public CGetMsgListReq(String context, int contentId, int msgType, int busId, int sceneId, long sequence, int size, int cmdType, int readFlag) {
        this.context = context;
        this.contentId = contentId;
        this.msgType = msgType;
        this.busId = busId;
        this.sceneId = sceneId;
        this.sequence = sequence;
        this.size = size;
        this.cmdType = cmdType;
        this.readFlag = readFlag;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // context is written only when non-null. The fields that follow are unconditional.
        if (this.context != null) {
            output.write(this.context, 0);
        }

        // The numeric fields are always written, zero included, so the encoded request always
        // holds tags 1 through 8.
        output.write(this.contentId, 1);
        output.write(this.msgType, 2);
        output.write(this.busId, 3);
        output.write(this.sceneId, 4);
        // sequence is the only long field and uses the long overload at tag 5.
        output.write(this.sequence, 5);
        output.write(this.size, 6);
        output.write(this.cmdType, 7);
        output.write(this.readFlag, 8);
    }

    @Override
    public void readFrom(JceInputStream data) {
        // Reads must stay in ascending tag order because the stream advances forward to each
        // requested tag.
        this.context = data.readString(0, false);
        // The existing value is the fallback, so a missing tag 1 keeps contentId unchanged.
        this.contentId = data.read(this.contentId, 1, false);
        this.msgType = data.read(this.msgType, 2, false);
        this.busId = data.read(this.busId, 3, false);
        this.sceneId = data.read(this.sceneId, 4, false);
        // Passing the long field as the default selects the long read overload, matching how
        // writeTo encoded tag 5.
        this.sequence = data.read(this.sequence, 5, false);
        this.size = data.read(this.size, 6, false);
        this.cmdType = data.read(this.cmdType, 7, false);
        this.readFlag = data.read(this.readFlag, 8, false);
    }
}
