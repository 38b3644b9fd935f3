/*
 * Describes a floating window's placement style, as a FloatUIInfoType under tag 1, and its title
 * string under tag 2, and serializes both with Wire. Either field may be null: encode and
 * encodedSize skip null fields, and decode leaves absent fields null rather than taking the
 * DEFAULT_ values. Values flow from the wire through the adapter's decode into a Builder, whose
 * build() passes them and the collected unknown fields to the constructor. newBuilder() copies the
 * fields back for copy-and-edit.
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
 * 窗口位置以及悬浮窗样式信息
 */
public final class FloatUIInfo extends Message<FloatUIInfo, FloatUIInfo.Builder> {
  public static final ProtoAdapter<FloatUIInfo> ADAPTER = new ProtoAdapter_FloatUIInfo();

  private static final long serialVersionUID = 0L;

  public static final FloatUIInfoType DEFAULT_FLOAT_TYPE = FloatUIInfoType.FLOAT_UI_INFO_TYPE_UNSPECIFIED;

  public static final String DEFAULT_FLOAT_TITLE = "";

  /**
   * 悬浮窗口位置
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.FloatUIInfoType#ADAPTER"
  )
  public final FloatUIInfoType float_type;

  /**
   * 悬浮窗口title
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String float_title;

  public FloatUIInfo(FloatUIInfoType float_type, String float_title) {
    this(float_type, float_title, ByteString.EMPTY);
  }

  public FloatUIInfo(FloatUIInfoType float_type, String float_title, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as given without a null check; null marks a field that was not set.
    this.float_type = float_type;
    this.float_title = float_title;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.float_type = float_type;
    builder.float_title = float_title;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FloatUIInfo)) return false;
    FloatUIInfo o = (FloatUIInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(float_type, o.float_type)
        && Internal.equals(float_title, o.float_title);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded into the running hash with multiplier 37, a null field adding 0, so
      // with both fields null the result is unknownFields().hashCode() * 37 * 37.
      result = result * 37 + (float_type != null ? float_type.hashCode() : 0);
      result = result * 37 + (float_title != null ? float_title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (float_type != null) builder.append(", float_type=").append(float_type);
    if (float_title != null) builder.append(", float_title=").append(float_title);
    // With both fields null the builder is empty and replace(0, 2, ...) still yields
    // FloatUIInfo{}.
    return builder.replace(0, 2, "FloatUIInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_FloatUIInfo extends ProtoAdapter<FloatUIInfo> {
    ProtoAdapter_FloatUIInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, FloatUIInfo.class);
    }

    @Override
    public int encodedSize(FloatUIInfo value) {
      // Sizes mirror encode: float_type FLOAT_UI_INFO_TYPE_LEFT_FIXED costs 2 bytes (one key byte
      // for tag 1, one varint byte for value 2), and a title "ab" costs 4 (key byte, length byte,
      // two data bytes).
      return (value.float_type != null ? FloatUIInfoType.ADAPTER.encodedSizeWithTag(1, value.float_type) : 0)
          + (value.float_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.float_title) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FloatUIInfo value) throws IOException {
      if (value.float_type != null) FloatUIInfoType.ADAPTER.encodeWithTag(writer, 1, value.float_type);
      if (value.float_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.float_title);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FloatUIInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // Enum decoding throws EnumConstantNotFoundException for a number with no
              // FloatUIInfoType constant; the catch keeps that raw number as a varint unknown
              // field under tag 1, so float_type stays null and re-encoding still writes the
              // number back.
              builder.float_type(FloatUIInfoType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.float_title(ProtoAdapter.STRING.decode(reader)); break;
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
    public FloatUIInfo redact(FloatUIInfo value) {
      Builder builder = value.newBuilder();
      // Redaction keeps both fields and only drops unknown fields, which include any unmatched
      // enum numbers saved by decode.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<FloatUIInfo, Builder> {
    public FloatUIInfoType float_type;

    public String float_title;

    public Builder() {
    }

    /**
     * 悬浮窗口位置
     */
    public Builder float_type(FloatUIInfoType float_type) {
      this.float_type = float_type;
      return this;
    }

    /**
     * 悬浮窗口title
     */
    public Builder float_title(String float_title) {
      this.float_title = float_title;
      return this;
    }

    @Override
    public FloatUIInfo build() {
      return new FloatUIInfo(float_type, float_title, super.buildUnknownFields());
    }
  }
}
