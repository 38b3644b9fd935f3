/*
 * Describes one color option: the color string, whether it can be used, a limit message, and a
 * task entry title and URL, at tags 0 to 4. The boolean is always written and the strings only
 * when non-null, while readFrom reads all five in order with none required.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDanmuColorInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String color = "";
    public String limitedMsg = "";
    public String taskEntryTitle = "";
    public String taskEntryUrl = "";
    /**
     * Starts true, so a fresh object counts as usable; constructors without this parameter keep
     * that default.
     */
    public boolean canUsed = true;

    public SDanmuColorInfo() {
    }

    public SDanmuColorInfo(String color) {
        this.color = color;
    }

    public SDanmuColorInfo(String color, boolean canUsed) {
        this.color = color;
        this.canUsed = canUsed;
    }

    public SDanmuColorInfo(String color, boolean canUsed, String limitedMsg) {
        this.color = color;
        this.canUsed = canUsed;
        this.limitedMsg = limitedMsg;
    }

    public SDanmuColorInfo(String color, boolean canUsed, String limitedMsg, String taskEntryTitle) {
        this.color = color;
        this.canUsed = canUsed;
        this.limitedMsg = limitedMsg;
        this.taskEntryTitle = taskEntryTitle;
    }

    public SDanmuColorInfo(String color, boolean canUsed, String limitedMsg, String taskEntryTitle, String taskEntryUrl) {
        this.color = color;
        this.canUsed = canUsed;
        this.limitedMsg = limitedMsg;
        this.taskEntryTitle = taskEntryTitle;
        this.taskEntryUrl = taskEntryUrl;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.color != null) {
            jceOutputStream.write(this.color, 0);
        }
        // A boolean is always written, so tag 1 appears even when only the color is set.
        jceOutputStream.write(this.canUsed, 1);
        if (this.limitedMsg != null) {
            jceOutputStream.write(this.limitedMsg, 2);
        }
        if (this.taskEntryTitle != null) {
            jceOutputStream.write(this.taskEntryTitle, 3);
        }
        if (this.taskEntryUrl != null) {
            jceOutputStream.write(this.taskEntryUrl, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.color = jceInputStream.readString(0, false);
        // The current canUsed is the fallback, so on a new object a message without tag 1 leaves
        // it true.
        this.canUsed = jceInputStream.read(this.canUsed, 1, false);
        this.limitedMsg = jceInputStream.readString(2, false);
        this.taskEntryTitle = jceInputStream.readString(3, false);
        this.taskEntryUrl = jceInputStream.readString(4, false);
    }
}
