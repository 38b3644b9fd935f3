/*
 * Carries follow parameters as two optional strings, follow_type under tag 1 and follow_data_key
 * under tag 2, and moves them to and from protobuf bytes with Wire. The nested adapter decodes
 * into a Builder, whose build() hands the values and any unrecognized fields to the constructor;
 * newBuilder() reverses this for copy-and-edit. A null field is never written and decodes back as
 * null, so null and an absent field mean the same here. Unknown fields are kept and written back
 * after the known ones.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

/**
 * 订阅参数
 */
public final class FollowData extends Message<FollowData, FollowData.Builder> {
  public static final ProtoAdapter<FollowData> ADAPTER = new ProtoAdapter_FollowData();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_FOLLOW_TYPE = "";

  public static final String DEFAULT_FOLLOW_DATA_KEY = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String follow_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String follow_data_key;

  public FollowData(String follow_type, String follow_data_key) {
    this(follow_type, follow_data_key, ByteString.EMPTY);
  }

  public FollowData(String follow_type, String follow_data_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.follow_type = follow_type;
    // Stored as given without checks; null stands for a field that was not set.
    this.follow_data_key = follow_data_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.follow_type = follow_type;
    builder.follow_data_key = follow_data_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FollowData)) return false;
    FollowData o = (FollowData) other;
    // Internal.equals treats two nulls as equal, so messages missing the same fields compare equal
    // when their unknown bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(follow_type, o.follow_type)
        && Internal.equals(follow_data_key, o.follow_data_key);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each null field adds 0 after the multiply, so with both fields null the hash is
      // unknownFields().hashCode() * 37 * 37; the result is cached, with 0 meaning not yet
      // computed.
      result = result * 37 + (follow_type != null ? follow_type.hashCode() : 0);
      result = result * 37 + (follow_data_key != null ? follow_data_key.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (follow_type != null) builder.append(", follow_type=").append(follow_type);
    if (follow_data_key != null) builder.append(", follow_data_key=").append(follow_data_key);
    // Null fields are left out, so a message with only follow_type "x" prints
    // FollowData{follow_type=x}.
    return builder.replace(0, 2, "FollowData{").append('}').toString();
  }

  private static final class ProtoAdapter_FollowData extends ProtoAdapter<FollowData> {
    ProtoAdapter_FollowData() {
      super(FieldEncoding.LENGTH_DELIMITED, FollowData.class);
    }

    @Override
    public int encodedSize(FollowData value) {
      // Must match the bytes encode writes: follow_type "ab" costs 4 bytes (one key byte for tag
      // 1, one length byte, two data bytes), and a null field costs nothing.
      return (value.follow_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.follow_type) : 0)
          + (value.follow_data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.follow_data_key) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FollowData value) throws IOException {
      if (value.follow_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.follow_type);
      if (value.follow_data_key != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.follow_data_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FollowData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.follow_type(ProtoAdapter.STRING.decode(reader)); break;
          // A tag that appears twice goes through the setter both times, so the last value on the
          // wire wins.
          case 2: builder.follow_data_key(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags other than 1 and 2 are read with the raw adapter for their wire encoding and
            // kept as unknown fields, which encode appends after the known fields.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public FollowData redact(FollowData value) {
      Builder builder = value.newBuilder();
      // Redaction here only strips unknown fields; both strings are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<FollowData, Builder> {
    public String follow_type;

    public String follow_data_key;

    public Builder() {
    }

    public Builder follow_type(String follow_type) {
      this.follow_type = follow_type;
      return this;
    }

    public Builder follow_data_key(String follow_data_key) {
      this.follow_data_key = follow_data_key;
      return this;
    }

    @Override
    public FollowData build() {
      return new FollowData(follow_type, follow_data_key, super.buildUnknownFields());
    }
  }
}
