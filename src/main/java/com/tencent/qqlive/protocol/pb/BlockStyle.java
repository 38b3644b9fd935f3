/*
 * Immutable protobuf message that describes how a block is styled: a section type and layout
 * number, a block type and style number, a stylesheet name, and a map of named style entries. A
 * Builder collects the values and build() freezes them into a BlockStyle; newBuilder() goes the
 * other way by copying them back. The nested adapter writes fields under tags 1 to 6 and reads
 * them back into a Builder. Any tag or enum number it does not recognise is kept as unknown
 * fields, so re-encoding does not lose it. equals and hashCode include those unknown fields, while
 * toString leaves them out.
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
import java.util.Map;

public final class BlockStyle extends Message<BlockStyle, BlockStyle.Builder> {
  public static final ProtoAdapter<BlockStyle> ADAPTER = new ProtoAdapter_BlockStyle();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default; the constructor and decode leave a missing field null rather than putting
   * this value in.
   */
  public static final SectionType DEFAULT_SECTION_TYPE = SectionType.SECTION_TYPE_SINGLE_BLOCK;

  public static final Integer DEFAULT_SECTION_LAYOUT_TYPE = 0;

  public static final BlockType DEFAULT_BLOCK_TYPE = BlockType.BLOCK_TYPE_POSTER;

  public static final Integer DEFAULT_BLOCK_STYLE_TYPE = 0;

  public static final String DEFAULT_CSS_NAME = "";

  /**
   * Tags are the protobuf field numbers. Tags 1 and 3 go through enum adapters, and a null field
   * means "absent" and is skipped by encode and encodedSize.
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.SectionType#ADAPTER"
  )
  public final SectionType section_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer section_layout_type;

  @WireField(
      tag = 3,
      adapter = "com.tencent.qqlive.protocol.pb.BlockType#ADAPTER"
  )
  public final BlockType block_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer block_style_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String css_name;

  /**
   * On the wire, each map entry is its own length-delimited tag-6 record holding a key and a
   * value. After construction this field is never null, because the constructor stores an
   * immutable copy.
   */
  @WireField(
      tag = 6,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.tencent.qqlive.protocol.pb.CommonStyleMap#ADAPTER"
  )
  public final Map<String, CommonStyleMap> style_sheet;

  public BlockStyle(SectionType section_type, Integer section_layout_type, BlockType block_type, Integer block_style_type, String css_name, Map<String, CommonStyleMap> style_sheet) {
    this(section_type, section_layout_type, block_type, block_style_type, css_name, style_sheet, ByteString.EMPTY);
  }

  /**
   * Used by build() and the shorter constructor. unknownFields carries the raw bytes of
   * unrecognised tags. The map is copied here, so later changes to the caller's or the builder's
   * map do not reach this message.
   */
  public BlockStyle(SectionType section_type, Integer section_layout_type, BlockType block_type, Integer block_style_type, String css_name, Map<String, CommonStyleMap> style_sheet, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.section_type = section_type;
    this.section_layout_type = section_layout_type;
    this.block_type = block_type;
    this.block_style_type = block_style_type;
    this.css_name = css_name;
    this.style_sheet = Internal.immutableCopyOf("style_sheet", style_sheet);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.section_type = section_type;
    builder.section_layout_type = section_layout_type;
    builder.block_type = block_type;
    builder.block_style_type = block_style_type;
    builder.css_name = css_name;
    // A mutable copy, so edits on the builder leave this message's immutable map alone. The
    // unknown fields are added too, so a round trip through the builder keeps them.
    builder.style_sheet = Internal.copyOf("style_sheet", style_sheet);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BlockStyle)) return false;
    BlockStyle o = (BlockStyle) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(section_type, o.section_type)
        && Internal.equals(section_layout_type, o.section_layout_type)
        && Internal.equals(block_type, o.block_type)
        && Internal.equals(block_style_type, o.block_style_type)
        && Internal.equals(css_name, o.css_name)
        && style_sheet.equals(o.style_sheet);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, which works because every field is final. A
    // value of 0 means "not yet computed", so a message whose real hash is 0 is recomputed on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (section_type != null ? section_type.hashCode() : 0);
      result = result * 37 + (section_layout_type != null ? section_layout_type.hashCode() : 0);
      result = result * 37 + (block_type != null ? block_type.hashCode() : 0);
      result = result * 37 + (block_style_type != null ? block_style_type.hashCode() : 0);
      result = result * 37 + (css_name != null ? css_name.hashCode() : 0);
      result = result * 37 + style_sheet.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (section_type != null) builder.append(", section_type=").append(section_type);
    if (section_layout_type != null) builder.append(", section_layout_type=").append(section_layout_type);
    if (block_type != null) builder.append(", block_type=").append(block_type);
    if (block_style_type != null) builder.append(", block_style_type=").append(block_style_type);
    if (css_name != null) builder.append(", css_name=").append(css_name);
    if (!style_sheet.isEmpty()) builder.append(", style_sheet=").append(style_sheet);
    // Each part starts with ", ", so replacing the first two characters adds the class-name
    // prefix. For example, with only css_name "a" set the result is "BlockStyle{css_name=a}". With
    // nothing set the builder is empty, replace clamps its end to 0, and the result is
    // "BlockStyle{}".
    return builder.replace(0, 2, "BlockStyle{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BlockStyle, Builder> {
    public SectionType section_type;

    public Integer section_layout_type;

    public BlockType block_type;

    public Integer block_style_type;

    public String css_name;

    public Map<String, CommonStyleMap> style_sheet;

    /**
     * Starts with an empty mutable map so decode can putAll into it without a null check.
     */
    public Builder() {
      style_sheet = Internal.newMutableMap();
    }

    public Builder section_type(SectionType section_type) {
      this.section_type = section_type;
      return this;
    }

    public Builder section_layout_type(Integer section_layout_type) {
      this.section_layout_type = section_layout_type;
      return this;
    }

    public Builder block_type(BlockType block_type) {
      this.block_type = block_type;
      return this;
    }

    public Builder block_style_type(Integer block_style_type) {
      this.block_style_type = block_style_type;
      return this;
    }

    public Builder css_name(String css_name) {
      this.css_name = css_name;
      return this;
    }

    public Builder style_sheet(Map<String, CommonStyleMap> style_sheet) {
      // Rejects null keys or values. The map is stored by reference and only copied when build()
      // runs.
      Internal.checkElementsNotNull(style_sheet);
      this.style_sheet = style_sheet;
      return this;
    }

    @Override
    public BlockStyle build() {
      return new BlockStyle(section_type, section_layout_type, block_type, block_style_type, css_name, style_sheet, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BlockStyle extends ProtoAdapter<BlockStyle> {
    /**
     * Map adapter with string keys and CommonStyleMap values, created once per adapter instance.
     */
    private final ProtoAdapter<Map<String, CommonStyleMap>> style_sheet = ProtoAdapter.newMapAdapter(STRING, CommonStyleMap.ADAPTER);

    ProtoAdapter_BlockStyle() {
      super(FieldEncoding.LENGTH_DELIMITED, BlockStyle.class);
    }

    @Override
    public int encodedSize(BlockStyle value) {
      // Must match encode field by field, with the same null checks and tags, because this size is
      // used as the length prefix when the message is nested.
      return (value.section_type != null ? SectionType.ADAPTER.encodedSizeWithTag(1, value.section_type) : 0)
          + (value.section_layout_type != null ? INT32.encodedSizeWithTag(2, value.section_layout_type) : 0)
          + (value.block_type != null ? BlockType.ADAPTER.encodedSizeWithTag(3, value.block_type) : 0)
          + (value.block_style_type != null ? INT32.encodedSizeWithTag(4, value.block_style_type) : 0)
          + (value.css_name != null ? STRING.encodedSizeWithTag(5, value.css_name) : 0)
          + style_sheet.encodedSizeWithTag(6, value.style_sheet)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BlockStyle value) throws IOException {
      if (value.section_type != null) SectionType.ADAPTER.encodeWithTag(writer, 1, value.section_type);
      if (value.section_layout_type != null) INT32.encodeWithTag(writer, 2, value.section_layout_type);
      if (value.block_type != null) BlockType.ADAPTER.encodeWithTag(writer, 3, value.block_type);
      if (value.block_style_type != null) INT32.encodeWithTag(writer, 4, value.block_style_type);
      if (value.css_name != null) STRING.encodeWithTag(writer, 5, value.css_name);
      style_sheet.encodeWithTag(writer, 6, value.style_sheet);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BlockStyle decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 once they
      // are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An enum number with no matching constant throws EnumConstantNotFoundException. The
              // catch stores the number as an unknown varint under the same tag, so re-encoding
              // writes it back unchanged.
              builder.section_type(SectionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.section_layout_type(INT32.decode(reader)); break;
          case 3: {
            try {
              builder.block_type(BlockType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.block_style_type(INT32.decode(reader)); break;
          case 5: builder.css_name(STRING.decode(reader)); break;
          // Each tag-6 record decodes to a one-entry map, and putAll adds it to the entries so
          // far. If a key repeats, the later entry replaces the earlier one.
          case 6: builder.style_sheet.putAll(style_sheet.decode(reader)); break;
          // For an unrecognised tag, the encoding is peeked first so the matching raw adapter can
          // read the value, which is then kept as an unknown field.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public BlockStyle redact(BlockStyle value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.style_sheet, CommonStyleMap.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
