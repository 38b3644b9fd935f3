/*
 * Holds one live video item as an immutable protobuf message on the Wire runtime: five optional
 * nested messages, one optional boolean, and any unrecognised bytes kept as unknown fields.
 * Instances come from the constructors or from the Builder, which newBuilder prefills from an
 * existing message for copy-and-change edits. The private adapter, exposed as ADAPTER, sizes,
 * encodes, decodes and redacts the message under tags 1 to 6. For each nested field it hands off
 * to that type's own ADAPTER, so changes to a nested type carry through here without edits.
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

public final class LiveVideoItemData extends Message<LiveVideoItemData, LiveVideoItemData.Builder> {
  /**
   * The one shared adapter; every constructor passes it to the superclass, so serialization calls
   * on any instance route through it.
   */
  public static final ProtoAdapter<LiveVideoItemData> ADAPTER = new ProtoAdapter_LiveVideoItemData();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for is_full_screen, but neither the constructors nor build() apply it, so an
   * unset field stays null and a reader has to fall back to this value itself.
   */
  public static final Boolean DEFAULT_IS_FULL_SCREEN = false;

  @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.LiveVideoBaseInfo#ADAPTER"
  )
  public final LiveVideoBaseInfo base_info;

  @WireField(
      tag = 2,
      adapter = "com.tencent.qqlive.protocol.pb.LiveVideoUIInfo#ADAPTER"
  )
  public final LiveVideoUIInfo ui_info;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_full_screen;

  @WireField(
      tag = 4,
      adapter = "com.tencent.qqlive.protocol.pb.LivePlayerActivityInfo#ADAPTER"
  )
  public final LivePlayerActivityInfo player_activity_info;

  @WireField(
      tag = 5,
      adapter = "com.tencent.qqlive.protocol.pb.LiveMultiCameraConfig#ADAPTER"
  )
  public final LiveMultiCameraConfig multi_camera_config;

  @WireField(
      tag = 6,
      adapter = "com.tencent.qqlive.protocol.pb.Attent#ADAPTER"
  )
  public final Attent attent_item;

  /**
   * Convenience form for a message with no preserved unknown fields; it delegates with
   * ByteString.EMPTY.
   */
  public LiveVideoItemData(LiveVideoBaseInfo base_info, LiveVideoUIInfo ui_info,
      Boolean is_full_screen, LivePlayerActivityInfo player_activity_info,
      LiveMultiCameraConfig multi_camera_config, Attent attent_item) {
    this(base_info, ui_info, is_full_screen, player_activity_info, multi_camera_config, attent_item, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, null included; a null field counts as absent and is skipped by
   * both encode and encodedSize.
   */
  public LiveVideoItemData(LiveVideoBaseInfo base_info, LiveVideoUIInfo ui_info,
      Boolean is_full_screen, LivePlayerActivityInfo player_activity_info,
      LiveMultiCameraConfig multi_camera_config, Attent attent_item, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.base_info = base_info;
    this.ui_info = ui_info;
    this.is_full_screen = is_full_screen;
    this.player_activity_info = player_activity_info;
    this.multi_camera_config = multi_camera_config;
    this.attent_item = attent_item;
  }

  /**
   * Copies every field reference and the unknown-field bytes, so calling build() on an untouched
   * builder yields a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.base_info = base_info;
    builder.ui_info = ui_info;
    builder.is_full_screen = is_full_screen;
    builder.player_activity_info = player_activity_info;
    builder.multi_camera_config = multi_camera_config;
    builder.attent_item = attent_item;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveVideoItemData)) return false;
    LiveVideoItemData o = (LiveVideoItemData) other;
    // Unknown fields are compared as well, so two messages with the same known fields but
    // different preserved unrecognised bytes are unequal; Internal.equals treats two nulls as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(base_info, o.base_info)
        && Internal.equals(ui_info, o.ui_info)
        && Internal.equals(is_full_screen, o.is_full_screen)
        && Internal.equals(player_activity_info, o.player_activity_info)
        && Internal.equals(multi_camera_config, o.multi_camera_config)
        && Internal.equals(attent_item, o.attent_item);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed; a message
    // whose real hash is 0 is recomputed on each call, giving the same value because every field
    // is final.
    int result = hashCode;
    if (result == 0) {
      // The hash is seeded with the unknown-field hash, then each field is folded in tag order
      // with multiplier 37, and a null field counts as 0.
      result = unknownFields().hashCode();
      result = result * 37 + (base_info != null ? base_info.hashCode() : 0);
      result = result * 37 + (ui_info != null ? ui_info.hashCode() : 0);
      result = result * 37 + (is_full_screen != null ? is_full_screen.hashCode() : 0);
      result = result * 37 + (player_activity_info != null ? player_activity_info.hashCode() : 0);
      result = result * 37 + (multi_camera_config != null ? multi_camera_config.hashCode() : 0);
      result = result * 37 + (attent_item != null ? attent_item.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (base_info != null) builder.append(", base_info=").append(base_info);
    if (ui_info != null) builder.append(", ui_info=").append(ui_info);
    if (is_full_screen != null) builder.append(", is_full_screen=").append(is_full_screen);
    if (player_activity_info != null) builder.append(", player_activity_info=").append(player_activity_info);
    if (multi_camera_config != null) builder.append(", multi_camera_config=").append(multi_camera_config);
    if (attent_item != null) builder.append(", attent_item=").append(attent_item);
    // Each present field appends a leading ", " and replacing the first two characters swaps that
    // separator for the class name; with no field set the buffer is empty, replace clamps its end
    // to 0, and the result is "LiveVideoItemData{}".
    return builder.replace(0, 2, "LiveVideoItemData{").append('}').toString();
  }

  /**
   * Mutable counterpart with public fields and chained setters; build() checks no field, and
   * passing null to a setter clears that field so it is left out of the encoding.
   */
  public static final class Builder extends Message.Builder<LiveVideoItemData, Builder> {
    public LiveVideoBaseInfo base_info;

    public LiveVideoUIInfo ui_info;

    public Boolean is_full_screen;

    public LivePlayerActivityInfo player_activity_info;

    public LiveMultiCameraConfig multi_camera_config;

    public Attent attent_item;

    public Builder() {
    }

    public Builder base_info(LiveVideoBaseInfo base_info) {
      this.base_info = base_info;
      return this;
    }

    public Builder ui_info(LiveVideoUIInfo ui_info) {
      this.ui_info = ui_info;
      return this;
    }

    public Builder is_full_screen(Boolean is_full_screen) {
      this.is_full_screen = is_full_screen;
      return this;
    }

    public Builder player_activity_info(LivePlayerActivityInfo player_activity_info) {
      this.player_activity_info = player_activity_info;
      return this;
    }

    public Builder multi_camera_config(LiveMultiCameraConfig multi_camera_config) {
      this.multi_camera_config = multi_camera_config;
      return this;
    }

    public Builder attent_item(Attent attent_item) {
      this.attent_item = attent_item;
      return this;
    }

    @Override
    public LiveVideoItemData build() {
      return new LiveVideoItemData(base_info, ui_info, is_full_screen, player_activity_info, multi_camera_config, attent_item, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LiveVideoItemData extends ProtoAdapter<LiveVideoItemData> {
    ProtoAdapter_LiveVideoItemData() {
      // LENGTH_DELIMITED means that inside an enclosing message this type is written as a length
      // prefix followed by encodedSize bytes.
      super(FieldEncoding.LENGTH_DELIMITED, LiveVideoItemData.class);
    }

    @Override
    public int encodedSize(LiveVideoItemData value) {
      // This must count exactly the bytes encode writes, because an enclosing message's length
      // prefix is taken from it. Each present field adds its key plus payload; for example
      // is_full_screen=true costs one key byte (tag 3, varint) and one value byte, 2 in all. The
      // raw unknown bytes are added unchanged.
      return (value.base_info != null ? LiveVideoBaseInfo.ADAPTER.encodedSizeWithTag(1, value.base_info) : 0)
          + (value.ui_info != null ? LiveVideoUIInfo.ADAPTER.encodedSizeWithTag(2, value.ui_info) : 0)
          + (value.is_full_screen != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_full_screen) : 0)
          + (value.player_activity_info != null ? LivePlayerActivityInfo.ADAPTER.encodedSizeWithTag(4, value.player_activity_info) : 0)
          + (value.multi_camera_config != null ? LiveMultiCameraConfig.ADAPTER.encodedSizeWithTag(5, value.multi_camera_config) : 0)
          + (value.attent_item != null ? Attent.ADAPTER.encodedSizeWithTag(6, value.attent_item) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveVideoItemData value) throws IOException {
      // Fields go out in tag order with nulls omitted; the preserved unknown bytes are written
      // last, exactly as they were read.
      if (value.base_info != null) LiveVideoBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.base_info);
      if (value.ui_info != null) LiveVideoUIInfo.ADAPTER.encodeWithTag(writer, 2, value.ui_info);
      if (value.is_full_screen != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_full_screen);
      if (value.player_activity_info != null) LivePlayerActivityInfo.ADAPTER.encodeWithTag(writer, 4, value.player_activity_info);
      if (value.multi_camera_config != null) LiveMultiCameraConfig.ADAPTER.encodeWithTag(writer, 5, value.multi_camera_config);
      if (value.attent_item != null) Attent.ADAPTER.encodeWithTag(writer, 6, value.attent_item);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveVideoItemData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes; the token pairs them up so
      // nested decodes of the sub-messages stay within their own bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; if a tag appears more than once,
      // the later setter call replaces the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.base_info(LiveVideoBaseInfo.ADAPTER.decode(reader)); break;
          case 2: builder.ui_info(LiveVideoUIInfo.ADAPTER.decode(reader)); break;
          case 3: builder.is_full_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.player_activity_info(LivePlayerActivityInfo.ADAPTER.decode(reader)); break;
          case 5: builder.multi_camera_config(LiveMultiCameraConfig.ADAPTER.decode(reader)); break;
          case 6: builder.attent_item(Attent.ADAPTER.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire encoding and stored on
          // the builder, so encoding the decoded message writes them back out.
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
    public LiveVideoItemData redact(LiveVideoItemData value) {
      // Each nested message is redacted through its own adapter, the boolean is kept as it is, and
      // every unknown field is dropped from the copy.
      Builder builder = value.newBuilder();
      if (builder.base_info != null) builder.base_info = LiveVideoBaseInfo.ADAPTER.redact(builder.base_info);
      if (builder.ui_info != null) builder.ui_info = LiveVideoUIInfo.ADAPTER.redact(builder.ui_info);
      if (builder.player_activity_info != null) builder.player_activity_info = LivePlayerActivityInfo.ADAPTER.redact(builder.player_activity_info);
      if (builder.multi_camera_config != null) builder.multi_camera_config = LiveMultiCameraConfig.ADAPTER.redact(builder.multi_camera_config);
      if (builder.attent_item != null) builder.attent_item = Attent.ADAPTER.redact(builder.attent_item);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
