/*
 * Holds two enum-valued fields and three optional strings as an immutable protobuf message, with a
 * Builder to assemble it and a private Wire adapter to read and write it. Set fields are written
 * in tag order 1 to 5, then the unrecognised bytes, and null fields are left out of both the size
 * and the output. Decoding fills a Builder tag by tag. An enum number that the local enum type
 * does not define is not lost: it is stored as an unknown varint under its own tag, so re-encoding
 * still carries it.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class VideoDetailGiftInfo extends com.squareup.wire.Message<VideoDetailGiftInfo, VideoDetailGiftInfo.Builder> {
  /**
   * Shared codec; the constructor hands it to the Message superclass, so the inherited encoding
   * helpers go through this adapter.
   */
  public static final ProtoAdapter<VideoDetailGiftInfo> ADAPTER = new ProtoAdapter_VideoDetailGiftInfo();

  private static final long serialVersionUID = 0L;

  public static final DetailToolBarPresentRightType DEFAULT_PRESENT_RIGHT_INFO = DetailToolBarPresentRightType.DETAIL_TOOLBAR_PRESENT_RIGHT_TYPE_UNSPECIFIED;

  public static final GiftOpenWay DEFAULT_GIFT_OPEN_WAY = GiftOpenWay.GIFT_OPEN_WAY_NONE;

  public static final String DEFAULT_GIFT_H5_URL = "";

  public static final String DEFAULT_BUBBLE_TIP_TEXT = "";

  public static final String DEFAULT_MARKLABEL_TEXT = "";

  /**
   * 权益信息：定义在type当中
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.DetailToolBarPresentRightType#ADAPTER"
  )
  public final DetailToolBarPresentRightType present_right_info;

  /**
   * 礼物打开的方式
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.qqlive.protocol.pb.GiftOpenWay#ADAPTER"
  )
  public final GiftOpenWay gift_open_way;

  /**
   * 礼物H5的URL
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gift_h5_url;

  /**
   * 气泡提示文案内容：可能为空
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bubble_tip_text;

  /**
   * 角标文案信息
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String marklabel_text;

  public VideoDetailGiftInfo(DetailToolBarPresentRightType present_right_info, GiftOpenWay gift_open_way, String gift_h5_url, String bubble_tip_text, String marklabel_text) {
    this(present_right_info, gift_open_way, gift_h5_url, bubble_tip_text, marklabel_text, ByteString.EMPTY);
  }

  /**
   * Fields are kept exactly as given; a null field means absent and is skipped by encode and
   * toString, and unknownFields preserves tags this class does not read.
   */
  public VideoDetailGiftInfo(DetailToolBarPresentRightType present_right_info, GiftOpenWay gift_open_way, String gift_h5_url, String bubble_tip_text, String marklabel_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.present_right_info = present_right_info;
    this.gift_open_way = gift_open_way;
    this.gift_h5_url = gift_h5_url;
    this.bubble_tip_text = bubble_tip_text;
    this.marklabel_text = marklabel_text;
  }

  @Override
  public Builder newBuilder() {
    // Copies all five fields and the unknown bytes, so an immediate build() gives an equal
    // message.
    Builder builder = new Builder();
    builder.present_right_info = present_right_info;
    builder.gift_open_way = gift_open_way;
    builder.gift_h5_url = gift_h5_url;
    builder.bubble_tip_text = bubble_tip_text;
    builder.marklabel_text = marklabel_text;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoDetailGiftInfo)) return false;
    VideoDetailGiftInfo o = (VideoDetailGiftInfo) other;
    // Unknown bytes take part in equality, so a message that kept an unrecognised enum number
    // differs from one that did not, even when the known fields match; null fields compare equal
    // to null.
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(present_right_info, o.present_right_info)
        && com.squareup.wire.internal.Internal.equals(gift_open_way, o.gift_open_way)
        && com.squareup.wire.internal.Internal.equals(gift_h5_url, o.gift_h5_url)
        && com.squareup.wire.internal.Internal.equals(bubble_tip_text, o.bubble_tip_text)
        && com.squareup.wire.internal.Internal.equals(marklabel_text, o.marklabel_text);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The cached value 0 means "not computed", so a real hash of 0 is recomputed on every call.
    // Fields are folded in a fixed order with a factor of 37, so swapping the values of two string
    // fields normally changes the hash.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (present_right_info != null ? present_right_info.hashCode() : 0);
      result = result * 37 + (gift_open_way != null ? gift_open_way.hashCode() : 0);
      result = result * 37 + (gift_h5_url != null ? gift_h5_url.hashCode() : 0);
      result = result * 37 + (bubble_tip_text != null ? bubble_tip_text.hashCode() : 0);
      result = result * 37 + (marklabel_text != null ? marklabel_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (present_right_info != null) builder.append(", present_right_info=").append(present_right_info);
    if (gift_open_way != null) builder.append(", gift_open_way=").append(gift_open_way);
    if (gift_h5_url != null) builder.append(", gift_h5_url=").append(gift_h5_url);
    if (bubble_tip_text != null) builder.append(", bubble_tip_text=").append(bubble_tip_text);
    if (marklabel_text != null) builder.append(", marklabel_text=").append(marklabel_text);
    // Each set field adds ", name=value", and the first two characters are replaced with the class
    // prefix. With only gift_h5_url set to "u" the result is "VideoDetailGiftInfo{gift_h5_url=u}";
    // string values are printed verbatim.
    return builder.replace(0, 2, "VideoDetailGiftInfo{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<VideoDetailGiftInfo, Builder> {
    public DetailToolBarPresentRightType present_right_info;

    public GiftOpenWay gift_open_way;

    public String gift_h5_url;

    public String bubble_tip_text;

    public String marklabel_text;

    public Builder() {
    }

    /**
     * 权益信息：定义在type当中
     */
    public Builder present_right_info(DetailToolBarPresentRightType present_right_info) {
      this.present_right_info = present_right_info;
      return this;
    }

    /**
     * 礼物打开的方式
     */
    public Builder gift_open_way(GiftOpenWay gift_open_way) {
      this.gift_open_way = gift_open_way;
      return this;
    }

    /**
     * 礼物H5的URL
     */
    public Builder gift_h5_url(String gift_h5_url) {
      this.gift_h5_url = gift_h5_url;
      return this;
    }

    /**
     * 气泡提示文案内容：可能为空
     */
    public Builder bubble_tip_text(String bubble_tip_text) {
      this.bubble_tip_text = bubble_tip_text;
      return this;
    }

    /**
     * 角标文案信息
     */
    public Builder marklabel_text(String marklabel_text) {
      this.marklabel_text = marklabel_text;
      return this;
    }

    @Override
    public VideoDetailGiftInfo build() {
      // Unset fields stay null here, and the bytes gathered through addUnknownField, including any
      // unknown enum numbers from decode, become this message's unknownFields.
      return new VideoDetailGiftInfo(present_right_info, gift_open_way, gift_h5_url, bubble_tip_text, marklabel_text, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VideoDetailGiftInfo extends ProtoAdapter<VideoDetailGiftInfo> {
    ProtoAdapter_VideoDetailGiftInfo() {
      // LENGTH_DELIMITED is the framing used when this message is embedded as a field of another
      // message.
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, VideoDetailGiftInfo.class);
    }

    @Override
    public int encodedSize(VideoDetailGiftInfo value) {
      // Must match encode byte for byte: an enum field counts its tag plus the varint of its
      // number, a string counts tag, length prefix and UTF-8 bytes, and the unknown bytes are
      // added last.
      return (value.present_right_info != null ? DetailToolBarPresentRightType.ADAPTER.encodedSizeWithTag(1, value.present_right_info) : 0)
          + (value.gift_open_way != null ? GiftOpenWay.ADAPTER.encodedSizeWithTag(2, value.gift_open_way) : 0)
          + (value.gift_h5_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.gift_h5_url) : 0)
          + (value.bubble_tip_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.bubble_tip_text) : 0)
          + (value.marklabel_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.marklabel_text) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoDetailGiftInfo value) throws IOException {
      // Fields are written in ascending tag order, and the unknown bytes always follow them.
      if (value.present_right_info != null) DetailToolBarPresentRightType.ADAPTER.encodeWithTag(writer, 1, value.present_right_info);
      if (value.gift_open_way != null) GiftOpenWay.ADAPTER.encodeWithTag(writer, 2, value.gift_open_way);
      if (value.gift_h5_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gift_h5_url);
      if (value.bubble_tip_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bubble_tip_text);
      if (value.marklabel_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.marklabel_text);
      // Unknown enum values captured during decode are written here, after the known tags, so
      // their position can differ from the input; protobuf readers do not depend on field order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoDetailGiftInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // The enum adapter throws EnumConstantNotFoundException when the number has no
            // constant; catching it keeps the raw number instead of failing the whole decode. For
            // example, if tag 1 holds a number with no DetailToolBarPresentRightType constant,
            // present_right_info stays null and tag 1 with that number is stored as a VARINT
            // unknown field.
            try {
              builder.present_right_info(DetailToolBarPresentRightType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            // Same handling as tag 1: an undefined GiftOpenWay number leaves gift_open_way null
            // and is kept as a VARINT unknown field under tag 2.
            try {
              builder.gift_open_way(GiftOpenWay.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A repeated string tag overwrites the earlier value, so the last one read wins.
          case 3: builder.gift_h5_url(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.bubble_tip_text(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.marklabel_text(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept, so fields
            // unknown to this class pass through unchanged.
            com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Closes the range opened by beginMessage; nextTag returned -1 because this message's bytes
      // are used up.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public VideoDetailGiftInfo redact(VideoDetailGiftInfo value) {
      // Redaction only clears the unknown bytes, which also discards any undefined enum numbers
      // kept from decode; the URL and text fields are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
