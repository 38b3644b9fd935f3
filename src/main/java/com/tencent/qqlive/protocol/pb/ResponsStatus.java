/*
 * Carries a response status as an immutable Wire protobuf message: an optional integer code and an
 * optional message text. Messages come from the constructors, from Builder.build, or from the
 * adapter's decode, which reads tags into a Builder. Any tag other than 1 or 2 is kept in
 * unknownFields and written back by encode. The message follows the same pattern as the other
 * generated messages: the Builder holds mutable state, and the message itself never changes after
 * construction.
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

public final class ResponsStatus extends Message<ResponsStatus, ResponsStatus.Builder> {

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ResponsStatus> ADAPTER = new ProtoAdapter_ResponsStatus();

  /**
   * DEFAULT_RSP_CODE and DEFAULT_RSP_MSG are not applied automatically. An unset rsp_code stays
   * null, which the code treats as absent and does not encode; it is not stored as 0.
   */
  public static final Integer DEFAULT_RSP_CODE = 0;

  public static final String DEFAULT_RSP_MSG = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer rsp_code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rsp_msg;

  public ResponsStatus(Integer rsp_code, String rsp_msg) {
    // A message built in code carries no unknown fields.
    this(rsp_code, rsp_msg, ByteString.EMPTY);
  }

  public ResponsStatus(Integer rsp_code, String rsp_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rsp_code = rsp_code;
    this.rsp_msg = rsp_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.rsp_code = rsp_code;
    builder.rsp_msg = rsp_msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResponsStatus)) return false;
    ResponsStatus o = (ResponsStatus) other;
    // Equality also compares unknown fields, so an extra unread tag makes otherwise identical
    // statuses unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(rsp_code, o.rsp_code)
        && Internal.equals(rsp_msg, o.rsp_msg);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited field. Example: with no unknown fields
    // and both fields null, every step adds 0, the result stays 0, and so it is recomputed on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (rsp_code != null ? rsp_code.hashCode() : 0);
      result = result * 37 + (rsp_msg != null ? rsp_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (rsp_code != null) builder.append(", rsp_code=").append(rsp_code);
    if (rsp_msg != null) builder.append(", rsp_msg=").append(rsp_msg);
    // Dropping the first two characters removes the leading ", ". With both fields null the result
    // is "ResponsStatus{}".
    return builder.replace(0, 2, "ResponsStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ResponsStatus, Builder> {
    public Integer rsp_code;

    public String rsp_msg;

    public Builder() {
    }

    public Builder rsp_code(Integer rsp_code) {
      this.rsp_code = rsp_code;
      return this;
    }

    public Builder rsp_msg(String rsp_msg) {
      this.rsp_msg = rsp_msg;
      return this;
    }

    @Override
    public ResponsStatus build() {
      // Unknown fields added to this builder, either by decode or copied in by newBuilder, are
      // packed into the new message.
      return new ResponsStatus(rsp_code, rsp_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ResponsStatus extends ProtoAdapter<ResponsStatus> {
    ProtoAdapter_ResponsStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, ResponsStatus.class);
    }

    @Override
    public int encodedSize(ResponsStatus value) {
      // This sum must equal the bytes encode writes, because a parent message uses it as the
      // length prefix. Example: rsp_code 0 costs 2 bytes (a tag byte plus a one-byte varint), and
      // a null code costs nothing.
      return (value.rsp_code != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.rsp_code) : 0)
          + (value.rsp_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.rsp_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResponsStatus value) throws IOException {
      if (value.rsp_code != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rsp_code);
      if (value.rsp_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.rsp_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResponsStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops when nextTag returns -1 at the end of this message's bytes; beginMessage
      // and endMessage bound the read with the token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value overwrites the earlier one in the builder.
          case 1: builder.rsp_code(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.rsp_msg(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read according to its wire encoding and kept, so re-encoding
            // preserves it.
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
    public ResponsStatus redact(ResponsStatus value) {
      // Both fields are kept as they are. Redaction here only strips the unknown fields from a
      // copy and leaves the input message unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
