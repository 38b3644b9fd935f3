package com.tencent.dorlevel.navigation.algorithm;

import java.io.Serializable;

/**
 * The rule and source the server recommended one post with, copied from a community.STagAlgoInfo
 * (DataConvertExtention's toAlgoInfoItem); id is the post id.
 */
public class AlgoInfoItem implements Serializable {
    private final String id;
    private final int rule;
    private final int source;

    public AlgoInfoItem(String id, int rule, int source) {
        this.id = id;
        this.rule = rule;
        this.source = source;
    }

    public String getId() { return id; }
    public int getRule() { return rule; }
    public int getSource() { return source; }
}
