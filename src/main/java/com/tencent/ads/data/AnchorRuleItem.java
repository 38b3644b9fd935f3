package com.tencent.ads.data;

import java.io.Serializable;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// One anchor-ad rule of a video, known by its id.
public class AnchorRuleItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;

    public AnchorRuleItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
