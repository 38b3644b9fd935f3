/*
 * Holds one medal record as a Jce struct and converts it to and from the tagged Jce format.
 * writeTo writes each field under a fixed tag, and readFrom reads them back under the same tags in
 * the same ascending order: tag 0 for the ModData list, then tags 2 to 16 for the scalar fields.
 * The shared static cache_vModInfo list gives readFrom the element type it needs to decode that
 * list. All the constructors start from the same defaults, zero for numbers and empty strings for
 * text. Each then overwrites a leading run of fields, in tag order, with its parameters.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class MedalInfo extends JceStruct {

   /**
    * Shared by all instances and filled once by the static block below. readFrom passes it to
    * input.read as a sample, and its single ModData element tells the decoder what type each list
    * entry has.
    */
   static ArrayList<ModData> cache_vModInfo = new ArrayList();
   private static final long serialVersionUID = 0L;
   /**
    * The fields are declared grouped by type, not in tag order. Only readFrom and writeTo fix each
    * field's tag, so a tag changed in one of them must be changed the same way in the other, or
    * encoded records stop matching.
    */
   public String activity_desc;
   public String activity_url;
   public String create_user;
   public String last_op_user;
   public String medal_name;
   public long create_time;
   public long end_ts;
   public long last_op_time;
   public long medal_id;
   public long medal_name_id;
   public long publish_state;
   public long sort_id;
   public long start_ts;
   public int medal_type;
   public int status;
   /**
    * Tag 0, and the only field that readFrom marks as required. Constructors that take a list
    * store the caller's reference itself, so later changes to that list are visible through this
    * struct.
    */
   public ArrayList<ModData> vModInfo;

   static {
      // Template element used when deserializing the list
      ModData data = new ModData();
      cache_vModInfo.add(data);
   }

   /**
    * Leaves vModInfo null and every other field at zero or the empty string. Those zeros are also
    * what readFrom keeps for any optional numeric tag missing from the stream, because it passes
    * the current value as the fallback.
    */
   public MedalInfo() {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
   }

   /**
    * Each longer constructor repeats the full default block and then copies its parameters into
    * the first fields of the tag order: vModInfo, medal_id, create_user and so on up to
    * publish_state. For example, new MedalInfo(list, 7L, "x") gives medal_id 7 and create_user
    * "x". create_time, status and the other numbers stay 0, and last_op_user, activity_url and the
    * other strings stay "".
    */
   public MedalInfo(ArrayList<ModData> vModInfo) {
      // The default block runs first so that every field not taken from a parameter still gets a
      // default. Without it, the string fields would be left null by Java, and writeTo would then
      // leave their tags out.
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      // The argument is stored as given, including null. The null assigned above is only a
      // placeholder that this line replaces.
      this.vModInfo = vModInfo;
   }

   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      // Setting medal_id here makes the encoded record carry this value at tag 2 instead of 0.
      this.medal_id = medal_id;
   }

   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
   }

   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      // create_time is stored exactly as passed. The constructor does not check or convert it
      // against any clock.
      this.create_time = create_time;
   }

   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time, String last_op_user) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      this.create_time = create_time;
      this.last_op_user = last_op_user;
   }

   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time, String last_op_user, long last_op_time) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      this.create_time = create_time;
      this.last_op_user = last_op_user;
      // last_op_time is independent of create_time. Nothing here requires it to be later.
      this.last_op_time = last_op_time;
   }

   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time, String last_op_user, long last_op_time, int status) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      this.create_time = create_time;
      this.last_op_user = last_op_user;
      this.last_op_time = last_op_time;
      // status is an int parameter, so it is carried through the int overloads of read and write,
      // unlike the long fields before it.
      this.status = status;
   }

   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time, String last_op_user, long last_op_time, int status, String activity_url) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      this.create_time = create_time;
      this.last_op_user = last_op_user;
      this.last_op_time = last_op_time;
      this.status = status;
      // A null activity_url is stored as is. writeTo then omits tag 8, while an empty string is
      // still written.
      this.activity_url = activity_url;
   }

   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time, String last_op_user, long last_op_time, int status, String activity_url, String activity_desc) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      this.create_time = create_time;
      this.last_op_user = last_op_user;
      this.last_op_time = last_op_time;
      this.status = status;
      this.activity_url = activity_url;
      this.activity_desc = activity_desc;
   }

   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time, String last_op_user, long last_op_time, int status, String activity_url, String activity_desc, long start_ts) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      this.create_time = create_time;
      this.last_op_user = last_op_user;
      this.last_op_time = last_op_time;
      this.status = status;
      this.activity_url = activity_url;
      this.activity_desc = activity_desc;
      this.start_ts = start_ts;
   }

   /**
    * start_ts and end_ts are separate long parameters. Nothing here checks that end_ts is not
    * earlier than start_ts, and a 0 in either is stored and written like any other value.
    */
   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time, String last_op_user, long last_op_time, int status, String activity_url, String activity_desc, long start_ts, long end_ts) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      this.create_time = create_time;
      this.last_op_user = last_op_user;
      this.last_op_time = last_op_time;
      this.status = status;
      this.activity_url = activity_url;
      this.activity_desc = activity_desc;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
   }

   /**
    * medal_type, like status, is an int and travels under tag 12 through the int overloads.
    */
   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time, String last_op_user, long last_op_time, int status, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      this.create_time = create_time;
      this.last_op_user = last_op_user;
      this.last_op_time = last_op_time;
      this.status = status;
      this.activity_url = activity_url;
      this.activity_desc = activity_desc;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.medal_type = medal_type;
   }

   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time, String last_op_user, long last_op_time, int status, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      this.create_time = create_time;
      this.last_op_user = last_op_user;
      this.last_op_time = last_op_time;
      this.status = status;
      this.activity_url = activity_url;
      this.activity_desc = activity_desc;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.medal_type = medal_type;
      this.medal_name = medal_name;
   }

   /**
    * medal_name and medal_name_id are set from separate parameters. Nothing here ties one to the
    * other, so they can disagree.
    */
   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time, String last_op_user, long last_op_time, int status, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_name_id) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      this.create_time = create_time;
      this.last_op_user = last_op_user;
      this.last_op_time = last_op_time;
      this.status = status;
      this.activity_url = activity_url;
      this.activity_desc = activity_desc;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.medal_type = medal_type;
      this.medal_name = medal_name;
      this.medal_name_id = medal_name_id;
   }

   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time, String last_op_user, long last_op_time, int status, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_name_id, long sort_id) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      this.create_time = create_time;
      this.last_op_user = last_op_user;
      this.last_op_time = last_op_time;
      this.status = status;
      this.activity_url = activity_url;
      this.activity_desc = activity_desc;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.medal_type = medal_type;
      this.medal_name = medal_name;
      this.medal_name_id = medal_name_id;
      this.sort_id = sort_id;
   }

   /**
    * The only constructor that sets every field. Any String argument passed as null makes writeTo
    * skip that field's tag, so on reading back the string is not taken from the stream.
    */
   public MedalInfo(ArrayList<ModData> vModInfo, long medal_id, String create_user, long create_time, String last_op_user, long last_op_time, int status, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_name_id, long sort_id, long publish_state) {
      this.vModInfo = null;
      this.medal_id = 0L;
      this.create_user = "";
      this.create_time = 0L;
      this.last_op_user = "";
      this.last_op_time = 0L;
      this.status = 0;
      this.activity_url = "";
      this.activity_desc = "";
      this.start_ts = 0L;
      this.end_ts = 0L;
      this.medal_type = 0;
      this.medal_name = "";
      this.medal_name_id = 0L;
      this.sort_id = 0L;
      this.publish_state = 0L;
      this.vModInfo = vModInfo;
      this.medal_id = medal_id;
      this.create_user = create_user;
      this.create_time = create_time;
      this.last_op_user = last_op_user;
      this.last_op_time = last_op_time;
      this.status = status;
      this.activity_url = activity_url;
      this.activity_desc = activity_desc;
      this.start_ts = start_ts;
      this.end_ts = end_ts;
      this.medal_type = medal_type;
      this.medal_name = medal_name;
      this.medal_name_id = medal_name_id;
      this.sort_id = sort_id;
      this.publish_state = publish_state;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // The required flag is true only for tag 0, so the list is the one field a stream must
      // contain. input.read returns an Object, which is cast to a raw ArrayList. The element type
      // therefore is not checked here, and the ModData sample in cache_vModInfo decides how
      // entries are decoded.
      this.vModInfo = (ArrayList)input.read((Object)cache_vModInfo, 0, true);
      // Optional numeric reads pass the field's current value. A tag absent from the stream leaves
      // that value unchanged, which is 0 on an object built by the no-argument constructor, and a
      // previously set value on a reused object.
      this.medal_id = input.read(this.medal_id, 2, false);
      // String reads take no fallback argument, unlike the numeric reads, so the field's earlier
      // contents are not handed to the decoder.
      this.create_user = input.readString(3, false);
      this.create_time = input.read(this.create_time, 4, false);
      this.last_op_user = input.readString(5, false);
      this.last_op_time = input.read(this.last_op_time, 6, false);
      // status and medal_type use the int overload of read, unlike the long ids and timestamps
      // around them. Swapping a field's Java type would change which overload runs.
      this.status = input.read(this.status, 7, false);
      this.activity_url = input.readString(8, false);
      this.activity_desc = input.readString(9, false);
      // start_ts and end_ts are read as two independent optional longs. Either one can be missing
      // while the other is present.
      this.start_ts = input.read(this.start_ts, 10, false);
      this.end_ts = input.read(this.end_ts, 11, false);
      this.medal_type = input.read(this.medal_type, 12, false);
      this.medal_name = input.readString(13, false);
      this.medal_name_id = input.read(this.medal_name_id, 14, false);
      this.sort_id = input.read(this.sort_id, 15, false);
      // Tag 16 is the last field read, and the reads above run in ascending tag order. Any new
      // field needs an unused tag and matching lines in both readFrom and writeTo.
      this.publish_state = input.read(this.publish_state, 16, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      // Written with no condition at tag 0, the tag readFrom requires. The numeric fields that
      // follow are likewise always written, even when they hold 0.
      output.write(this.vModInfo, 0);
      output.write(this.medal_id, 2);
      // Strings are written only when non-null, so a null string leaves its tag out of the output.
      // An empty string is still written under its tag.
      if(null != this.create_user) {
         output.write(this.create_user, 3);
      }

      output.write(this.create_time, 4);
      if(null != this.last_op_user) {
         output.write(this.last_op_user, 5);
      }

      // last_op_time and create_time are written as plain longs, with no relation between them
      // enforced.
      output.write(this.last_op_time, 6);
      // status is written through the int overload, matching the int read in readFrom.
      output.write(this.status, 7);
      if(null != this.activity_url) {
         output.write(this.activity_url, 8);
      }

      // activity_desc follows the same null rule as activity_url. Either can be left out on its
      // own without affecting the other.
      if(null != this.activity_desc) {
         output.write(this.activity_desc, 9);
      }

      // start_ts and end_ts are written as stored, with no check of their order.
      output.write(this.start_ts, 10);
      output.write(this.end_ts, 11);
      // medal_type goes out as an int under tag 12, matching its int read.
      output.write(this.medal_type, 12);
      // medal_name is the last string field and follows the same null-skipping rule as the other
      // strings.
      if(null != this.medal_name) {
         output.write(this.medal_name, 13);
      }

      output.write(this.medal_name_id, 14);
      output.write(this.sort_id, 15);
      // Writes follow the same ascending tag order as readFrom and end at tag 16, so the two
      // methods stay aligned field by field.
      output.write(this.publish_state, 16);
   }
}
