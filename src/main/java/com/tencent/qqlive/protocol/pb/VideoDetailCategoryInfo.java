/*
 * Carries the long or short category of the current video on a video page, an optional nested
 * DetailFlowDataKeyInfo, and any unrecognised wire fields; every field may be null. Builder fills
 * the fields, build makes the immutable message, and newBuilder copies a message back for edits.
 * The nested adapter encodes tag 1 as an enum varint and tag 2 as a nested message. On decode it
 * keeps unknown tags, and also category numbers the enum lacks, as unknown fields so they survive
 * re-encoding.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class VideoDetailCategoryInfo extends com.squareup.wire.Message<VideoDetailCategoryInfo, VideoDetailCategoryInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<VideoDetailCategoryInfo> ADAPTER = new ProtoAdapter_VideoDetailCategoryInfo();

  public static final VideoDetailCategoryType DEFAULT_VIDEO_CATEGORY = VideoDetailCategoryType.VIDEO_DETAIL_CATEGORY_TYPE_UNSPECIFIED;

  /**
   * 视频页中,当前视频的长短视频分类
   */
  @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.VideoDetailCategoryType#ADAPTER")
  public final VideoDetailCategoryType video_category;

  /**
   * Tag 2 is sized, encoded, decoded and redacted through DetailFlowDataKeyInfo.ADAPTER, so that
   * type's rules apply to its content.
   */
  @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.DetailFlowDataKeyInfo#ADAPTER")
  public final DetailFlowDataKeyInfo data_key_info;

  /**
   * Same as the three-argument constructor with an empty unknown-field set.
   */
  public VideoDetailCategoryInfo(VideoDetailCategoryType video_category, DetailFlowDataKeyInfo data_key_info) {
    this(video_category, data_key_info, ByteString.EMPTY);
  }

  public VideoDetailCategoryInfo(VideoDetailCategoryType video_category, DetailFlowDataKeyInfo data_key_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.video_category = video_category;
    this.data_key_info = data_key_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.video_category = video_category;
    builder.data_key_info = data_key_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoDetailCategoryInfo)) return false;
    VideoDetailCategoryInfo o = (VideoDetailCategoryInfo) other;
    // Unknown fields count toward equality, so two messages with the same category and key info
    // but different kept unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(video_category, o.video_category)
        && com.squareup.wire.internal.Internal.equals(data_key_info, o.data_key_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Starts from the unknown-field hash and folds in each field with multiplier 37, with null
      // adding 0; the result is cached in the inherited hashCode field, where 0 means not yet
      // computed.
      result = result * 37 + (video_category != null ? video_category.hashCode() : 0);
      result = result * 37 + (data_key_info != null ? data_key_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (video_category != null) builder.append(", video_category=").append(video_category);
    if (data_key_info != null) builder.append(", data_key_info=").append(data_key_info);
    // Drops the leading ", " of the first appended field; with neither field set the output is
    // VideoDetailCategoryInfo{}.
    return builder.replace(0, 2, "VideoDetailCategoryInfo{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<VideoDetailCategoryInfo, Builder> {
    public VideoDetailCategoryType video_category;

    public DetailFlowDataKeyInfo data_key_info;

    /**
     * 视频页中,当前视频的长短视频分类
     */
    public Builder video_category(VideoDetailCategoryType video_category) {
      this.video_category = video_category;
      return this;
    }

    public Builder data_key_info(DetailFlowDataKeyInfo data_key_info) {
      this.data_key_info = data_key_info;
      return this;
    }

    @Override
    public VideoDetailCategoryInfo build() {
      return new VideoDetailCategoryInfo(video_category, data_key_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VideoDetailCategoryInfo extends ProtoAdapter<VideoDetailCategoryInfo> {
    ProtoAdapter_VideoDetailCategoryInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoDetailCategoryInfo.class);
    }

    @Override
    public int encodedSize(VideoDetailCategoryInfo value) {
      // Each non-null field adds its tagged size. With only a category of number 1 set, the total
      // is 2 bytes: key byte 8 plus a one-byte varint.
      return (value.video_category != null ? VideoDetailCategoryType.ADAPTER.encodedSizeWithTag(1, value.video_category) : 0)
          + (value.data_key_info != null ? DetailFlowDataKeyInfo.ADAPTER.encodedSizeWithTag(2, value.data_key_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoDetailCategoryInfo value)
        throws IOException {
      if (value.video_category != null) VideoDetailCategoryType.ADAPTER.encodeWithTag(writer, 1, value.video_category);
      if (value.data_key_info != null) DetailFlowDataKeyInfo.ADAPTER.encodeWithTag(writer, 2, value.data_key_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoDetailCategoryInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // The enum adapter throws EnumConstantNotFoundException when fromValue returns null,
              // for example for number 7.
              builder.video_category(VideoDetailCategoryType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              // The unmatched number is kept as a varint unknown field under tag 1, so
              // video_category stays null yet encode writes the number back unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A repeated tag 2 replaces the earlier value instead of merging with it.
          case 2: builder.data_key_info(DetailFlowDataKeyInfo.ADAPTER.decode(reader)); break;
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
    public VideoDetailCategoryInfo redact(VideoDetailCategoryInfo value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted by its own adapter before unknown fields are cleared;
      // video_category is kept as it is.
      if (builder.data_key_info != null) builder.data_key_info = DetailFlowDataKeyInfo.ADAPTER.redact(builder.data_key_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
