/*
 * Immutable protobuf message with a single nullable boolean, has_new_style, on tag 1, together
 * with a Builder and a private adapter. Decoding fills a Builder tag by tag and keeps unrecognised
 * tags as unknown fields, which encode writes back after the boolean.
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

public final class StyleCollectionCheckResult extends Message<StyleCollectionCheckResult, StyleCollectionCheckResult.Builder> {
  public static final ProtoAdapter<StyleCollectionCheckResult> ADAPTER = new ProtoAdapter_StyleCollectionCheckResult();

  private static final long serialVersionUID = 0L;

  /**
   * This is a proto default only. A null field is left off the wire, and a message decoded without
   * tag 1 holds null rather than false, so readers must handle null.
   */
  public static final Boolean DEFAULT_HAS_NEW_STYLE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_new_style;

  public StyleCollectionCheckResult(Boolean has_new_style) {
    this(has_new_style, ByteString.EMPTY);
  }

  public StyleCollectionCheckResult(Boolean has_new_style, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.has_new_style = has_new_style;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.has_new_style = has_new_style;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StyleCollectionCheckResult)) return false;
    StyleCollectionCheckResult o = (StyleCollectionCheckResult) other;
    // Unknown fields are compared as well, so equal flags with different unrecognised data are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(has_new_style, o.has_new_style);
  }

  @Override
  public int hashCode() {
    // The hash is cached with 0 meaning "not computed yet". A real hash of 0 is simply recomputed,
    // and the result is the same each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (has_new_style != null ? has_new_style.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (has_new_style != null) builder.append(", has_new_style=").append(has_new_style);
    // With has_new_style=true the buffer holds ", has_new_style=true", and replacing its first two
    // characters gives "StyleCollectionCheckResult{has_new_style=true}". With null, the result is
    // "StyleCollectionCheckResult{}".
    return builder.replace(0, 2, "StyleCollectionCheckResult{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StyleCollectionCheckResult, Builder> {
    public Boolean has_new_style;

    public Builder() {
    }

    public Builder has_new_style(Boolean has_new_style) {
      this.has_new_style = has_new_style;
      return this;
    }

    @Override
    public StyleCollectionCheckResult build() {
      return new StyleCollectionCheckResult(has_new_style, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StyleCollectionCheckResult extends ProtoAdapter<StyleCollectionCheckResult> {
    ProtoAdapter_StyleCollectionCheckResult() {
      super(FieldEncoding.LENGTH_DELIMITED, StyleCollectionCheckResult.class);
    }

    @Override
    public int encodedSize(StyleCollectionCheckResult value) {
      // Must agree with encode(): a null flag adds nothing, otherwise the tag plus one varint byte
      // is counted.
      return (value.has_new_style != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_new_style) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StyleCollectionCheckResult value) throws IOException {
      if (value.has_new_style != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_new_style);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StyleCollectionCheckResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag() reports -1 at the end of this message. If tag 1 appears twice, the
      // later value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.has_new_style(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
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
    public StyleCollectionCheckResult redact(StyleCollectionCheckResult value) {
      Builder builder = value.newBuilder();
      // There is no redacted field, so redaction only discards unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
