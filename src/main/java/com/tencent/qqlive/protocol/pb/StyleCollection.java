/*
 * Immutable protobuf message holding a style version string, an integer data type, and four
 * repeated lists: section styles and block styles, plus separate lists of removed section and
 * block styles. Callers fill a Builder, and build() copies its lists into immutable lists on the
 * message. The private adapter writes fields in ascending tag order and decodes by dispatching
 * each tag into a fresh Builder. Tags it does not recognise are kept as unknown fields and written
 * back out on encode, so a message survives a round trip through code that knows fewer fields.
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

public final class StyleCollection extends Message<StyleCollection, StyleCollection.Builder> {
  /**
   * The shared codec is handed to the Message base class; encoding, decoding, size calculation and
   * redaction for this type all run through it.
   */
  public static final ProtoAdapter<StyleCollection> ADAPTER = new ProtoAdapter_StyleCollection();

  private static final long serialVersionUID = 0L;

  /**
   * These are proto defaults only. A null scalar is left off the wire rather than written as "" or
   * 0, so a decoded message keeps null when the tag is absent.
   */
  public static final String DEFAULT_STYLE_VERSION = "";

  public static final Integer DEFAULT_DATA_TYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String style_version;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer data_type;

  /**
   * After construction, repeated fields are never null and are immutable. An absent tag yields an
   * empty list, and callers cannot add to a built message.
   */
  @WireField(
      tag = 3,
      adapter = "com.tencent.qqlive.protocol.pb.SectionStyle#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SectionStyle> section_styles;

  @WireField(
      tag = 4,
      adapter = "com.tencent.qqlive.protocol.pb.BlockStyle#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BlockStyle> block_styles;

  /**
   * Tags 5 and 6 use the same element types as tags 3 and 4 but different tag numbers, so decode
   * keeps removed entries apart from active ones.
   */
  @WireField(
      tag = 5,
      adapter = "com.tencent.qqlive.protocol.pb.SectionStyle#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SectionStyle> removed_section_styles;

  @WireField(
      tag = 6,
      adapter = "com.tencent.qqlive.protocol.pb.BlockStyle#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BlockStyle> removed_block_styles;

  public StyleCollection(String style_version, Integer data_type, List<SectionStyle> section_styles, List<BlockStyle> block_styles, List<SectionStyle> removed_section_styles, List<BlockStyle> removed_block_styles) {
    // Convenience form for messages built in code, which carry no unrecognised wire data.
    this(style_version, data_type, section_styles, block_styles, removed_section_styles, removed_block_styles, ByteString.EMPTY);
  }

  public StyleCollection(String style_version, Integer data_type, List<SectionStyle> section_styles, List<BlockStyle> block_styles, List<SectionStyle> removed_section_styles, List<BlockStyle> removed_block_styles, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.style_version = style_version;
    this.data_type = data_type;
    // Wire's immutableCopyOf throws NullPointerException naming the field when the list is null,
    // so a null list is rejected here rather than stored.
    this.section_styles = Internal.immutableCopyOf("section_styles", section_styles);
    this.block_styles = Internal.immutableCopyOf("block_styles", block_styles);
    this.removed_section_styles = Internal.immutableCopyOf("removed_section_styles", removed_section_styles);
    this.removed_block_styles = Internal.immutableCopyOf("removed_block_styles", removed_block_styles);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.style_version = style_version;
    builder.data_type = data_type;
    // The lists are copied into mutable lists so that edits on the builder leave this message
    // untouched. Unknown fields are carried over so a rebuilt message still re-emits them.
    builder.section_styles = Internal.copyOf("section_styles", section_styles);
    builder.block_styles = Internal.copyOf("block_styles", block_styles);
    builder.removed_section_styles = Internal.copyOf("removed_section_styles", removed_section_styles);
    builder.removed_block_styles = Internal.copyOf("removed_block_styles", removed_block_styles);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StyleCollection)) return false;
    StyleCollection o = (StyleCollection) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised tags are not equal. List comparison is element by element and in
    // order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(style_version, o.style_version)
        && Internal.equals(data_type, o.data_type)
        && section_styles.equals(o.section_styles)
        && block_styles.equals(o.block_styles)
        && removed_section_styles.equals(o.removed_section_styles)
        && removed_block_styles.equals(o.removed_block_styles);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field, with 0 meaning "not computed yet". A message
    // whose hash really is 0 is recomputed on every call, which gives the same answer because the
    // message is immutable.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (style_version != null ? style_version.hashCode() : 0);
      result = result * 37 + (data_type != null ? data_type.hashCode() : 0);
      result = result * 37 + section_styles.hashCode();
      result = result * 37 + block_styles.hashCode();
      result = result * 37 + removed_section_styles.hashCode();
      result = result * 37 + removed_block_styles.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present part starts with ", ", and the final replace swaps the first two characters for
    // the prefix. Only data_type=3 gives ", data_type=3", which becomes
    // "StyleCollection{data_type=3}". With nothing set, the buffer is empty and the result is
    // "StyleCollection{}".
    if (style_version != null) builder.append(", style_version=").append(style_version);
    if (data_type != null) builder.append(", data_type=").append(data_type);
    if (!section_styles.isEmpty()) builder.append(", section_styles=").append(section_styles);
    if (!block_styles.isEmpty()) builder.append(", block_styles=").append(block_styles);
    if (!removed_section_styles.isEmpty()) builder.append(", removed_section_styles=").append(removed_section_styles);
    if (!removed_block_styles.isEmpty()) builder.append(", removed_block_styles=").append(removed_block_styles);
    return builder.replace(0, 2, "StyleCollection{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StyleCollection, Builder> {
    public String style_version;

    public Integer data_type;

    public List<SectionStyle> section_styles;

    public List<BlockStyle> block_styles;

    public List<SectionStyle> removed_section_styles;

    public List<BlockStyle> removed_block_styles;

    public Builder() {
      // Empty mutable lists let decode() append elements directly without null checks.
      section_styles = Internal.newMutableList();
      block_styles = Internal.newMutableList();
      removed_section_styles = Internal.newMutableList();
      removed_block_styles = Internal.newMutableList();
    }

    public Builder style_version(String style_version) {
      this.style_version = style_version;
      return this;
    }

    public Builder data_type(Integer data_type) {
      this.data_type = data_type;
      return this;
    }

    public Builder section_styles(List<SectionStyle> section_styles) {
      // checkElementsNotNull rejects a null list or a null element. The caller's list is stored by
      // reference and copied only in build(), so changes the caller makes before build() still
      // show up.
      Internal.checkElementsNotNull(section_styles);
      this.section_styles = section_styles;
      return this;
    }

    public Builder block_styles(List<BlockStyle> block_styles) {
      Internal.checkElementsNotNull(block_styles);
      this.block_styles = block_styles;
      return this;
    }

    public Builder removed_section_styles(List<SectionStyle> removed_section_styles) {
      Internal.checkElementsNotNull(removed_section_styles);
      this.removed_section_styles = removed_section_styles;
      return this;
    }

    public Builder removed_block_styles(List<BlockStyle> removed_block_styles) {
      Internal.checkElementsNotNull(removed_block_styles);
      this.removed_block_styles = removed_block_styles;
      return this;
    }

    @Override
    public StyleCollection build() {
      // Unknown fields collected by addUnknownField during decode, or copied in by newBuilder, are
      // attached here.
      return new StyleCollection(style_version, data_type, section_styles, block_styles, removed_section_styles, removed_block_styles, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StyleCollection extends ProtoAdapter<StyleCollection> {
    ProtoAdapter_StyleCollection() {
      super(FieldEncoding.LENGTH_DELIMITED, StyleCollection.class);
    }

    @Override
    public int encodedSize(StyleCollection value) {
      // This must match encode() byte for byte. Null scalars add 0, and an empty repeated list
      // adds 0 because no tag is written for it.
      return (value.style_version != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.style_version) : 0)
          + (value.data_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.data_type) : 0)
          + SectionStyle.ADAPTER.asRepeated().encodedSizeWithTag(3, value.section_styles)
          + BlockStyle.ADAPTER.asRepeated().encodedSizeWithTag(4, value.block_styles)
          + SectionStyle.ADAPTER.asRepeated().encodedSizeWithTag(5, value.removed_section_styles)
          + BlockStyle.ADAPTER.asRepeated().encodedSizeWithTag(6, value.removed_block_styles)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StyleCollection value) throws IOException {
      // Known fields go out in ascending tag order, and the preserved unknown bytes go last.
      if (value.style_version != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.style_version);
      if (value.data_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.data_type);
      SectionStyle.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.section_styles);
      BlockStyle.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.block_styles);
      SectionStyle.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.removed_section_styles);
      BlockStyle.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.removed_block_styles);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StyleCollection decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 once the bytes bounded by beginMessage are used up. A repeated scalar
      // tag overwrites the earlier value, while each occurrence of tags 3 to 6 appends one
      // element.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.style_version(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.data_type(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.section_styles.add(SectionStyle.ADAPTER.decode(reader)); break;
          case 4: builder.block_styles.add(BlockStyle.ADAPTER.decode(reader)); break;
          case 5: builder.removed_section_styles.add(SectionStyle.ADAPTER.decode(reader)); break;
          case 6: builder.removed_block_styles.add(BlockStyle.ADAPTER.decode(reader)); break;
          // For an unrecognised tag, the wire type is peeked, the value is read raw so the reader
          // stays aligned, and the value is stashed for encode() to write back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be given the token from beginMessage so the reader can check it consumed exactly this
      // message's bytes.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public StyleCollection redact(StyleCollection value) {
      // No top-level field here is marked redacted, so both scalars are kept. Each list element is
      // replaced by its own adapter's redacted form. Unknown fields are dropped because their
      // content cannot be inspected.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.section_styles, SectionStyle.ADAPTER);
      Internal.redactElements(builder.block_styles, BlockStyle.ADAPTER);
      Internal.redactElements(builder.removed_section_styles, SectionStyle.ADAPTER);
      Internal.redactElements(builder.removed_block_styles, BlockStyle.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
