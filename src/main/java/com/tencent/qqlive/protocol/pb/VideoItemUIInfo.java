/*
 * Immutable protobuf message grouping display data for a video item: four nested messages (Poster,
 * VideoPlayerUIInfo, VideoOfflineCacheInfo, FloatUIInfo) and an optional int32 flag. The Wire
 * adapter hands each nested field to that type's own ADAPTER for size, encoding, decoding and
 * redaction, so this class only orders tags 1 to 5 and carries unrecognised tags as raw bytes.
 * Callers and decode both assemble fields through Builder, and newBuilder copies a message back
 * for editing.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class VideoItemUIInfo extends Message<VideoItemUIInfo, VideoItemUIInfo.Builder> {
  public static final ProtoAdapter<VideoItemUIInfo> ADAPTER = new ProtoAdapter_VideoItemUIInfo();

  private static final long serialVersionUID = 0L;

  /**
   * decode leaves an absent tag 5 null, not 0, so callers that want this default must substitute
   * it themselves.
   */
  public static final Integer DEFAULT_SHOW_ATTENT_PROGRESS = 0;

  /**
   * 封面图
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER"
  )
  public final Poster poster;

  /**
   * 视频的播放按钮的时长简介
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.qqlive.protocol.pb.VideoPlayerUIInfo#ADAPTER"
  )
  public final VideoPlayerUIInfo player_ui_info;

  /**
   * 下载信息
   */
  @WireField(
      tag = 3,
      adapter = "com.tencent.qqlive.protocol.pb.VideoOfflineCacheInfo#ADAPTER"
  )
  public final VideoOfflineCacheInfo offline_cache_info;

  /**
   * 浮标显示信息
   */
  @WireField(
      tag = 4,
      adapter = "com.tencent.qqlive.protocol.pb.FloatUIInfo#ADAPTER"
  )
  public final FloatUIInfo float_ui_info;

  /**
   * 是否展示追播进度
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer show_attent_progress;

  public VideoItemUIInfo(Poster poster, VideoPlayerUIInfo player_ui_info, VideoOfflineCacheInfo offline_cache_info, FloatUIInfo float_ui_info, Integer show_attent_progress) {
    this(poster, player_ui_info, offline_cache_info, float_ui_info, show_attent_progress, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags other than 1 to 5 collected by decode; the
   * five-argument constructor passes ByteString.EMPTY.
   */
  public VideoItemUIInfo(Poster poster, VideoPlayerUIInfo player_ui_info, VideoOfflineCacheInfo offline_cache_info, FloatUIInfo float_ui_info, Integer show_attent_progress, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.poster = poster;
    this.player_ui_info = player_ui_info;
    this.offline_cache_info = offline_cache_info;
    this.float_ui_info = float_ui_info;
    this.show_attent_progress = show_attent_progress;
  }

  @Override
  public Builder newBuilder() {
    // Copies all five fields and the unknown bytes into a fresh builder; redact works on this
    // builder, so reassigning its nested fields leaves the source message's fields untouched.
    Builder builder = new Builder();
    builder.poster = poster;
    builder.player_ui_info = player_ui_info;
    builder.offline_cache_info = offline_cache_info;
    builder.float_ui_info = float_ui_info;
    builder.show_attent_progress = show_attent_progress;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoItemUIInfo)) return false;
    VideoItemUIInfo o = (VideoItemUIInfo) other;
    // Nested fields are compared with their own equals through Internal.equals, where two nulls
    // count as equal; the unknown bytes must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(poster, o.poster)
        && Internal.equals(player_ui_info, o.player_ui_info)
        && Internal.equals(offline_cache_info, o.offline_cache_info)
        && Internal.equals(float_ui_info, o.float_ui_info)
        && Internal.equals(show_attent_progress, o.show_attent_progress);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed, so a true hash of 0 is
    // recomputed on every call. Fields fold in a fixed order: unknown bytes, then tags 1 to 5,
    // each as result * 37 plus its hash, with nulls adding 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (poster != null ? poster.hashCode() : 0);
      result = result * 37 + (player_ui_info != null ? player_ui_info.hashCode() : 0);
      result = result * 37 + (offline_cache_info != null ? offline_cache_info.hashCode() : 0);
      result = result * 37 + (float_ui_info != null ? float_ui_info.hashCode() : 0);
      result = result * 37 + (show_attent_progress != null ? show_attent_progress.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (poster != null) builder.append(", poster=").append(poster);
    if (player_ui_info != null) builder.append(", player_ui_info=").append(player_ui_info);
    if (offline_cache_info != null) builder.append(", offline_cache_info=").append(offline_cache_info);
    if (float_ui_info != null) builder.append(", float_ui_info=").append(float_ui_info);
    if (show_attent_progress != null) builder.append(", show_attent_progress=").append(show_attent_progress);
    // Only non-null fields are printed, and nested ones use their own toString. For example, only
    // show_attent_progress 1 gives "VideoItemUIInfo{show_attent_progress=1}".
    return builder.replace(0, 2, "VideoItemUIInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_VideoItemUIInfo extends ProtoAdapter<VideoItemUIInfo> {
    ProtoAdapter_VideoItemUIInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoItemUIInfo.class);
    }

    @Override
    public int encodedSize(VideoItemUIInfo value) {
      // Must equal what encode writes. Each nested field costs its tag, a length varint and the
      // size its own adapter reports. show_attent_progress 1 costs 1 + 1 = 2 bytes, while a
      // negative int32 is written as a 10-byte varint, so -1 costs 11.
      return (value.poster != null ? Poster.ADAPTER.encodedSizeWithTag(1, value.poster) : 0)
          + (value.player_ui_info != null ? VideoPlayerUIInfo.ADAPTER.encodedSizeWithTag(2, value.player_ui_info) : 0)
          + (value.offline_cache_info != null ? VideoOfflineCacheInfo.ADAPTER.encodedSizeWithTag(3, value.offline_cache_info) : 0)
          + (value.float_ui_info != null ? FloatUIInfo.ADAPTER.encodedSizeWithTag(4, value.float_ui_info) : 0)
          + (value.show_attent_progress != null ? INT32.encodedSizeWithTag(5, value.show_attent_progress) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoItemUIInfo value) throws IOException {
      // Fields are written in tag order 1 to 5 and nulls are skipped; unknown bytes are appended
      // last.
      if (value.poster != null) Poster.ADAPTER.encodeWithTag(writer, 1, value.poster);
      if (value.player_ui_info != null) VideoPlayerUIInfo.ADAPTER.encodeWithTag(writer, 2, value.player_ui_info);
      if (value.offline_cache_info != null) VideoOfflineCacheInfo.ADAPTER.encodeWithTag(writer, 3, value.offline_cache_info);
      if (value.float_ui_info != null) FloatUIInfo.ADAPTER.encodeWithTag(writer, 4, value.float_ui_info);
      if (value.show_attent_progress != null) INT32.encodeWithTag(writer, 5, value.show_attent_progress);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoItemUIInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag for a nested message replaces the earlier
      // value rather than merging with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.poster(Poster.ADAPTER.decode(reader)); break;
          case 2: builder.player_ui_info(VideoPlayerUIInfo.ADAPTER.decode(reader)); break;
          case 3: builder.offline_cache_info(VideoOfflineCacheInfo.ADAPTER.decode(reader)); break;
          case 4: builder.float_ui_info(FloatUIInfo.ADAPTER.decode(reader)); break;
          case 5: builder.show_attent_progress(INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is decoded by its raw wire encoding and stored, so it is
            // re-emitted on the next encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage, using the same token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public VideoItemUIInfo redact(VideoItemUIInfo value) {
      Builder builder = value.newBuilder();
      // Each non-null nested message is passed through its own adapter's redact, which decides
      // what that type strips. show_attent_progress is a plain integer and is kept.
      if (builder.poster != null) builder.poster = Poster.ADAPTER.redact(builder.poster);
      if (builder.player_ui_info != null) builder.player_ui_info = VideoPlayerUIInfo.ADAPTER.redact(builder.player_ui_info);
      if (builder.offline_cache_info != null) builder.offline_cache_info = VideoOfflineCacheInfo.ADAPTER.redact(builder.offline_cache_info);
      if (builder.float_ui_info != null) builder.float_ui_info = FloatUIInfo.ADAPTER.redact(builder.float_ui_info);
      // Unknown bytes are dropped as well, since the adapter cannot tell what they hold.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields are public so that newBuilder and redact can assign them directly. Each setter returns
   * this for chaining, and build() accepts every field left null.
   */
  public static final class Builder extends Message.Builder<VideoItemUIInfo, Builder> {
    public Poster poster;

    public VideoPlayerUIInfo player_ui_info;

    public VideoOfflineCacheInfo offline_cache_info;

    public FloatUIInfo float_ui_info;

    public Integer show_attent_progress;

    public Builder() {
    }

    /**
     * 封面图
     */
    public Builder poster(Poster poster) {
      this.poster = poster;
      return this;
    }

    /**
     * 视频的播放按钮的时长简介
     */
    public Builder player_ui_info(VideoPlayerUIInfo player_ui_info) {
      this.player_ui_info = player_ui_info;
      return this;
    }

    /**
     * 下载信息
     */
    public Builder offline_cache_info(VideoOfflineCacheInfo offline_cache_info) {
      this.offline_cache_info = offline_cache_info;
      return this;
    }

    /**
     * 浮标显示信息
     */
    public Builder float_ui_info(FloatUIInfo float_ui_info) {
      this.float_ui_info = float_ui_info;
      return this;
    }

    /**
     * 是否展示追播进度
     */
    public Builder show_attent_progress(Integer show_attent_progress) {
      this.show_attent_progress = show_attent_progress;
      return this;
    }

    @Override
    public VideoItemUIInfo build() {
      return new VideoItemUIInfo(poster, player_ui_info, offline_cache_info, float_ui_info, show_attent_progress, super.buildUnknownFields());
    }
  }
}
