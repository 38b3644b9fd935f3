/*
 * Defines an immersive video board protobuf message for the Wire runtime, with a style enum and
 * six nested payloads, one of them a repeated tag-text list. The message is immutable and is built
 * through Builder. ProtoAdapter_ImmersiveVideoBoard turns it into bytes and back, field by field,
 * using the listed tag numbers. Fields it cannot recognise are kept as unknown fields, so
 * re-encoding passes them through. equals, hashCode and encoding all cover the same seven fields
 * plus those unknown bytes.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

public final class ImmersiveVideoBoard extends Message<ImmersiveVideoBoard, ImmersiveVideoBoard.Builder> {
  /**
   * Shared adapter that encode, decode and redact go through; the superclass constructor is handed
   * it, so every instance is tied to this codec.
   */
  public static final ProtoAdapter<ImmersiveVideoBoard> ADAPTER = new ProtoAdapter_ImmersiveVideoBoard();
  private static final long serialVersionUID = 0L;
  /**
   * The zero-valued style, used as the default when board_style is null or absent on the wire.
   */
  public static final ImmersiveVideoBoard.ImmersiveVideoBoardStyle DEFAULT_BOARD_STYLE = ImmersiveVideoBoard.ImmersiveVideoBoardStyle.IMMERSIVE_VIDEO_BOARD_STYLE_UNSPECIFIED;
  @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.ImmersiveVideoBoard$ImmersiveVideoBoardStyle#ADAPTER"
  )
  public final ImmersiveVideoBoard.ImmersiveVideoBoardStyle board_style;
  @WireField(
      tag = 2,
      adapter = "com.tencent.qqlive.protocol.pb.VideoBoard#ADAPTER"
  )
  public final VideoBoard video_board;
  @WireField(
      tag = 3,
      adapter = "com.tencent.qqlive.protocol.pb.VideoPlayConfig#ADAPTER"
  )
  public final VideoPlayConfig video_play_config;
  @WireField(
      tag = 4,
      adapter = "com.tencent.qqlive.protocol.pb.VideoBoardTagText#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<VideoBoardTagText> tag_texts;
  @WireField(
      tag = 5,
      adapter = "com.tencent.qqlive.protocol.pb.UserInfo#ADAPTER"
  )
  public final UserInfo user_info;
  @WireField(
      tag = 6,
      adapter = "com.tencent.qqlive.protocol.pb.FeedBackBoard#ADAPTER"
  )
  public final FeedBackBoard feed_back_board;
  @WireField(
      tag = 7,
      adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER"
  )
  public final ExtraData extra_data;

  /**
   * Convenience constructor for a message with no unknown fields.
   */
  public ImmersiveVideoBoard(ImmersiveVideoBoard.ImmersiveVideoBoardStyle board_style, VideoBoard video_board, VideoPlayConfig video_play_config, List<VideoBoardTagText> tag_texts, UserInfo user_info, FeedBackBoard feed_back_board, ExtraData extra_data) {
    this(board_style, video_board, video_play_config, tag_texts, user_info, feed_back_board, extra_data, ByteString.EMPTY);
  }

  /**
   * Every field except tag_texts may be null, meaning "not set". The list is stored as an
   * immutable copy, so later changes to the caller's list or a builder's list do not leak into the
   * built message.
   */
  public ImmersiveVideoBoard(ImmersiveVideoBoard.ImmersiveVideoBoardStyle board_style, VideoBoard video_board, VideoPlayConfig video_play_config, List<VideoBoardTagText> tag_texts, UserInfo user_info, FeedBackBoard feed_back_board, ExtraData extra_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.board_style = board_style;
    this.video_board = video_board;
    this.video_play_config = video_play_config;
    this.tag_texts = Internal.immutableCopyOf("tag_texts", tag_texts);
    this.user_info = user_info;
    this.feed_back_board = feed_back_board;
    this.extra_data = extra_data;
  }

  @Override
  public ImmersiveVideoBoard.Builder newBuilder() {
    ImmersiveVideoBoard.Builder builder = new ImmersiveVideoBoard.Builder();
    builder.board_style = this.board_style;
    builder.video_board = this.video_board;
    builder.video_play_config = this.video_play_config;
    // Gives the builder a mutable copy of the list so edits through the builder leave this
    // message's immutable list untouched.
    builder.tag_texts = Internal.copyOf("tag_texts", this.tag_texts);
    builder.user_info = this.user_info;
    builder.feed_back_board = this.feed_back_board;
    builder.extra_data = this.extra_data;
    // Carries unknown fields over, so a decode, edit and re-encode cycle does not drop data this
    // version does not understand.
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ImmersiveVideoBoard)) return false;
    ImmersiveVideoBoard o = (ImmersiveVideoBoard) other;
    // Unknown fields take part in equality, so two boards with equal known fields but different
    // unrecognised bytes are not equal. tag_texts is compared without a null check because
    // construction always assigns it a copied list.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(board_style, o.board_style)
        && Internal.equals(video_board, o.video_board)
        && Internal.equals(video_play_config, o.video_play_config)
        && tag_texts.equals(o.tag_texts)
        && Internal.equals(user_info, o.user_info)
        && Internal.equals(feed_back_board, o.feed_back_board)
        && Internal.equals(extra_data, o.extra_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not computed yet. A message
    // whose real hash is 0 is recomputed on every call, which is only extra work since the fields
    // are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counted as 0. For
      // example, unknown hash 0 and only board_style set with hash h gives h·37⁶.
      result = result * 37 + (board_style != null ? board_style.hashCode() : 0);
      result = result * 37 + (video_board != null ? video_board.hashCode() : 0);
      result = result * 37 + (video_play_config != null ? video_play_config.hashCode() : 0);
      result = result * 37 + tag_texts.hashCode();
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (feed_back_board != null ? feed_back_board.hashCode() : 0);
      result = result * 37 + (extra_data != null ? extra_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (board_style != null) builder.append(", board_style=").append(board_style);
    if (video_board != null) builder.append(", video_board=").append(video_board);
    if (video_play_config != null) builder.append(", video_play_config=").append(video_play_config);
    if (!tag_texts.isEmpty()) builder.append(", tag_texts=").append(tag_texts);
    if (user_info != null) builder.append(", user_info=").append(user_info);
    if (feed_back_board != null) builder.append(", feed_back_board=").append(feed_back_board);
    if (extra_data != null) builder.append(", extra_data=").append(extra_data);
    // Each part starts with ", ", and replace swaps the first two characters for the class name.
    // With only extra_data set this gives "ImmersiveVideoBoard{extra_data=…}". With nothing set,
    // replace on an empty buffer gives "ImmersiveVideoBoard{}".
    return builder.replace(0, 2, "ImmersiveVideoBoard{").append('}').toString();
  }

  /**
   * Codec for the whole message; LENGTH_DELIMITED is how it is framed when nested inside another
   * message.
   */
  private static final class ProtoAdapter_ImmersiveVideoBoard extends ProtoAdapter<ImmersiveVideoBoard> {
    ProtoAdapter_ImmersiveVideoBoard() {
      super(FieldEncoding.LENGTH_DELIMITED, ImmersiveVideoBoard.class);
    }

    @Override
    public int encodedSize(ImmersiveVideoBoard value) {
      int size = 0;
      // Null fields add nothing, matching encode, which skips them. The size must equal the bytes
      // encode writes, or framing of an enclosing message breaks.
      size += value.board_style != null ? ImmersiveVideoBoard.ImmersiveVideoBoardStyle.ADAPTER.encodedSizeWithTag(1, value.board_style) : 0;
      size += value.video_board != null ? VideoBoard.ADAPTER.encodedSizeWithTag(2, value.video_board) : 0;
      size += value.video_play_config != null ? VideoPlayConfig.ADAPTER.encodedSizeWithTag(3, value.video_play_config) : 0;
      // An empty list adds 0 bytes, and each element counts as its own tag-4 record.
      size += VideoBoardTagText.ADAPTER.asRepeated().encodedSizeWithTag(4, value.tag_texts);
      size += value.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(5, value.user_info) : 0;
      size += value.feed_back_board != null ? FeedBackBoard.ADAPTER.encodedSizeWithTag(6, value.feed_back_board) : 0;
      size += value.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(7, value.extra_data) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, ImmersiveVideoBoard value) throws IOException {
      if (value.board_style != null) ImmersiveVideoBoard.ImmersiveVideoBoardStyle.ADAPTER.encodeWithTag(writer, 1, value.board_style);
      if (value.video_board != null) VideoBoard.ADAPTER.encodeWithTag(writer, 2, value.video_board);
      if (value.video_play_config != null) VideoPlayConfig.ADAPTER.encodeWithTag(writer, 3, value.video_play_config);
      VideoBoardTagText.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tag_texts);
      if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 5, value.user_info);
      if (value.feed_back_board != null) FeedBackBoard.ADAPTER.encodeWithTag(writer, 6, value.feed_back_board);
      if (value.extra_data != null) ExtraData.ADAPTER.encodeWithTag(writer, 7, value.extra_data);
      // Unknown fields are appended after the known ones, in their original byte form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ImmersiveVideoBoard decode(ProtoReader reader) throws IOException {
      ImmersiveVideoBoard.Builder builder = new ImmersiveVideoBoard.Builder();
      // beginMessage and endMessage bracket the read so nextTag stops at this message's end,
      // returning -1, even when it is nested.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A style number outside the enum throws, and the raw number is kept as an unknown
              // varint under tag 1 rather than dropped. board_style then stays null.
              builder.board_style(ImmersiveVideoBoard.ImmersiveVideoBoardStyle.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            // For the single-value fields, a later occurrence of the same tag replaces the earlier
            // value.
            builder.video_board(VideoBoard.ADAPTER.decode(reader));
            break;
          }
          case 3: {
            builder.video_play_config(VideoPlayConfig.ADAPTER.decode(reader));
            break;
          }
          case 4: {
            // Each tag-4 record appends one element, so the list keeps wire order.
            builder.tag_texts.add(VideoBoardTagText.ADAPTER.decode(reader));
            break;
          }
          case 5: {
            builder.user_info(UserInfo.ADAPTER.decode(reader));
            break;
          }
          case 6: {
            builder.feed_back_board(FeedBackBoard.ADAPTER.decode(reader));
            break;
          }
          case 7: {
            builder.extra_data(ExtraData.ADAPTER.decode(reader));
            break;
          }
          // Unrecognised tags are decoded by their wire type only and stored raw, so encode can
          // write them back.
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

    /**
     * Returns a copy with nested messages redacted through their own adapters and unknown fields
     * removed. board_style is copied unchanged.
     */
    @Override
    public ImmersiveVideoBoard redact(ImmersiveVideoBoard value) {
      ImmersiveVideoBoard.Builder builder = value.newBuilder();
      if (builder.video_board != null) builder.video_board = VideoBoard.ADAPTER.redact(builder.video_board);
      if (builder.video_play_config != null) builder.video_play_config = VideoPlayConfig.ADAPTER.redact(builder.video_play_config);
      // Redacts the builder's list in place; it is already a copy made by newBuilder, so the
      // original message is not changed.
      Internal.redactElements(builder.tag_texts, VideoBoardTagText.ADAPTER);
      if (builder.user_info != null) builder.user_info = UserInfo.ADAPTER.redact(builder.user_info);
      if (builder.feed_back_board != null) builder.feed_back_board = FeedBackBoard.ADAPTER.redact(builder.feed_back_board);
      if (builder.extra_data != null) builder.extra_data = ExtraData.ADAPTER.redact(builder.extra_data);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Style of the board, with each constant bound to its protobuf number.
   */
  public static enum ImmersiveVideoBoardStyle implements WireEnum {
    IMMERSIVE_VIDEO_BOARD_STYLE_UNSPECIFIED(0),

    IMMERSIVE_VIDEO_BOARD_STYLE_MINI_VIDEO(1),

    IMMERSIVE_VIDEO_BOARD_STYLE_HOT_VIDEO(2),

    IMMERSIVE_VIDEO_BOARD_STYLE_DOKI(3);

    public static final ProtoAdapter<ImmersiveVideoBoardStyle> ADAPTER = ProtoAdapter.newEnumAdapter(ImmersiveVideoBoardStyle.class);

    private final int value;

    ImmersiveVideoBoardStyle(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number to a constant, returning null for any number other than 0 to 3, so
     * callers must handle null.
     */
    public static ImmersiveVideoBoard.ImmersiveVideoBoardStyle fromValue(int value) {
      switch (value) {
        case 0: return IMMERSIVE_VIDEO_BOARD_STYLE_UNSPECIFIED;
        case 1: return IMMERSIVE_VIDEO_BOARD_STYLE_MINI_VIDEO;
        case 2: return IMMERSIVE_VIDEO_BOARD_STYLE_HOT_VIDEO;
        case 3: return IMMERSIVE_VIDEO_BOARD_STYLE_DOKI;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  /**
   * Mutable counterpart used to assemble a board; setters return this for chaining, and build may
   * be called repeatedly.
   */
  public static final class Builder extends Message.Builder<ImmersiveVideoBoard, ImmersiveVideoBoard.Builder> {
    public ImmersiveVideoBoard.ImmersiveVideoBoardStyle board_style;

    public VideoBoard video_board;

    public VideoPlayConfig video_play_config;

    public List<VideoBoardTagText> tag_texts;

    public UserInfo user_info;

    public FeedBackBoard feed_back_board;

    public ExtraData extra_data;

    public Builder() {
      // Starts with an empty mutable list so decode can append to it directly.
      tag_texts = Internal.newMutableList();
    }

    public ImmersiveVideoBoard.Builder board_style(ImmersiveVideoBoard.ImmersiveVideoBoardStyle board_style) {
      this.board_style = board_style;
      return this;
    }

    public ImmersiveVideoBoard.Builder video_board(VideoBoard video_board) {
      this.video_board = video_board;
      return this;
    }

    public ImmersiveVideoBoard.Builder video_play_config(VideoPlayConfig video_play_config) {
      this.video_play_config = video_play_config;
      return this;
    }

    /**
     * Rejects null elements, then keeps the given list itself. The copy happens only in build, so
     * edits to that list before build show up in the message.
     */
    public ImmersiveVideoBoard.Builder tag_texts(List<VideoBoardTagText> tag_texts) {
      Internal.checkElementsNotNull(tag_texts);
      this.tag_texts = tag_texts;
      return this;
    }

    public ImmersiveVideoBoard.Builder user_info(UserInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public ImmersiveVideoBoard.Builder feed_back_board(FeedBackBoard feed_back_board) {
      this.feed_back_board = feed_back_board;
      return this;
    }

    public ImmersiveVideoBoard.Builder extra_data(ExtraData extra_data) {
      this.extra_data = extra_data;
      return this;
    }

    @Override
    public ImmersiveVideoBoard build() {
      // Snapshots the current fields and collected unknown fields into a new immutable message.
      return new ImmersiveVideoBoard(board_style, video_board, video_play_config, tag_texts, user_info, feed_back_board, extra_data, super.buildUnknownFields());
    }
  }
}
