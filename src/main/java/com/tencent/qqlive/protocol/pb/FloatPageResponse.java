/*
 * Wraps a repeated list of Module messages under tag 1 and converts it to and from protobuf bytes
 * with Wire. Decoding fills a Builder's mutable list, and build() passes it with any collected
 * unknown fields to the constructor, which stores an immutable copy. newBuilder() copies the list
 * back into a mutable one, so edits to the builder never reach the built message. Unknown fields
 * are written after the modules, so tags this class does not know survive a decode-encode round
 * trip.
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
import java.util.List;

public final class FloatPageResponse extends Message<FloatPageResponse, FloatPageResponse.Builder> {
  public static final ProtoAdapter<FloatPageResponse> ADAPTER = new ProtoAdapter_FloatPageResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      label = WireField.Label.REPEATED,
      adapter = "com.tencent.qqlive.protocol.pb.Module#ADAPTER"
  )
  public final List<Module> modules;

  public FloatPageResponse(List<Module> modules) {
    this(modules, ByteString.EMPTY);
  }

  public FloatPageResponse(List<Module> modules, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf throws if the list is null or holds a null element, so every
    // instance has a non-null list that callers cannot change.
    this.modules = Internal.immutableCopyOf("modules", modules);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.modules = Internal.copyOf("modules", modules);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FloatPageResponse)) return false;
    FloatPageResponse o = (FloatPageResponse) other;
    return unknownFields().equals(o.unknownFields())
        && modules.equals(o.modules);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose real hash is 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() * 37 + modules.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!modules.isEmpty()) builder.append(", modules=").append(modules);
    // Each appended part starts with ", ", so replacing the first two characters swaps that
    // separator for the class prefix; with no modules the builder is empty and the result is just
    // FloatPageResponse{}.
    return builder.replace(0, 2, "FloatPageResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_FloatPageResponse extends ProtoAdapter<FloatPageResponse> {
    ProtoAdapter_FloatPageResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, FloatPageResponse.class);
    }

    @Override
    public int encodedSize(FloatPageResponse value) {
      return Module.ADAPTER.asRepeated().encodedSizeWithTag(1, value.modules)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FloatPageResponse value) throws IOException {
      Module.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.modules);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FloatPageResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 appends one decoded Module, so three tag-1 records yield a
          // list of three in wire order.
          case 1: builder.modules.add(Module.ADAPTER.decode(reader)); break;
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
    public FloatPageResponse redact(FloatPageResponse value) {
      Builder builder = value.newBuilder();
      // Each Module is replaced by its redacted form through Module.ADAPTER before the unknown
      // fields are cleared.
      Internal.redactElements(builder.modules, Module.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<FloatPageResponse, Builder> {
    public List<Module> modules;

    public Builder() {
      modules = Internal.newMutableList();
    }

    public Builder modules(List<Module> modules) {
      Internal.checkElementsNotNull(modules);
      this.modules = modules;
      return this;
    }

    @Override
    public FloatPageResponse build() {
      return new FloatPageResponse(modules, super.buildUnknownFields());
    }
  }
}
