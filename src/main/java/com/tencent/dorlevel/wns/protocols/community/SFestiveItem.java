/*
 * Describes one festive entry: an id, a title, a validity window given as two int times, and a
 * free-form json string, carried under JCE tags 0 to 4. writeTo omits null strings while always
 * writing the id and both times, and readFrom restores them under the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFestiveItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int id = 0;
    public String title = "";
    /**
     * Both window bounds are 32-bit ints written exactly as given; nothing here compares them or
     * converts their units.
     */
    public int validStartTime = 0;
    public int validEndTime = 0;
    public String json = "";

    public SFestiveItem() {
    }

    public SFestiveItem(int id) {
        this.id = id;
    }

    public SFestiveItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public SFestiveItem(int id, String title, int validStartTime) {
        this.id = id;
        this.title = title;
        this.validStartTime = validStartTime;
    }

    public SFestiveItem(int id, String title, int validStartTime, int validEndTime) {
        this.id = id;
        this.title = title;
        this.validStartTime = validStartTime;
        this.validEndTime = validEndTime;
    }

    public SFestiveItem(int id, String title, int validStartTime, int validEndTime, String json) {
        this.id = id;
        this.title = title;
        this.validStartTime = validStartTime;
        this.validEndTime = validEndTime;
        this.json = json;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        plugin.write(this.id, 0);
        if (this.title != null) {
            plugin.write(this.title, 1);
        }
        plugin.write(this.validStartTime, 2);
        plugin.write(this.validEndTime, 3);
        // As with title, a null json is skipped on write, so tag 4 is then absent from the output.
        if (this.json != null) {
            plugin.write(this.json, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.id = baseData.read(this.id, 0, false);
        // Strings take readString's result directly instead of falling back to the current value,
        // unlike id and the two times.
        this.title = baseData.readString(1, false);
        this.validStartTime = baseData.read(this.validStartTime, 2, false);
        this.validEndTime = baseData.read(this.validEndTime, 3, false);
        this.json = baseData.readString(4, false);
    }
}
