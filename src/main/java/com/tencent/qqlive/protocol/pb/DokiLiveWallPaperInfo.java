/*
 * Holds a live wallpaper's video id, thumbnail address and video size as an immutable protobuf
 * message built on Wire. Callers either fill a Builder and call build(), or decode bytes through
 * ADAPTER. Decoding reads tags 1 to 3 into a Builder and keeps every other tag as unknown fields.
 * Encoding writes each non-null field with its tag and then writes the saved unknown bytes back
 * out, so fields this class does not know survive a decode and re-encode. Equality, hash and text
 * form cover the three fields, and equality and hash also cover those unknown bytes.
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

public final class DokiLiveWallPaperInfo extends Message<DokiLiveWallPaperInfo, DokiLiveWallPaperInfo.Builder> {
  /**
   * Every instance is handed this single codec through super(ADAPTER, ...), so all encoding and
   * decoding of this type goes through it.
   */
  public static final ProtoAdapter<DokiLiveWallPaperInfo> ADAPTER = new ProtoAdapter_DokiLiveWallPaperInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors or build(): an unset field stays null, and
   * null fields are skipped on encode.
   */
  public static final String DEFAULT_LIVE_WALLPAPER_VID = "";

  public static final String DEFAULT_LIVE_WALLPAPER_THUMB_URL = "";

  public static final Long DEFAULT_LIVE_WALLPAPER_VIDEO_SIZE = 0L;

  /**
   * 动态壁纸视频vid
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String live_wallpaper_vid;

  /**
   * 动态壁纸缩略图地址
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String live_wallpaper_thumb_url;

  /**
   * 动态壁纸视频大小
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long live_wallpaper_video_size;

  public DokiLiveWallPaperInfo(String live_wallpaper_vid, String live_wallpaper_thumb_url,
      Long live_wallpaper_video_size) {
    // Delegates with ByteString.EMPTY, so a message made with this constructor carries no unknown
    // fields.
    this(live_wallpaper_vid, live_wallpaper_thumb_url, live_wallpaper_video_size, ByteString.EMPTY);
  }

  public DokiLiveWallPaperInfo(String live_wallpaper_vid, String live_wallpaper_thumb_url,
      Long live_wallpaper_video_size, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes; field values, nulls included, are
    // stored as given without checks.
    super(ADAPTER, unknownFields);
    this.live_wallpaper_vid = live_wallpaper_vid;
    this.live_wallpaper_thumb_url = live_wallpaper_thumb_url;
    this.live_wallpaper_video_size = live_wallpaper_video_size;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.live_wallpaper_vid = live_wallpaper_vid;
    builder.live_wallpaper_thumb_url = live_wallpaper_thumb_url;
    builder.live_wallpaper_video_size = live_wallpaper_video_size;
    // Carrying the unknown bytes over lets a modified copy still re-encode fields this class does
    // not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DokiLiveWallPaperInfo)) return false;
    DokiLiveWallPaperInfo o = (DokiLiveWallPaperInfo) other;
    // Unknown bytes take part in the comparison, so two messages whose known fields match but
    // whose unrecognised bytes differ are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(live_wallpaper_vid, o.live_wallpaper_vid)
        && Internal.equals(live_wallpaper_thumb_url, o.live_wallpaper_thumb_url)
        && Internal.equals(live_wallpaper_video_size, o.live_wallpaper_video_size);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache inherited from Message; 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call, giving the same answer since the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, or 0 for null; unknown hash 0,
      // vid hash 5 and the rest null give ((0*37+5)*37+0)*37+0 = 6845.
      result = result * 37 + (live_wallpaper_vid != null ? live_wallpaper_vid.hashCode() : 0);
      result = result * 37 + (live_wallpaper_thumb_url != null ? live_wallpaper_thumb_url.hashCode() : 0);
      result = result * 37 + (live_wallpaper_video_size != null ? live_wallpaper_video_size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (live_wallpaper_vid != null) builder.append(", live_wallpaper_vid=").append(live_wallpaper_vid);
    if (live_wallpaper_thumb_url != null) builder.append(", live_wallpaper_thumb_url=").append(live_wallpaper_thumb_url);
    if (live_wallpaper_video_size != null) builder.append(", live_wallpaper_video_size=").append(live_wallpaper_video_size);
    // Every present field was prefixed with ", ", and replace(0, 2, ...) swaps the first prefix
    // for the class name: only size 10 gives DokiLiveWallPaperInfo{live_wallpaper_video_size=10},
    // and no fields gives DokiLiveWallPaperInfo{}.
    return builder.replace(0, 2, "DokiLiveWallPaperInfo{").append('}').toString();
  }

  /**
   * Setters return this for chaining and fields start null; build() copies the current values into
   * a new immutable message, so later builder changes do not affect it.
   */
  public static final class Builder extends Message.Builder<DokiLiveWallPaperInfo, Builder> {
    public String live_wallpaper_vid;

    public String live_wallpaper_thumb_url;

    public Long live_wallpaper_video_size;

    public Builder() {
    }

    /**
     * 动态壁纸视频vid
     */
    public Builder live_wallpaper_vid(String live_wallpaper_vid) {
      this.live_wallpaper_vid = live_wallpaper_vid;
      return this;
    }

    /**
     * 动态壁纸缩略图地址
     */
    public Builder live_wallpaper_thumb_url(String live_wallpaper_thumb_url) {
      this.live_wallpaper_thumb_url = live_wallpaper_thumb_url;
      return this;
    }

    /**
     * 动态壁纸视频大小
     */
    public Builder live_wallpaper_video_size(Long live_wallpaper_video_size) {
      this.live_wallpaper_video_size = live_wallpaper_video_size;
      return this;
    }

    @Override
    public DokiLiveWallPaperInfo build() {
      // buildUnknownFields collects what addUnknownFields or addUnknownField added, from
      // newBuilder or from decode.
      return new DokiLiveWallPaperInfo(live_wallpaper_vid, live_wallpaper_thumb_url, live_wallpaper_video_size, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DokiLiveWallPaperInfo extends ProtoAdapter<DokiLiveWallPaperInfo> {
    ProtoAdapter_DokiLiveWallPaperInfo() {
      // LENGTH_DELIMITED means that when this message is nested in another, it is written as a
      // length-prefixed block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, DokiLiveWallPaperInfo.class);
    }

    @Override
    public int encodedSize(DokiLiveWallPaperInfo value) {
      // Must match encode byte for byte, because the result sizes the length prefix; a null field
      // adds 0, just as encode skips it.
      return (value.live_wallpaper_vid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_wallpaper_vid) : 0)
          + (value.live_wallpaper_thumb_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.live_wallpaper_thumb_url) : 0)
          + (value.live_wallpaper_video_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.live_wallpaper_video_size) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DokiLiveWallPaperInfo value) throws IOException {
      if (value.live_wallpaper_vid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_wallpaper_vid);
      if (value.live_wallpaper_thumb_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_wallpaper_thumb_url);
      if (value.live_wallpaper_video_size != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.live_wallpaper_video_size);
      // Unknown bytes are written last, after the known tags, in their original encoded form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DokiLiveWallPaperInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds; a repeated tag overwrites the
      // earlier value, since each setter replaces the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.live_wallpaper_vid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.live_wallpaper_thumb_url(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.live_wallpaper_video_size(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is read with the raw adapter for its wire type and stored, so no input
            // data is dropped.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Closes the bounds opened by beginMessage and must receive the token that call returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DokiLiveWallPaperInfo redact(DokiLiveWallPaperInfo value) {
      // Redaction only strips unknown fields; the three known fields are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
