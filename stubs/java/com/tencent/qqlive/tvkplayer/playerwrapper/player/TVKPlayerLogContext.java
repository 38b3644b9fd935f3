// Stand-in for the TVK player (not in the tree): the player's log context (tag prefix, life-cycle id, play-task id,
// part name) and the log tag made from it.
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

public class TVKPlayerLogContext {
    private final String tagPrefix;
    private final String lifeCycleId;
    private final String playTaskId;
    private final String model;

    public TVKPlayerLogContext(String tagPrefix, String lifeCycleId, String playTaskId, String model) {
        this.tagPrefix = tagPrefix;
        this.lifeCycleId = lifeCycleId;
        this.playTaskId = playTaskId;
        this.model = model;
    }

    public String tagPrefix() {
        return tagPrefix;
    }

    public String lifeCycleId() {
        return lifeCycleId;
    }

    public String playTaskId() {
        return playTaskId;
    }

    public static String commonPlayerTag(String tagPrefix, String lifeCycleId, String playTaskId, String model) {
        return tagPrefix + "[" + lifeCycleId + "][" + playTaskId + "][" + model + "]";
    }

    public static String commonPlayerTag(TVKPlayerLogContext context) {
        return commonPlayerTag(context.tagPrefix, context.lifeCycleId, context.playTaskId, context.model);
    }
}
