/*
 * Holds a single optional string, lid, at tag 1 as an immutable Wire protobuf message. Builder
 * assembles instances, the static ADAPTER converts them to and from wire bytes, and unknownFields
 * carries any unrecognised tags through a round trip unchanged.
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

public final class ColumnItemBaseInfo extends Message<ColumnItemBaseInfo, ColumnItemBaseInfo.Builder> {
  public static final ProtoAdapter<ColumnItemBaseInfo> ADAPTER = new ProtoAdapter_ColumnItemBaseInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String lid;

  public ColumnItemBaseInfo(String lid) {
    this(lid, ByteString.EMPTY);
  }

  /**
   * Null lid is allowed and means absent. Builder.build passes its collected unknown bytes here,
   * while the one-argument constructor passes ByteString.EMPTY.
   */
  public ColumnItemBaseInfo(String lid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.lid = lid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.lid = lid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ColumnItemBaseInfo)) return false;
    ColumnItemBaseInfo o = (ColumnItemBaseInfo) other;
    // Equality includes the unknown bytes as well as lid.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(lid, o.lid);
  }

  @Override
  public int hashCode() {
    // Computes the hash once and caches it in Message's hashCode field, where 0 marks not yet
    // computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (lid != null ? lid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (lid != null) builder.append(", lid=").append(lid);
    // For example, lid "x1" gives ColumnItemBaseInfo{lid=x1}, and a null lid gives
    // ColumnItemBaseInfo{}.
    return builder.replace(0, 2, "ColumnItemBaseInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ColumnItemBaseInfo, Builder> {
    public String lid;

    public Builder() {
    }

    public Builder lid(String lid) {
      this.lid = lid;
      return this;
    }

    @Override
    public ColumnItemBaseInfo build() {
      return new ColumnItemBaseInfo(lid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ColumnItemBaseInfo extends ProtoAdapter<ColumnItemBaseInfo> {
    ProtoAdapter_ColumnItemBaseInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ColumnItemBaseInfo.class);
    }

    @Override
    public int encodedSize(ColumnItemBaseInfo value) {
      // An absent lid costs 0 bytes. A present one costs a one-byte key, a varint length and its
      // UTF-8 bytes, with the unknown bytes added at their raw length.
      return (value.lid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.lid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ColumnItemBaseInfo value) throws IOException {
      if (value.lid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ColumnItemBaseInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value wins because the setter overwrites.
          case 1: builder.lid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised values are stored with their tag and wire type so that encode writes
            // them back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Takes the token returned by beginMessage to close this message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ColumnItemBaseInfo redact(ColumnItemBaseInfo value) {
      Builder builder = value.newBuilder();
      // With no nested message, redaction only removes unknown bytes and keeps lid.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
