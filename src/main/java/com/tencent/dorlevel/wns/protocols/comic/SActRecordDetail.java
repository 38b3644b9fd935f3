/*
 * Carries a head string, a nick string, a float duration and an int source, and maps them to JCE
 * tags 0 to 3. The fields are declared with source before duration, but on the wire duration is
 * tag 2 and source is tag 3, matching the constructor argument order.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SActRecordDetail extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String head = "";
    public String nick = "";
    public int source = 0;
    public float duration = 0.0f;

    public SActRecordDetail() {
    }

    public SActRecordDetail(String head) {
        this.head = head;
    }

    public SActRecordDetail(String head, String nick) {
        this.head = head;
        this.nick = nick;
    }

    public SActRecordDetail(String head, String nick, float duration) {
        this.head = head;
        this.nick = nick;
        this.duration = duration;
    }

    public SActRecordDetail(String head, String nick, float duration, int source) {
        this.head = head;
        this.nick = nick;
        this.duration = duration;
        this.source = source;
    }

    /**
     * The strings at tags 0 and 1 are written only when non-null. duration and source are always
     * written, so a zero duration still appears as tag 2.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.head != null) {
            outputStream.write(this.head, 0);
        }
        if (this.nick != null) {
            outputStream.write(this.nick, 1);
        }
        outputStream.write(this.duration, 2);
        outputStream.write(this.source, 3);
    }

    /**
     * Each tag is optional; a missing duration or source keeps its current value.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.head = inputStream.readString(0, false);
        this.nick = inputStream.readString(1, false);
        this.duration = inputStream.read(this.duration, 2, false);
        this.source = inputStream.read(this.source, 3, false);
    }
}
