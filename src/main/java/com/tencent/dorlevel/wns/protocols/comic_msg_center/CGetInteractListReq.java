/*
 * Request struct made of a context string and seven numeric fields, including a long sequence
 * value and a size. The fields map one-to-one onto JCE tags 0 to 7. writeTo emits every numeric
 * field, and readFrom decodes them in the same tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CGetInteractListReq extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * Defaults to an empty string, so writeTo emits tag 0 unless a caller assigns null.
     */
    public String context = "";
    public int contentId = 0;
    public int busId = 0;
    public int sceneId = 0;
    public long sequence = 0;
    public int size = 0;
    public int cmdType = 0;
    public int readFlag = 0;

    /**
     * The constructors grow one parameter at a time in tag order. Each sets a leading run of
     * fields and leaves the rest at zero or empty. For example, new CGetInteractListReq("c", 5, 2)
     * sets contentId 5 and busId 2, and tags 3 to 7 go out as 0.
     */
    public CGetInteractListReq() {
    }

    public CGetInteractListReq(String context) {
        this.context = context;
    }

    public CGetInteractListReq(String context, int contentId) {
        this.context = context;
        this.contentId = contentId;
    }

    public CGetInteractListReq(String context, int contentId, int busId) {
        this.context = context;
        this.contentId = contentId;
        this.busId = busId;
    }

    public CGetInteractListReq(String context, int contentId, int busId, int sceneId) {
        this.context = context;
        this.contentId = contentId;
        this.busId = busId;
        this.sceneId = sceneId;
    }

    public CGetInteractListReq(String context, int contentId, int busId, int sceneId, long sequence) {
        this.context = context;
        this.contentId = contentId;
        this.busId = busId;
        this.sceneId = sceneId;
        this.sequence = sequence;
    }

    public CGetInteractListReq(String context, int contentId, int busId, int sceneId, long sequence, int size) {
        this.context = context;
        this.contentId = contentId;
        this.busId = busId;
        this.sceneId = sceneId;
        this.sequence = sequence;
        this.size = size;
    }

    public CGetInteractListReq(String context, int contentId, int busId, int sceneId, long sequence, int size, int cmdType) {
        this.context = context;
        this.contentId = contentId;
        this.busId = busId;
        this.sceneId = sceneId;
        this.sequence = sequence;
        this.size = size;
        this.cmdType = cmdType;
    }

    public CGetInteractListReq(String context, int contentId, int busId, int sceneId, long sequence, int size, int cmdType, int readFlag) {
        this.context = context;
        this.contentId = contentId;
        this.busId = busId;
        this.sceneId = sceneId;
        this.sequence = sequence;
        this.size = size;
        this.cmdType = cmdType;
        this.readFlag = readFlag;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Only context can be dropped from the stream, and only when it is null.
        if (this.context != null) {
            output.write(this.context, 0);
        }

        // Every numeric field is written even when zero, so the encoded request always contains
        // tags 1 through 7.
        output.write(this.contentId, 1);
        output.write(this.busId, 2);
        output.write(this.sceneId, 3);
        // sequence is the single long field, so it uses the long write overload. readFrom reads it
        // with a long default to match.
        output.write(this.sequence, 4);
        output.write(this.size, 5);
        output.write(this.cmdType, 6);
        output.write(this.readFlag, 7);
    }

    @Override
    public void readFrom(JceInputStream data) {
        // Reads follow ascending tag order because the input stream scans forward to each tag.
        // Reading a higher tag first would pass over the lower ones.
        this.context = data.readString(0, false);
        // The current value is passed as the default, so an absent tag leaves the field as it was.
        this.contentId = data.read(this.contentId, 1, false);
        this.busId = data.read(this.busId, 2, false);
        this.sceneId = data.read(this.sceneId, 3, false);
        this.sequence = data.read(this.sequence, 4, false);
        this.size = data.read(this.size, 5, false);
        this.cmdType = data.read(this.cmdType, 6, false);
        this.readFlag = data.read(this.readFlag, 7, false);
    }
}
