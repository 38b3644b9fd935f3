package com.tencent.qqlive.qadcommon.split_page.player;

/** Stand-in (the ad SDK's split-page video parameters, missing from the tree): what the page hands its player. */
public class VideoParams {
    public String vid;
    public String url;
    public String title;
    public String posterUrl;
    public long playedTimeMs;
    public boolean mute;
    public float volume;
}
