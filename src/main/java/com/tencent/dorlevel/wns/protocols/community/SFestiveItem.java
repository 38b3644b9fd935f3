package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Item with an id, a title, validity bounds and a json string at tags 0 to 4.
 */
public final class SFestiveItem extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public int id = 0;
    public String title = "";
    /**
     * validStartTime and validEndTime are ints, and nothing here checks that the start comes
     * before the end.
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
    public void writeTo(O0000OOo plugin) {
        plugin.O000000o(this.id, 0);
        // Null strings are skipped on write, so a null title and null json send only tags 0, 2 and
        // 3.
        if (this.title != null) {
            plugin.O000000o(this.title, 1);
        }
        plugin.O000000o(this.validStartTime, 2);
        plugin.O000000o(this.validEndTime, 3);
        if (this.json != null) {
            plugin.O000000o(this.json, 4);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.id = baseData.O000000o(this.id, 0, false);
        this.title = baseData.O000000o(1, false);
        this.validStartTime = baseData.O000000o(this.validStartTime, 2, false);
        this.validEndTime = baseData.O000000o(this.validEndTime, 3, false);
        this.json = baseData.O000000o(4, false);
    }
}
