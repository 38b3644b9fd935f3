/*
 * Immutable protobuf message carrying one optional string, scene_information, with a Wire adapter
 * for its binary form. decode fills a Builder tag by tag, and build() produces the message;
 * newBuilder copies a message back into a builder for edits or redaction. Unrecognised tags are
 * kept as raw bytes and re-emitted after the known field, and they take part in equals and
 * hashCode.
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

/**
 * 视频的透传信息
 */
public final class VideoItemTransferInfo extends Message<VideoItemTransferInfo, VideoItemTransferInfo.Builder> {
  public static final ProtoAdapter<VideoItemTransferInfo> ADAPTER = new ProtoAdapter_VideoItemTransferInfo();

  private static final long serialVersionUID = 0L;

  /**
   * decode does not apply this default: a message without tag 1 keeps scene_information null.
   */
  public static final String DEFAULT_SCENE_INFORMATION = "";

  /**
   * 视屏的归属栏目，热点，影片, 分享等字段
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String scene_information;

  public VideoItemTransferInfo(String scene_information) {
    this(scene_information, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the raw bytes of tags other than 1 seen during decode; the one-argument
   * constructor passes ByteString.EMPTY.
   */
  public VideoItemTransferInfo(String scene_information, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.scene_information = scene_information;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.scene_information = scene_information;
    // Carries the unknown bytes along, so a copy rebuilt without changes still equals its source.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoItemTransferInfo)) return false;
    VideoItemTransferInfo o = (VideoItemTransferInfo) other;
    // Messages with the same scene_information but different unrecognised bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(scene_information, o.scene_information);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed, so a real hash of 0
    // is recomputed each time. The value is the unknown-bytes hash * 37 plus the string's hash, or
    // plus 0 when the string is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (scene_information != null ? scene_information.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (scene_information != null) builder.append(", scene_information=").append(scene_information);
    // With scene_information "hot", the buffer ", scene_information=hot" becomes
    // "VideoItemTransferInfo{scene_information=hot}"; when the field is null, replace on the empty
    // buffer gives "VideoItemTransferInfo{}".
    return builder.replace(0, 2, "VideoItemTransferInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_VideoItemTransferInfo extends ProtoAdapter<VideoItemTransferInfo> {
    ProtoAdapter_VideoItemTransferInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoItemTransferInfo.class);
    }

    @Override
    public int encodedSize(VideoItemTransferInfo value) {
      // Must match what encode writes. A null field contributes 0, so a message without the field
      // costs only its unknown bytes.
      return (value.scene_information != null ? STRING.encodedSizeWithTag(1, value.scene_information) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoItemTransferInfo value) throws IOException {
      if (value.scene_information != null) STRING.encodeWithTag(writer, 1, value.scene_information);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoItemTransferInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1; a second tag 1 replaces the first value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.scene_information(STRING.decode(reader)); break;
          default: {
            // Other tags are decoded by their raw wire encoding and kept on the builder, so
            // re-encoding does not drop them.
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
    public VideoItemTransferInfo redact(VideoItemTransferInfo value) {
      // Only the unknown fields are removed; scene_information is kept unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<VideoItemTransferInfo, Builder> {
    public String scene_information;

    public Builder() {
    }

    /**
     * 视屏的归属栏目，热点，影片, 分享等字段
     */
    public Builder scene_information(String scene_information) {
      this.scene_information = scene_information;
      return this;
    }

    @Override
    public VideoItemTransferInfo build() {
      return new VideoItemTransferInfo(scene_information, super.buildUnknownFields());
    }
  }
}
