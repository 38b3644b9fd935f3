/*
 * Wraps a repeated list of ImageTagText entries under field tag 1 and converts it to and from the
 * protocol buffer wire format. The message keeps an unmodifiable copy of the list. newBuilder
 * hands back a mutable copy for edits, and build makes a new immutable message from it. Decoding
 * appends entries in arrival order and keeps unrecognised tags as unknown fields, which encode
 * writes after the list.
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

public final class ImageTagTextList extends Message<ImageTagTextList, ImageTagTextList.Builder> {
  public static final ProtoAdapter<ImageTagTextList> ADAPTER = new ProtoAdapter_ImageTagTextList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      label = WireField.Label.REPEATED,
      adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER"
  )
  public final List<ImageTagText> tag_list;

  public ImageTagTextList(List<ImageTagText> tag_list) {
    this(tag_list, ByteString.EMPTY);
  }

  public ImageTagTextList(List<ImageTagText> tag_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies into an unmodifiable list, so the caller's or a Builder's later changes cannot reach
    // it. A null list is rejected with an exception.
    this.tag_list = Internal.immutableCopyOf("tag_list", tag_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the list into a new mutable one so that Builder edits stay separate from this
    // message.
    builder.tag_list = Internal.copyOf("tag_list", this.tag_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ImageTagTextList)) return false;
    ImageTagTextList o = (ImageTagTextList) other;
    // Two lists with the same entries but different unknown bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && tag_list.equals(o.tag_list);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited field, using 0 as the not-yet-computed marker. A real hash
    // of 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + tag_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!tag_list.isEmpty()) builder.append(", tag_list=").append(tag_list);
    // An empty list appends nothing, so replace only inserts the prefix and the output is
    // ImageTagTextList{}.
    return builder.replace(0, 2, "ImageTagTextList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ImageTagTextList, Builder> {
    public List<ImageTagText> tag_list;

    public Builder() {
      // Starts empty so decode can append entries straight to it.
      tag_list = Internal.newMutableList();
    }

    public Builder tag_list(List<ImageTagText> tag_list) {
      // Throws on a null list or a null entry. The given list is kept by reference until build
      // copies it.
      Internal.checkElementsNotNull(tag_list);
      this.tag_list = tag_list;
      return this;
    }

    @Override
    public ImageTagTextList build() {
      return new ImageTagTextList(tag_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ImageTagTextList extends ProtoAdapter<ImageTagTextList> {
    ProtoAdapter_ImageTagTextList() {
      super(FieldEncoding.LENGTH_DELIMITED, ImageTagTextList.class);
    }

    @Override
    public int encodedSize(ImageTagTextList value) {
      // Each entry adds one key byte, a varint length and its body. For example, a 4-byte entry
      // adds 1 + 1 + 4 = 6. encode must write exactly this many bytes.
      return ImageTagText.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tag_list) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ImageTagTextList value) throws IOException {
      ImageTagText.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tag_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ImageTagTextList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record holds one entry, so three entries arrive as three records appended
          // in order.
          case 1: builder.tag_list.add(ImageTagText.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must receive the token from beginMessage to leave this message's bounds correctly.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ImageTagTextList redact(ImageTagTextList value) {
      Builder builder = value.newBuilder();
      // Each entry goes through ImageTagText's redact, which redacts its nested messages, and the
      // list's own unknown fields are dropped.
      Internal.redactElements(builder.tag_list, ImageTagText.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
