// Stand-in for the XG push SDK (outside code, not served). No push service is reached: no message
// arrives unless a test's own call delivers one. Written from the app's calls only.
package com.tencent.android.tpush;

/** A notification handed to the app's callback; doNotify marks it to be shown. */
public class XGNotifaction {
    private final String title;
    private final String content;
    private boolean notified;

    public XGNotifaction(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void doNotify() {
        notified = true;
    }

    public boolean isNotified() {
        return notified;
    }

    @Override
    public String toString() {
        return "XGNotifaction{title=" + title + ", content=" + content + "}";
    }
}
