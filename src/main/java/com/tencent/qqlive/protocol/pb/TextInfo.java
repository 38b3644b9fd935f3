/*
 * Immutable protobuf message for a text color string and a bold flag, with its Wire codec and
 * builder. ProtoAdapter_TextInfo.decode fills a Builder from tags 1 and 2 and builds the result.
 * Encode writes whichever of the two fields are non-null, then any unknown-field bytes. newBuilder
 * gives a mutable copy, because the fields are final.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class TextInfo extends com.squareup.wire.Message<TextInfo, TextInfo.Builder> {
  public static final ProtoAdapter<TextInfo> ADAPTER = new ProtoAdapter_TextInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TEXT_COLOR = "";

  /**
   * These defaults are not applied anywhere here, so a message without tag 2 decodes with
   * text_style_bold null, not false.
   */
  public static final Boolean DEFAULT_TEXT_STYLE_BOLD = false;

  /**
   * 字体颜色
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String text_color;

  /**
   * 字符串是否设置成粗体显示
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean text_style_bold;

  public TextInfo(String text_color, Boolean text_style_bold) {
    this(text_color, text_style_bold, ByteString.EMPTY);
  }

  /**
   * unknownFields carries bytes read under tags other than 1 and 2, so they are written out again
   * unchanged.
   */
  public TextInfo(String text_color, Boolean text_style_bold, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text_color = text_color;
    this.text_style_bold = text_style_bold;
  }

  /**
   * Copies both fields and the unknown bytes, so building the copy as it is yields an equal
   * instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.text_color = text_color;
    builder.text_style_bold = text_style_bold;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TextInfo)) return false;
    // Unknown-field bytes count toward equality, and null equals only null for each field.
    TextInfo o = (TextInfo) other;
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(text_color, o.text_color)
        && com.squareup.wire.internal.Internal.equals(text_style_bold, o.text_style_bold);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Cached in the inherited hashCode field. A computed value of 0 is never stored as done, so it
    // is recomputed each time with the same result.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (text_color != null ? text_color.hashCode() : 0);
      result = result * 37 + (text_style_bold != null ? text_style_bold.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (text_color != null) builder.append(", text_color=").append(text_color);
    if (text_style_bold != null) builder.append(", text_style_bold=").append(text_style_bold);
    // Strips the leading ", " of the first appended field. For example, only text_style_bold true
    // gives TextInfo{text_style_bold=true}, and no fields give TextInfo{}.
    return builder.replace(0, 2, "TextInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_TextInfo extends ProtoAdapter<TextInfo> {
    ProtoAdapter_TextInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, TextInfo.class);
    }

    @Override
    public int encodedSize(TextInfo value) {
      // Mirrors encode. A color string costs key, length and UTF-8 bytes, so "red" is 1 + 1 + 3 =
      // 5 bytes. The bool is a key plus a one-byte varint, so 2 bytes.
      return (value.text_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.text_color) : 0)
          + (value.text_style_bold != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.text_style_bold) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TextInfo value) throws IOException {
      if (value.text_color != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text_color);
      if (value.text_style_bold != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.text_style_bold);
      // Unknown bytes go out last, after both known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TextInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of this message; a repeated tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.text_color(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.text_style_bold(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognised tags are decoded by wire type and stored on the builder, not discarded.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be called with the token from beginMessage to finish this message on the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public TextInfo redact(TextInfo value) {
      // Redaction here only clears unknown fields; the color and the bold flag are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable form filled by decode and newBuilder; either field may be left null.
   */
  public static final class Builder extends com.squareup.wire.Message.Builder<TextInfo, Builder> {
    public String text_color;

    public Boolean text_style_bold;

    public Builder() {
    }

    /**
     * 字体颜色
     */
    public Builder text_color(String text_color) {
      this.text_color = text_color;
      return this;
    }

    /**
     * 字符串是否设置成粗体显示
     */
    public Builder text_style_bold(Boolean text_style_bold) {
      this.text_style_bold = text_style_bold;
      return this;
    }

    @Override
    public TextInfo build() {
      // Passes the collected unknown-field bytes into the three-argument constructor.
      return new TextInfo(text_color, text_style_bold, super.buildUnknownFields());
    }
  }
}
