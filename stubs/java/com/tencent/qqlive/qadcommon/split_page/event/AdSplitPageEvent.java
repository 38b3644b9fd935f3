package com.tencent.qqlive.qadcommon.split_page.event;

/** Stand-in (the ad SDK's split-page event, missing from the tree): an event id with its data, as the page's parts send it. */
public class AdSplitPageEvent {
    public int eventId;
    public Object extraData;
    public Object msg;

    public static AdSplitPageEvent makeEvent(int eventId) {
        AdSplitPageEvent event = new AdSplitPageEvent();
        event.eventId = eventId;
        return event;
    }

    public static AdSplitPageEvent makeEvent(int eventId, Object extraData) {
        AdSplitPageEvent event = makeEvent(eventId);
        event.extraData = extraData;
        return event;
    }
}
