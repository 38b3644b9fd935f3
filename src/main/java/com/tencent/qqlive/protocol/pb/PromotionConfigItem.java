/*
 * Holds one promotion configuration as an immutable Wire protobuf message of six optional scalars
 * under tags 1 to 6: two strings, one 32-bit integer and three 64-bit integers.
 * ProtoAdapter_PromotionConfigItem decodes tag by tag into a Builder and builds the message.
 * encode and encodedSize walk the same six fields with the same null checks, then add the
 * unknown-field bytes kept from decoding. newBuilder turns a message back into a Builder for
 * derived copies and for redact. Null in any field means it was absent on the wire and is skipped
 * on encode.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

//促销活动配置
public final class PromotionConfigItem extends Message<PromotionConfigItem, PromotionConfigItem.Builder> {
  public static final ProtoAdapter<PromotionConfigItem> ADAPTER = new ProtoAdapter_PromotionConfigItem();

  private static final long serialVersionUID = 0L;

  /**
   * These are the protobuf defaults for the six fields. The message fields themselves stay null
   * when a tag is missing, so an absent field reads as null, not as one of these values.
   */
  public static final String DEFAULT_CONFIG_ID = "";

  public static final String DEFAULT_ACTIVITY_ID = "";

  public static final Integer DEFAULT_EXPOSURE_MAX_COUNT = 0;

  public static final Long DEFAULT_EXPOSURE_TIME_INTERVAL = 0L;

  public static final Long DEFAULT_START_TIME = 0L;

  public static final Long DEFAULT_END_TIME = 0L;

  //配置id
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String config_id;

  //活动唯一id
  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String activity_id;

  //最高曝光次数
  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  public final Integer exposure_max_count;

  //曝光间隔时间
  @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long exposure_time_interval;

  //活动开始时间
  @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long start_time;

  //活动结束时间
  @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long end_time;

  /**
   * Convenience constructor that carries no unknown fields.
   */
  public PromotionConfigItem(String config_id, String activity_id, Integer exposure_max_count, Long exposure_time_interval, Long start_time, Long end_time) {
    this(config_id, activity_id, exposure_max_count, exposure_time_interval, start_time, end_time, ByteString.EMPTY);
  }

  /**
   * All six values are stored as given, with no checks, and null marks a field to skip when
   * encoding.
   */
  public PromotionConfigItem(String config_id, String activity_id, Integer exposure_max_count, Long exposure_time_interval, Long start_time, Long end_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.config_id = config_id;
    this.activity_id = activity_id;
    this.exposure_max_count = exposure_max_count;
    this.exposure_time_interval = exposure_time_interval;
    this.start_time = start_time;
    this.end_time = end_time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.config_id = config_id;
    builder.activity_id = activity_id;
    builder.exposure_max_count = exposure_max_count;
    builder.exposure_time_interval = exposure_time_interval;
    builder.start_time = start_time;
    builder.end_time = end_time;
    // Keeps unknown fields so a rebuilt copy still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PromotionConfigItem)) return false;
    PromotionConfigItem o = (PromotionConfigItem) other;
    // Unknown fields take part in equality, so copies that differ only in unrecognized bytes are
    // unequal. Internal.equals handles nulls in the six fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(config_id, o.config_id)
        && Internal.equals(activity_id, o.activity_id)
        && Internal.equals(exposure_max_count, o.exposure_max_count)
        && Internal.equals(exposure_time_interval, o.exposure_time_interval)
        && Internal.equals(start_time, o.start_time)
        && Internal.equals(end_time, o.end_time);
  }

  @Override
  public int hashCode() {
    // Cached in the hashCode field from Message, with 0 meaning not computed, so a real hash of 0
    // is recomputed on each call. Every field adds in as result * 37 plus its hash, with null
    // counting as 0, so the result depends on field order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (config_id != null ? config_id.hashCode() : 0);
      result = result * 37 + (activity_id != null ? activity_id.hashCode() : 0);
      result = result * 37 + (exposure_max_count != null ? exposure_max_count.hashCode() : 0);
      result = result * 37 + (exposure_time_interval != null ? exposure_time_interval.hashCode() : 0);
      result = result * 37 + (start_time != null ? start_time.hashCode() : 0);
      result = result * 37 + (end_time != null ? end_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Present fields are written as ", name=value" and the first two characters are then replaced.
    // For example, config_id a and end_time 5 give "PromotionConfigItem{config_id=a, end_time=5}";
    // with no field set the result is "PromotionConfigItem{}".
    if (config_id != null) builder.append(", config_id=").append(config_id);
    if (activity_id != null) builder.append(", activity_id=").append(activity_id);
    if (exposure_max_count != null) builder.append(", exposure_max_count=").append(exposure_max_count);
    if (exposure_time_interval != null) builder.append(", exposure_time_interval=").append(exposure_time_interval);
    if (start_time != null) builder.append(", start_time=").append(start_time);
    if (end_time != null) builder.append(", end_time=").append(end_time);
    return builder.replace(0, 2, "PromotionConfigItem{").append('}').toString();
  }

  /**
   * Mutable builder filled by decode, newBuilder or callers. It starts with every field null, and
   * build applies no checks or defaults.
   */
  public static final class Builder extends Message.Builder<PromotionConfigItem, Builder> {
    public String config_id;

    public String activity_id;

    public Integer exposure_max_count;

    public Long exposure_time_interval;

    public Long start_time;

    public Long end_time;

    public Builder() {
    }

    public Builder config_id(String config_id) {
      this.config_id = config_id;
      return this;
    }

    public Builder activity_id(String activity_id) {
      this.activity_id = activity_id;
      return this;
    }

    public Builder exposure_max_count(Integer exposure_max_count) {
      this.exposure_max_count = exposure_max_count;
      return this;
    }

    public Builder exposure_time_interval(Long exposure_time_interval) {
      this.exposure_time_interval = exposure_time_interval;
      return this;
    }

    public Builder start_time(Long start_time) {
      this.start_time = start_time;
      return this;
    }

    public Builder end_time(Long end_time) {
      this.end_time = end_time;
      return this;
    }

    @Override
    public PromotionConfigItem build() {
      // Unknown fields gathered through addUnknownField or addUnknownFields go into the new
      // message.
      return new PromotionConfigItem(config_id, activity_id, exposure_max_count, exposure_time_interval, start_time, end_time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PromotionConfigItem extends ProtoAdapter<PromotionConfigItem> {
    ProtoAdapter_PromotionConfigItem() {
      super(FieldEncoding.LENGTH_DELIMITED, PromotionConfigItem.class);
    }

    @Override
    public int encodedSize(PromotionConfigItem value) {
      // Must equal the bytes encode writes, field for field. A negative exposure_max_count still
      // takes a ten-byte varint value, because protobuf INT32 sign-extends negatives to 64 bits.
      return (value.config_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.config_id) : 0)
          + (value.activity_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.activity_id) : 0)
          + (value.exposure_max_count != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.exposure_max_count) : 0)
          + (value.exposure_time_interval != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.exposure_time_interval) : 0)
          + (value.start_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.start_time) : 0)
          + (value.end_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.end_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PromotionConfigItem value) throws IOException {
      // Fields go out in tag order 1 to 6, skipping nulls, with raw unknown bytes appended after
      // them.
      if (value.config_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.config_id);
      if (value.activity_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.activity_id);
      if (value.exposure_max_count != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.exposure_max_count);
      if (value.exposure_time_interval != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.exposure_time_interval);
      if (value.start_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.start_time);
      if (value.end_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.end_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PromotionConfigItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // nextTag returns -1 once the bytes opened by beginMessage are used up, and endMessage
      // closes that span.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps its last value, since each setter overwrites.
          case 1: builder.config_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.activity_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.exposure_max_count(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.exposure_time_interval(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.start_time(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.end_time(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded by the raw adapter for their wire type and kept for
            // re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PromotionConfigItem redact(PromotionConfigItem value) {
      // Nothing here is marked redacted and there are no nested messages, so all six values
      // survive and only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
