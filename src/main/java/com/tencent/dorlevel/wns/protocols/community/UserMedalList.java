/*
 * Bundles a medal page over JCE: ints, image strings and three nested lists of UserBannerInfo,
 * UserMedalInfo and UserModInfo. writeTo puts each field under a fixed tag, and readFrom reads the
 * same tags back, so a tag changed in one method must change in the other. The static block fills
 * the three cache lists when the class loads, before any readFrom can run, and they serve as
 * element templates for the nested lists. Strings and lists are written only when non-null, and
 * the int fields are always written. UserMedalInfo and UserModInfo both nest inside this struct.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class UserMedalList extends JceStruct {
    /**
     * Each cache list holds one default instance of its element type, which the reader uses to
     * know what to construct for tags 5, 6 and 7.
     */
    static ArrayList<UserBannerInfo> cache_banners;
    static ArrayList<UserMedalInfo> cache_medals;
    static ArrayList<UserModInfo> cache_mods;
    private static final long serialVersionUID = 0;
    public ArrayList<UserBannerInfo> banners = null;
    public int cur_medal_id = 0;
    public int cur_medal_lv_id = 0;
    public int growth_value = 0;
    public String head_img = "";
    public String is_read = "";
    public int medal_count = 0;
    public ArrayList<UserMedalInfo> medals = null;
    public ArrayList<UserModInfo> mods = null;
    public String page_img = "";

    public UserMedalList() {
    }

    /**
     * Constructors take fields in tag order, which differs from the alphabetical declaration
     * order: head_img, medal_count, growth_value, page_img, banners, medals, mods,
     * cur_medal_lv_id, cur_medal_id, is_read. Each shorter overload stops earlier in that list.
     * For example, UserMedalList("h", 3) leaves the three lists null, so writeTo emits tags 0, 1,
     * 2, 3, 8, 9 and 10; page_img and is_read start as "", which is non-null and so still written.
     */
    public UserMedalList(String head_img) {
        this.head_img = head_img;
    }

    public UserMedalList(String head_img, int medal_count) {
        this.head_img = head_img;
        this.medal_count = medal_count;
    }

    public UserMedalList(String head_img, int medal_count, int growth_value) {
        this.head_img = head_img;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
    }

    public UserMedalList(String head_img, int medal_count, int growth_value, String page_img) {
        this.head_img = head_img;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
    }

    public UserMedalList(String head_img, int medal_count, int growth_value, String page_img, ArrayList<UserBannerInfo> banners) {
        this.head_img = head_img;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
        this.banners = banners;
    }

    public UserMedalList(String head_img, int medal_count, int growth_value, String page_img, ArrayList<UserBannerInfo> banners, ArrayList<UserMedalInfo> medals) {
        this.head_img = head_img;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
        this.banners = banners;
        this.medals = medals;
    }

    public UserMedalList(String head_img, int medal_count, int growth_value, String page_img, ArrayList<UserBannerInfo> banners, ArrayList<UserMedalInfo> medals, ArrayList<UserModInfo> mods) {
        this.head_img = head_img;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
        this.banners = banners;
        this.medals = medals;
        this.mods = mods;
    }

    public UserMedalList(String head_img, int medal_count, int growth_value, String page_img, ArrayList<UserBannerInfo> banners, ArrayList<UserMedalInfo> medals, ArrayList<UserModInfo> mods, int cur_medal_lv_id) {
        this.head_img = head_img;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
        this.banners = banners;
        this.medals = medals;
        this.mods = mods;
        this.cur_medal_lv_id = cur_medal_lv_id;
    }

    public UserMedalList(String head_img, int medal_count, int growth_value, String page_img, ArrayList<UserBannerInfo> banners, ArrayList<UserMedalInfo> medals, ArrayList<UserModInfo> mods, int cur_medal_lv_id, int cur_medal_id) {
        this.head_img = head_img;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
        this.banners = banners;
        this.medals = medals;
        this.mods = mods;
        this.cur_medal_lv_id = cur_medal_lv_id;
        this.cur_medal_id = cur_medal_id;
    }

    public UserMedalList(String head_img, int medal_count, int growth_value, String page_img, ArrayList<UserBannerInfo> banners, ArrayList<UserMedalInfo> medals, ArrayList<UserModInfo> mods, int cur_medal_lv_id, int cur_medal_id, String is_read) {
        this.head_img = head_img;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
        this.banners = banners;
        this.medals = medals;
        this.mods = mods;
        this.cur_medal_lv_id = cur_medal_lv_id;
        this.cur_medal_id = cur_medal_id;
        this.is_read = is_read;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        // A null string field drops its tag from the stream entirely, rather than being written as
        // empty.
        if (this.head_img != null) {
            plugin.write(this.head_img, 0);
        }
        plugin.write(this.medal_count, 1);
        plugin.write(this.growth_value, 2);
        if (this.page_img != null) {
            plugin.write(this.page_img, 3);
        }
        // The numbering jumps from 3 to 5 here and in readFrom, so tag 4 is used in neither
        // direction by this struct.
        if (this.banners != null) {
            plugin.write(this.banners, 5);
        }
        if (this.medals != null) {
            plugin.write(this.medals, 6);
        }
        if (this.mods != null) {
            plugin.write(this.mods, 7);
        }
        // These two ints are written even when 0, so a reader always finds tags 8 and 9 from this
        // writer.
        plugin.write(this.cur_medal_lv_id, 8);
        plugin.write(this.cur_medal_id, 9);
        if (this.is_read != null) {
            plugin.write(this.is_read, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.head_img = input.readString(0, false);
        // Each int read passes the field's current value as the fallback kept when the tag is
        // missing.
        this.medal_count = input.read(this.medal_count, 1, false);
        this.growth_value = input.read(this.growth_value, 2, false);
        this.page_img = input.readString(3, false);
        // Each list read passes its cache prototype so the elements decode as the right struct
        // type; the casts only restore the list type.
        this.banners = (ArrayList) input.read((Object) cache_banners, 5, false);
        this.medals = (ArrayList) input.read((Object) cache_medals, 6, false);
        this.mods = (ArrayList) input.read((Object) cache_mods, 7, false);
        this.cur_medal_lv_id = input.read(this.cur_medal_lv_id, 8, false);
        this.cur_medal_id = input.read(this.cur_medal_id, 9, false);
        this.is_read = input.readString(10, false);
    }

    static {
        cache_banners = new ArrayList();
        cache_banners.add(new UserBannerInfo());
        cache_medals = new ArrayList();
        cache_medals.add(new UserMedalInfo());
        cache_mods = new ArrayList();
        cache_mods.add(new UserModInfo());
    }
}
