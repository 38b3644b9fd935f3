/*
 * A JCE struct keying a feed by a string id plus an integer type and boostFlag, encoded under tags
 * 0, 1 and 2. The constructors fill fields left to right, and anything not passed keeps its
 * default of 0 or the empty string.
 */
package com.tencent.dorlevel.wns.protocols.main;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

final public class SFeedIndexInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_type = 0;

    @Nullable
    public String id = "";

    public int type = 0;

    public int boostFlag = 0;

    public SFeedIndexInfo() {
    }

    public SFeedIndexInfo(String id) {
        this.id = id;
    }

    public SFeedIndexInfo(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public SFeedIndexInfo(String id, int type, int boostFlag) {
        this.id = id;
        this.type = type;
        this.boostFlag = boostFlag;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.id) {
            _os.write(id, 0);
        }
        // type and boostFlag are written even when 0, unlike id, which is left out when null.
        _os.write(type, 1);
        _os.write(boostFlag, 2);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, false);

        // Passing the current value as the default keeps it when tag 1 is absent, so a fresh
        // object stays at 0.
        this.type = _is.read(this.type, 1, false);

        this.boostFlag = _is.read(this.boostFlag, 2, false);
    }
}
