package com.tencent.dorlevel.view.data;

import java.io.Serializable;

/**
 * A user's medal as shown next to the name, copied from the JCE FeedsUserMedal/SFeedsUserMedal
 * (DataConvertExtention's toMedalInfo). An empty one means no medal.
 */
public class MedalInfo implements Serializable {
    private int medal_lv_id;
    private int medal_count;
    private int growth_value;
    private int page_img;
    private String medal_name = "";
    private String medal_type = "";
    private int grant_rank;
    private int grant_ts;
    private String medal_lv_img = "";
    private String medal_detail_url = "";

    public int getMedal_lv_id() { return medal_lv_id; }
    public void setMedal_lv_id(int medal_lv_id) { this.medal_lv_id = medal_lv_id; }
    public int getMedal_count() { return medal_count; }
    public void setMedal_count(int medal_count) { this.medal_count = medal_count; }
    public int getGrowth_value() { return growth_value; }
    public void setGrowth_value(int growth_value) { this.growth_value = growth_value; }
    public int getPage_img() { return page_img; }
    public void setPage_img(int page_img) { this.page_img = page_img; }
    public String getMedal_name() { return medal_name; }
    public void setMedal_name(String medal_name) { this.medal_name = medal_name; }
    public String getMedal_type() { return medal_type; }
    public void setMedal_type(String medal_type) { this.medal_type = medal_type; }
    public int getGrant_rank() { return grant_rank; }
    public void setGrant_rank(int grant_rank) { this.grant_rank = grant_rank; }
    public int getGrant_ts() { return grant_ts; }
    public void setGrant_ts(int grant_ts) { this.grant_ts = grant_ts; }
    public String getMedal_lv_img() { return medal_lv_img; }
    public void setMedal_lv_img(String medal_lv_img) { this.medal_lv_img = medal_lv_img; }
    public String getMedal_detail_url() { return medal_detail_url; }
    public void setMedal_detail_url(String medal_detail_url) { this.medal_detail_url = medal_detail_url; }
}
