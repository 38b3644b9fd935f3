/*
 * Wraps one optional nested Action message at tag 1 as an immutable Wire protobuf message. Builder
 * assembles instances, and the static ADAPTER sizes, writes and reads them, handing the Action
 * itself to Action.ADAPTER. Unrecognised tags are stored as raw bytes in unknownFields and written
 * back on encode. redact goes through newBuilder, redacts the nested Action and drops the unknown
 * bytes.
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

public final class ClipShareRecognizeResponse extends Message<ClipShareRecognizeResponse, ClipShareRecognizeResponse.Builder> {
  public static final ProtoAdapter<ClipShareRecognizeResponse> ADAPTER = new ProtoAdapter_ClipShareRecognizeResponse();

  private static final long serialVersionUID = 0L;

  /**
   * 命中action信息
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.Action#ADAPTER"
  )
  public final Action action;

  public ClipShareRecognizeResponse(Action action) {
    this(action, ByteString.EMPTY);
  }

  /**
   * A null action is allowed and means the field is absent, in which case nothing is written for
   * tag 1.
   */
  public ClipShareRecognizeResponse(Action action, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.action = action;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.action = action;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClipShareRecognizeResponse)) return false;
    ClipShareRecognizeResponse o = (ClipShareRecognizeResponse) other;
    // Equality covers both the Action and the unknown bytes; the Action comparison falls to
    // Action's own equals through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(action, o.action);
  }

  @Override
  public int hashCode() {
    // The hash is cached in Message's hashCode field, with 0 meaning not yet computed. A computed
    // hash of 0 is simply recalculated on the next call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (action != null ? action.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (action != null) builder.append(", action=").append(action);
    // With action null, the empty builder is clamped by replace and the result is
    // ClipShareRecognizeResponse{}.
    return builder.replace(0, 2, "ClipShareRecognizeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClipShareRecognizeResponse, Builder> {
    public Action action;

    public Builder() {
    }

    public Builder action(Action action) {
      this.action = action;
      return this;
    }

    @Override
    public ClipShareRecognizeResponse build() {
      return new ClipShareRecognizeResponse(action, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClipShareRecognizeResponse extends ProtoAdapter<ClipShareRecognizeResponse> {
    ProtoAdapter_ClipShareRecognizeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ClipShareRecognizeResponse.class);
    }

    @Override
    public int encodedSize(ClipShareRecognizeResponse value) {
      // A present Action is written as a length-delimited field, so its size is the key byte, a
      // varint length prefix and the Action's own encoded size.
      return (value.action != null ? Action.ADAPTER.encodedSizeWithTag(1, value.action) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClipShareRecognizeResponse value) throws IOException {
      if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 1, value.action);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClipShareRecognizeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Action's adapter reads within the field's length prefix. A second tag 1 replaces the
          // first Action rather than merging with it.
          case 1: builder.action(Action.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded raw for their wire type and kept so that encode
            // re-emits them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage and needs the same token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClipShareRecognizeResponse redact(ClipShareRecognizeResponse value) {
      Builder builder = value.newBuilder();
      // The nested Action is redacted by its own adapter, and a null action is left null.
      if (builder.action != null) builder.action = Action.ADAPTER.redact(builder.action);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
