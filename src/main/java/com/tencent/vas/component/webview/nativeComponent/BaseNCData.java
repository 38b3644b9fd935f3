/*
 * Holds the position, size, type and JSON content of one native component. The aspect values are
 * given in dp and stored in pixels through ScreenUtils.dpToPx. Objects order by top so that lists
 * can be sorted for vertical range searches. isInnerVisibleArea tests overlap with a vertical
 * band.
 */
package com.tencent.vas.component.webview.nativeComponent;

import org.json.JSONObject;

public class BaseNCData implements Comparable<BaseNCData> {
    public static final String KEY_OF_LEFT_IN_ASPECT = "left";
    public static final String KEY_OF_TOP_IN_ASPECT = "top";
    public static final String KEY_OF_WIDTH_IN_ASPECT = "width";
    public static final String KEY_OF_HEIGHT_IN_ASPECT = "height";
    public static final String KEY_OF_TYPE_IN_ASPECT = "type";

    private final String id;
    private int left;
    private int top;
    private int width;
    private int height;
    private String type;
    private JSONObject aspectInfo;
    private JSONObject content;

    public BaseNCData(String id, JSONObject aspectInfo, JSONObject content) {
        this.id = id;
        initData(aspectInfo, content);
    }

    public BaseNCData(JSONObject aspectInfo, JSONObject content) {
        // The id comes from hashCode(), which is called before initData, so it does not depend on
        // the aspect or content.
        this.id = String.valueOf(hashCode());

        initData(aspectInfo, content);
    }

    public void updateData(JSONObject aspectInfo, JSONObject content) {
        initData(aspectInfo, content);
    }

    /**
     * A null aspectInfo keeps all earlier geometry and type, and a null content keeps the earlier
     * content. Missing keys become 0 dp, and a missing type becomes "empty".
     */
    private void initData(JSONObject aspectInfo, JSONObject content) {
        if (aspectInfo != null) {
            this.aspectInfo = aspectInfo;
            this.left = ScreenUtils.dpToPx(aspectInfo.optDouble(KEY_OF_LEFT_IN_ASPECT, 0));
            this.top = ScreenUtils.dpToPx(aspectInfo.optDouble(KEY_OF_TOP_IN_ASPECT, 0));
            this.width = ScreenUtils.dpToPx(aspectInfo.optDouble(KEY_OF_WIDTH_IN_ASPECT, 0));
            this.height = ScreenUtils.dpToPx(aspectInfo.optDouble(KEY_OF_HEIGHT_IN_ASPECT, 0));
            this.type = aspectInfo.optString(KEY_OF_TYPE_IN_ASPECT, "empty");
        }
        if (content != null) {
            this.content = content;
        }
    }

    @Override
    public int compareTo(BaseNCData o) {
        // Sorts ascending by top in pixels. Items with the same top compare equal whatever their
        // height.
        return this.top - o.top;
    }

    public boolean isInnerVisibleArea(int minTop, int maxTop) {
        // Both bounds are open. Take top 100 and height 50: with (120, 300), 150 > 120 and 100 <
        // 300, so it is visible. With (150, 300), 150 > 150 fails, so it is not.
        return this.top + this.height > minTop && this.top < maxTop;
    }

    public String getId() {
        return this.id;
    }

    public int getLeft() {
        return this.left;
    }

    public int getTop() {
        return this.top;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public String getType() {
        return this.type;
    }

    public JSONObject getAspectInfo() {
        return this.aspectInfo;
    }

    public JSONObject getContent() {
        return this.content;
    }

    @Override
    public String toString() {
        return "BaseNCData{" +
                "id=" + id +
                ", left=" + left +
                ", top=" + top +
                ", width=" + width +
                ", height=" + height +
                ", type='" + type + '\'' +
                ", content=" + content +
                '}';
    }
}
