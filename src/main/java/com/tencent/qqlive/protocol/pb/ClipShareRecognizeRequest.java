/*
 * Carries a single optional string at tag 1 as an immutable Wire protobuf message. Builder
 * assembles instances, the static ADAPTER encodes and decodes them, and tags other than 1 are kept
 * as raw bytes in unknownFields so that a round trip keeps them.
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

public final class ClipShareRecognizeRequest extends Message<ClipShareRecognizeRequest, ClipShareRecognizeRequest.Builder> {
  public static final ProtoAdapter<ClipShareRecognizeRequest> ADAPTER = new ProtoAdapter_ClipShareRecognizeRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SHARE_TEXT = "";

  /**
   * 分享口令文字
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_text;

  public ClipShareRecognizeRequest(String share_text) {
    this(share_text, ByteString.EMPTY);
  }

  /**
   * Null share_text is allowed and means the field is absent, in which case encode writes nothing
   * for tag 1. Builder.build reaches this constructor with the unknown bytes it gathered.
   */
  public ClipShareRecognizeRequest(String share_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.share_text = share_text;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.share_text = share_text;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClipShareRecognizeRequest)) return false;
    ClipShareRecognizeRequest o = (ClipShareRecognizeRequest) other;
    // Unknown bytes are part of equality, so equal text alone does not make two messages equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(share_text, o.share_text);
  }

  @Override
  public int hashCode() {
    // Lazily caches the hash in Message's hashCode field, where 0 means not computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (share_text != null ? share_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (share_text != null) builder.append(", share_text=").append(share_text);
    // For example, share_text "abc" first yields ", share_text=abc", and replacing the leading ",
    // " gives ClipShareRecognizeRequest{share_text=abc}. A null text gives
    // ClipShareRecognizeRequest{}.
    return builder.replace(0, 2, "ClipShareRecognizeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClipShareRecognizeRequest, Builder> {
    public String share_text;

    public Builder() {
    }

    public Builder share_text(String share_text) {
      this.share_text = share_text;
      return this;
    }

    @Override
    public ClipShareRecognizeRequest build() {
      return new ClipShareRecognizeRequest(share_text, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClipShareRecognizeRequest extends ProtoAdapter<ClipShareRecognizeRequest> {
    ProtoAdapter_ClipShareRecognizeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ClipShareRecognizeRequest.class);
    }

    @Override
    public int encodedSize(ClipShareRecognizeRequest value) {
      // An absent string costs 0 bytes. A present one costs a one-byte key, a varint length and
      // its UTF-8 bytes, so "ab" gives 1 + 1 + 2 = 4, plus the raw length of any unknown bytes.
      return (value.share_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.share_text) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClipShareRecognizeRequest value) throws IOException {
      if (value.share_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_text);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClipShareRecognizeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops when nextTag returns -1 at the end of the message. A repeated tag 1 keeps
      // only the last string.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.share_text(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and stored, so
            // encode writes them back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be paired with the token from beginMessage to close this message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClipShareRecognizeRequest redact(ClipShareRecognizeRequest value) {
      // There is no nested message, so redaction only drops unknown bytes and keeps share_text as
      // it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
