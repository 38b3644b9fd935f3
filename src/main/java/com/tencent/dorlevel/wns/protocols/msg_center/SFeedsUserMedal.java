package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 勋章相关
public final class SFeedsUserMedal extends JceStruct {
    public int medal_lv_id; // 勋章等级id
    public int medal_count; // 获赠勋章数目（领取）
    public int growth_value; // 成长值（距离下次升级）
    public int page_img; // 封面的图片枚举值
    public String medal_name; // 勋章名称
    public String medal_type; // 勋章类型 T10-等级 T11-贡献榜
    public int grant_rank; // 领取排名
    public int grant_ts; // 领取时间
    public String medal_lv_img; // 勋章等级图片url
    public String medal_detail_url; // 勋章等级详情url
    
    public SFeedsUserMedal() {
        medal_lv_id = 0;
        medal_count = 0;
        growth_value = 0;
        page_img = 0;
        medal_name = "";
        medal_type = "";
        grant_rank = 0;
        grant_ts = 0;
        medal_lv_img = "";
        medal_detail_url = "";
    }
    
    public SFeedsUserMedal(int pMedalLvId, int pMedalCount, int pGrowthValue, int pPageImg, String pMedalName,
            String pMedalType, int pGrantRank, int pGrantTs, String pMedalLvImg, String pMedalDetailUrl) {
        medal_lv_id = pMedalLvId;
        medal_count = pMedalCount;
        growth_value = pGrowthValue;
        page_img = pPageImg;
        medal_name = pMedalName;
        medal_type = pMedalType;
        grant_rank = pGrantRank;
        grant_ts = pGrantTs;
        medal_lv_img = pMedalLvImg;
        medal_detail_url = pMedalDetailUrl;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(medal_lv_id, 0);
        os.write(medal_count, 1);
        os.write(growth_value, 2);
        os.write(page_img, 3);
        if (medal_name != null) {
            os.write(medal_name, 4);
        }
        if (medal_type != null) {
            os.write(medal_type, 5);
        }
        os.write(grant_rank, 6);
        os.write(grant_ts, 7);
        if (medal_lv_img != null) {
            os.write(medal_lv_img, 8);
        }
        if (medal_detail_url != null) {
            os.write(medal_detail_url, 9);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        medal_lv_id = is.read(medal_lv_id, 0, false);
        medal_count = is.read(medal_count, 1, false);
        growth_value = is.read(growth_value, 2, false);
        page_img = is.read(page_img, 3, false);
        medal_name = is.readString(4, false);
        medal_type = is.readString(5, false);
        grant_rank = is.read(grant_rank, 6, false);
        grant_ts = is.read(grant_ts, 7, false);
        medal_lv_img = is.readString(8, false);
        medal_detail_url = is.readString(9, false);
    }
}
