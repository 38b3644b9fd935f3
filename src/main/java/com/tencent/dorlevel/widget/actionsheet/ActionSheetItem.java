package com.tencent.dorlevel.widget.actionsheet;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One entry of the share / function panel (ShareActionSheetBuilder, VideoShareView).
 * type is the action code: 0 QQ, 1 Qzone, 2 WeChat, 3 Moments, 4 copy link, 100+ the functions
 * made by ActionSheetFactory. Only items whose visibility is 0 are shown.
 */
public class ActionSheetItem extends com.tencent.dorlevel.widget.common.SelectableItem {

    private String title = "";
    private String description = "";
    private int icon;
    private Drawable iconDrawable;
    private int type;
    private float textSize;
    private Integer redIconRes;
    private int reportId;
    private int visibility = 0;
    private boolean enabled = true;
    private boolean useIconBackground = false;
    private String argus;
    private String data = "";
    private Function0<Unit> action;
    private Function0<Unit> showCallback;

    /** The default panel: the local share channels on the first row, copy and report on the second. */
    @SuppressWarnings("unchecked")
    public static ArrayList<ActionSheetItem>[] createShareItems() {
        return new ArrayList[]{
                ActionSheetFactory.Companion.createLocalShareActionSheets(15, false, false),
                ActionSheetFactory.Companion.createDefaultFunctionActionSheets()
        };
    }

    /** The action code again (callers read it as id or as type). */
    public int getId() { return type; }
    public void setId(int id) { this.type = id; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    /** The text shown under the icon. */
    public String getLabel() { return title; }
    public void setLabel(String label) { this.title = label; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public String getExtra() { return description; }
    public void setExtra(String extra) { this.description = extra; }

    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }

    public int getIconRes() { return icon; }
    public void setIconRes(int iconRes) { this.icon = iconRes; }

    public Drawable getIconDrawable() { return iconDrawable; }
    public void setIconDrawable(Drawable iconDrawable) { this.iconDrawable = iconDrawable; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public int getActionId() { return type; }
    public void setActionId(int actionId) { this.type = actionId; }

    public float getTextSize() { return textSize; }
    public void setTextSize(float textSize) { this.textSize = textSize; }

    /** The red-dot / badge image shown on the icon; null shows none. */
    public Integer getRedIconRes() { return redIconRes; }
    public void setRedIconRes(Integer redIconRes) { this.redIconRes = redIconRes; }

    public void setRedDot(Integer redIconRes) { this.redIconRes = redIconRes; }

    public int getBadgeIcon() { return redIconRes == null ? 0 : redIconRes; }
    public void setBadgeIcon(int badgeIcon) { this.redIconRes = badgeIcon == 0 ? null : badgeIcon; }

    public int getReportId() { return reportId; }
    public void setReportId(int reportId) { this.reportId = reportId; }

    public int getVisibility() { return visibility; }
    public void setVisibility(int visibility) { this.visibility = visibility; }

    public boolean getEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean getUseIconBackground() { return useIconBackground; }
    public void setUseIconBackground(boolean useIconBackground) { this.useIconBackground = useIconBackground; }

    public String getArgus() { return argus; }
    public void setArgus(String argus) { this.argus = argus; }

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }

    /** Run when the item is shown (VideoShareView) — e.g. to clear a one-time guide flag. */
    public Function0<Unit> getAction() { return action; }
    public void setAction(Function0<Unit> action) { this.action = action; }

    public Function0<Unit> getShowCallback() { return showCallback; }
    public void setShowCallback(Function0<Unit> showCallback) { this.showCallback = showCallback; }
}
