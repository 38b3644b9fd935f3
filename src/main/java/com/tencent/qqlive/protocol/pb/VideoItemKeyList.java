/*
 * Immutable protobuf message holding two optional string keys, with a Wire adapter that converts
 * it to and from the binary wire format. Values flow from Builder, which callers or the adapter's
 * decode fill, into the constructor. They flow back out through newBuilder for copying or
 * redacting. A null field is neither written nor printed. Tags other than 1 and 2 are kept as raw
 * unknown-field bytes, so re-encoding passes them through, and equals and hashCode cover both keys
 * plus those bytes.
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

public final class VideoItemKeyList extends Message<VideoItemKeyList, VideoItemKeyList.Builder> {
  public static final ProtoAdapter<VideoItemKeyList> ADAPTER = new ProtoAdapter_VideoItemKeyList();

  private static final long serialVersionUID = 0L;

  /**
   * decode does not apply this default: a message that never carried tag 1 leaves
   * video_end_recommend_key null rather than the empty string, and the same holds for the
   * promotion key default.
   */
  public static final String DEFAULT_VIDEO_END_RECOMMEND_KEY = "";

  public static final String DEFAULT_PROMOTION_APP_KEY = "";

  /**
   * 播放器结束页推荐key列表
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String video_end_recommend_key;

  /**
   * 播放器应用定向推广key
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String promotion_app_key;

  public VideoItemKeyList(String video_end_recommend_key, String promotion_app_key) {
    this(video_end_recommend_key, promotion_app_key, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of unrecognised tags captured during decode; the
   * two-argument constructor passes ByteString.EMPTY.
   */
  public VideoItemKeyList(String video_end_recommend_key, String promotion_app_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.video_end_recommend_key = video_end_recommend_key;
    this.promotion_app_key = promotion_app_key;
  }

  @Override
  public Builder newBuilder() {
    // Copies both keys and the unknown-field bytes, so build() on an unchanged builder yields a
    // message equal to this one; redact starts from this copy before clearing.
    Builder builder = new Builder();
    builder.video_end_recommend_key = video_end_recommend_key;
    builder.promotion_app_key = promotion_app_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoItemKeyList)) return false;
    VideoItemKeyList o = (VideoItemKeyList) other;
    // Unknown bytes are compared first, so two messages with identical keys but different
    // unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(video_end_recommend_key, o.video_end_recommend_key)
        && Internal.equals(promotion_app_key, o.promotion_app_key);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 recomputes on every call. The seed is the unknown-bytes hash,
    // and each key is folded in as result * 37 plus its hash, with null adding 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (video_end_recommend_key != null ? video_end_recommend_key.hashCode() : 0);
      result = result * 37 + (promotion_app_key != null ? promotion_app_key.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (video_end_recommend_key != null) builder.append(", video_end_recommend_key=").append(video_end_recommend_key);
    if (promotion_app_key != null) builder.append(", promotion_app_key=").append(promotion_app_key);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the class name. For example, only promotion_app_key "x" gives ",
    // promotion_app_key=x" and then "VideoItemKeyList{promotion_app_key=x}". With both keys null,
    // the empty buffer becomes "VideoItemKeyList{}".
    return builder.replace(0, 2, "VideoItemKeyList{").append('}').toString();
  }

  private static final class ProtoAdapter_VideoItemKeyList extends ProtoAdapter<VideoItemKeyList> {
    ProtoAdapter_VideoItemKeyList() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoItemKeyList.class);
    }

    @Override
    public int encodedSize(VideoItemKeyList value) {
      // Must agree byte for byte with encode. A string costs a tag byte, a length varint and its
      // UTF-8 bytes, so "abc" under tag 1 is 1 + 1 + 3 = 5 bytes.
      return (value.video_end_recommend_key != null ? STRING.encodedSizeWithTag(1, value.video_end_recommend_key) : 0)
          + (value.promotion_app_key != null ? STRING.encodedSizeWithTag(2, value.promotion_app_key) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoItemKeyList value) throws IOException {
      if (value.video_end_recommend_key != null) STRING.encodeWithTag(writer, 1, value.video_end_recommend_key);
      if (value.promotion_app_key != null) STRING.encodeWithTag(writer, 2, value.promotion_app_key);
      // Unknown bytes go after the known fields, so a decode then encode round trip keeps tags
      // this class does not model.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoItemKeyList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. A repeated tag overwrites the
      // builder field, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.video_end_recommend_key(STRING.decode(reader)); break;
          case 2: builder.promotion_app_key(STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire encoding and stored on
            // the builder, which lets it survive re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must receive the token from beginMessage to close this message's scope in the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public VideoItemKeyList redact(VideoItemKeyList value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<VideoItemKeyList, Builder> {
    public String video_end_recommend_key;

    public String promotion_app_key;

    public Builder() {
    }

    /**
     * 播放器结束页推荐key列表
     */
    public Builder video_end_recommend_key(String video_end_recommend_key) {
      this.video_end_recommend_key = video_end_recommend_key;
      return this;
    }

    /**
     * 播放器应用定向推广key
     */
    public Builder promotion_app_key(String promotion_app_key) {
      this.promotion_app_key = promotion_app_key;
      return this;
    }

    @Override
    public VideoItemKeyList build() {
      return new VideoItemKeyList(video_end_recommend_key, promotion_app_key, super.buildUnknownFields());
    }
  }
}
