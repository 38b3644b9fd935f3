/*
 * Immutable protobuf message holding a single optional Poster at tag 1, following the same Wire
 * pattern as ColumnItemData. The nested Builder collects the poster and any unknown fields. The
 * private adapter decodes into a Builder, encodes the poster and then the kept unknown bytes, and
 * redacts by rebuilding with a redacted poster and no unknown fields. A null poster means the tag
 * was absent.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class ColumnItemUIInfo extends Message<ColumnItemUIInfo, ColumnItemUIInfo.Builder> {
  /**
   * ColumnItemData's ui_info annotation names this adapter by string, and its adapter calls it
   * directly.
   */
  public static final ProtoAdapter<ColumnItemUIInfo> ADAPTER = new ProtoAdapter_ColumnItemUIInfo();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER"
  )
  public final Poster poster;

  public ColumnItemUIInfo(Poster poster) {
    this(poster, ByteString.EMPTY);
  }

  public ColumnItemUIInfo(Poster poster, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.poster = poster;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.poster = poster;
    // Copying the unknown bytes keeps unmodelled data through an edit and re-encode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ColumnItemUIInfo)) return false;
    ColumnItemUIInfo o = (ColumnItemUIInfo) other;
    // Unknown bytes count toward equality, so a message decoded from data with extra tags does not
    // equal one built from the poster alone.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(poster, o.poster);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A computed hash of 0 cannot be told apart from an empty cache, so it is recomputed on each
    // call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (poster != null ? poster.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (poster != null) builder.append(", poster=").append(poster);
    // Without a poster the output is ColumnItemUIInfo{}; with one, the ", " before poster= is
    // replaced by the prefix.
    return builder.replace(0, 2, "ColumnItemUIInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_ColumnItemUIInfo extends ProtoAdapter<ColumnItemUIInfo> {
    ProtoAdapter_ColumnItemUIInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ColumnItemUIInfo.class);
    }

    @Override
    public int encodedSize(ColumnItemUIInfo value) {
      // A null poster adds 0 bytes. This sum must stay in step with encode, since an enclosing
      // message uses it as the length prefix.
      return (value.poster != null ? Poster.ADAPTER.encodedSizeWithTag(1, value.poster) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ColumnItemUIInfo value) throws IOException {
      if (value.poster != null) Poster.ADAPTER.encodeWithTag(writer, 1, value.poster);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ColumnItemUIInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tag 1 is decoded as a nested Poster, and a second tag 1 overwrites the first.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.poster(Poster.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are kept with their wire encoding so that encode can write them
            // back.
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
    public ColumnItemUIInfo redact(ColumnItemUIInfo value) {
      Builder builder = value.newBuilder();
      // Only the nested poster goes through redaction, and unknown fields are dropped afterwards.
      if (builder.poster != null) builder.poster = Poster.ADAPTER.redact(builder.poster);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Builder fields are public and unchecked, and build accepts a null poster.
   */
  public static final class Builder extends Message.Builder<ColumnItemUIInfo, Builder> {
    public Poster poster;

    public Builder() {
    }

    public Builder poster(Poster poster) {
      this.poster = poster;
      return this;
    }

    @Override
    public ColumnItemUIInfo build() {
      return new ColumnItemUIInfo(poster, super.buildUnknownFields());
    }
  }
}
