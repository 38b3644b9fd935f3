/*
 * Holds an ordered list of ImageInfo messages and converts it to and from the protocol buffer wire
 * format under field tag 1. A message keeps an unmodifiable copy of the list. Edits go through
 * newBuilder, which returns a Builder holding a mutable copy, and build then makes a new immutable
 * message. The nested adapter appends each tag-1 record in arrival order when decoding. It keeps
 * any other tag as unknown fields, which encode writes back after the list.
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

/**
 * 图片配置列表
 */
public final class ImageInfoList extends Message<ImageInfoList, ImageInfoList.Builder> {
  public static final ProtoAdapter<ImageInfoList> ADAPTER = new ProtoAdapter_ImageInfoList();

  private static final long serialVersionUID = 0L;

  /**
   * 图片配置
   */
  @WireField(
      tag = 1,
      label = WireField.Label.REPEATED,
      adapter = "com.tencent.qqlive.protocol.pb.ImageInfo#ADAPTER"
  )
  public final List<ImageInfo> images;

  public ImageInfoList(List<ImageInfo> images) {
    this(images, ByteString.EMPTY);
  }

  public ImageInfoList(List<ImageInfo> images, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies into an unmodifiable list, so later changes to the caller's or a Builder's list never
    // show here. A null list is rejected with an exception.
    this.images = Internal.immutableCopyOf("images", images);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the Builder its own mutable copy, so adding or removing there cannot touch this
    // message's list.
    builder.images = Internal.copyOf("images", this.images);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ImageInfoList)) return false;
    ImageInfoList o = (ImageInfoList) other;
    // Unknown fields count toward equality, so lists with the same images but different
    // unrecognised tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && images.equals(o.images);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A message
    // whose hash really is 0 is recomputed on each call, which is harmless because all fields are
    // final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + images.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!images.isEmpty()) builder.append(", images=").append(images);
    // The replace call overwrites the leading ", " with the class prefix. With an empty list the
    // buffer is empty, so the prefix is only inserted and the result is ImageInfoList{}.
    return builder.replace(0, 2, "ImageInfoList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ImageInfoList, Builder> {
    /**
     * 图片配置
     */
    public List<ImageInfo> images;

    public Builder() {
      // Starts empty so that decode can append elements to it directly.
      images = Internal.newMutableList();
    }

    /**
     * 图片配置
     */
    public Builder images(List<ImageInfo> images) {
      // Rejects a null list or any null element. The list itself is stored, not copied, so changes
      // the caller makes before build are still picked up.
      Internal.checkElementsNotNull(images);
      this.images = images;
      return this;
    }

    @Override
    public ImageInfoList build() {
      return new ImageInfoList(images, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ImageInfoList extends ProtoAdapter<ImageInfoList> {
    ProtoAdapter_ImageInfoList() {
      super(FieldEncoding.LENGTH_DELIMITED, ImageInfoList.class);
    }

    @Override
    public int encodedSize(ImageInfoList value) {
      // Each element costs one key byte for tag 1, its length as a varint, and its body. For
      // example, a 5-byte element adds 1 + 1 + 5 = 7. This must stay in step with encode.
      return ImageInfo.ADAPTER.asRepeated().encodedSizeWithTag(
          1, value.images)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ImageInfoList value) throws IOException {
      ImageInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.images);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ImageInfoList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. The token from beginMessage must be
      // handed back to endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 record carries one element, so three images arrive as three records
            // appended in order.
            builder.images.add(ImageInfo.ADAPTER.decode(reader));
            break;
          }
          default: {
            // Tags not declared here are read with the encoding their key states and kept, so they
            // survive a decode and encode round trip.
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
    public ImageInfoList redact(ImageInfoList value) {
      Builder builder = value.newBuilder();
      // Passes each element through ImageInfo's own redact, then drops unknown fields.
      Internal.redactElements(builder.images, ImageInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
