package com.tencent.dorlevel.view.data;

import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * A user entry of a list (search result, recommended user...). userFlag bits: 1 talent,
 * 2 certified (the "V").
 */
public class UserData extends BaseData {

    /** userFlag bit 1: the user is a talent (达人). */
    public static final int TALENT = 1;
    /** userFlag bit 2: the user is certified (V). */
    public static final int CERTIFICATION = 2;
    public static final int TALENT_FLAG = TALENT;
    public static final int VERIFIED_FLAG = CERTIFICATION;
    public static final int flagOne = TALENT;
    public static final int flagTwo = CERTIFICATION;
    public static final int vipFlag = CERTIFICATION;
    public static final int flag = CERTIFICATION;

    public static int flagMask() { return TALENT; }
    public static int flagValue() { return CERTIFICATION; }
    public static int getFlagA() { return TALENT; }
    public static int getFlagB() { return CERTIFICATION; }

    private String uin = "";
    private String nick = "";
    private String headUrl = "";
    private String signature = "";
    private int followState;
    private String homeUrl = "";
    private int vFlag;
    private int userFlag;
    private String searchWord = "";
    private MedalInfo medalInfo = new MedalInfo();
    private List<TitleInfo> titleList = new ArrayList<>();

    public UserData() {
        super(6);
    }

    public String getUin() { return uin; }
    public void setUin(String uin) { this.uin = uin == null ? "" : uin; }

    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick == null ? "" : nick; }

    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl == null ? "" : headUrl; }

    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature == null ? "" : signature; }

    public int getFollowState() { return followState; }
    public void setFollowState(int followState) { this.followState = followState; }

    public String getHomeUrl() { return homeUrl; }
    public void setHomeUrl(String homeUrl) { this.homeUrl = homeUrl == null ? "" : homeUrl; }

    public int getVFlag() { return vFlag; }
    public void setVFlag(int vFlag) { this.vFlag = vFlag; }

    public int getUserFlag() { return userFlag; }
    public void setUserFlag(int userFlag) { this.userFlag = userFlag; }

    public String getSearchWord() { return searchWord; }
    public void setSearchWord(String searchWord) { this.searchWord = searchWord == null ? "" : searchWord; }

    public MedalInfo getMedalInfo() { return medalInfo; }
    public void setMedalInfo(MedalInfo medalInfo) { this.medalInfo = medalInfo == null ? new MedalInfo() : medalInfo; }

    /** The user's titles (SBaseUserInfo.vecTitleInfo); the search row shows the first. */
    public List<TitleInfo> getTitleList() { return titleList; }
    public void setTitleList(List<TitleInfo> titleList) { this.titleList = titleList == null ? new ArrayList<TitleInfo>() : titleList; }

    @Override
    public String getReportToUin() { return uin; }

    @Override
    public String getReportObjType() { return ""; }

    @Override
    public String getReportRetId() { return ""; }
}
