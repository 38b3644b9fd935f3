/*
 * Holds play-related data as an immutable Wire protobuf message: three optional nested messages (a
 * board, a play configuration and an insert-new-line config) and a repeated list of recommendation
 * items. Instances come from the Builder, either filled in directly or by the nested adapter's
 * decode. Decode reads tags 1 to 4 and keeps any other tag as unknown-field bytes. The adapter's
 * encodedSize and encode walk the same fields in the same order, so the size it reports matches
 * the bytes it writes. newBuilder copies a message back into a mutable Builder, and redact uses
 * that copy to redact the nested messages and drop the unknown fields.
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
import java.util.List;

public final class InsVideoPlayRelatedInfo extends Message<InsVideoPlayRelatedInfo, InsVideoPlayRelatedInfo.Builder> {
  /**
   * Shared codec for this type, created once when the class loads. The Message superclass uses it,
   * and so does any parent message that nests this type.
   */
  public static final ProtoAdapter<InsVideoPlayRelatedInfo> ADAPTER = new ProtoAdapter_InsVideoPlayRelatedInfo();

  private static final long serialVersionUID = 0L;

  @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.VideoBoard#ADAPTER")
  public final VideoBoard video_board;

  /**
   * 播放相关的配置信息
   */
  @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.VideoPlayConfig#ADAPTER")
  public final VideoPlayConfig video_play_config;

  /**
   * 插线数据播放进度下发
   */
  @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.InsertNewLineConfig#ADAPTER")
  public final InsertNewLineConfig insert_new_line_config;

  /**
   * 播放末页推荐视频列表
   */
  @WireField(tag = 4, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.InsRecommendItem#ADAPTER")
  public final List<InsRecommendItem> play_end_recommend_items;

  /**
   * Convenience constructor for a message with no unknown fields.
   */
  public InsVideoPlayRelatedInfo(VideoBoard video_board, VideoPlayConfig video_play_config,
      InsertNewLineConfig insert_new_line_config, List<InsRecommendItem> play_end_recommend_items) {
    this(video_board, video_play_config, insert_new_line_config, play_end_recommend_items, ByteString.EMPTY);
  }

  public InsVideoPlayRelatedInfo(VideoBoard video_board, VideoPlayConfig video_play_config,
      InsertNewLineConfig insert_new_line_config, List<InsRecommendItem> play_end_recommend_items,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.video_board = video_board;
    this.video_play_config = video_play_config;
    this.insert_new_line_config = insert_new_line_config;
    // Stores an immutable copy, so later changes to the caller's or a builder's list do not reach
    // this message. The list is therefore non-null once the message is built, and equals, hashCode
    // and toString use it without a null check.
    this.play_end_recommend_items = Internal.immutableCopyOf("play_end_recommend_items", play_end_recommend_items);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.video_board = video_board;
    builder.video_play_config = video_play_config;
    builder.insert_new_line_config = insert_new_line_config;
    // Copies the list back into a mutable one, so the builder can add or remove items without
    // touching this message's immutable list.
    builder.play_end_recommend_items = Internal.copyOf("play_end_recommend_items", play_end_recommend_items);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InsVideoPlayRelatedInfo)) return false;
    InsVideoPlayRelatedInfo o = (InsVideoPlayRelatedInfo) other;
    // Unknown fields take part in equality. Two messages with the same known fields but different
    // unrecognised bytes are therefore not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(video_board, o.video_board)
        && Internal.equals(video_play_config, o.video_play_config)
        && Internal.equals(insert_new_line_config, o.insert_new_line_config)
        && play_end_recommend_items.equals(o.play_end_recommend_items);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, and zero means it has not been computed
    // yet. A message whose hash really is zero is recomputed on every call. Each field folds in as
    // result * 37 + fieldHash, with 0 for a null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (video_board != null ? video_board.hashCode() : 0);
      result = result * 37 + (video_play_config != null ? video_play_config.hashCode() : 0);
      result = result * 37 + (insert_new_line_config != null ? insert_new_line_config.hashCode() : 0);
      result = result * 37 + play_end_recommend_items.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (video_board != null) builder.append(", video_board=").append(video_board);
    if (video_play_config != null) builder.append(", video_play_config=").append(video_play_config);
    if (insert_new_line_config != null) builder.append(", insert_new_line_config=").append(insert_new_line_config);
    if (!play_end_recommend_items.isEmpty()) builder.append(", play_end_recommend_items=").append(play_end_recommend_items);
    // Every appended part starts with ", ", and replace swaps those first two characters for the
    // class name and brace. With only video_board set the result is
    // "InsVideoPlayRelatedInfo{video_board=...}". With nothing set the result is
    // "InsVideoPlayRelatedInfo{}".
    return builder.replace(0, 2, "InsVideoPlayRelatedInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InsVideoPlayRelatedInfo, Builder> {
    public VideoBoard video_board;

    public VideoPlayConfig video_play_config;

    public InsertNewLineConfig insert_new_line_config;

    public List<InsRecommendItem> play_end_recommend_items;

    public Builder() {
      // Starts with an empty mutable list, so decode can add repeated items one at a time and
      // build() gets a non-null list by default.
      play_end_recommend_items = Internal.newMutableList();
    }

    public Builder video_board(VideoBoard video_board) {
      this.video_board = video_board;
      return this;
    }

    /**
     * 播放相关的配置信息
     */
    public Builder video_play_config(VideoPlayConfig video_play_config) {
      this.video_play_config = video_play_config;
      return this;
    }

    /**
     * 插线数据播放进度下发
     */
    public Builder insert_new_line_config(InsertNewLineConfig insert_new_line_config) {
      this.insert_new_line_config = insert_new_line_config;
      return this;
    }

    /**
     * 播放末页推荐视频列表
     */
    public Builder play_end_recommend_items(List<InsRecommendItem> play_end_recommend_items) {
      // Rejects a list containing a null element. The list itself is stored as given and is only
      // copied when build() constructs the message.
      Internal.checkElementsNotNull(play_end_recommend_items);
      this.play_end_recommend_items = play_end_recommend_items;
      return this;
    }

    @Override
    public InsVideoPlayRelatedInfo build() {
      // buildUnknownFields gathers the bytes added through addUnknownField during decode or
      // addUnknownFields in newBuilder.
      return new InsVideoPlayRelatedInfo(video_board, video_play_config, insert_new_line_config, play_end_recommend_items, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InsVideoPlayRelatedInfo extends ProtoAdapter<InsVideoPlayRelatedInfo> {
    ProtoAdapter_InsVideoPlayRelatedInfo() {
      // With LENGTH_DELIMITED encoding, a message nested in another one is written as a length
      // prefix followed by its own fields.
      super(FieldEncoding.LENGTH_DELIMITED, InsVideoPlayRelatedInfo.class);
    }

    @Override
    public int encodedSize(InsVideoPlayRelatedInfo value) {
      // This total must agree with encode, because an enclosing message uses it as the length
      // prefix. Absent singular fields add nothing. The repeated adapter sums one tagged entry per
      // item, so an empty list adds 0.
      return (value.video_board != null ? VideoBoard.ADAPTER.encodedSizeWithTag(1, value.video_board) : 0)
          + (value.video_play_config != null ? VideoPlayConfig.ADAPTER.encodedSizeWithTag(2, value.video_play_config) : 0)
          + (value.insert_new_line_config != null ? InsertNewLineConfig.ADAPTER.encodedSizeWithTag(3, value.insert_new_line_config) : 0)
          + InsRecommendItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.play_end_recommend_items)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InsVideoPlayRelatedInfo value) throws IOException {
      if (value.video_board != null) VideoBoard.ADAPTER.encodeWithTag(writer, 1, value.video_board);
      if (value.video_play_config != null) VideoPlayConfig.ADAPTER.encodeWithTag(writer, 2, value.video_play_config);
      if (value.insert_new_line_config != null) InsertNewLineConfig.ADAPTER.encodeWithTag(writer, 3, value.insert_new_line_config);
      // Each list item is written as its own tag-4 entry, in list order.
      InsRecommendItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.play_end_recommend_items);
      // Unknown fields are written back unchanged after the known ones, so unrecognised tags
      // survive a decode-then-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InsVideoPlayRelatedInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is passed to endMessage to close this message's bounds.
      // nextTag returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.video_board(VideoBoard.ADAPTER.decode(reader)); break;
          case 2: builder.video_play_config(VideoPlayConfig.ADAPTER.decode(reader)); break;
          case 3: builder.insert_new_line_config(InsertNewLineConfig.ADAPTER.decode(reader)); break;
          // Each tag-4 occurrence appends one item, so items keep their wire order. For tags 1 to
          // 3, a later occurrence replaces an earlier one.
          case 4: builder.play_end_recommend_items.add(InsRecommendItem.ADAPTER.decode(reader)); break;
          default: {
            // An unknown tag is read with its own wire encoding and kept as a raw value, so encode
            // can emit it again.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public InsVideoPlayRelatedInfo redact(InsVideoPlayRelatedInfo value) {
      Builder builder = value.newBuilder();
      if (builder.video_board != null) builder.video_board = VideoBoard.ADAPTER.redact(builder.video_board);
      if (builder.video_play_config != null) builder.video_play_config = VideoPlayConfig.ADAPTER.redact(builder.video_play_config);
      if (builder.insert_new_line_config != null) builder.insert_new_line_config = InsertNewLineConfig.ADAPTER.redact(builder.insert_new_line_config);
      // Redacts each item in place in the builder's copied list. The original message's list is
      // not changed.
      Internal.redactElements(builder.play_end_recommend_items, InsRecommendItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
