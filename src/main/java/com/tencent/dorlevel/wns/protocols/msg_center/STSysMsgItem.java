/*
 * Serializes a system notice to and from the JCE tagged binary format: an id, a template number,
 * title and body text, a kind, a picture, a button with flag, text and link, a time, a read flag
 * and a sequence value. writeTo and readFrom pair each field with the same tag from 0 to 11, and
 * every read is optional. No field holds a nested structure, so the class needs no static
 * templates.
 */
package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STSysMsgItem extends JceStruct {

    public String msgId = "";
    public long templateId = 0L;
    public String title = "";
    public String content = "";
    public int type = 0;
    public String pic = "";
    public int buttonFlag = 0;
    public String buttonText = "";
    public String buttonUrl = "";
    public long time = 0L;
    public int isRead = 0;
    public long sequence = 0L;

    public STSysMsgItem() {
    }

    public STSysMsgItem(String msgId, long templateId, String title, String content, int type, String pic,
            int buttonFlag, String buttonText, String buttonUrl, long time, int isRead, long sequence) {
        this.msgId = msgId;
        this.templateId = templateId;
        this.title = title;
        this.content = content;
        this.type = type;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonText = buttonText;
        this.buttonUrl = buttonUrl;
        this.time = time;
        this.isRead = isRead;
        this.sequence = sequence;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A String field set to null has its tag dropped from the output, while an empty string is
        // still written under its tag.
        if (this.msgId != null) {
            jceOutputStream.write(this.msgId, 0);
        }
        jceOutputStream.write(this.templateId, 1);
        if (this.title != null) {
            jceOutputStream.write(this.title, 2);
        }
        if (this.content != null) {
            jceOutputStream.write(this.content, 3);
        }
        jceOutputStream.write(this.type, 4);
        if (this.pic != null) {
            jceOutputStream.write(this.pic, 5);
        }
        // buttonFlag is always written, whether or not buttonText or buttonUrl are present; this
        // class does not tie them together.
        jceOutputStream.write(this.buttonFlag, 6);
        if (this.buttonText != null) {
            jceOutputStream.write(this.buttonText, 7);
        }
        if (this.buttonUrl != null) {
            jceOutputStream.write(this.buttonUrl, 8);
        }
        jceOutputStream.write(this.time, 9);
        jceOutputStream.write(this.isRead, 10);
        jceOutputStream.write(this.sequence, 11);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A missing primitive tag keeps the value already in the field, so reading into a reused
        // object can carry over values from before.
        this.msgId = jceInputStream.readString(0, false);
        this.templateId = jceInputStream.read(this.templateId, 1, false);
        this.title = jceInputStream.readString(2, false);
        this.content = jceInputStream.readString(3, false);
        this.type = jceInputStream.read(this.type, 4, false);
        this.pic = jceInputStream.readString(5, false);
        this.buttonFlag = jceInputStream.read(this.buttonFlag, 6, false);
        this.buttonText = jceInputStream.readString(7, false);
        this.buttonUrl = jceInputStream.readString(8, false);
        this.time = jceInputStream.read(this.time, 9, false);
        this.isRead = jceInputStream.read(this.isRead, 10, false);
        this.sequence = jceInputStream.read(this.sequence, 11, false);
    }
}
