/*
 * Holds one immutable live card record and converts it to and from protobuf bytes through Wire.
 * The record holds a repeated list of UserInfo actors, several strings (title, content, data tips,
 * a Lottie resource URL and a background image URL), an int32 state, and an optional nested
 * ImageTagText. A Builder gathers values, and build() passes them to the constructor along with
 * any kept unknown bytes; newBuilder() copies a message back into a Builder. The private adapter's
 * encodedSize and encode must visit tags 1 to 8 with the same null checks, decode fills a new
 * Builder tag by tag, and redact recurses into the nested message types.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

public final class DokiLiveCardInfo extends com.squareup.wire.Message<DokiLiveCardInfo, DokiLiveCardInfo.Builder> {
  public static final ProtoAdapter<DokiLiveCardInfo> ADAPTER = new ProtoAdapter_DokiLiveCardInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_LIVE_CONTENT = "";

  /**
   * Like the other DEFAULT_ constants, this is not filled in by decode or build(): an absent
   * live_state stays null, and reading code must substitute 0 itself.
   */
  public static final Integer DEFAULT_LIVE_STATE = 0;

  public static final String DEFAULT_LIVE_DATA_TIPS = "";

  public static final String DEFAULT_LIVE_LOTTIE_URL = "";

  public static final String DEFAULT_CARD_BG_URL = "";

  /**
   * Each actor is encoded as its own length-delimited tag 1 entry through UserInfo.ADAPTER;
   * equals, hashCode and toString use the list without null checks, relying on the constructor
   * never storing null.
   */
  @WireField(
      tag = 1,
      label = WireField.Label.REPEATED,
      adapter = "com.tencent.qqlive.protocol.pb.UserInfo#ADAPTER"
  )
  public final List<UserInfo> actor_list;

  /**
   * 标题
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * 直播详情信息
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String live_content;

  /**
   * 直播状态信息
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer live_state;

  /**
   * 直播数据tips
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String live_data_tips;

  /**
   * 直播动画lottie资源
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String live_lottie_url;

  /**
   * 卡片背景图
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String card_bg_url;

  /**
   * 带标签的图片文本
   */
  @WireField(
      tag = 8,
      adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER"
  )
  public final ImageTagText image_tag_text;

  /**
   * For messages built with no retained unknown fields.
   */
  public DokiLiveCardInfo(List<UserInfo> actor_list, String title, String live_content, Integer live_state, String live_data_tips, String live_lottie_url, String card_bg_url, ImageTagText image_tag_text) {
    this(actor_list, title, live_content, live_state, live_data_tips, live_lottie_url, card_bg_url, image_tag_text, ByteString.EMPTY);
  }

  public DokiLiveCardInfo(List<UserInfo> actor_list, String title, String live_content, Integer live_state, String live_data_tips, String live_lottie_url, String card_bg_url, ImageTagText image_tag_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // immutableCopyOf stores an unmodifiable copy and rejects a null list or null elements, so the
    // message cannot be changed through the caller's list afterwards.
    this.actor_list = com.squareup.wire.internal.Internal.immutableCopyOf("actor_list", actor_list);
    this.title = title;
    this.live_content = live_content;
    this.live_state = live_state;
    this.live_data_tips = live_data_tips;
    this.live_lottie_url = live_lottie_url;
    this.card_bg_url = card_bg_url;
    this.image_tag_text = image_tag_text;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so the builder can add or remove actors without touching this message.
    builder.actor_list = com.squareup.wire.internal.Internal.copyOf("actor_list", actor_list);
    builder.title = title;
    builder.live_content = live_content;
    builder.live_state = live_state;
    builder.live_data_tips = live_data_tips;
    builder.live_lottie_url = live_lottie_url;
    builder.card_bg_url = card_bg_url;
    builder.image_tag_text = image_tag_text;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DokiLiveCardInfo)) return false;
    DokiLiveCardInfo o = (DokiLiveCardInfo) other;
    // Unknown bytes are compared first, and nested UserInfo and ImageTagText values are compared
    // with their own equals; Internal.equals treats two nulls as equal and a null against a value
    // as unequal.
    return unknownFields().equals(o.unknownFields())
        && actor_list.equals(o.actor_list)
        && com.squareup.wire.internal.Internal.equals(title, o.title)
        && com.squareup.wire.internal.Internal.equals(live_content, o.live_content)
        && com.squareup.wire.internal.Internal.equals(live_state, o.live_state)
        && com.squareup.wire.internal.Internal.equals(live_data_tips, o.live_data_tips)
        && com.squareup.wire.internal.Internal.equals(live_lottie_url, o.live_lottie_url)
        && com.squareup.wire.internal.Internal.equals(card_bg_url, o.card_bg_url)
        && com.squareup.wire.internal.Internal.equals(image_tag_text, o.image_tag_text);
  }

  @Override
  public int hashCode() {
    // Cached in the base class's hashCode field, where 0 means not yet computed, so a hash that
    // truly equals 0 is recomputed on every call. Each field multiplies the running value by 37
    // and adds its own hash. For example, with a running value h just before live_state, a
    // live_state of 2 gives h*37+2, since an Integer hashes to its value; null fields add 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + actor_list.hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (live_content != null ? live_content.hashCode() : 0);
      result = result * 37 + (live_state != null ? live_state.hashCode() : 0);
      result = result * 37 + (live_data_tips != null ? live_data_tips.hashCode() : 0);
      result = result * 37 + (live_lottie_url != null ? live_lottie_url.hashCode() : 0);
      result = result * 37 + (card_bg_url != null ? card_bg_url.hashCode() : 0);
      result = result * 37 + (image_tag_text != null ? image_tag_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!actor_list.isEmpty()) builder.append(", actor_list=").append(actor_list);
    if (title != null) builder.append(", title=").append(title);
    if (live_content != null) builder.append(", live_content=").append(live_content);
    if (live_state != null) builder.append(", live_state=").append(live_state);
    if (live_data_tips != null) builder.append(", live_data_tips=").append(live_data_tips);
    if (live_lottie_url != null) builder.append(", live_lottie_url=").append(live_lottie_url);
    if (card_bg_url != null) builder.append(", card_bg_url=").append(card_bg_url);
    if (image_tag_text != null) builder.append(", image_tag_text=").append(image_tag_text);
    // The first appended part's leading ", " is replaced by the type name, so a card with only
    // live_state 1 prints "DokiLiveCardInfo{live_state=1}", and an empty card prints
    // "DokiLiveCardInfo{}".
    return builder.replace(0, 2, "DokiLiveCardInfo{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<DokiLiveCardInfo, Builder> {
    public List<UserInfo> actor_list;

    public String title;

    public String live_content;

    public Integer live_state;

    public String live_data_tips;

    public String live_lottie_url;

    public String card_bg_url;

    public ImageTagText image_tag_text;

    public Builder() {
      // Starts mutable so decode can append one actor for each tag 1 it reads.
      actor_list = com.squareup.wire.internal.Internal.newMutableList();
    }

    public Builder actor_list(List<UserInfo> actor_list) {
      // Rejects null elements; the caller's list itself is kept and is only copied when build()
      // runs the constructor.
      com.squareup.wire.internal.Internal.checkElementsNotNull(actor_list);
      this.actor_list = actor_list;
      return this;
    }

    /**
     * 标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * 直播详情信息
     */
    public Builder live_content(String live_content) {
      this.live_content = live_content;
      return this;
    }

    /**
     * 直播状态信息
     */
    public Builder live_state(Integer live_state) {
      this.live_state = live_state;
      return this;
    }

    /**
     * 直播数据tips
     */
    public Builder live_data_tips(String live_data_tips) {
      this.live_data_tips = live_data_tips;
      return this;
    }

    /**
     * 直播动画lottie资源
     */
    public Builder live_lottie_url(String live_lottie_url) {
      this.live_lottie_url = live_lottie_url;
      return this;
    }

    /**
     * 卡片背景图
     */
    public Builder card_bg_url(String card_bg_url) {
      this.card_bg_url = card_bg_url;
      return this;
    }

    /**
     * 带标签的图片文本
     */
    public Builder image_tag_text(ImageTagText image_tag_text) {
      this.image_tag_text = image_tag_text;
      return this;
    }

    @Override
    public DokiLiveCardInfo build() {
      // buildUnknownFields() returns the bytes gathered by addUnknownField during decode or
      // carried over by newBuilder().
      return new DokiLiveCardInfo(actor_list, title, live_content, live_state, live_data_tips, live_lottie_url, card_bg_url, image_tag_text, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DokiLiveCardInfo extends ProtoAdapter<DokiLiveCardInfo> {
    ProtoAdapter_DokiLiveCardInfo() {
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, DokiLiveCardInfo.class);
    }

    @Override
    public int encodedSize(DokiLiveCardInfo value) {
      // Must match encode field for field. A null single field adds nothing, and an empty actor
      // list adds 0. An empty string still adds its tag and a zero length, because only null is
      // skipped. The sizes of nested messages include their own length prefixes.
      return UserInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.actor_list)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
          + (value.live_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.live_content) : 0)
          + (value.live_state != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.live_state) : 0)
          + (value.live_data_tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.live_data_tips) : 0)
          + (value.live_lottie_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.live_lottie_url) : 0)
          + (value.card_bg_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.card_bg_url) : 0)
          + (value.image_tag_text != null ? ImageTagText.ADAPTER.encodedSizeWithTag(8, value.image_tag_text) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DokiLiveCardInfo value) throws IOException {
      UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.actor_list);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      if (value.live_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.live_content);
      // live_state is a varint: by protobuf rules, values 0 to 127 take one byte after the tag,
      // while a negative int32 takes ten.
      if (value.live_state != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.live_state);
      if (value.live_data_tips != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.live_data_tips);
      if (value.live_lottie_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.live_lottie_url);
      if (value.card_bg_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.card_bg_url);
      // The nested message is written with a length prefix, and its own adapter encodes its
      // fields.
      if (value.image_tag_text != null) ImageTagText.ADAPTER.encodeWithTag(writer, 8, value.image_tag_text);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DokiLiveCardInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a single-valued tag seen twice
      // keeps the last value, because each setter overwrites, including the nested tag 8.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          // Each tag 1 occurrence decodes one UserInfo and appends it, keeping wire order.
          case 1: builder.actor_list.add(UserInfo.ADAPTER.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.live_content(ProtoAdapter.STRING.decode(reader)); break;
          // Any int32 is accepted as is; no check against a set of known states is made here.
          case 4: builder.live_state(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.live_data_tips(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.live_lottie_url(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.card_bg_url(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.image_tag_text(ImageTagText.ADAPTER.decode(reader)); break;
          default: {
            com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognized tags are read raw by their wire type and kept, so re-encoding writes
            // them back.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Closes the span opened by beginMessage, returning the reader to the enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DokiLiveCardInfo redact(DokiLiveCardInfo value) {
      Builder builder = value.newBuilder();
      // Replaces each actor in the builder's list with its redacted form; the original message is
      // untouched because newBuilder gave the builder its own copy.
      com.squareup.wire.internal.Internal.redactElements(builder.actor_list, UserInfo.ADAPTER);
      // The nested message is redacted by its own adapter, and a null value stays null.
      if (builder.image_tag_text != null) builder.image_tag_text = ImageTagText.ADAPTER.redact(builder.image_tag_text);
      // Retained unknown fields are dropped, so the redacted message re-encodes only known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
