package com.tencent.dorlevel.view.data;

/**
 * A title row between list sections ("相关作品 · 12部"), item type 3. The right button (e.g. a
 * sort menu) shows when the row is made with rightButtonVisible true.
 */
public class TitleHintData extends BaseData {

    private String title = "";
    private boolean rightButtonVisible;
    private int hintType;
    private int viewType;
    private int paddingBottomDp = 0;

    public TitleHintData() {
        this(false);
    }

    public TitleHintData(boolean rightButtonVisible) {
        super(3);
        this.rightButtonVisible = rightButtonVisible;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title == null ? "" : title; }

    /** The text shown: the title. */
    public String getText() { return title; }
    public String getSummary() { return title; }

    public boolean getRightButtonVisible() { return rightButtonVisible; }
    public void setRightButtonVisible(boolean visible) { this.rightButtonVisible = visible; }

    public int getHintType() { return hintType; }
    public void setHintType(int hintType) { this.hintType = hintType; }

    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }

    public int getPaddingDp() { return paddingBottomDp; }
    public int getPaddingBottom() { return paddingBottomDp; }
    public void setPaddingBottom(int dp) { this.paddingBottomDp = dp; }

    @Override
    public String getReportToUin() { return ""; }

    @Override
    public String getReportObjType() { return ""; }

    @Override
    public String getReportRetId() { return ""; }
}
