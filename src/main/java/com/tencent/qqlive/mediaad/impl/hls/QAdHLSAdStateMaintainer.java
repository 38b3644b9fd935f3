/*
 * Keeps each HLS ad item's play state in a map guarded by its own lock. Items with no entry read
 * as DEFAULT_STATE, so clear() returns every item to not started.
 */
package com.tencent.qqlive.mediaad.impl.hls;

import com.tencent.qqlive.playerinterface.QAdHLSItem;

import java.util.HashMap;
import java.util.Map;

class QAdHLSAdStateMaintainer {

    // 默认状态：未开始
    private static final int DEFAULT_STATE = 0;

    private final Map<QAdHLSItem, Integer> stateMap = new HashMap<>();

    void updateAdState(QAdHLSItem hlsItem, int newState) {
        // Null items are ignored, so a null item always reads as state 0.
        if (hlsItem != null) {
            synchronized (stateMap) {
                stateMap.put(hlsItem, newState);
            }
        }
    }

    int getAdState(QAdHLSItem hlsItem) {
        Integer state;
        synchronized (stateMap) {
            state = stateMap.get(hlsItem);
        }
        return state != null ? state : DEFAULT_STATE;
    }

    void clear() {
        synchronized (stateMap) {
            stateMap.clear();
        }
    }
}
