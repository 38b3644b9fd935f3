/*
 * Describes a section with two optional int32 counts (tags 1 and 2) and an optional layout enum
 * (tag 3), and converts it to and from protobuf bytes through the Wire runtime. Absent fields are
 * null throughout. equals, hashCode and toString skip them, encode writes nothing for them, and
 * the constructor and build never substitute the DEFAULT_ constants. Decoding reads tags into a
 * fresh Builder until the end marker. It keeps any tag it does not recognise, and any layout
 * number outside the enum, as unknown fields, so a re-encode writes them back. Changes go through
 * newBuilder, the chainable setters and build.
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

public final class AdSectionInfo extends Message<AdSectionInfo, AdSectionInfo.Builder> {
   public static final ProtoAdapter<AdSectionInfo> ADAPTER = new AdSectionInfo.ProtoAdapter_AdSectionInfo();
   private static final long serialVersionUID = 0L;
   public static final Integer DEFAULT_CONTENT_COUNT = Integer.valueOf(0);
   public static final Integer DEFAULT_MAX_OUT_SIZE = Integer.valueOf(0);
   /**
    * Declared without a value and assigned in the static block further down. Java runs static
    * initializers in text order, so this is set after ADAPTER and the two integer defaults exist.
    */
   public static final AdSectionLayoutType DEFAULT_AD_SECTION_LAYOUT_TYPE;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer content_count;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer max_out_size;
   @WireField(
      tag = 3,
      adapter = "com.tencent.qqlive.protocol.pb.AdSectionLayoutType#ADAPTER"
   )
   public final AdSectionLayoutType ad_section_layout_type;

   public AdSectionInfo(Integer content_count, Integer max_out_size, AdSectionLayoutType ad_section_layout_type) {
      this(content_count, max_out_size, ad_section_layout_type, ByteString.EMPTY);
   }

   /**
    * Values are not range-checked: negative counts are accepted and encoded as ordinary int32
    * values.
    */
   public AdSectionInfo(Integer content_count, Integer max_out_size, AdSectionLayoutType ad_section_layout_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.content_count = content_count;
      this.max_out_size = max_out_size;
      this.ad_section_layout_type = ad_section_layout_type;
   }

   public AdSectionInfo.Builder newBuilder() {
      AdSectionInfo.Builder builder = new AdSectionInfo.Builder();
      builder.content_count = this.content_count;
      builder.max_out_size = this.max_out_size;
      builder.ad_section_layout_type = this.ad_section_layout_type;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof AdSectionInfo)) {
         return false;
      } else {
         AdSectionInfo o = (AdSectionInfo)other;
         // Integers compare by value through Internal.equals, enum constants by identity through
         // Enum.equals, and unknown fields must match byte for byte.
         return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.content_count, o.content_count) && Internal.equals(this.max_out_size, o.max_out_size) && Internal.equals(this.ad_section_layout_type, o.ad_section_layout_type);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         // Each field folds in with multiplier 37, and null adds 0. Example: with unknown-fields
         // hash u, content_count 3 and the other two fields null, the result is
         // ((u*37+3)*37+0)*37+0.
         result = result * 37 + (this.content_count != null?this.content_count.hashCode():0);
         result = result * 37 + (this.max_out_size != null?this.max_out_size.hashCode():0);
         result = result * 37 + (this.ad_section_layout_type != null?this.ad_section_layout_type.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.content_count != null) {
         builder.append(", content_count=").append(this.content_count);
      }

      if(this.max_out_size != null) {
         builder.append(", max_out_size=").append(this.max_out_size);
      }

      if(this.ad_section_layout_type != null) {
         builder.append(", ad_section_layout_type=").append(this.ad_section_layout_type);
      }

      // Drops the ", " that begins the first appended part; with every field null the output is
      // AdSectionInfo{}.
      return builder.replace(0, 2, "AdSectionInfo{").append('}').toString();
   }

   static {
      DEFAULT_AD_SECTION_LAYOUT_TYPE = AdSectionLayoutType.AD_SECTION_LAYOUT_TYPE_VERTICAL;
   }

   private static final class ProtoAdapter_AdSectionInfo extends ProtoAdapter<AdSectionInfo> {
      ProtoAdapter_AdSectionInfo() {
         super(FieldEncoding.LENGTH_DELIMITED, AdSectionInfo.class);
      }

      public int encodedSize(AdSectionInfo value) {
         // Under protobuf rules a negative int32 is written as a ten-byte varint, so a negative
         // count costs more bytes than a positive one. This sum must match what encode writes.
         return (value.content_count != null?ProtoAdapter.INT32.encodedSizeWithTag(1, value.content_count):0) + (value.max_out_size != null?ProtoAdapter.INT32.encodedSizeWithTag(2, value.max_out_size):0) + (value.ad_section_layout_type != null?AdSectionLayoutType.ADAPTER.encodedSizeWithTag(3, value.ad_section_layout_type):0) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, AdSectionInfo value) throws IOException {
         if(value.content_count != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.content_count);
         }

         if(value.max_out_size != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_out_size);
         }

         if(value.ad_section_layout_type != null) {
            AdSectionLayoutType.ADAPTER.encodeWithTag(writer, 3, value.ad_section_layout_type);
         }

         // Unknown fields, including any layout numbers kept during decode, are written last.
         writer.writeBytes(value.unknownFields());
      }

      public AdSectionInfo decode(ProtoReader reader) throws IOException {
         Builder builder = new Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            switch(tag) {
            case -1:
               reader.endMessage(token);
               return builder.build();
            case 1:
               // A later repeat of tag 1 or 2 overwrites the earlier value.
               builder.content_count(ProtoAdapter.INT32.decode(reader));
               break;
            case 2:
               builder.max_out_size(ProtoAdapter.INT32.decode(reader));
               break;
            case 3:
               try {
                  // The enum adapter throws when the number read has no constant, for example 2.
                  // The catch records that number as an unknown varint under tag 3 and leaves the
                  // field as it was, so decoding goes on instead of failing.
                  builder.ad_section_layout_type(AdSectionLayoutType.ADAPTER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // keep unrecognized enum values as unknown varint fields
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            default:
               // Other tags are captured raw under their own encoding.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      public AdSectionInfo redact(AdSectionInfo value) {
         AdSectionInfo.Builder builder = value.newBuilder();
         // All fields are plain numbers or an enum, so redaction only removes the unknown fields,
         // including any kept layout numbers.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<AdSectionInfo, AdSectionInfo.Builder> {
      public Integer content_count;
      public Integer max_out_size;
      public AdSectionLayoutType ad_section_layout_type;

      /**
       * Setters assign without checks and return the builder for chaining.
       */
      public AdSectionInfo.Builder content_count(Integer content_count) {
         this.content_count = content_count;
         return this;
      }

      public AdSectionInfo.Builder max_out_size(Integer max_out_size) {
         this.max_out_size = max_out_size;
         return this;
      }

      public AdSectionInfo.Builder ad_section_layout_type(AdSectionLayoutType ad_section_layout_type) {
         this.ad_section_layout_type = ad_section_layout_type;
         return this;
      }

      public AdSectionInfo build() {
         return new AdSectionInfo(this.content_count, this.max_out_size, this.ad_section_layout_type, super.buildUnknownFields());
      }
   }
}
