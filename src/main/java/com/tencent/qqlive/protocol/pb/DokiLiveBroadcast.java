/*
 * Holds one immutable live-broadcast record (a status, a list of icon URL strings, a title and a
 * subtitle) and converts it to and from protobuf wire bytes with the Wire library. A Builder
 * collects the values, and build() passes them to the constructor along with any retained unknown
 * bytes. newBuilder() goes the other way so a message can be edited. The private adapter handles
 * all conversion: encodedSize and encode must visit the same fields with the same null checks, and
 * decode fills a fresh Builder tag by tag, keeping tags it does not recognize so re-encoding does
 * not drop them.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

/**
 * 直播
 */
public final class DokiLiveBroadcast extends com.squareup.wire.Message<DokiLiveBroadcast, DokiLiveBroadcast.Builder> {
  public static final ProtoAdapter<DokiLiveBroadcast> ADAPTER = new ProtoAdapter_DokiLiveBroadcast();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ values is applied by decode or build(): a message without tag 1 leaves
   * live_status null, so readers must fall back to these themselves.
   */
  public static final LiveStatus DEFAULT_LIVE_STATUS = LiveStatus.LIVE_STATUS_UNSPECIFIED;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_SUB_TITLE = "";

  /**
   * 直播状态
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.LiveStatus#ADAPTER"
  )
  public final LiveStatus live_status;

  /**
   * Each element is written as its own tag 2 string, in list order; equals, hashCode and toString
   * use it without a null check, relying on the constructor never storing null.
   */
  @WireField(
      tag = 2,
      label = WireField.Label.REPEATED,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final List<String> icon_urls;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_title;

  public DokiLiveBroadcast(LiveStatus live_status, List<String> icon_urls, String title, String sub_title) {
    this(live_status, icon_urls, title, sub_title, ByteString.EMPTY);
  }

  public DokiLiveBroadcast(LiveStatus live_status, List<String> icon_urls, String title, String sub_title, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.live_status = live_status;
    // Wire's immutableCopyOf stores an unmodifiable copy and rejects a null list or null elements,
    // so later changes to the builder's list cannot alter this message.
    this.icon_urls = com.squareup.wire.internal.Internal.immutableCopyOf("icon_urls", icon_urls);
    this.title = title;
    this.sub_title = sub_title;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.live_status = live_status;
    builder.icon_urls = com.squareup.wire.internal.Internal.copyOf("icon_urls", icon_urls);
    builder.title = title;
    builder.sub_title = sub_title;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DokiLiveBroadcast)) return false;
    DokiLiveBroadcast o = (DokiLiveBroadcast) other;
    // Retained unknown bytes are compared too, so messages with identical known fields but
    // different unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(live_status, o.live_status)
        && icon_urls.equals(o.icon_urls)
        && com.squareup.wire.internal.Internal.equals(title, o.title)
        && com.squareup.wire.internal.Internal.equals(sub_title, o.sub_title);
  }

  @Override
  public int hashCode() {
    // Cached in the base class's hashCode field, where 0 means not yet computed; a hash that truly
    // comes out as 0 is recomputed on each call. Each step multiplies by 37 and adds the next
    // field's hash, and null fields add 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (live_status != null ? live_status.hashCode() : 0);
      result = result * 37 + icon_urls.hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (sub_title != null ? sub_title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (live_status != null) builder.append(", live_status=").append(live_status);
    if (!icon_urls.isEmpty()) builder.append(", icon_urls=").append(icon_urls);
    if (title != null) builder.append(", title=").append(title);
    if (sub_title != null) builder.append(", sub_title=").append(sub_title);
    // Every appended part starts with ", ", so replacing the first two characters turns ",
    // title=a" into "DokiLiveBroadcast{title=a}"; with nothing set, the empty buffer becomes
    // "DokiLiveBroadcast{}".
    return builder.replace(0, 2, "DokiLiveBroadcast{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<DokiLiveBroadcast, Builder> {
    public LiveStatus live_status;

    public List<String> icon_urls;

    public String title;

    public String sub_title;

    public Builder() {
      icon_urls = com.squareup.wire.internal.Internal.newMutableList();
    }

    /**
     * 直播状态
     */
    public Builder live_status(LiveStatus live_status) {
      this.live_status = live_status;
      return this;
    }

    public Builder icon_urls(List<String> icon_urls) {
      // Rejects null elements; the caller's list itself is kept and is only copied when build()
      // runs the constructor.
      com.squareup.wire.internal.Internal.checkElementsNotNull(icon_urls);
      this.icon_urls = icon_urls;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder sub_title(String sub_title) {
      this.sub_title = sub_title;
      return this;
    }

    @Override
    public DokiLiveBroadcast build() {
      return new DokiLiveBroadcast(live_status, icon_urls, title, sub_title, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DokiLiveBroadcast extends ProtoAdapter<DokiLiveBroadcast> {
    ProtoAdapter_DokiLiveBroadcast() {
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, DokiLiveBroadcast.class);
    }

    @Override
    public int encodedSize(DokiLiveBroadcast value) {
      // Must agree byte for byte with encode: null fields and an empty icon list add nothing,
      // while an empty string still counts because only null is skipped.
      return (value.live_status != null ? LiveStatus.ADAPTER.encodedSizeWithTag(1, value.live_status) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.icon_urls)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.title) : 0)
          + (value.sub_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.sub_title) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DokiLiveBroadcast value) throws IOException {
      if (value.live_status != null) LiveStatus.ADAPTER.encodeWithTag(writer, 1, value.live_status);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.icon_urls);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
      if (value.sub_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sub_title);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DokiLiveBroadcast decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a single-valued tag seen twice
      // keeps the last value because its setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: {
            try {
              builder.live_status(LiveStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number LiveStatus does not know is kept as a varint unknown field, so
              // re-encoding still writes it under tag 1.
              builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.icon_urls.add(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.sub_title(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Reads the field raw by its wire type and keeps it for re-encoding.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Pairs with beginMessage so the reader returns to the enclosing message's position.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DokiLiveBroadcast redact(DokiLiveBroadcast value) {
      Builder builder = value.newBuilder();
      // No field here is marked redacted, so redaction only drops the retained unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
