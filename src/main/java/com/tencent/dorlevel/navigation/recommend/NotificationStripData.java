package com.tencent.dorlevel.navigation.recommend;

/**
 * The emergency notification strip shown at the top of the recommend feed, as filled by
 * NotificationStripDataConsumer from SGetEmergencyInformationRspData.
 */
public class NotificationStripData {
    private String id = "";
    private boolean closeable;
    private String notificationText = "";
    private String title = "";
    private String url = "";
    private int type;
    private String imageUrl = "";

    public String getId() { return id; }
    public void setId(String id) { this.id = id == null ? "" : id; }

    public boolean getCloseable() { return closeable; }
    public void setCloseable(boolean closeable) { this.closeable = closeable; }

    public String getNotificationText() { return notificationText; }
    public void setNotificationText(String notificationText) { this.notificationText = notificationText == null ? "" : notificationText; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title == null ? "" : title; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url == null ? "" : url; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl == null ? "" : imageUrl; }

    @Override
    public String toString() {
        return "NotificationStripData(id=" + id + ", closeable=" + closeable + ", notificationText=" + notificationText
                + ", title=" + title + ", url=" + url + ", type=" + type + ", imageUrl=" + imageUrl + ")";
    }
}
