/*
 * Immutable protobuf message that pairs a ColumnItemBaseInfo at tag 1 with a ColumnItemUIInfo at
 * tag 2, built on the Wire runtime. Instances come from the constructors or the nested Builder.
 * The private adapter's decode fills a Builder tag by tag and calls build. Its encode writes each
 * non-null field and then replays the kept unknown bytes. newBuilder copies the current state back
 * into a Builder, so changes are made by building a copy rather than by mutation, and a null field
 * means that tag was absent.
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

public final class ColumnItemData extends Message<ColumnItemData, ColumnItemData.Builder> {
  /**
   * The superclass constructor receives this adapter, and Message encoding of this type goes
   * through it.
   */
  public static final ProtoAdapter<ColumnItemData> ADAPTER = new ProtoAdapter_ColumnItemData();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.ColumnItemBaseInfo#ADAPTER"
  )
  public final ColumnItemBaseInfo base_info;

  @WireField(
      tag = 2,
      adapter = "com.tencent.qqlive.protocol.pb.ColumnItemUIInfo#ADAPTER"
  )
  public final ColumnItemUIInfo ui_info;

  public ColumnItemData(ColumnItemBaseInfo base_info, ColumnItemUIInfo ui_info) {
    // Use this form for new messages: no unknown bytes are carried, so encoding writes only the
    // two known fields.
    this(base_info, ui_info, ByteString.EMPTY);
  }

  public ColumnItemData(ColumnItemBaseInfo base_info, ColumnItemUIInfo ui_info,
      ByteString unknownFields) {
    // The superclass keeps the unknown bytes, and unknownFields() hands them back to equals,
    // hashCode, encode and newBuilder.
    super(ADAPTER, unknownFields);
    this.base_info = base_info;
    this.ui_info = ui_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.base_info = base_info;
    builder.ui_info = ui_info;
    // Carrying the unknown bytes into the builder lets a decode, edit, build and encode round trip
    // keep fields this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ColumnItemData)) return false;
    ColumnItemData o = (ColumnItemData) other;
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unrecognised data are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(base_info, o.base_info)
        && Internal.equals(ui_info, o.ui_info);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means not yet computed, so a real
    // result of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (base_info != null ? base_info.hashCode() : 0);
      result = result * 37 + (ui_info != null ? ui_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (base_info != null) builder.append(", base_info=").append(base_info);
    if (ui_info != null) builder.append(", ui_info=").append(ui_info);
    // Each present field adds a leading ", " and replacing the first two characters swaps that
    // separator for the class prefix. With both fields null the buffer is empty, replace only
    // inserts the prefix, and the result is ColumnItemData{}.
    return builder.replace(0, 2, "ColumnItemData{").append('}').toString();
  }

  private static final class ProtoAdapter_ColumnItemData extends ProtoAdapter<ColumnItemData> {
    ProtoAdapter_ColumnItemData() {
      super(FieldEncoding.LENGTH_DELIMITED, ColumnItemData.class);
    }

    @Override
    public int encodedSize(ColumnItemData value) {
      // This must agree byte for byte with encode: null fields add nothing and unknown fields add
      // their raw length.
      return (value.base_info != null ? ColumnItemBaseInfo.ADAPTER.encodedSizeWithTag(1, value.base_info) : 0)
          + (value.ui_info != null ? ColumnItemUIInfo.ADAPTER.encodedSizeWithTag(2, value.ui_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ColumnItemData value) throws IOException {
      if (value.base_info != null) ColumnItemBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.base_info);
      if (value.ui_info != null) ColumnItemUIInfo.ADAPTER.encodeWithTag(writer, 2, value.ui_info);
      // Unknown fields are appended after the known ones, so their original position among known
      // tags is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ColumnItemData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A repeated tag 1 or 2 replaces the
      // earlier value because the setter overwrites it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.base_info(ColumnItemBaseInfo.ADAPTER.decode(reader)); break;
          case 2: builder.ui_info(ColumnItemUIInfo.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read by its own wire encoding and kept as an unknown field rather
            // than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage closes the scope opened by beginMessage and must receive the token that call
      // returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ColumnItemData redact(ColumnItemData value) {
      // Nested messages are redacted through their own adapters and unknown fields are cleared; a
      // new message is built, so the input is left as it was.
      Builder builder = value.newBuilder();
      if (builder.base_info != null) builder.base_info = ColumnItemBaseInfo.ADAPTER.redact(builder.base_info);
      if (builder.ui_info != null) builder.ui_info = ColumnItemUIInfo.ADAPTER.redact(builder.ui_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart used by decode and newBuilder. Its fields are public, so redact assigns
   * them directly, and setters return this for chaining.
   */
  public static final class Builder extends Message.Builder<ColumnItemData, Builder> {
    public ColumnItemBaseInfo base_info;

    public ColumnItemUIInfo ui_info;

    public Builder() {
    }

    public Builder base_info(ColumnItemBaseInfo base_info) {
      this.base_info = base_info;
      return this;
    }

    public Builder ui_info(ColumnItemUIInfo ui_info) {
      this.ui_info = ui_info;
      return this;
    }

    @Override
    public ColumnItemData build() {
      // buildUnknownFields turns whatever addUnknownField or addUnknownFields collected into the
      // bytes the new message keeps.
      return new ColumnItemData(base_info, ui_info, super.buildUnknownFields());
    }
  }
}
