/*
 * Immutable Wire protobuf message for a feed video poster. It groups an image poster, video info,
 * video property, an auto-play interval, a play-finish mask, an exposure type and full-screen info
 * under tags 1 to 7. Instances are made through the nested Builder, or decoded by the private
 * adapter exposed as ADAPTER, which also sizes, encodes and redacts them. Decoding fills a Builder
 * tag by tag and then calls build(). newBuilder() copies a message back into a Builder, which
 * redact uses to rebuild it with redacted nested messages. Bytes for tags this class does not know
 * are kept as unknown fields, so they survive a decode and re-encode.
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

public final class AdFeedVideoPoster extends Message<AdFeedVideoPoster, AdFeedVideoPoster.Builder> {
   /**
    * Shared adapter passed to Message by every constructor; serialization and parsing of this type
    * all go through it. It is declared before the static block, so it already exists when the
    * defaults below are assigned.
    */
   public static final ProtoAdapter<AdFeedVideoPoster> ADAPTER = new AdFeedVideoPoster.ProtoAdapter_AdFeedVideoPoster();
   /**
    * Defaults for the exposure type and the interval, assigned in the static block at the end of
    * the class. Nothing in this class puts them in place of a null field: a message decoded
    * without tag 4 or tag 6 keeps null there.
    */
   public static final AdExposureType DEFAULT_EXPOSURE_TYPE;
   public static final Long DEFAULT_AUTO_PLAY_NEXT_VIDEO_INTERVAL;
   private static final long serialVersionUID = 0L;
   /**
    * Every field is nullable, and null means the tag is absent. encode, encodedSize and toString
    * all skip null fields.
    */
   @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.AdFeedImagePoster#ADAPTER"
   )
   public final AdFeedImagePoster image_poster;
   @WireField(
      tag = 2,
      adapter = "com.tencent.qqlive.protocol.pb.AdFeedVideoInfo#ADAPTER"
   )
   public final AdFeedVideoInfo video_info;
   @WireField(
      tag = 3,
      adapter = "com.tencent.qqlive.protocol.pb.AdFeedVideoProperty#ADAPTER"
   )
   public final AdFeedVideoProperty video_property;
   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public final Long auto_play_next_video_interval;
   @WireField(
      tag = 5,
      adapter = "com.tencent.qqlive.protocol.pb.AdPlayFinishMaskInfo#ADAPTER"
   )
   public final AdPlayFinishMaskInfo mask_info;
   /**
    * Enum field. On decode, a number that AdExposureType does not define never lands here; it is
    * kept among the unknown fields instead.
    */
   @WireField(
      tag = 6,
      adapter = "com.tencent.qqlive.protocol.pb.AdExposureType#ADAPTER"
   )
   public final AdExposureType exposure_type;
   @WireField(
      tag = 7,
      adapter = "com.tencent.qqlive.protocol.pb.AdFeedVideoFullScreenInfo#ADAPTER"
   )
   public final AdFeedVideoFullScreenInfo full_screen_info;

   /**
    * Convenience constructor for messages built in code. It delegates with ByteString.EMPTY, so
    * the message carries no unknown fields.
    */
   public AdFeedVideoPoster(AdFeedImagePoster image_poster, AdFeedVideoInfo video_info, AdFeedVideoProperty video_property, Long auto_play_next_video_interval, AdPlayFinishMaskInfo mask_info, AdExposureType exposure_type, AdFeedVideoFullScreenInfo full_screen_info) {
      this(image_poster, video_info, video_property, auto_play_next_video_interval, mask_info, exposure_type, full_screen_info, ByteString.EMPTY);
   }

   /**
    * Stores each argument as given, with no null checks, so any field may be null. The
    * unknownFields bytes are handed to Message and are written back unchanged after the known
    * fields on encode.
    */
   public AdFeedVideoPoster(AdFeedImagePoster image_poster, AdFeedVideoInfo video_info, AdFeedVideoProperty video_property, Long auto_play_next_video_interval, AdPlayFinishMaskInfo mask_info, AdExposureType exposure_type, AdFeedVideoFullScreenInfo full_screen_info, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.image_poster = image_poster;
      this.video_info = video_info;
      this.video_property = video_property;
      this.auto_play_next_video_interval = auto_play_next_video_interval;
      this.mask_info = mask_info;
      this.exposure_type = exposure_type;
      this.full_screen_info = full_screen_info;
   }

   /**
    * Puts every field reference and the unknown fields into a fresh Builder, so calling build() on
    * it without changes yields a message equal to this one. Nested messages are shared by
    * reference, not rebuilt.
    */
   public AdFeedVideoPoster.Builder newBuilder() {
      AdFeedVideoPoster.Builder builder = new AdFeedVideoPoster.Builder();
      builder.image_poster = this.image_poster;
      builder.video_info = this.video_info;
      builder.video_property = this.video_property;
      builder.auto_play_next_video_interval = this.auto_play_next_video_interval;
      builder.mask_info = this.mask_info;
      builder.exposure_type = this.exposure_type;
      builder.full_screen_info = this.full_screen_info;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Equal only to another AdFeedVideoPoster whose unknown-field bytes and all seven fields match;
    * Internal.equals treats two nulls as equal. Two messages with identical known fields but
    * different unknown bytes, such as one decoded with an extra tag 9, are not equal.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if(other != this) {
         if(!(other instanceof AdFeedVideoPoster)) {
            result = false;
         } else {
            AdFeedVideoPoster poster = (AdFeedVideoPoster)other;
            if(!this.unknownFields().equals(poster.unknownFields()) || !Internal.equals(this.image_poster, poster.image_poster) || !Internal.equals(this.video_info, poster.video_info) || !Internal.equals(this.video_property, poster.video_property) || !Internal.equals(this.auto_play_next_video_interval, poster.auto_play_next_video_interval) || !Internal.equals(this.mask_info, poster.mask_info) || !Internal.equals(this.exposure_type, poster.exposure_type) || !Internal.equals(this.full_screen_info, poster.full_screen_info)) {
               result = false;
            }
         }
      }

      return result;
   }

   /**
    * Computed once and cached in the hashCode field inherited from Message, where 0 means not yet
    * computed. A result that happens to be 0 is recomputed on each call but stays the same. Fields
    * are folded in tag order with multiplier 37, and a null field adds 0. The same fields are
    * compared in equals, so equal messages hash alike.
    */
   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.image_poster != null ? this.image_poster.hashCode() : 0);
         result = result * 37 + (this.video_info != null ? this.video_info.hashCode() : 0);
         result = result * 37 + (this.video_property != null ? this.video_property.hashCode() : 0);
         result = result * 37 + (this.auto_play_next_video_interval != null ? this.auto_play_next_video_interval.hashCode() : 0);
         result = result * 37 + (this.mask_info != null ? this.mask_info.hashCode() : 0);
         result = result * 37 + (this.exposure_type != null ? this.exposure_type.hashCode() : 0);
         result = result * 37 + (this.full_screen_info != null ? this.full_screen_info.hashCode() : 0);
         this.hashCode = result;
      }

      return this.hashCode;
   }

   /**
    * Appends ", name=value" only for non-null fields, then replaces the first two characters, the
    * leading ", ", with the class prefix. With only video_info set this gives
    * "AdFeedVideoPoster{video_info=...}". With nothing set, replace on the empty builder still
    * yields "AdFeedVideoPoster{}". Unknown fields are never printed.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.image_poster != null) {
         builder.append(", image_poster=").append(this.image_poster);
      }

      if(this.video_info != null) {
         builder.append(", video_info=").append(this.video_info);
      }

      if(this.video_property != null) {
         builder.append(", video_property=").append(this.video_property);
      }

      if(this.auto_play_next_video_interval != null) {
         builder.append(", auto_play_next_video_interval=").append(this.auto_play_next_video_interval);
      }

      if(this.mask_info != null) {
         builder.append(", mask_info=").append(this.mask_info);
      }

      if(this.exposure_type != null) {
         builder.append(", exposure_type=").append(this.exposure_type);
      }

      if(this.full_screen_info != null) {
         builder.append(", full_screen_info=").append(this.full_screen_info);
      }

      StringBuilder result = builder.replace(0, 2, "AdFeedVideoPoster{");
      result.append('}');
      return result.toString();
   }

   static {
      DEFAULT_AUTO_PLAY_NEXT_VIDEO_INTERVAL = Long.valueOf(0L);
      DEFAULT_EXPOSURE_TYPE = AdExposureType.AD_EXPOSURE_TYPE_UNKNOWN;
   }

   /**
    * Adapter that sizes, writes, reads and redacts this message as a length-delimited protobuf
    * field.
    */
   private static final class ProtoAdapter_AdFeedVideoPoster extends ProtoAdapter<AdFeedVideoPoster> {
      ProtoAdapter_AdFeedVideoPoster() {
         super(FieldEncoding.LENGTH_DELIMITED, AdFeedVideoPoster.class);
      }

      /**
       * Sums the tagged size of each non-null field plus the raw unknown-field bytes. The total
       * must match exactly what encode writes, because Wire uses it for the length prefix when
       * this message is nested. Example: with only auto_play_next_video_interval = 5 set and no
       * unknown fields, the size is 2 bytes, one for the key of tag 4 and one for the varint 5.
       */
      public int encodedSize(AdFeedVideoPoster poster) {
         int imagePosterSize;
         if(poster.image_poster != null) {
            imagePosterSize = AdFeedImagePoster.ADAPTER.encodedSizeWithTag(1, poster.image_poster);
         } else {
            imagePosterSize = 0;
         }

         int videoInfoSize;
         if(poster.video_info != null) {
            videoInfoSize = AdFeedVideoInfo.ADAPTER.encodedSizeWithTag(2, poster.video_info);
         } else {
            videoInfoSize = 0;
         }

         int videoPropertySize;
         if(poster.video_property != null) {
            videoPropertySize = AdFeedVideoProperty.ADAPTER.encodedSizeWithTag(3, poster.video_property);
         } else {
            videoPropertySize = 0;
         }

         int intervalSize;
         if(poster.auto_play_next_video_interval != null) {
            intervalSize = ProtoAdapter.INT64.encodedSizeWithTag(4, poster.auto_play_next_video_interval);
         } else {
            intervalSize = 0;
         }

         int maskInfoSize;
         if(poster.mask_info != null) {
            maskInfoSize = AdPlayFinishMaskInfo.ADAPTER.encodedSizeWithTag(5, poster.mask_info);
         } else {
            maskInfoSize = 0;
         }

         int exposureTypeSize;
         if(poster.exposure_type != null) {
            exposureTypeSize = AdExposureType.ADAPTER.encodedSizeWithTag(6, poster.exposure_type);
         } else {
            exposureTypeSize = 0;
         }

         int fullScreenInfoSize;
         if(poster.full_screen_info != null) {
            fullScreenInfoSize = AdFeedVideoFullScreenInfo.ADAPTER.encodedSizeWithTag(7, poster.full_screen_info);
         } else {
            fullScreenInfoSize = 0;
         }

         return exposureTypeSize + (imagePosterSize + videoInfoSize + videoPropertySize + intervalSize + maskInfoSize) + fullScreenInfoSize + poster.unknownFields().size();
      }

      /**
       * Writes non-null fields in tag order 1 to 7, then appends the unknown-field bytes
       * unchanged. A null field is simply absent and decodes back as null.
       */
      public void encode(ProtoWriter writer, AdFeedVideoPoster poster) throws IOException {
         if(poster.image_poster != null) {
            AdFeedImagePoster.ADAPTER.encodeWithTag(writer, 1, poster.image_poster);
         }

         if(poster.video_info != null) {
            AdFeedVideoInfo.ADAPTER.encodeWithTag(writer, 2, poster.video_info);
         }

         if(poster.video_property != null) {
            AdFeedVideoProperty.ADAPTER.encodeWithTag(writer, 3, poster.video_property);
         }

         if(poster.auto_play_next_video_interval != null) {
            ProtoAdapter.INT64.encodeWithTag(writer, 4, poster.auto_play_next_video_interval);
         }

         if(poster.mask_info != null) {
            AdPlayFinishMaskInfo.ADAPTER.encodeWithTag(writer, 5, poster.mask_info);
         }

         if(poster.exposure_type != null) {
            AdExposureType.ADAPTER.encodeWithTag(writer, 6, poster.exposure_type);
         }

         if(poster.full_screen_info != null) {
            AdFeedVideoFullScreenInfo.ADAPTER.encodeWithTag(writer, 7, poster.full_screen_info);
         }

         writer.writeBytes(poster.unknownFields());
      }

      /**
       * Reads tags until nextTag() returns -1 at the end of this message's bounds, then closes the
       * message with endMessage using the token from beginMessage. Each known tag calls the
       * matching Builder setter, so if a tag appears twice the later value replaces the earlier
       * one.
       */
      public AdFeedVideoPoster decode(ProtoReader reader) throws IOException {
         AdFeedVideoPoster.Builder builder = new AdFeedVideoPoster.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.image_poster(AdFeedImagePoster.ADAPTER.decode(reader));
               break;
            case 2:
               builder.video_info(AdFeedVideoInfo.ADAPTER.decode(reader));
               break;
            case 3:
               builder.video_property(AdFeedVideoProperty.ADAPTER.decode(reader));
               break;
            case 4:
               builder.auto_play_next_video_interval(ProtoAdapter.INT64.decode(reader));
               break;
            case 5:
               builder.mask_info(AdPlayFinishMaskInfo.ADAPTER.decode(reader));
               break;
            case 6:
               // The exception carries the raw number, which is stored under tag 6 with VARINT
               // encoding. It is then re-encoded after the known fields, while exposure_type keeps
               // whatever it held before. For example, a value of 99 ends up in unknownFields, not
               // in exposure_type.
               try {
                  builder.exposure_type(AdExposureType.ADAPTER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // Keep unrecognised enum values as unknown fields
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 7:
               builder.full_screen_info(AdFeedVideoFullScreenInfo.ADAPTER.decode(reader));
               break;
            // Any other tag is read with the raw adapter for its wire encoding and kept, with that
            // encoding, as an unknown field, so the data round-trips through encode.
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      /**
       * Rebuilds the message, passing each non-null nested message through its own adapter's
       * redact and dropping all unknown fields. auto_play_next_video_interval and exposure_type
       * are carried over unchanged.
       */
      public AdFeedVideoPoster redact(AdFeedVideoPoster poster) {
         AdFeedVideoPoster.Builder builder = poster.newBuilder();
         if(builder.image_poster != null) {
            builder.image_poster = AdFeedImagePoster.ADAPTER.redact(builder.image_poster);
         }

         if(builder.video_info != null) {
            builder.video_info = AdFeedVideoInfo.ADAPTER.redact(builder.video_info);
         }

         if(builder.video_property != null) {
            builder.video_property = AdFeedVideoProperty.ADAPTER.redact(builder.video_property);
         }

         if(builder.mask_info != null) {
            builder.mask_info = AdPlayFinishMaskInfo.ADAPTER.redact(builder.mask_info);
         }

         if(builder.full_screen_info != null) {
            builder.full_screen_info = AdFeedVideoFullScreenInfo.ADAPTER.redact(builder.full_screen_info);
         }

         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable staging area with no validation. Its fields are public and may be set directly, as
    * redact does, or through the chaining setters. Any field left null stays null in the built
    * message.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<AdFeedVideoPoster, AdFeedVideoPoster.Builder> {
      public AdFeedImagePoster image_poster;
      public AdFeedVideoInfo video_info;
      public AdFeedVideoProperty video_property;
      public Long auto_play_next_video_interval;
      public AdPlayFinishMaskInfo mask_info;
      public AdExposureType exposure_type;
      public AdFeedVideoFullScreenInfo full_screen_info;

      public AdFeedVideoPoster.Builder image_poster(AdFeedImagePoster image_poster) {
         this.image_poster = image_poster;
         return this;
      }

      public AdFeedVideoPoster.Builder video_info(AdFeedVideoInfo video_info) {
         this.video_info = video_info;
         return this;
      }

      public AdFeedVideoPoster.Builder video_property(AdFeedVideoProperty video_property) {
         this.video_property = video_property;
         return this;
      }

      public AdFeedVideoPoster.Builder auto_play_next_video_interval(Long auto_play_next_video_interval) {
         this.auto_play_next_video_interval = auto_play_next_video_interval;
         return this;
      }

      public AdFeedVideoPoster.Builder mask_info(AdPlayFinishMaskInfo mask_info) {
         this.mask_info = mask_info;
         return this;
      }

      public AdFeedVideoPoster.Builder exposure_type(AdExposureType exposure_type) {
         this.exposure_type = exposure_type;
         return this;
      }

      public AdFeedVideoPoster.Builder full_screen_info(AdFeedVideoFullScreenInfo full_screen_info) {
         this.full_screen_info = full_screen_info;
         return this;
      }

      /**
       * Creates the immutable message from the current field values and the unknown fields
       * collected through addUnknownField or addUnknownFields.
       */
      public AdFeedVideoPoster build() {
         return new AdFeedVideoPoster(this.image_poster, this.video_info, this.video_property, this.auto_play_next_video_interval, this.mask_info, this.exposure_type, this.full_screen_info, super.buildUnknownFields());
      }
   }
}
