/*
 * Immutable protobuf request carrying a local style version string and a string-to-string
 * page_context map, along with constant strings naming a package, service and method. The Builder
 * collects the fields, and build() freezes the map into an immutable copy. The private adapter
 * encodes the map through a Wire map adapter that writes each entry as its own tag-2 record.
 * Decode merges those records back into the builder's map and keeps unrecognised tags for
 * re-encoding.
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
import java.util.Map;

public final class StyleRequest extends Message<StyleRequest, StyleRequest.Builder> {
  public static final ProtoAdapter<StyleRequest> ADAPTER = new ProtoAdapter_StyleRequest();

  private static final long serialVersionUID = 0L;

  public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";

  public static final String PB_SERVICE_NAME = "StyleService";

  public static final String PB_METHOD_NAME = "getStyleCollection";

  public static final String DEFAULT_LOCAL_STYLE_VERSION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String local_style_version;

  /**
   * After construction the map is never null and cannot be modified. An absent tag 2 yields an
   * empty map.
   */
  @WireField(
      tag = 2,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> page_context;

  public StyleRequest(String local_style_version, Map<String, String> page_context) {
    this(local_style_version, page_context, ByteString.EMPTY);
  }

  public StyleRequest(String local_style_version, Map<String, String> page_context, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.local_style_version = local_style_version;
    // Wire's immutableCopyOf throws NullPointerException naming the field when the map is null.
    this.page_context = Internal.immutableCopyOf("page_context", page_context);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.local_style_version = local_style_version;
    // A mutable copy lets the builder change the map without affecting this message.
    builder.page_context = Internal.copyOf("page_context", page_context);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StyleRequest)) return false;
    StyleRequest o = (StyleRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(local_style_version, o.local_style_version)
        && page_context.equals(o.page_context);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (local_style_version != null ? local_style_version.hashCode() : 0);
      // The map's hashCode does not depend on entry order, matching the order-independent equals()
      // above.
      result = result * 37 + page_context.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (local_style_version != null) builder.append(", local_style_version=").append(local_style_version);
    if (!page_context.isEmpty()) builder.append(", page_context=").append(page_context);
    return builder.replace(0, 2, "StyleRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StyleRequest, Builder> {
    public String local_style_version;

    public Map<String, String> page_context;

    public Builder() {
      // Starting with an empty map lets decode() call putAll directly.
      page_context = Internal.newMutableMap();
    }

    public Builder local_style_version(String local_style_version) {
      this.local_style_version = local_style_version;
      return this;
    }

    public Builder page_context(Map<String, String> page_context) {
      // checkElementsNotNull rejects a null map, key or value. The map is stored by reference and
      // copied only in build().
      Internal.checkElementsNotNull(page_context);
      this.page_context = page_context;
      return this;
    }

    @Override
    public StyleRequest build() {
      return new StyleRequest(local_style_version, page_context, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StyleRequest extends ProtoAdapter<StyleRequest> {
    /**
     * Built once per adapter, it treats the map as a repeated sequence of entry messages.
     */
    private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    ProtoAdapter_StyleRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, StyleRequest.class);
    }

    @Override
    public int encodedSize(StyleRequest value) {
      // An empty map adds 0 bytes, just as encode() writes nothing for it.
      return (value.local_style_version != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.local_style_version) : 0)
          + page_context.encodedSizeWithTag(2, value.page_context)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StyleRequest value) throws IOException {
      if (value.local_style_version != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.local_style_version);
      page_context.encodeWithTag(writer, 2, value.page_context);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StyleRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.local_style_version(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 record decodes to a one-entry map that is merged in, so for a duplicate key
          // the later record wins. Records ("a","1") then ("a","2") leave {"a"="2"}.
          case 2: builder.page_context.putAll(page_context.decode(reader)); break;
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
    public StyleRequest redact(StyleRequest value) {
      Builder builder = value.newBuilder();
      // There is no redacted field, so only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
