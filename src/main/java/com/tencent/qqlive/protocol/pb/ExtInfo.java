/*
 * Bundles two integer flags, a free-form string and a nested BucketInfo as an immutable protobuf
 * message with tags 1 to 4. The Builder or ADAPTER.decode makes instances, and ADAPTER encodes
 * them, keeping unrecognized fields as raw bytes for re-encoding. During redaction only the nested
 * BucketInfo is passed to its own adapter; the other fields are kept as they are.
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

public final class ExtInfo extends Message<ExtInfo, ExtInfo.Builder> {
  public static final ProtoAdapter<ExtInfo> ADAPTER = new ProtoAdapter_ExtInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Absent fields stay null; build and decode never substitute these defaults.
   */
  public static final Integer DEFAULT_CHECK_FLAG = 0;

  public static final Integer DEFAULT_FLAG_BYTE = 0;

  public static final String DEFAULT_EXTRA = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer check_flag;

  /**
   * flag_byte is an ordinary INT32 on the wire, and nothing here limits it to a byte's range, so
   * any int value round-trips.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer flag_byte;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extra;

  /**
   * A nested message under tag 4, encoded and decoded by BucketInfo's own adapter and compared
   * through its equals.
   */
  @WireField(
      tag = 4,
      adapter = "com.tencent.qqlive.protocol.pb.BucketInfo#ADAPTER"
  )
  public final BucketInfo bucket_info;

  public ExtInfo(Integer check_flag, Integer flag_byte, String extra, BucketInfo bucket_info) {
    this(check_flag, flag_byte, extra, bucket_info, ByteString.EMPTY);
  }

  /**
   * unknownFields holds raw bytes of tags other than 1 to 4; the four-argument constructor passes
   * ByteString.EMPTY.
   */
  public ExtInfo(Integer check_flag, Integer flag_byte, String extra, BucketInfo bucket_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.check_flag = check_flag;
    this.flag_byte = flag_byte;
    this.extra = extra;
    this.bucket_info = bucket_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.check_flag = check_flag;
    builder.flag_byte = flag_byte;
    builder.extra = extra;
    builder.bucket_info = bucket_info;
    builder.addUnknownFields(unknownFields());
    // The builder gets the same field references and unknown bytes, so an unchanged builder builds
    // an equal message.
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExtInfo)) return false;
    ExtInfo o = (ExtInfo) other;
    // Unknown bytes are part of equality, so messages decoded from inputs with different
    // unrecognized fields differ even when all four fields match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(check_flag, o.check_flag)
        && Internal.equals(flag_byte, o.flag_byte)
        && Internal.equals(extra, o.extra)
        && Internal.equals(bucket_info, o.bucket_info);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
    // Example: check_flag 2 is followed by three more multiply-by-37 steps, so with every other
    // term 0 the result is 2*37*37*37 = 101306.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (check_flag != null ? check_flag.hashCode() : 0);
      result = result * 37 + (flag_byte != null ? flag_byte.hashCode() : 0);
      result = result * 37 + (extra != null ? extra.hashCode() : 0);
      result = result * 37 + (bucket_info != null ? bucket_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (check_flag != null) builder.append(", check_flag=").append(check_flag);
    if (flag_byte != null) builder.append(", flag_byte=").append(flag_byte);
    if (extra != null) builder.append(", extra=").append(extra);
    if (bucket_info != null) builder.append(", bucket_info=").append(bucket_info);
    // The first two characters, the ", " before the first present field, become "ExtInfo{"; with
    // no field set the result is "ExtInfo{}".
    return builder.replace(0, 2, "ExtInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ExtInfo, Builder> {
    public Integer check_flag;

    public Integer flag_byte;

    public String extra;

    public BucketInfo bucket_info;

    public Builder() {
    }

    public Builder check_flag(Integer check_flag) {
      this.check_flag = check_flag;
      return this;
    }

    public Builder flag_byte(Integer flag_byte) {
      this.flag_byte = flag_byte;
      return this;
    }

    public Builder extra(String extra) {
      this.extra = extra;
      return this;
    }

    public Builder bucket_info(BucketInfo bucket_info) {
      this.bucket_info = bucket_info;
      return this;
    }

    @Override
    public ExtInfo build() {
      return new ExtInfo(check_flag, flag_byte, extra, bucket_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ExtInfo extends ProtoAdapter<ExtInfo> {
    ProtoAdapter_ExtInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ExtInfo.class);
    }

    @Override
    public int encodedSize(ExtInfo value) {
      // check_flag -1 costs 11 bytes (key plus a sign-extended ten-byte varint), while 1 costs 2.
      // bucket_info adds its key, a length prefix and its own encoded size.
      return (value.check_flag != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.check_flag) : 0)
          + (value.flag_byte != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.flag_byte) : 0)
          + (value.extra != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.extra) : 0)
          + (value.bucket_info != null ? BucketInfo.ADAPTER.encodedSizeWithTag(4, value.bucket_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExtInfo value) throws IOException {
      if (value.check_flag != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.check_flag);
      }
      if (value.flag_byte != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.flag_byte);
      }
      if (value.extra != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extra);
      }
      if (value.bucket_info != null) {
        BucketInfo.ADAPTER.encodeWithTag(writer, 4, value.bucket_info);
      }
      // Unknown bytes go last, after tag 4, regardless of where they appeared in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExtInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's range; a repeated tag, including tag 4,
      // replaces the earlier value rather than merging it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.check_flag(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.flag_byte(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.bucket_info(BucketInfo.ADAPTER.decode(reader)); break;
          default: {
            // Undefined tags are read raw by their wire encoding and stored on the builder, so
            // they reappear on encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ExtInfo redact(ExtInfo value) {
      Builder builder = value.newBuilder();
      // Only bucket_info is passed through its adapter's redact; the flags and extra are kept, and
      // the unknown bytes are then cleared.
      if (builder.bucket_info != null) builder.bucket_info = BucketInfo.ADAPTER.redact(builder.bucket_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
