package com.tencent.dorlevel.view.data;

/**
 * The error row a list shows instead of its items (no network, load failure, empty...); errorType
 * tells which picture and retry button the row shows.
 */
public class ErrorData extends BaseData {

    private int errorType;
    private boolean isCentered = true;
    private boolean inProfile;

    public ErrorData() {
        super(2024);
    }

    public int getErrorType() { return errorType; }
    public void setErrorType(int errorType) { this.errorType = errorType; }

    public int getType() { return errorType; }
    public void setType(int type) { this.errorType = type; }

    public boolean isCentered() { return isCentered; }
    public void setCentered(boolean centered) { isCentered = centered; }

    public boolean getInProfile() { return inProfile; }
    public void setInProfile(boolean inProfile) { this.inProfile = inProfile; }

    @Override
    public String getReportToUin() { return ""; }

    @Override
    public String getReportObjType() { return ""; }

    @Override
    public String getReportRetId() { return ""; }
}
