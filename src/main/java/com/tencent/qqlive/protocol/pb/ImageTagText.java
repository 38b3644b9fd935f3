/*
 * Describes one tag entry made of text, an image address, an Operation, ExtraData and a left or
 * right position, and converts it to and from the protocol buffer wire format under tags 1 to 5.
 * Each field stays null when absent. encodedSize and encode both skip null fields, so their checks
 * must match. Decoding fills a Builder field by field. Unknown tags and unrecognised position
 * numbers are kept as unknown fields and written back after the known ones.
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

/**
 * 文本行配置
 */
public final class ImageTagText extends Message<ImageTagText, ImageTagText.Builder> {
  public static final ProtoAdapter<ImageTagText> ADAPTER = new ProtoAdapter_ImageTagText();

  public static final ImageTagPosition DEFAULT_TAG_POSITION = ImageTagPosition.IMAGE_TAG_POSTION_UNSPECIFIED;

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TEXT = "";

  public static final String DEFAULT_IMG_URL = "";

  /**
   * 文本内容
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String text;

  /**
   * 图片地址
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String img_url;

  @WireField(
      tag = 3,
      adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER"
  )
  public final Operation operation;

  @WireField(
      tag = 4,
      adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER"
  )
  public final ExtraData extra_data;

  /**
   * 左右位置
   */
  @WireField(
      tag = 5,
      adapter = "com.tencent.qqlive.protocol.pb.ImageTagPosition#ADAPTER"
  )
  public final ImageTagPosition tag_position;

  public ImageTagText(String text, String img_url, Operation operation, ExtraData extra_data, ImageTagPosition tag_position) {
    this(text, img_url, operation, extra_data, tag_position, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given. A null means the field is absent, not set to a DEFAULT_
   * constant.
   */
  public ImageTagText(String text, String img_url, Operation operation, ExtraData extra_data, ImageTagPosition tag_position, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text = text;
    this.img_url = img_url;
    this.operation = operation;
    this.extra_data = extra_data;
    this.tag_position = tag_position;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes into a fresh Builder, so edits there leave this
    // message unchanged.
    Builder builder = new Builder();
    builder.text = text;
    builder.img_url = img_url;
    builder.operation = operation;
    builder.extra_data = extra_data;
    builder.tag_position = tag_position;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ImageTagText)) return false;
    ImageTagText o = (ImageTagText) other;
    // Unknown fields count toward equality. Internal.equals treats two nulls as equal and a null
    // and a non-null as unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(text, o.text)
        && Internal.equals(img_url, o.img_url)
        && Internal.equals(operation, o.operation)
        && Internal.equals(extra_data, o.extra_data)
        && Internal.equals(tag_position, o.tag_position);
  }

  @Override
  public int hashCode() {
    // Starts from the unknown-field hash and folds in each field as result * 37 + hash, with 0 for
    // a null field. The total is cached in the inherited field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (img_url != null ? img_url.hashCode() : 0);
      result = result * 37 + (operation != null ? operation.hashCode() : 0);
      result = result * 37 + (extra_data != null ? extra_data.hashCode() : 0);
      result = result * 37 + (tag_position != null ? tag_position.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (text != null) builder.append(", text=").append(text);
    if (img_url != null) builder.append(", img_url=").append(img_url);
    if (operation != null) builder.append(", operation=").append(operation);
    if (extra_data != null) builder.append(", extra_data=").append(extra_data);
    if (tag_position != null) builder.append(", tag_position=").append(tag_position);
    // Only non-null fields are listed. The first field's leading ", " is overwritten by the
    // prefix, so a message with no fields prints ImageTagText{}.
    return builder.replace(0, 2, "ImageTagText{").append('}').toString();
  }

  /**
   * Mutable staging area for a message. Setters only assign, return the builder for chaining, and
   * accept null to clear a field.
   */
  public static final class Builder extends Message.Builder<ImageTagText, Builder> {
    /**
     * 文本内容
     */
    public String text;

    /**
     * 图片地址
     */
    public String img_url;

    public Operation operation;

    public ExtraData extra_data;

    /**
     * 左右位置
     */
    public ImageTagPosition tag_position;

    public Builder() {
    }

    /**
     * 文本内容
     */
    public Builder text(String text) {
      this.text = text;
      return this;
    }

    /**
     * 图片地址
     */
    public Builder img_url(String img_url) {
      this.img_url = img_url;
      return this;
    }

    public Builder operation(Operation operation) {
      this.operation = operation;
      return this;
    }

    public Builder extra_data(ExtraData extra_data) {
      this.extra_data = extra_data;
      return this;
    }

    /**
     * 左右位置
     */
    public Builder tag_position(ImageTagPosition tag_position) {
      this.tag_position = tag_position;
      return this;
    }

    @Override
    public ImageTagText build() {
      // Combines the current fields with the unknown fields gathered by addUnknownField during
      // decoding or copied in by newBuilder.
      return new ImageTagText(text, img_url, operation, extra_data, tag_position, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ImageTagText extends ProtoAdapter<ImageTagText> {
    ProtoAdapter_ImageTagText() {
      super(FieldEncoding.LENGTH_DELIMITED, ImageTagText.class);
    }

    @Override
    public int encodedSize(ImageTagText value) {
      // Sums the tagged size of each non-null field plus the raw unknown bytes. For example, text
      // "ab" adds one key byte, one length byte and 2 content bytes, 4 in all.
      return (value.text != null ? STRING.encodedSizeWithTag(1, value.text) : 0)
          + (value.img_url != null ? STRING.encodedSizeWithTag(2, value.img_url) : 0)
          + (value.operation != null ? Operation.ADAPTER.encodedSizeWithTag(3, value.operation): 0)
          + (value.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(4, value.extra_data): 0)
          + (value.tag_position != null ? ImageTagPosition.ADAPTER.encodedSizeWithTag(5, value.tag_position): 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ImageTagText value) throws IOException {
      // Writes the known fields in tag order and then the preserved unknown bytes. Unknown fields
      // that arrived between known ones therefore come out after them.
      if (value.text != null) STRING.encodeWithTag(writer, 1, value.text);
      if (value.img_url != null) STRING.encodeWithTag(writer, 2, value.img_url);
      if (value.operation != null)  Operation.ADAPTER.encodeWithTag(writer, 3, value.operation);
      if (value.extra_data != null)  ExtraData.ADAPTER.encodeWithTag(writer, 4, value.extra_data);
      if (value.tag_position != null)  ImageTagPosition.ADAPTER.encodeWithTag(writer, 5, value.tag_position);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ImageTagText decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, nested messages included, so the last
          // occurrence wins.
          case 1: builder.text(STRING.decode(reader)); break;
          case 2: builder.img_url(STRING.decode(reader)); break;
          case 3: builder.operation(Operation.ADAPTER.decode(reader)); break;
          case 4: builder.extra_data(ExtraData.ADAPTER.decode(reader)); break;
          case 5:
            // A position number not in ImageTagPosition makes the adapter throw. Catching it keeps
            // the raw number as an unknown varint under tag 5, so it survives re-encoding while
            // tag_position is left unset.
            try {
              builder.tag_position(ImageTagPosition.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          default: {
            // Tags not declared here are read with the encoding their key states and stored as
            // unknown fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Hands back the token from beginMessage, returning the reader to the enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ImageTagText redact(ImageTagText value) {
      Builder builder = value.newBuilder();
      // Only the two nested messages are redacted, each through its own adapter. text, img_url and
      // tag_position pass through unchanged, and unknown fields are dropped.
      if (builder.operation != null) builder.operation = Operation.ADAPTER.redact(builder.operation);
      if (builder.extra_data != null) builder.extra_data = ExtraData.ADAPTER.redact(builder.extra_data);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
