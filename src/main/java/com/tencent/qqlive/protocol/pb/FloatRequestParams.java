/*
 * Holds one string-to-string map under tag 1 and serializes it with Wire, where a map travels as
 * repeated key/value entries. The nested adapter reads those entries into a Builder's mutable map,
 * build() stores an immutable copy on the message, and newBuilder() copies it back out for
 * editing. Unrecognized tags are kept as unknown fields and written back after the map entries, so
 * they survive a decode-encode round trip.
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
import java.util.Map;

public final class FloatRequestParams extends Message<FloatRequestParams, FloatRequestParams.Builder> {
  public static final ProtoAdapter<FloatRequestParams> ADAPTER = new ProtoAdapter_FloatRequestParams();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> request_params;

  public FloatRequestParams(Map<String, String> request_params) {
    this(request_params, ByteString.EMPTY);
  }

  public FloatRequestParams(Map<String, String> request_params, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf rejects a null map and null keys or values, and later changes to
    // the caller's map do not show through the message.
    this.request_params = Internal.immutableCopyOf("request_params", request_params);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_params = Internal.copyOf("request_params", request_params);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FloatRequestParams)) return false;
    FloatRequestParams o = (FloatRequestParams) other;
    return unknownFields().equals(o.unknownFields())
        && request_params.equals(o.request_params);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() * 37 + request_params.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!request_params.isEmpty()) builder.append(", request_params=").append(request_params);
    return builder.replace(0, 2, "FloatRequestParams{").append('}').toString();
  }

  private static final class ProtoAdapter_FloatRequestParams extends ProtoAdapter<FloatRequestParams> {
    /**
     * Built once per adapter instance; encoding writes one tag-1 entry per map pair, each entry
     * holding the key as its field 1 and the value as its field 2.
     */
    private final ProtoAdapter<Map<String, String>> request_params = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    ProtoAdapter_FloatRequestParams() {
      super(FieldEncoding.LENGTH_DELIMITED, FloatRequestParams.class);
    }

    @Override
    public int encodedSize(FloatRequestParams value) {
      // Must count exactly the bytes that encode writes: every map entry with its tag and length,
      // plus the raw unknown-field bytes.
      return request_params.encodedSizeWithTag(1, value.request_params)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FloatRequestParams value) throws IOException {
      request_params.encodeWithTag(writer, 1, value.request_params);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FloatRequestParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The map adapter decodes a single entry per call, so putAll merges entries one at a
          // time; a key repeated on the wire keeps its last value, so a=1 followed by a=2 leaves
          // a=2.
          case 1: builder.request_params.putAll(request_params.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public FloatRequestParams redact(FloatRequestParams value) {
      Builder builder = value.newBuilder();
      // Redaction here only drops unknown fields; the map entries come through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<FloatRequestParams, Builder> {
    public Map<String, String> request_params;

    public Builder() {
      request_params = Internal.newMutableMap();
    }

    public Builder request_params(Map<String, String> request_params) {
      // Internal.checkElementsNotNull throws when the map is null or has a null key or value; the
      // map is then stored as passed, and only build() copies it.
      Internal.checkElementsNotNull(request_params);
      this.request_params = request_params;
      return this;
    }

    @Override
    public FloatRequestParams build() {
      return new FloatRequestParams(request_params, super.buildUnknownFields());
    }
  }
}
