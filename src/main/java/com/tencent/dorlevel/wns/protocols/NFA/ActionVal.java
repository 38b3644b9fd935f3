/*
 * Carries the detailed content of one report: eighteen fields, mostly strings, plus a nested
 * ActionExtra and one int. They map onto JCE tags 0 to 17 in the order the fields are declared.
 * writeTo emits the tags in ascending order and skips any reference field that is null, and
 * readFrom reads the same tags in the same order, all as optional. The nested extra record is
 * decoded through the static cache_extra template, the same way ActionReport decodes this class
 * through its own template. The long run of constructors is a telescoping series in which each one
 * fixes a longer prefix of the declared fields.
 */
package com.tencent.dorlevel.wns.protocols.NFA;

import com.qq.taf.jce.JceStruct;

/**
 * 上报的具体内容和信息
 */
public final class ActionVal extends JceStruct {
    /**
     * Written under tag 0. Like every string field here, it starts as an empty string, so an
     * untouched instance still writes the tag with empty content rather than leaving it out.
     */
    public String bt = "";
    /**
     * Written under tag 1. bf and ef below take tags 2 and 3, keeping declaration order equal to
     * wire order.
     */
    public String et = "";
    public String bf = "";
    public String ef = "";
    /**
     * 点击位置
     */
    public String click_pos = "";
    /**
     * 文章ID
     */
    public String article_id = "";
    /**
     * 文章tag
     */
    public String article_tag = "";
    /**
     * 金币tag
     */
    public String cash_tag = "";
    /**
     * 上报扩展信息
     */
    public ActionExtra extra = null;
    /**
     * 业务类型
     */
    public String stat_type = "";
    /**
     * replay is the only primitive field. writeTo emits it under tag 10 with no null check, so a
     * value of 0 is still sent.
     */
    public int replay = 0;
    /**
     * Written under tag 11, directly after the int at tag 10.
     */
    public String rowkey = "";
    /**
     * 事件来源
     */
    public String stat_src = "";
    /**
     * Written under tag 13, between stat_src at tag 12 and nfb_act_type at tag 14.
     */
    public String game_component_type = "";
    /**
     * 行为类型
     */
    public String nfb_act_type = "";
    /**
     * 行为信息
     */
    public String nfb_act_txt = "";
    /**
     * 备注
     */
    public String nfb_remark = "";
    /**
     * pp has the highest tag, 17, and is handled last in both writeTo and readFrom.
     */
    public String pp = "";

    /**
     * Leaves every field at its default: empty strings, replay 0 and extra null. Encoding such an
     * instance writes every tag except 8.
     */
    public ActionVal() {
    }

    /**
     * Starts the telescoping series. Each later overload takes one more argument, in field
     * declaration order, and leaves the remaining fields at their defaults.
     */
    public ActionVal(String bt) {
        this.bt = bt;
    }

    public ActionVal(String bt, String et) {
        this.bt = bt;
        this.et = et;
    }

    public ActionVal(String bt, String et, String bf) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
    }

    public ActionVal(String bt, String et, String bf, String ef) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
    }

    public ActionVal(String bt, String et, String bf, String ef, String click_pos) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
    }

    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
    }

    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id, String article_tag) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
        this.article_tag = article_tag;
    }

    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id, String article_tag, String cash_tag) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
        this.article_tag = article_tag;
        this.cash_tag = cash_tag;
    }

    /**
     * This is the first overload that sets extra. With any shorter overload, extra stays null and
     * tag 8 is left out of the encoding.
     */
    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id, String article_tag, String cash_tag, ActionExtra extra) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
        this.article_tag = article_tag;
        this.cash_tag = cash_tag;
        this.extra = extra;
    }

    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id, String article_tag, String cash_tag, ActionExtra extra, String stat_type) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
        this.article_tag = article_tag;
        this.cash_tag = cash_tag;
        this.extra = extra;
        this.stat_type = stat_type;
    }

    /**
     * Adds replay, the only int argument. The shorter overloads leave it at 0, which is still
     * written as tag 10.
     */
    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id, String article_tag, String cash_tag, ActionExtra extra, String stat_type, int replay) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
        this.article_tag = article_tag;
        this.cash_tag = cash_tag;
        this.extra = extra;
        this.stat_type = stat_type;
        this.replay = replay;
    }

    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id, String article_tag, String cash_tag, ActionExtra extra, String stat_type, int replay, String rowkey) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
        this.article_tag = article_tag;
        this.cash_tag = cash_tag;
        this.extra = extra;
        this.stat_type = stat_type;
        this.replay = replay;
        this.rowkey = rowkey;
    }

    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id, String article_tag, String cash_tag, ActionExtra extra, String stat_type, int replay, String rowkey, String stat_src) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
        this.article_tag = article_tag;
        this.cash_tag = cash_tag;
        this.extra = extra;
        this.stat_type = stat_type;
        this.replay = replay;
        this.rowkey = rowkey;
        this.stat_src = stat_src;
    }

    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id, String article_tag, String cash_tag, ActionExtra extra, String stat_type, int replay, String rowkey, String stat_src, String game_component_type) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
        this.article_tag = article_tag;
        this.cash_tag = cash_tag;
        this.extra = extra;
        this.stat_type = stat_type;
        this.replay = replay;
        this.rowkey = rowkey;
        this.stat_src = stat_src;
        this.game_component_type = game_component_type;
    }

    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id, String article_tag, String cash_tag, ActionExtra extra, String stat_type, int replay, String rowkey, String stat_src, String game_component_type, String nfb_act_type) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
        this.article_tag = article_tag;
        this.cash_tag = cash_tag;
        this.extra = extra;
        this.stat_type = stat_type;
        this.replay = replay;
        this.rowkey = rowkey;
        this.stat_src = stat_src;
        this.game_component_type = game_component_type;
        this.nfb_act_type = nfb_act_type;
    }

    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id, String article_tag, String cash_tag, ActionExtra extra, String stat_type, int replay, String rowkey, String stat_src, String game_component_type, String nfb_act_type, String nfb_act_txt) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
        this.article_tag = article_tag;
        this.cash_tag = cash_tag;
        this.extra = extra;
        this.stat_type = stat_type;
        this.replay = replay;
        this.rowkey = rowkey;
        this.stat_src = stat_src;
        this.game_component_type = game_component_type;
        this.nfb_act_type = nfb_act_type;
        this.nfb_act_txt = nfb_act_txt;
    }

    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id, String article_tag, String cash_tag, ActionExtra extra, String stat_type, int replay, String rowkey, String stat_src, String game_component_type, String nfb_act_type, String nfb_act_txt, String nfb_remark) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
        this.article_tag = article_tag;
        this.cash_tag = cash_tag;
        this.extra = extra;
        this.stat_type = stat_type;
        this.replay = replay;
        this.rowkey = rowkey;
        this.stat_src = stat_src;
        this.game_component_type = game_component_type;
        this.nfb_act_type = nfb_act_type;
        this.nfb_act_txt = nfb_act_txt;
        this.nfb_remark = nfb_remark;
    }

    /**
     * Sets all eighteen fields. Passing null for any string or for extra makes writeTo leave out
     * that tag, while replay is always sent.
     */
    public ActionVal(String bt, String et, String bf, String ef, String click_pos, String article_id, String article_tag, String cash_tag, ActionExtra extra, String stat_type, int replay, String rowkey, String stat_src, String game_component_type, String nfb_act_type, String nfb_act_txt, String nfb_remark, String pp) {
        this.bt = bt;
        this.et = et;
        this.bf = bf;
        this.ef = ef;
        this.click_pos = click_pos;
        this.article_id = article_id;
        this.article_tag = article_tag;
        this.cash_tag = cash_tag;
        this.extra = extra;
        this.stat_type = stat_type;
        this.replay = replay;
        this.rowkey = rowkey;
        this.stat_src = stat_src;
        this.game_component_type = game_component_type;
        this.nfb_act_type = nfb_act_type;
        this.nfb_act_txt = nfb_act_txt;
        this.nfb_remark = nfb_remark;
        this.pp = pp;
    }

    @Override
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        // Each reference field is guarded by a null check, so a null value drops only its own tag.
        // The tags go out in strictly ascending order from 0 to 17.
        if (null != this.bt) {
            _os.write(this.bt, 0);
        }
        if (null != this.et) {
            _os.write(this.et, 1);
        }
        if (null != this.bf) {
            _os.write(this.bf, 2);
        }
        if (null != this.ef) {
            _os.write(this.ef, 3);
        }
        if (null != this.click_pos) {
            _os.write(this.click_pos, 4);
        }
        if (null != this.article_id) {
            _os.write(this.article_id, 5);
        }
        if (null != this.article_tag) {
            _os.write(this.article_tag, 6);
        }
        if (null != this.cash_tag) {
            _os.write(this.cash_tag, 7);
        }
        // extra is nested as a struct under tag 8, so its own tags 0 to 2 sit inside that struct
        // rather than at this level.
        if (null != this.extra) {
            _os.write(this.extra, 8);
        }
        if (null != this.stat_type) {
            _os.write(this.stat_type, 9);
        }
        // replay has no guard because an int cannot be null, so tag 10 appears in every encoding
        // this method produces.
        _os.write(this.replay, 10);
        if (null != this.rowkey) {
            _os.write(this.rowkey, 11);
        }
        if (null != this.stat_src) {
            _os.write(this.stat_src, 12);
        }
        if (null != this.game_component_type) {
            _os.write(this.game_component_type, 13);
        }
        if (null != this.nfb_act_type) {
            _os.write(this.nfb_act_type, 14);
        }
        if (null != this.nfb_act_txt) {
            _os.write(this.nfb_act_txt, 15);
        }
        if (null != this.nfb_remark) {
            _os.write(this.nfb_remark, 16);
        }
        // Tag 17 closes the record. Any new field would need a tag no other field uses, in both
        // this method and readFrom.
        if (null != this.pp) {
            _os.write(this.pp, 17);
        }
    }

    /**
     * This static template is shared by all instances and used only as the type argument to read
     * for tag 8. Nothing in this class writes to it.
     */
    static ActionExtra cache_extra = new ActionExtra();
    private static final long serialVersionUID = 0L;

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        // Every read passes false, which marks the tag as optional. The calls follow the same
        // ascending tag order as writeTo, from 0 through 17.
        this.bt = _is.readString(0, false);
        this.et = _is.readString(1, false);
        this.bf = _is.readString(2, false);
        this.ef = _is.readString(3, false);
        this.click_pos = _is.readString(4, false);
        this.article_id = _is.readString(5, false);
        this.article_tag = _is.readString(6, false);
        this.cash_tag = _is.readString(7, false);
        // The object read for tag 8 against the cache_extra template is cast to ActionExtra and
        // stored in extra.
        this.extra = (ActionExtra) _is.read(cache_extra, 8, false);
        this.stat_type = _is.readString(9, false);
        // The current replay value is passed as the fallback, so a fresh instance keeps 0 when tag
        // 10 is absent.
        this.replay = _is.read(this.replay, 10, false);
        this.rowkey = _is.readString(11, false);
        this.stat_src = _is.readString(12, false);
        this.game_component_type = _is.readString(13, false);
        this.nfb_act_type = _is.readString(14, false);
        this.nfb_act_txt = _is.readString(15, false);
        this.nfb_remark = _is.readString(16, false);
        // The last read covers tag 17, matching the final write in writeTo.
        this.pp = _is.readString(17, false);
    }
}
