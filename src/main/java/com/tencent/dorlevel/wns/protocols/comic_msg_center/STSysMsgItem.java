/*
 * Holds a record of twelve public fields and converts it to and from the JCE tagged binary format.
 * writeTo emits each field under a fixed tag from 0 to 11 and skips any String that is null, while
 * the numeric fields are always written. readFrom reads the same tags back in the same ascending
 * order. Every read is optional, so a stream that lacks a tag does not raise an error. The
 * constructors assign only a leading run of fields in declaration order and leave the rest at
 * their defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STSysMsgItem extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * Defaults to an empty string rather than null, so a fresh instance still writes tag 0 unless
     * a caller or readFrom sets it to null.
     */
    public String msgId = "";

    public long templateId = 0;

    public String title = "";

    public String content = "";

    public int type = 0;

    public String pic = "";

    public int buttonFlag = 0;

    public String buttonText = "";

    public String buttonUrl = "";

    public long time = 0;

    public int isRead = 0;

    public long sequence = 0;

    /**
     * Leaves every field at the defaults above (empty strings and zeros), ready for readFrom to
     * overwrite them.
     */
    public STSysMsgItem() {
    }

    public STSysMsgItem(String msgId) {
        this.msgId = msgId;
    }

    /**
     * Each wider constructor adds the next field in declaration order. For example, new
     * STSysMsgItem("a", 7L) sets msgId and templateId, and title through sequence stay at "" or 0.
     */
    public STSysMsgItem(String msgId, long templateId) {
        this.msgId = msgId;
        this.templateId = templateId;
    }

    public STSysMsgItem(String msgId, long templateId, String title) {
        this.msgId = msgId;
        this.templateId = templateId;
        this.title = title;
    }

    public STSysMsgItem(String msgId, long templateId, String title, String content) {
        this.msgId = msgId;
        this.templateId = templateId;
        this.title = title;
        this.content = content;
    }

    public STSysMsgItem(String msgId, long templateId, String title, String content, int type) {
        this.msgId = msgId;
        this.templateId = templateId;
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public STSysMsgItem(String msgId, long templateId, String title, String content, int type, String pic) {
        this.msgId = msgId;
        this.templateId = templateId;
        this.title = title;
        this.content = content;
        this.type = type;
        this.pic = pic;
    }

    public STSysMsgItem(String msgId, long templateId, String title, String content, int type, String pic, int buttonFlag) {
        this.msgId = msgId;
        this.templateId = templateId;
        this.title = title;
        this.content = content;
        this.type = type;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
    }

    public STSysMsgItem(String msgId, long templateId, String title, String content, int type, String pic, int buttonFlag, String buttonText) {
        this.msgId = msgId;
        this.templateId = templateId;
        this.title = title;
        this.content = content;
        this.type = type;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonText = buttonText;
    }

    public STSysMsgItem(String msgId, long templateId, String title, String content, int type, String pic, int buttonFlag, String buttonText, String buttonUrl) {
        this.msgId = msgId;
        this.templateId = templateId;
        this.title = title;
        this.content = content;
        this.type = type;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonText = buttonText;
        this.buttonUrl = buttonUrl;
    }

    public STSysMsgItem(String msgId, long templateId, String title, String content, int type, String pic, int buttonFlag, String buttonText, String buttonUrl, long time) {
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
    }

    public STSysMsgItem(String msgId, long templateId, String title, String content, int type, String pic, int buttonFlag, String buttonText, String buttonUrl, long time, int isRead) {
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
    }

    /**
     * Sets all twelve fields. A null String is accepted here and makes writeTo drop that field's
     * tag.
     */
    public STSysMsgItem(String msgId, long templateId, String title, String content, int type, String pic, int buttonFlag, String buttonText, String buttonUrl, long time, int isRead, long sequence) {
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
    public void writeTo(JceOutputStream _os) {
        // A null String is left out of the stream instead of causing a failure. For example, with
        // title null the output carries tags 0, 1, 3, 4 and onward, but no tag 2.
        if (null != msgId) {
            _os.write(msgId, 0);
        }
        // Primitives cannot be null, so tags 1, 4, 6, 9, 10 and 11 are always present in the
        // output, even when the value is 0.
        _os.write(templateId, 1);
        if (null != title) {
            _os.write(title, 2);
        }
        if (null != content) {
            _os.write(content, 3);
        }
        _os.write(type, 4);
        if (null != pic) {
            _os.write(pic, 5);
        }
        _os.write(buttonFlag, 6);
        if (null != buttonText) {
            _os.write(buttonText, 7);
        }
        if (null != buttonUrl) {
            _os.write(buttonUrl, 8);
        }
        _os.write(time, 9);
        _os.write(isRead, 10);
        // The tag numbers are the wire contract with whatever decodes this struct. Renumbering or
        // reusing a tag makes data decode into the wrong fields, so a new field should take tag
        // 12.
        _os.write(sequence, 11);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readString takes no fallback argument, so for an absent tag the field gets whatever the
        // stream returns instead of keeping its current value, unlike the numeric reads below.
        msgId = _is.readString(0, false);
        // Numeric reads pass the field's current value as the fallback. If tag 1 is missing,
        // templateId keeps what it held before the call, which is 0 on a fresh instance.
        templateId = _is.read(templateId, 1, false);
        title = _is.readString(2, false);
        content = _is.readString(3, false);
        type = _is.read(type, 4, false);
        pic = _is.readString(5, false);
        buttonFlag = _is.read(buttonFlag, 6, false);
        buttonText = _is.readString(7, false);
        buttonUrl = _is.readString(8, false);
        time = _is.read(time, 9, false);
        isRead = _is.read(isRead, 10, false);
        // Reads follow the same ascending tag order as writeTo, so keep the two methods in step
        // when adding or moving a field.
        sequence = _is.read(sequence, 11, false);
    }
}
