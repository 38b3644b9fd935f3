/*
 * Immutable protobuf message for a comment feed entry: two string ids, an author and a parent
 * UserInfo, a FeedContent body and a Boolean style flag, at tags 1 to 6. Values come in through
 * the constructors, the Builder, or the private adapter's decode, which reads tags into a Builder
 * and builds once the message ends. encode writes each non-null field in tag order and then the
 * kept unknown bytes. user_info and parent_user_info share one type and adapter, so only the tag
 * number tells them apart on the wire. Any field may be null, meaning absent.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class CommentFeed extends Message<CommentFeed, CommentFeed.Builder> {
  public static final ProtoAdapter<CommentFeed> ADAPTER = new ProtoAdapter_CommentFeed();

  private static final long serialVersionUID = 0L;

  /**
   * No code here applies the DEFAULT_ constants: the constructors and decode leave an absent field
   * null, so callers wanting "" or false must substitute it themselves.
   */
  public static final String DEFAULT_FEED_ID = "";

  public static final String DEFAULT_PRIMARY_FEED_ID = "";

  /**
   * is_special_style is a boxed Boolean, so null (absent) stays distinct from an explicit false.
   */
  public static final Boolean DEFAULT_IS_SPECIAL_STYLE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String feed_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String primary_feed_id;

  @WireField(
      tag = 3,
      adapter = "com.tencent.qqlive.protocol.pb.UserInfo#ADAPTER"
  )
  public final UserInfo user_info;

  @WireField(
      tag = 4,
      adapter = "com.tencent.qqlive.protocol.pb.FeedContent#ADAPTER"
  )
  public final FeedContent content;

  /**
   * This has the same UserInfo type as user_info at tag 3, so swapping the tag numbers would swap
   * the two users on decode with no error.
   */
  @WireField(
      tag = 5,
      adapter = "com.tencent.qqlive.protocol.pb.UserInfo#ADAPTER"
  )
  public final UserInfo parent_user_info;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_special_style;

  public CommentFeed(String feed_id, String primary_feed_id, UserInfo user_info,
      FeedContent content, UserInfo parent_user_info, Boolean is_special_style) {
    this(feed_id, primary_feed_id, user_info, content, parent_user_info, is_special_style, ByteString.EMPTY);
  }

  public CommentFeed(String feed_id, String primary_feed_id, UserInfo user_info,
      FeedContent content, UserInfo parent_user_info, Boolean is_special_style,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.feed_id = feed_id;
    this.primary_feed_id = primary_feed_id;
    this.user_info = user_info;
    this.content = content;
    this.parent_user_info = parent_user_info;
    this.is_special_style = is_special_style;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.feed_id = feed_id;
    builder.primary_feed_id = primary_feed_id;
    builder.user_info = user_info;
    builder.content = content;
    builder.parent_user_info = parent_user_info;
    builder.is_special_style = is_special_style;
    // Unknown bytes are carried over so that edits made through the builder keep fields not
    // modelled here.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentFeed)) return false;
    CommentFeed o = (CommentFeed) other;
    // Every field and the unknown bytes must match, so a null feed_id and an empty one make the
    // messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(feed_id, o.feed_id)
        && Internal.equals(primary_feed_id, o.primary_feed_id)
        && Internal.equals(user_info, o.user_info)
        && Internal.equals(content, o.content)
        && Internal.equals(parent_user_info, o.parent_user_info)
        && Internal.equals(is_special_style, o.is_special_style);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Fields are folded in declaration order with multiplier 37. Adding a field means adding a
      // step here and in equals, toString, encodedSize, encode, decode, newBuilder, the Builder
      // and build.
      result = unknownFields().hashCode();
      result = result * 37 + (feed_id != null ? feed_id.hashCode() : 0);
      result = result * 37 + (primary_feed_id != null ? primary_feed_id.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (parent_user_info != null ? parent_user_info.hashCode() : 0);
      result = result * 37 + (is_special_style != null ? is_special_style.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (feed_id != null) builder.append(", feed_id=").append(feed_id);
    if (primary_feed_id != null) builder.append(", primary_feed_id=").append(primary_feed_id);
    if (user_info != null) builder.append(", user_info=").append(user_info);
    if (content != null) builder.append(", content=").append(content);
    if (parent_user_info != null) builder.append(", parent_user_info=").append(parent_user_info);
    if (is_special_style != null) builder.append(", is_special_style=").append(is_special_style);
    // With only feed_id "a" set, the buffer is ", feed_id=a", which becomes
    // CommentFeed{feed_id=a}.
    return builder.replace(0, 2, "CommentFeed{").append('}').toString();
  }

  private static final class ProtoAdapter_CommentFeed extends ProtoAdapter<CommentFeed> {
    ProtoAdapter_CommentFeed() {
      super(FieldEncoding.LENGTH_DELIMITED, CommentFeed.class);
    }

    @Override
    public int encodedSize(CommentFeed value) {
      // Each present field adds its tag, any length prefix and its payload size. The total must
      // equal what encode writes for the same value.
      return (value.feed_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.feed_id) : 0)
          + (value.primary_feed_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.primary_feed_id) : 0)
          + (value.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(3, value.user_info) : 0)
          + (value.content != null ? FeedContent.ADAPTER.encodedSizeWithTag(4, value.content) : 0)
          + (value.parent_user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(5, value.parent_user_info) : 0)
          + (value.is_special_style != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_special_style) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommentFeed value) throws IOException {
      // The order of these writes is the order on the wire. A false is_special_style is still
      // written, because only null is skipped.
      if (value.feed_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.feed_id);
      if (value.primary_feed_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.primary_feed_id);
      if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 3, value.user_info);
      if (value.content != null) FeedContent.ADAPTER.encodeWithTag(writer, 4, value.content);
      if (value.parent_user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 5, value.parent_user_info);
      if (value.is_special_style != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_special_style);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CommentFeed decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case sets one builder field, and a repeated tag keeps only the last value,
          // including for the nested messages at tags 3 to 5.
          case 1: builder.feed_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.primary_feed_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_info(UserInfo.ADAPTER.decode(reader)); break;
          case 4: builder.content(FeedContent.ADAPTER.decode(reader)); break;
          case 5: builder.parent_user_info(UserInfo.ADAPTER.decode(reader)); break;
          case 6: builder.is_special_style(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Tags outside 1 to 6 are decoded by their wire encoding and stored so that encode can
            // write them back unchanged.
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
    public CommentFeed redact(CommentFeed value) {
      Builder builder = value.newBuilder();
      // Only the three nested messages are redacted through their adapters. feed_id,
      // primary_feed_id and is_special_style pass through as they were, and unknown fields are
      // cleared.
      if (builder.user_info != null) builder.user_info = UserInfo.ADAPTER.redact(builder.user_info);
      if (builder.content != null) builder.content = FeedContent.ADAPTER.redact(builder.content);
      if (builder.parent_user_info != null) builder.parent_user_info = UserInfo.ADAPTER.redact(builder.parent_user_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Builder used by decode, newBuilder and callers. No field is required, so build succeeds with
   * every field null.
   */
  public static final class Builder extends Message.Builder<CommentFeed, Builder> {
    public String feed_id;

    public String primary_feed_id;

    public UserInfo user_info;

    public FeedContent content;

    public UserInfo parent_user_info;

    public Boolean is_special_style;

    public Builder() {
    }

    public Builder feed_id(String feed_id) {
      this.feed_id = feed_id;
      return this;
    }

    public Builder primary_feed_id(String primary_feed_id) {
      this.primary_feed_id = primary_feed_id;
      return this;
    }

    public Builder user_info(UserInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public Builder content(FeedContent content) {
      this.content = content;
      return this;
    }

    public Builder parent_user_info(UserInfo parent_user_info) {
      this.parent_user_info = parent_user_info;
      return this;
    }

    public Builder is_special_style(Boolean is_special_style) {
      this.is_special_style = is_special_style;
      return this;
    }

    @Override
    public CommentFeed build() {
      // build passes the fields exactly as set, with no defaulting, together with the unknown
      // bytes gathered so far.
      return new CommentFeed(feed_id, primary_feed_id, user_info, content, parent_user_info, is_special_style, super.buildUnknownFields());
    }
  }
}
