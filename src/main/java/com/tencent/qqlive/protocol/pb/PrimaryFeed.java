/*
 * Holds one post as an immutable Wire protobuf message: three nested message fields, a repeated
 * comment list and a 64-bit comment count, under tags 1 to 5. ProtoAdapter_PrimaryFeed reads bytes
 * tag by tag into a Builder and calls build, which runs the full constructor. encode and
 * encodedSize walk the same fields in the same order with the same null checks, then add the
 * unknown-field bytes kept from decoding. newBuilder turns a message back into a Builder, which is
 * how redact and callers derive changed copies. The cached hashCode depends on every field being
 * final.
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

//帖子信息
public final class PrimaryFeed extends Message<PrimaryFeed, PrimaryFeed.Builder> {
  /**
   * Single codec instance, handed to the Message superclass in the constructor and used for
   * encoding, decoding and redaction.
   */
  public static final ProtoAdapter<PrimaryFeed> ADAPTER = new ProtoAdapter_PrimaryFeed();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf default for comment_num. The field itself stays null when tag 5 is missing, so
   * readers must substitute this value themselves.
   */
  public static final Long DEFAULT_COMMENT_NUM = 0L;

  //帖子基本信息
  @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FeedBaseInfo#ADAPTER")
  public final FeedBaseInfo base_info;

  //帖子内容信息
  @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.FeedContent#ADAPTER")
  public final FeedContent content;

  //帖子关联信息
  @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.FeedRelatedInfo#ADAPTER")
  public final FeedRelatedInfo related_info;

  //帖子评论列表
  @WireField(tag = 4, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.CommentFeed#ADAPTER")
  public final List<CommentFeed> comment_list;

  //帖子评论数量
  @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long comment_num;

  /**
   * For values built in code: no unknown fields are carried, so encoding emits only tags 1 to 5.
   */
  public PrimaryFeed(FeedBaseInfo base_info, FeedContent content, FeedRelatedInfo related_info, List<CommentFeed> comment_list, Long comment_num) {
    this(base_info, content, related_info, comment_list, comment_num, ByteString.EMPTY);
  }

  /**
   * comment_list must be non-null, because equals, hashCode and toString call it without checks.
   * It goes through Internal.immutableCopyOf under its field name. The other fields are stored as
   * given, with null meaning the field is skipped on encode.
   */
  public PrimaryFeed(FeedBaseInfo base_info, FeedContent content, FeedRelatedInfo related_info, List<CommentFeed> comment_list, Long comment_num, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.base_info = base_info;
    this.content = content;
    this.related_info = related_info;
    this.comment_list = Internal.immutableCopyOf("comment_list", comment_list);
    this.comment_num = comment_num;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.base_info = base_info;
    builder.content = content;
    builder.related_info = related_info;
    // The builder's list is edited in place by redact through Internal.redactElements, so it is
    // taken through Internal.copyOf rather than shared with this message.
    builder.comment_list = Internal.copyOf("comment_list", comment_list);
    builder.comment_num = comment_num;
    // Carries unknown fields over so that a rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PrimaryFeed)) return false;
    PrimaryFeed o = (PrimaryFeed) other;
    // Unknown fields are compared first, so two feeds with equal known fields but different
    // unrecognized bytes are not equal. comment_list uses plain List.equals because it is never
    // null here.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(base_info, o.base_info)
        && Internal.equals(content, o.content)
        && Internal.equals(related_info, o.related_info)
        && comment_list.equals(o.comment_list)
        && Internal.equals(comment_num, o.comment_num);
  }

  @Override
  public int hashCode() {
    // hashCode is a field inherited from Message that serves as a cache, with 0 meaning not yet
    // computed. A message whose hash really is 0 recomputes on every call. Each step multiplies by
    // 37 and adds the next field's hash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (base_info != null ? base_info.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (related_info != null ? related_info.hashCode() : 0);
      result = result * 37 + comment_list.hashCode();
      result = result * 37 + (comment_num != null ? comment_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", " and the final replace swaps the first two
    // characters for the class name. For example, only comment_num=3 gives ", comment_num=3" and
    // then "PrimaryFeed{comment_num=3}". With nothing set, replace clamps its end to length 0 and
    // the result is "PrimaryFeed{}".
    if (base_info != null) builder.append(", base_info=").append(base_info);
    if (content != null) builder.append(", content=").append(content);
    if (related_info != null) builder.append(", related_info=").append(related_info);
    if (!comment_list.isEmpty()) builder.append(", comment_list=").append(comment_list);
    if (comment_num != null) builder.append(", comment_num=").append(comment_num);
    return builder.replace(0, 2, "PrimaryFeed{").append('}').toString();
  }

  /**
   * Mutable counterpart used by decode, newBuilder and callers; its fields are public and its
   * setters return this for chaining.
   */
  public static final class Builder extends Message.Builder<PrimaryFeed, Builder> {
    public FeedBaseInfo base_info;

    public FeedContent content;

    public FeedRelatedInfo related_info;

    public List<CommentFeed> comment_list;

    public Long comment_num;

    /**
     * Starts with an empty list so decode can append one comment per tag-4 record without a setter
     * call.
     */
    public Builder() {
      comment_list = Internal.newMutableList();
    }

    public Builder base_info(FeedBaseInfo base_info) {
      this.base_info = base_info;
      return this;
    }

    public Builder content(FeedContent content) {
      this.content = content;
      return this;
    }

    public Builder related_info(FeedRelatedInfo related_info) {
      this.related_info = related_info;
      return this;
    }

    /**
     * Internal.checkElementsNotNull rejects null elements. The given list is kept as is until
     * build passes it through Internal.immutableCopyOf.
     */
    public Builder comment_list(List<CommentFeed> comment_list) {
      Internal.checkElementsNotNull(comment_list);
      this.comment_list = comment_list;
      return this;
    }

    public Builder comment_num(Long comment_num) {
      this.comment_num = comment_num;
      return this;
    }

    @Override
    public PrimaryFeed build() {
      // buildUnknownFields supplies whatever addUnknownField and addUnknownFields gathered.
      return new PrimaryFeed(base_info, content, related_info, comment_list, comment_num, super.buildUnknownFields());
    }
  }

  /**
   * Length-delimited, the protobuf wire type for embedded messages.
   */
  private static final class ProtoAdapter_PrimaryFeed extends ProtoAdapter<PrimaryFeed> {
    ProtoAdapter_PrimaryFeed() {
      super(FieldEncoding.LENGTH_DELIMITED, PrimaryFeed.class);
    }

    @Override
    public int encodedSize(PrimaryFeed value) {
      // Must add up exactly to what encode writes. It uses the same null checks, and the repeated
      // adapter gives 0 for an empty list. The raw unknown bytes are added last.
      return (value.base_info != null ? FeedBaseInfo.ADAPTER.encodedSizeWithTag(1, value.base_info) : 0)
          + (value.content != null ? FeedContent.ADAPTER.encodedSizeWithTag(2, value.content) : 0)
          + (value.related_info != null ? FeedRelatedInfo.ADAPTER.encodedSizeWithTag(3, value.related_info) : 0)
          + CommentFeed.ADAPTER.asRepeated().encodedSizeWithTag(4, value.comment_list)
          + (value.comment_num != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.comment_num) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PrimaryFeed value) throws IOException {
      if (value.base_info != null) FeedBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.base_info);
      if (value.content != null) FeedContent.ADAPTER.encodeWithTag(writer, 2, value.content);
      if (value.related_info != null) FeedRelatedInfo.ADAPTER.encodeWithTag(writer, 3, value.related_info);
      // The repeated adapter writes one tag-4 record per element, in list order, and nothing for
      // an empty list.
      CommentFeed.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.comment_list);
      if (value.comment_num != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.comment_num);
      // Unknown fields are written raw and last, so they survive a decode-encode round trip,
      // though after the known fields rather than in their original position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PrimaryFeed decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 at the
      // end of that span.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a singular tag appears twice, the later value replaces the earlier one.
          case 1: builder.base_info(FeedBaseInfo.ADAPTER.decode(reader)); break;
          case 2: builder.content(FeedContent.ADAPTER.decode(reader)); break;
          case 3: builder.related_info(FeedRelatedInfo.ADAPTER.decode(reader)); break;
          // Each tag-4 record appends one comment, keeping wire order.
          case 4: builder.comment_list.add(CommentFeed.ADAPTER.decode(reader)); break;
          case 5: builder.comment_num(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unknown tags are read with the raw adapter for their wire type and stored so encode
            // can write them back.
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
    public PrimaryFeed redact(PrimaryFeed value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted through their own adapters. No field here is marked redacted,
      // so comment_num is kept.
      if (builder.base_info != null) builder.base_info = FeedBaseInfo.ADAPTER.redact(builder.base_info);
      if (builder.content != null) builder.content = FeedContent.ADAPTER.redact(builder.content);
      if (builder.related_info != null) builder.related_info = FeedRelatedInfo.ADAPTER.redact(builder.related_info);
      Internal.redactElements(builder.comment_list, CommentFeed.ADAPTER);
      // Unknown fields are dropped because their content cannot be inspected.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
