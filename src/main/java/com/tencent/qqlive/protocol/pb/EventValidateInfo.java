/*
 * Holds six optional scalar fields as an immutable protobuf message: two strings, three 64-bit
 * integers and one 32-bit integer under tags 1 and 3 to 7. The Builder or ADAPTER.decode creates
 * instances, and ADAPTER encodes them, carrying unrecognized fields along as raw bytes. Every
 * field is nullable, and null means absent. An absent field is skipped when encoding and left out
 * of toString, while equals and hashCode treat it as a distinct value.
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

public final class EventValidateInfo extends Message<EventValidateInfo, EventValidateInfo.Builder> {
  public static final ProtoAdapter<EventValidateInfo> ADAPTER = new ProtoAdapter_EventValidateInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Absent fields stay null in the message; build and decode never substitute these defaults.
   */
  public static final String DEFAULT_BUSINESSID = "";

  public static final String DEFAULT_UNIQUEID = "";

  public static final Long DEFAULT_FREQUENCY = 0L;

  public static final Integer DEFAULT_MAXEXPOSECOUNT = 0;

  public static final Long DEFAULT_STARTTIME = 0L;

  public static final Long DEFAULT_ENDTIME = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uniqueId;

  /**
   * No field uses tag 2, so a tag-2 field in the input falls to the default branch of decode and
   * is kept as unknown bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String businessId;

  /**
   * INT64 is a plain varint: 300 takes two varint bytes, and a negative value always takes ten.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long frequency;

  /**
   * INT32 sign-extends negatives on the wire, so -1 costs ten varint bytes plus the key, while 5
   * costs one plus the key.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer maxExposeCount;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long startTime;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long endTime;

  public EventValidateInfo(String uniqueId, String businessId, Long frequency, Integer maxExposeCount, Long startTime, Long endTime) {
    this(uniqueId, businessId, frequency, maxExposeCount, startTime, endTime, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the raw bytes of tags outside 1 and 3 to 7; the six-argument constructor
   * passes ByteString.EMPTY.
   */
  public EventValidateInfo(String uniqueId, String businessId, Long frequency, Integer maxExposeCount, Long startTime, Long endTime, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uniqueId = uniqueId;
    this.businessId = businessId;
    this.frequency = frequency;
    this.maxExposeCount = maxExposeCount;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public Builder newBuilder() {
    // Copying every field plus the unknown bytes means build() on an unchanged builder yields an
    // equal message; redact depends on this before it clears the unknowns.
    Builder builder = new Builder();
    builder.uniqueId = uniqueId;
    builder.businessId = businessId;
    builder.frequency = frequency;
    builder.maxExposeCount = maxExposeCount;
    builder.startTime = startTime;
    builder.endTime = endTime;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EventValidateInfo)) return false;
    EventValidateInfo o = (EventValidateInfo) other;
    // Internal.equals compares boxed numbers and strings by value and treats two nulls as equal;
    // the unknown bytes must also match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uniqueId, o.uniqueId)
        && Internal.equals(businessId, o.businessId)
        && Internal.equals(frequency, o.frequency)
        && Internal.equals(maxExposeCount, o.maxExposeCount)
        && Internal.equals(startTime, o.startTime)
        && Internal.equals(endTime, o.endTime);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
    // step multiplies by 37 and adds the next field's hash, or 0 if that field is null. Example: a
    // frequency of 5 hashes to 5 and is followed by three more steps, so with every other term 0
    // the result is 5*37*37*37 = 253265.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uniqueId != null ? uniqueId.hashCode() : 0);
      result = result * 37 + (businessId != null ? businessId.hashCode() : 0);
      result = result * 37 + (frequency != null ? frequency.hashCode() : 0);
      result = result * 37 + (maxExposeCount != null ? maxExposeCount.hashCode() : 0);
      result = result * 37 + (startTime != null ? startTime.hashCode() : 0);
      result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uniqueId != null) builder.append(", uniqueId=").append(uniqueId);
    if (businessId != null) builder.append(", businessId=").append(businessId);
    if (frequency != null) builder.append(", frequency=").append(frequency);
    if (maxExposeCount != null) builder.append(", maxExposeCount=").append(maxExposeCount);
    if (startTime != null) builder.append(", startTime=").append(startTime);
    if (endTime != null) builder.append(", endTime=").append(endTime);
    // Strings are appended unquoted, so a uniqueId containing ", " reads like an extra field. The
    // leading ", " of the first present field is replaced by the type name.
    return builder.replace(0, 2, "EventValidateInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EventValidateInfo, Builder> {
    public String uniqueId;

    public String businessId;

    public Long frequency;

    public Integer maxExposeCount;

    public Long startTime;

    public Long endTime;

    public Builder() {
    }

    public Builder uniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }

    public Builder businessId(String businessId) {
      this.businessId = businessId;
      return this;
    }

    public Builder frequency(Long frequency) {
      this.frequency = frequency;
      return this;
    }

    public Builder maxExposeCount(Integer maxExposeCount) {
      this.maxExposeCount = maxExposeCount;
      return this;
    }

    public Builder startTime(Long startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder endTime(Long endTime) {
      this.endTime = endTime;
      return this;
    }

    @Override
    public EventValidateInfo build() {
      return new EventValidateInfo(uniqueId, businessId, frequency, maxExposeCount, startTime, endTime, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EventValidateInfo extends ProtoAdapter<EventValidateInfo> {
    ProtoAdapter_EventValidateInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, EventValidateInfo.class);
    }

    @Override
    public int encodedSize(EventValidateInfo value) {
      // Each present field costs its key byte plus its value. For example, startTime 300 adds 1 +
      // 2 = 3 bytes, and a string adds its key, a length prefix and its UTF-8 bytes.
      return (value.uniqueId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uniqueId) : 0)
          + (value.businessId != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.businessId) : 0)
          + (value.frequency != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.frequency) : 0)
          + (value.maxExposeCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.maxExposeCount) : 0)
          + (value.startTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.startTime) : 0)
          + (value.endTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(7, value.endTime) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EventValidateInfo value) throws IOException {
      if (value.uniqueId != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uniqueId);
      }
      if (value.businessId != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.businessId);
      }
      if (value.frequency != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.frequency);
      }
      if (value.maxExposeCount != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.maxExposeCount);
      }
      if (value.startTime != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.startTime);
      }
      if (value.endTime != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.endTime);
      }
      // Unknown bytes, including any tag-2 field, are appended after tag 7.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EventValidateInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessage, which closes this message's byte
      // range and returns the reader to the enclosing message.
      long token = reader.beginMessage();
      // Fields may arrive in any order; for a repeated tag, the last value read stays in the
      // builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uniqueId(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.businessId(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.frequency(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.maxExposeCount(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.startTime(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.endTime(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // The raw value is read with the adapter for its wire encoding, so bytes of an unknown
            // field of any type are consumed and kept.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public EventValidateInfo redact(EventValidateInfo value) {
      // No field here is marked for redaction, so redacting only drops the unknown bytes and keeps
      // all six values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
