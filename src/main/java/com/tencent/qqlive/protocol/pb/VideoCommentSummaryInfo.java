/*
 * Holds an immutable comment summary with one optional 64-bit count, plus any wire fields it does
 * not recognise. Builder collects values and build freezes them into a message, while newBuilder
 * copies a message back into a Builder for edits. The nested adapter sizes, writes and reads the
 * protobuf bytes and carries unknown fields through, so decoding and then encoding loses nothing.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

/**
 * 视频评论摘要
 */
public final class VideoCommentSummaryInfo extends com.squareup.wire.Message<VideoCommentSummaryInfo, VideoCommentSummaryInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<VideoCommentSummaryInfo> ADAPTER = new ProtoAdapter_VideoCommentSummaryInfo();

  public static final Long DEFAULT_COMMENT_COUNT = 0L;

  /**
   * 评论数
   */
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long comment_count;

  public VideoCommentSummaryInfo(Long comment_count) {
    this(comment_count, ByteString.EMPTY);
  }

  public VideoCommentSummaryInfo(Long comment_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.comment_count = comment_count;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.comment_count = comment_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoCommentSummaryInfo)) return false;
    VideoCommentSummaryInfo o = (VideoCommentSummaryInfo) other;
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(comment_count, o.comment_count);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose real hash is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (comment_count != null ? comment_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (comment_count != null) builder.append(", comment_count=").append(comment_count);
    // Each set field is appended with a leading ", ", and replace swaps those two characters for
    // the prefix: count 5 prints VideoCommentSummaryInfo{comment_count=5}, and no fields prints
    // VideoCommentSummaryInfo{}.
    return builder.replace(0, 2, "VideoCommentSummaryInfo{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<VideoCommentSummaryInfo, Builder> {
    public Long comment_count;

    /**
     * 评论数
     */
    public Builder comment_count(Long comment_count) {
      this.comment_count = comment_count;
      return this;
    }

    @Override
    public VideoCommentSummaryInfo build() {
      // A null count stays null here rather than taking DEFAULT_COMMENT_COUNT, and unknown fields
      // come from decode or newBuilder.
      return new VideoCommentSummaryInfo(comment_count, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VideoCommentSummaryInfo extends ProtoAdapter<VideoCommentSummaryInfo> {
    ProtoAdapter_VideoCommentSummaryInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoCommentSummaryInfo.class);
    }

    @Override
    public int encodedSize(VideoCommentSummaryInfo value) {
      // A null count adds nothing. Count 5 costs 2 bytes, key byte 8 for tag 1 plus a one-byte
      // varint, while a negative count costs 11 because its varint takes 10 bytes.
      return (value.comment_count != null ? INT64.encodedSizeWithTag(1, value.comment_count) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoCommentSummaryInfo value)
        throws IOException {
      if (value.comment_count != null) INT64.encodeWithTag(writer, 1, value.comment_count);
      // Unknown fields are written as raw bytes after the known field; encodedSize counts them
      // too, so the two methods must stay in step.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoCommentSummaryInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and the token from beginMessage must be
      // handed back to endMessage to close it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.comment_count(INT64.decode(reader)); break;
          // An unrecognised tag is read with its raw encoding and kept, so re-encoding writes it
          // back.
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
    public VideoCommentSummaryInfo redact(VideoCommentSummaryInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
