/*
 * A flat JCE record of nineteen fields, mixing ints and strings, mapped one-to-one onto tags 0 to
 * 18 in declaration order. writeTo always emits the five int fields. It emits each of the fourteen
 * string fields only when that field is non-null. readFrom walks the same tags in ascending order
 * with every field optional, so a partial record decodes. Any tag added later must keep both
 * methods and the constructor in step.
 */
package com.tencent.dorlevel.wns.protocols.comic_comm_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ShareData
  extends JceStruct
{
  public int data_type = 0;
  public String uid = "";
  public int uid_type = 0;
  public String bid = "";
  public String imei = "";
  public String platform = "";
  public String device = "";
  public String app_version = "";
  public int report_source = 0;
  public int busi_id = 0;
  public String page_id = "";
  public String scene_id = "";
  public int action_type = 0;
  public String action_time = "";
  public String md5 = "";
  public String request_id = "";
  public String network_type = "";
  public String source = "";
  public String trace_id = "";
  
  public ShareData() {}
  
  public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id, String page_id, String scene_id, int action_type, String action_time, String md5, String request_id, String network_type, String source, String trace_id)
  {
    this.data_type = data_type;
    this.uid = uid;
    this.uid_type = uid_type;
    this.bid = bid;
    this.imei = imei;
    this.platform = platform;
    this.device = device;
    this.app_version = app_version;
    this.report_source = report_source;
    this.busi_id = busi_id;
    this.page_id = page_id;
    this.scene_id = scene_id;
    this.action_type = action_type;
    this.action_time = action_time;
    this.md5 = md5;
    this.request_id = request_id;
    this.network_type = network_type;
    this.source = source;
    this.trace_id = trace_id;
  }
  
  /**
   * Tags are emitted in ascending order. A null string drops its tag entirely; for example, a null
   * bid means tag 2 (uid_type) is followed directly by tag 4 (imei).
   */
  public void writeTo(com.qq.taf.jce.JceOutputStream stream)
  {
    stream.write(this.data_type, 0);
    if (this.uid != null) {
      stream.write(this.uid, 1);
    }
    stream.write(this.uid_type, 2);
    if (this.bid != null) {
      stream.write(this.bid, 3);
    }
    if (this.imei != null) {
      stream.write(this.imei, 4);
    }
    if (this.platform != null) {
      stream.write(this.platform, 5);
    }
    if (this.device != null) {
      stream.write(this.device, 6);
    }
    if (this.app_version != null) {
      stream.write(this.app_version, 7);
    }
    // The int fields report_source, busi_id and action_type carry no null guard and are always
    // present in the output, even when they are 0.
    stream.write(this.report_source, 8);
    stream.write(this.busi_id, 9);
    if (this.page_id != null) {
      stream.write(this.page_id, 10);
    }
    if (this.scene_id != null) {
      stream.write(this.scene_id, 11);
    }
    stream.write(this.action_type, 12);
    if (this.action_time != null) {
      stream.write(this.action_time, 13);
    }
    if (this.md5 != null) {
      stream.write(this.md5, 14);
    }
    if (this.request_id != null) {
      stream.write(this.request_id, 15);
    }
    if (this.network_type != null) {
      stream.write(this.network_type, 16);
    }
    if (this.source != null) {
      stream.write(this.source, 17);
    }
    if (this.trace_id != null) {
      stream.write(this.trace_id, 18);
    }
  }
  
  /**
   * Reads mirror writeTo tag for tag. Each int read passes the field's current value as its
   * fallback, while each string read takes no fallback.
   */
  public void readFrom(com.qq.taf.jce.JceInputStream stream)
  {
    this.data_type = stream.read(this.data_type, 0, false);
    // Because readString gets no default, an absent string tag is not tied to the "" initializer.
    // Callers reading these fields after decoding should not assume they are non-empty.
    this.uid = stream.readString(1, false);
    this.uid_type = stream.read(this.uid_type, 2, false);
    this.bid = stream.readString(3, false);
    this.imei = stream.readString(4, false);
    this.platform = stream.readString(5, false);
    this.device = stream.readString(6, false);
    this.app_version = stream.readString(7, false);
    this.report_source = stream.read(this.report_source, 8, false);
    this.busi_id = stream.read(this.busi_id, 9, false);
    this.page_id = stream.readString(10, false);
    this.scene_id = stream.readString(11, false);
    this.action_type = stream.read(this.action_type, 12, false);
    this.action_time = stream.readString(13, false);
    this.md5 = stream.readString(14, false);
    this.request_id = stream.readString(15, false);
    this.network_type = stream.readString(16, false);
    this.source = stream.readString(17, false);
    this.trace_id = stream.readString(18, false);
  }
}
