package com.tencent.ads.offline;

import java.io.Serializable;
import java.util.ArrayList;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The stored slot indexes of offline ads; each Index belongs to the slot position in its lcount.
public class OfflineAdIndex implements Serializable {
    private static final long serialVersionUID = 1L;

    public final ArrayList<OfflineManager.Index> indexes = new ArrayList<>();

    // The index of slot position, or null when there is none.
    public OfflineManager.Index getIndex(int position) {
        for (OfflineManager.Index index : indexes) {
            if (index != null && index.lcount == position) {
                return index;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "OfflineAdIndex" + indexes;
    }
}
