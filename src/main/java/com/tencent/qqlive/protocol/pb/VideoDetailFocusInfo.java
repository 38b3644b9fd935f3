/*
 * Holds two optional string keys as an immutable protobuf message and converts it to and from
 * bytes through the Wire runtime. Callers assemble values in the nested Builder, and build()
 * freezes them into this class. The private adapter writes each non-null key as a length-delimited
 * string under tag 1 or 2, then appends any unrecognised bytes kept from an earlier decode.
 * Decoding runs the reverse path, filling a Builder tag by tag, so keys missing from the input
 * stay null.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class VideoDetailFocusInfo extends com.squareup.wire.Message<VideoDetailFocusInfo, VideoDetailFocusInfo.Builder> {
  /**
   * Shared codec; the constructor hands it to the Message superclass, so the inherited encoding
   * helpers go through this class's adapter.
   */
  public static final ProtoAdapter<VideoDetailFocusInfo> ADAPTER = new ProtoAdapter_VideoDetailFocusInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_FOCUS_VIDEO_SECTION_KEY = "";

  public static final String DEFAULT_FOCUS_COVER_SECTION_KEY = "";

  /**
   * 需要定位到的"剧集"所属的section key
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String focus_video_section_key;

  /**
   * 需要定位到的"简介对应小显示版块"所属的section key
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String focus_cover_section_key;

  public VideoDetailFocusInfo(String focus_video_section_key, String focus_cover_section_key) {
    this(focus_video_section_key, focus_cover_section_key, ByteString.EMPTY);
  }

  /**
   * Stores both keys exactly as given, null included, and null means the key is absent and is
   * skipped when encoding. unknownFields carries bytes from tags this class does not recognise, so
   * they survive a decode-then-encode round trip.
   */
  public VideoDetailFocusInfo(String focus_video_section_key, String focus_cover_section_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.focus_video_section_key = focus_video_section_key;
    this.focus_cover_section_key = focus_cover_section_key;
  }

  @Override
  public Builder newBuilder() {
    // Copies both keys and the unknown bytes, so calling build() on the result at once yields a
    // message equal to this one.
    Builder builder = new Builder();
    builder.focus_video_section_key = focus_video_section_key;
    builder.focus_cover_section_key = focus_cover_section_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoDetailFocusInfo)) return false;
    VideoDetailFocusInfo o = (VideoDetailFocusInfo) other;
    // Unknown bytes count toward equality, so two messages with the same keys but different
    // unrecognised tags are not equal; the key checks treat two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(focus_video_section_key, o.focus_video_section_key)
        && com.squareup.wire.internal.Internal.equals(focus_cover_section_key, o.focus_cover_section_key);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited hashCode field caches the result, and 0 means "not yet computed", so a hash
    // that really works out to 0 is recomputed on each call; a null key contributes 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (focus_video_section_key != null ? focus_video_section_key.hashCode() : 0);
      result = result * 37 + (focus_cover_section_key != null ? focus_cover_section_key.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (focus_video_section_key != null) builder.append(", focus_video_section_key=").append(focus_video_section_key);
    if (focus_cover_section_key != null) builder.append(", focus_cover_section_key=").append(focus_cover_section_key);
    // Every set key is prefixed with ", ", and replacing the first two characters swaps that
    // leading separator for the class name and brace. With only the video key set to "a" this
    // gives "VideoDetailFocusInfo{focus_video_section_key=a}"; with both keys null the buffer is
    // empty, replace clamps its end, and the result is "VideoDetailFocusInfo{}".
    return builder.replace(0, 2, "VideoDetailFocusInfo{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<VideoDetailFocusInfo, Builder> {
    public String focus_video_section_key;

    public String focus_cover_section_key;

    public Builder() {
    }

    /**
     * 需要定位到的"剧集"所属的section key
     */
    public Builder focus_video_section_key(String focus_video_section_key) {
      this.focus_video_section_key = focus_video_section_key;
      return this;
    }

    /**
     * 需要定位到的"简介对应小显示版块"所属的section key
     */
    public Builder focus_cover_section_key(String focus_cover_section_key) {
      this.focus_cover_section_key = focus_cover_section_key;
      return this;
    }

    @Override
    public VideoDetailFocusInfo build() {
      // buildUnknownFields collects what was added through addUnknownField or addUnknownFields;
      // unset keys are passed on as null.
      return new VideoDetailFocusInfo(focus_video_section_key, focus_cover_section_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VideoDetailFocusInfo extends ProtoAdapter<VideoDetailFocusInfo> {
    ProtoAdapter_VideoDetailFocusInfo() {
      // LENGTH_DELIMITED is the framing used when this message is nested as a field of another
      // message.
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, VideoDetailFocusInfo.class);
    }

    @Override
    public int encodedSize(VideoDetailFocusInfo value) {
      // Must equal exactly the bytes encode writes: each non-null key counts its tag, length
      // prefix and UTF-8 bytes, and the unknown bytes count as they are.
      return (value.focus_video_section_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.focus_video_section_key) : 0)
          + (value.focus_cover_section_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.focus_cover_section_key) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoDetailFocusInfo value) throws IOException {
      if (value.focus_video_section_key != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.focus_video_section_key);
      if (value.focus_cover_section_key != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.focus_cover_section_key);
      // Unknown bytes always go after the known tags, in the order they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoDetailFocusInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 once they
      // are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.focus_video_section_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.focus_cover_section_key(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and kept, not
            // dropped.
            com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public VideoDetailFocusInfo redact(VideoDetailFocusInfo value) {
      // Redaction here only drops the unrecognised bytes and keeps both keys unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
