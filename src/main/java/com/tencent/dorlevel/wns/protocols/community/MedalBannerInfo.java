/*
 * Holds one medal banner record and converts it to and from the tagged JCE binary form. It carries
 * display texts, an image link, ordering, a start and end time, an id and type, operator details
 * and a status. Constructors take a leading run of fields in declaration order, writeTo emits each
 * field under a fixed tag, and readFrom reads those tags back in the same rising order. Tags run
 * from 0 to 10 and then from 13 to 15, so 11 and 12 are not used here, and both sides of the
 * exchange must agree on that numbering.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MedalBannerInfo extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * Goes on the wire as tag 0. It is required on decode, together with the string fields and
    * sort_id on tags 1 to 6.
    */
   public int pos_id;
   public String title;
   public String sub_title;
   public String tag;
   public String img_url;
   public String content;
   public int sort_id;
   /**
    * start_ts and end_ts travel as longs on tags 7 and 8 and are optional on decode. A stream
    * without them leaves whatever value the object already held, which is 0 after default
    * construction.
    */
   public long start_ts;
   public long end_ts;
   /**
    * Tag 9, optional on decode like every field after sort_id.
    */
   public long banner_id;
   public int banner_type;
   /**
    * The only reference field that writeTo guards against null. It goes under tag 13.
    */
   public String last_op_user;
   public long last_op_time;
   public int status;

   /**
    * Every string starts as "" and every number as 0. These defaults also serve as the fallbacks
    * that readFrom keeps for optional tags that are absent.
    */
   public MedalBannerInfo() {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
   }

   /**
    * Each further constructor repeats the full default block and then assigns its parameters over
    * the first fields. For example, new MedalBannerInfo(4, "t") ends with pos_id 4, title "t", and
    * every other field at its default.
    */
   public MedalBannerInfo(int pos_id) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
   }

   public MedalBannerInfo(int pos_id, String title) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
   }

   public MedalBannerInfo(int pos_id, String title, String sub_title) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
      this.sub_title = sub_title;
   }

   public MedalBannerInfo(int pos_id, String title, String sub_title, String tag) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
      this.sub_title = sub_title;
      this.tag = tag;
   }

   public MedalBannerInfo(int pos_id, String title, String sub_title, String tag, String img_url) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
      this.sub_title = sub_title;
      this.tag = tag;
      this.img_url = img_url;
   }

   public MedalBannerInfo(int pos_id, String title, String sub_title, String tag, String img_url, String content) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
      this.sub_title = sub_title;
      this.tag = tag;
      this.img_url = img_url;
      this.content = content;
   }

   public MedalBannerInfo(int pos_id, String title, String sub_title, String tag, String img_url, String content, int sort_id) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
      this.sub_title = sub_title;
      this.tag = tag;
      this.img_url = img_url;
      this.content = content;
      this.sort_id = sort_id;
   }

   public MedalBannerInfo(int pos_id, String title, String sub_title, String tag, String img_url, String content, int sort_id, long start_ts) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
      this.sub_title = sub_title;
      this.tag = tag;
      this.img_url = img_url;
      this.content = content;
      this.sort_id = sort_id;
      this.start_ts = start_ts;
   }

   public MedalBannerInfo(int pos_id, String title, String sub_title, String tag, String img_url, String content, int sort_id, long start_ts, long end_ts) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
      this.sub_title = sub_title;
      this.tag = tag;
      this.img_url = img_url;
      this.content = content;
      this.sort_id = sort_id;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
   }

   public MedalBannerInfo(int pos_id, String title, String sub_title, String tag, String img_url, String content, int sort_id, long start_ts, long end_ts, long banner_id) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
      this.sub_title = sub_title;
      this.tag = tag;
      this.img_url = img_url;
      this.content = content;
      this.sort_id = sort_id;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.banner_id = banner_id;
   }

   public MedalBannerInfo(int pos_id, String title, String sub_title, String tag, String img_url, String content, int sort_id, long start_ts, long end_ts, long banner_id, int banner_type) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
      this.sub_title = sub_title;
      this.tag = tag;
      this.img_url = img_url;
      this.content = content;
      this.sort_id = sort_id;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.banner_id = banner_id;
      this.banner_type = banner_type;
   }

   public MedalBannerInfo(int pos_id, String title, String sub_title, String tag, String img_url, String content, int sort_id, long start_ts, long end_ts, long banner_id, int banner_type, String last_op_user) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
      this.sub_title = sub_title;
      this.tag = tag;
      this.img_url = img_url;
      this.content = content;
      this.sort_id = sort_id;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.banner_id = banner_id;
      this.banner_type = banner_type;
      this.last_op_user = last_op_user;
   }

   public MedalBannerInfo(int pos_id, String title, String sub_title, String tag, String img_url, String content, int sort_id, long start_ts, long end_ts, long banner_id, int banner_type, String last_op_user, long last_op_time) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
      this.sub_title = sub_title;
      this.tag = tag;
      this.img_url = img_url;
      this.content = content;
      this.sort_id = sort_id;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.banner_id = banner_id;
      this.banner_type = banner_type;
      this.last_op_user = last_op_user;
      this.last_op_time = last_op_time;
   }

   /**
    * Sets all fourteen fields, so the writeTo output is fully determined by these arguments.
    */
   public MedalBannerInfo(int pos_id, String title, String sub_title, String tag, String img_url, String content, int sort_id, long start_ts, long end_ts, long banner_id, int banner_type, String last_op_user, long last_op_time, int status) {
      this.pos_id = 0;
      this.title = "";
      this.sub_title = "";
      this.tag = "";
      this.img_url = "";
      this.content = "";
      this.sort_id = 0;
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.banner_id = 0L;
      this.banner_type = 0;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.pos_id = pos_id;
      this.title = title;
      this.sub_title = sub_title;
      this.tag = tag;
      this.img_url = img_url;
      this.content = content;
      this.sort_id = sort_id;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.banner_id = banner_id;
      this.banner_type = banner_type;
      this.last_op_user = last_op_user;
      this.last_op_time = last_op_time;
      this.status = status;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      // Fields are written in rising tag order, which is the order readFrom consumes them.
      _os.write(this.pos_id, 0);
      // title through content are written unconditionally, so callers keep them non-null; the
      // constructors start them at "".
      _os.write(this.title, 1);
      _os.write(this.sub_title, 2);
      _os.write(this.tag, 3);
      _os.write(this.img_url, 4);
      _os.write(this.content, 5);
      _os.write(this.sort_id, 6);
      _os.write(this.start_ts, 7);
      _os.write(this.end_ts, 8);
      _os.write(this.banner_id, 9);
      // The next tag written after 10 is 13, not 11.
      _os.write(this.banner_type, 10);
      // A null last_op_user leaves tag 13 out of the stream. readFrom treats tag 13 as optional,
      // so its absence is accepted on decode.
      if(null != this.last_op_user) {
         _os.write(this.last_op_user, 13);
      }

      // last_op_time and status are written unconditionally as tags 14 and 15, because primitives
      // cannot be null.
      _os.write(this.last_op_time, 14);
      _os.write(this.status, 15);
   }

   @Override
   public void readFrom(JceInputStream _is) {
      // Tags 0 to 6 are read as required. A stream that lacks any of them makes JceInputStream
      // fail rather than fall back to a default, so an encoder must always supply pos_id, the five
      // strings and sort_id.
      this.pos_id = _is.read(this.pos_id, 0, true);
      this.title = _is.readString(1, true);
      this.sub_title = _is.readString(2, true);
      this.tag = _is.readString(3, true);
      this.img_url = _is.readString(4, true);
      this.content = _is.readString(5, true);
      this.sort_id = _is.read(this.sort_id, 6, true);
      // From tag 7 on, fields are optional. When a tag is absent, the passed-in current value is
      // kept, so decoding into a freshly constructed object yields 0 for that field.
      this.start_ts = _is.read(this.start_ts, 7, false);
      this.end_ts = _is.read(this.end_ts, 8, false);
      this.banner_id = _is.read(this.banner_id, 9, false);
      this.banner_type = _is.read(this.banner_type, 10, false);
      // Tags 11 and 12 are never read here. While seeking tag 13, JceInputStream passes over any
      // fields that carry them.
      this.last_op_user = _is.readString(13, false);
      this.last_op_time = _is.read(this.last_op_time, 14, false);
      this.status = _is.read(this.status, 15, false);
   }
}
