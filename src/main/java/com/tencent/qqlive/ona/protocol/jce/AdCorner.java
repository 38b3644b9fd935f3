/*
 * Carries a corner ad's JCE payload: a string-keyed map of action buttons, a package action, the
 * app's package name, icon URL and name, a highlight delay and color, and extra parameters for the
 * destination link. writeTo and readFrom map the fields to tags 0 through 7 in the same order.
 * readFrom relies on the static cache_ templates, which the static block builds once when the
 * class loads.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AdCorner extends JceStruct {
    /**
     * Each map template holds one placeholder entry under the empty-string key so the JCE reader
     * can learn the key and value types when it decodes a map tag; these entries are never the
     * decoded data.
     */
    static Map<String, AdActionButton> cache_actionButton = new HashMap();
    static PackageAction cache_packageAction;
    static Map<String, String> cache_dstLinkUrlAppendParams;

    public Map<String, AdActionButton> actionButton = null;

    public PackageAction packageAction = null;

    public String packageName = "";

    public String appIconUrl = "";

    public String appName = "";

    /**
     * 高亮等待时长，默认为-1
     */
    public int highlightDelay = -1;

    /**
     * 高亮色值
     */
    public String highlightColor = "";

    /**
     * 跳转链接地址追加额外的参数
     */
    public Map<String, String> dstLinkUrlAppendParams = null;

    static {
        cache_actionButton.put("", new AdActionButton());
        cache_packageAction = new PackageAction();
        cache_dstLinkUrlAppendParams = new HashMap();
        cache_dstLinkUrlAppendParams.put("", "");
    }

    public AdCorner() {
    }

    public AdCorner(Map<String, AdActionButton> actionButton, PackageAction packageAction, String packageName, String appIconUrl, String appName, int highlightDelay, String highlightColor, Map<String, String> dstLinkUrlAppendParams) {
        this.actionButton = actionButton;
        this.packageAction = packageAction;
        this.packageName = packageName;
        this.appIconUrl = appIconUrl;
        this.appName = appName;
        this.highlightDelay = highlightDelay;
        this.highlightColor = highlightColor;
        this.dstLinkUrlAppendParams = dstLinkUrlAppendParams;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.actionButton != null) {
            outputStream.write(this.actionButton, 0);
        }
        if (this.packageAction != null) {
            outputStream.write(this.packageAction, 1);
        }
        if (this.packageName != null) {
            outputStream.write(this.packageName, 2);
        }
        if (this.appIconUrl != null) {
            outputStream.write(this.appIconUrl, 3);
        }
        if (this.appName != null) {
            outputStream.write(this.appName, 4);
        }
        // highlightDelay is always written, so with its default the receiver gets -1 rather than a
        // missing tag.
        outputStream.write(this.highlightDelay, 5);
        if (this.highlightColor != null) {
            outputStream.write(this.highlightColor, 6);
        }
        if (this.dstLinkUrlAppendParams != null) {
            outputStream.write(this.dstLinkUrlAppendParams, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The cast to Object selects the generic read overload for the map; it returns an untyped
        // Map, which is cast back to the field's type.
        this.actionButton = (Map) inputStream.read((Object) cache_actionButton, 0, false);
        this.packageAction = (PackageAction) inputStream.read(cache_packageAction, 1, false);
        this.packageName = inputStream.readString(2, false);
        this.appIconUrl = inputStream.readString(3, false);
        this.appName = inputStream.readString(4, false);
        // Passing the field as the fallback keeps -1 when tag 5 is absent.
        this.highlightDelay = inputStream.read(this.highlightDelay, 5, false);
        this.highlightColor = inputStream.readString(6, false);
        this.dstLinkUrlAppendParams = (Map) inputStream.read((Object) cache_dstLinkUrlAppendParams, 7, false);
    }
}
