/*
 * Immutable Wire protobuf message holding playback settings for a feed video: four booleans under
 * tags 1 to 4 and an int32 sound_rate under tag 5. It is built through the nested Builder or
 * decoded by ADAPTER, which also computes sizes, encodes and redacts. Fields are nullable, and an
 * absent tag stays null. Bytes of unrecognised tags are kept as unknown fields and written back on
 * encode.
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

public final class AdFeedVideoProperty extends Message<AdFeedVideoProperty, AdFeedVideoProperty.Builder> {
   public static final ProtoAdapter<AdFeedVideoProperty> ADAPTER = new AdFeedVideoProperty.ProtoAdapter_AdFeedVideoProperty();
   /**
    * Defaults of false or 0 that nothing in this class applies. A field missing from the wire
    * decodes as null, not as one of these values.
    */
   public static final Boolean DEFAULT_IS_AUTO_PLAYER = Boolean.valueOf(false);
   public static final Boolean DEFAULT_IS_SHOW_MUTE_BTN = Boolean.valueOf(false);
   public static final Boolean DEFAULT_IS_AUTO_PLAY_NEXT = Boolean.valueOf(false);
   public static final Boolean DEFAULT_MUTED_PLAY = Boolean.valueOf(false);
   public static final Integer DEFAULT_SOUND_RATE = Integer.valueOf(0);
   private static final long serialVersionUID = 0L;
   /**
    * Fields are declared in tag order, and the constructor, equals, hashCode, encode and decode
    * all follow it. So is_auto_play_next is the second constructor argument and is_show_mute_btn
    * the third, even though the DEFAULT constants above list them the other way round.
    */
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   public final Boolean is_auto_player;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   public final Boolean is_auto_play_next;
   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   public final Boolean is_show_mute_btn;
   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   public final Boolean muted_play;
   /**
    * Encoded as a plain INT32 varint, so a negative value costs 10 bytes on the wire after its
    * one-byte key.
    */
   @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer sound_rate;

   /**
    * Delegates with ByteString.EMPTY, so a message built this way carries no unknown fields.
    */
   public AdFeedVideoProperty(Boolean is_auto_player, Boolean is_auto_play_next, Boolean is_show_mute_btn, Boolean muted_play, Integer sound_rate) {
      this(is_auto_player, is_auto_play_next, is_show_mute_btn, muted_play, sound_rate, ByteString.EMPTY);
   }

   /**
    * Values are stored as given, null included, and the unknown bytes go to Message to be written
    * back after the known fields.
    */
   public AdFeedVideoProperty(Boolean is_auto_player, Boolean is_auto_play_next, Boolean is_show_mute_btn, Boolean muted_play, Integer sound_rate, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.is_auto_player = is_auto_player;
      this.is_auto_play_next = is_auto_play_next;
      this.is_show_mute_btn = is_show_mute_btn;
      this.muted_play = muted_play;
      this.sound_rate = sound_rate;
   }

   /**
    * Puts all five values and the unknown fields into a new Builder, so building it unchanged
    * gives an equal message.
    */
   public AdFeedVideoProperty.Builder newBuilder() {
      AdFeedVideoProperty.Builder builder = new AdFeedVideoProperty.Builder();
      builder.is_auto_player = this.is_auto_player;
      builder.is_auto_play_next = this.is_auto_play_next;
      builder.is_show_mute_btn = this.is_show_mute_btn;
      builder.muted_play = this.muted_play;
      builder.sound_rate = this.sound_rate;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Equal only when the unknown-field bytes and all five values match, with null equal only to
    * null through Internal.equals. Boolean.FALSE and null differ, so an explicitly false flag is
    * not equal to an absent one.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if(other != this) {
         if(!(other instanceof AdFeedVideoProperty)) {
            result = false;
         } else {
            AdFeedVideoProperty property = (AdFeedVideoProperty)other;
            if(!this.unknownFields().equals(property.unknownFields()) || !Internal.equals(this.is_auto_player, property.is_auto_player) || !Internal.equals(this.is_auto_play_next, property.is_auto_play_next) || !Internal.equals(this.is_show_mute_btn, property.is_show_mute_btn) || !Internal.equals(this.muted_play, property.muted_play) || !Internal.equals(this.sound_rate, property.sound_rate)) {
               result = false;
            }
         }
      }

      return result;
   }

   /**
    * Cached in the inherited hashCode field, which stays 0 until first computed. Each value's
    * hash, or 0 for null, is folded in with multiplier 37 in tag order. A TRUE flag contributes
    * 1231 and a FALSE flag 1237, so null and false hash differently.
    */
   public int hashCode() {
      int result = this.hashCode;
      int soundRateHash = 0;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         int autoPlayerHash;
         if(this.is_auto_player != null) {
            autoPlayerHash = this.is_auto_player.hashCode();
         } else {
            autoPlayerHash = 0;
         }

         int autoPlayNextHash;
         if(this.is_auto_play_next != null) {
            autoPlayNextHash = this.is_auto_play_next.hashCode();
         } else {
            autoPlayNextHash = 0;
         }

         int showMuteBtnHash;
         if(this.is_show_mute_btn != null) {
            showMuteBtnHash = this.is_show_mute_btn.hashCode();
         } else {
            showMuteBtnHash = 0;
         }

         int mutedPlayHash;
         if(this.muted_play != null) {
            mutedPlayHash = this.muted_play.hashCode();
         } else {
            mutedPlayHash = 0;
         }

         if(this.sound_rate != null) {
            soundRateHash = this.sound_rate.hashCode();
         }

         result = ((((result * 37 + autoPlayerHash) * 37 + autoPlayNextHash) * 37 + showMuteBtnHash) * 37 + mutedPlayHash) * 37 + soundRateHash;
         this.hashCode = result;
      }

      return this.hashCode;
   }

   /**
    * Lists only non-null values, then swaps the leading ", " for the class prefix. With only
    * muted_play = true it prints "AdFeedVideoProperty{muted_play=true}". Unknown fields are not
    * shown.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.is_auto_player != null) {
         builder.append(", is_auto_player=").append(this.is_auto_player);
      }

      if(this.is_auto_play_next != null) {
         builder.append(", is_auto_play_next=").append(this.is_auto_play_next);
      }

      if(this.is_show_mute_btn != null) {
         builder.append(", is_show_mute_btn=").append(this.is_show_mute_btn);
      }

      if(this.muted_play != null) {
         builder.append(", muted_play=").append(this.muted_play);
      }

      if(this.sound_rate != null) {
         builder.append(", sound_rate=").append(this.sound_rate);
      }

      StringBuilder result = builder.replace(0, 2, "AdFeedVideoProperty{");
      result.append('}');
      return result.toString();
   }

   private static final class ProtoAdapter_AdFeedVideoProperty extends ProtoAdapter<AdFeedVideoProperty> {
      ProtoAdapter_AdFeedVideoProperty() {
         super(FieldEncoding.LENGTH_DELIMITED, AdFeedVideoProperty.class);
      }

      /**
       * Each set boolean costs 2 bytes: a one-byte key for tags 1 to 4 plus a one-byte value.
       * sound_rate costs its one-byte key plus its varint. With all four flags set, sound_rate =
       * 50 and no unknown fields, the size is 4 × 2 + 2 = 10 bytes; sound_rate = 300 would make it
       * 11. The total must equal what encode writes.
       */
      public int encodedSize(AdFeedVideoProperty property) {
         int autoPlayerSize;
         if(property.is_auto_player != null) {
            autoPlayerSize = ProtoAdapter.BOOL.encodedSizeWithTag(1, property.is_auto_player);
         } else {
            autoPlayerSize = 0;
         }

         int autoPlayNextSize;
         if(property.is_auto_play_next != null) {
            autoPlayNextSize = ProtoAdapter.BOOL.encodedSizeWithTag(2, property.is_auto_play_next);
         } else {
            autoPlayNextSize = 0;
         }

         int showMuteBtnSize;
         if(property.is_show_mute_btn != null) {
            showMuteBtnSize = ProtoAdapter.BOOL.encodedSizeWithTag(3, property.is_show_mute_btn);
         } else {
            showMuteBtnSize = 0;
         }

         int mutedPlaySize;
         if(property.muted_play != null) {
            mutedPlaySize = ProtoAdapter.BOOL.encodedSizeWithTag(4, property.muted_play);
         } else {
            mutedPlaySize = 0;
         }

         int soundRateSize;
         if(property.sound_rate != null) {
            soundRateSize = ProtoAdapter.INT32.encodedSizeWithTag(5, property.sound_rate);
         } else {
            soundRateSize = 0;
         }

         return soundRateSize + (autoPlayerSize + autoPlayNextSize + showMuteBtnSize + mutedPlaySize) + property.unknownFields().size();
      }

      /**
       * Writes set values in tag order and appends the unknown-field bytes last. Null values are
       * left out, not written as false or 0.
       */
      public void encode(ProtoWriter writer, AdFeedVideoProperty property) throws IOException {
         if(property.is_auto_player != null) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, property.is_auto_player);
         }

         if(property.is_auto_play_next != null) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, property.is_auto_play_next);
         }

         if(property.is_show_mute_btn != null) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, property.is_show_mute_btn);
         }

         if(property.muted_play != null) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, property.muted_play);
         }

         if(property.sound_rate != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 5, property.sound_rate);
         }

         writer.writeBytes(property.unknownFields());
      }

      /**
       * Loops until nextTag() returns -1 at the end of the message, then closes it with the token
       * from beginMessage. A repeated tag overwrites the earlier value through the setter.
       */
      public AdFeedVideoProperty decode(ProtoReader reader) throws IOException {
         AdFeedVideoProperty.Builder builder = new AdFeedVideoProperty.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.is_auto_player(ProtoAdapter.BOOL.decode(reader));
               break;
            case 2:
               builder.is_auto_play_next(ProtoAdapter.BOOL.decode(reader));
               break;
            case 3:
               builder.is_show_mute_btn(ProtoAdapter.BOOL.decode(reader));
               break;
            case 4:
               builder.muted_play(ProtoAdapter.BOOL.decode(reader));
               break;
            case 5:
               builder.sound_rate(ProtoAdapter.INT32.decode(reader));
               break;
            // Unrecognised tags are decoded raw with their own wire encoding and kept, so encode
            // writes them back.
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      /**
       * With no nested messages to redact, this only drops the unknown fields; all five values are
       * kept as they are.
       */
      public AdFeedVideoProperty redact(AdFeedVideoProperty property) {
         AdFeedVideoProperty.Builder builder = property.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Public fields and chaining setters with no checks. Anything left unset is null in the built
    * message.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<AdFeedVideoProperty, AdFeedVideoProperty.Builder> {
      public Boolean is_auto_player;
      public Boolean is_auto_play_next;
      public Boolean is_show_mute_btn;
      public Boolean muted_play;
      public Integer sound_rate;

      public AdFeedVideoProperty.Builder is_auto_player(Boolean is_auto_player) {
         this.is_auto_player = is_auto_player;
         return this;
      }

      public AdFeedVideoProperty.Builder is_auto_play_next(Boolean is_auto_play_next) {
         this.is_auto_play_next = is_auto_play_next;
         return this;
      }

      public AdFeedVideoProperty.Builder is_show_mute_btn(Boolean is_show_mute_btn) {
         this.is_show_mute_btn = is_show_mute_btn;
         return this;
      }

      public AdFeedVideoProperty.Builder muted_play(Boolean muted_play) {
         this.muted_play = muted_play;
         return this;
      }

      public AdFeedVideoProperty.Builder sound_rate(Integer sound_rate) {
         this.sound_rate = sound_rate;
         return this;
      }

      /**
       * Passes the current values and the collected unknown fields to the full constructor, in tag
       * order.
       */
      public AdFeedVideoProperty build() {
         return new AdFeedVideoProperty(this.is_auto_player, this.is_auto_play_next, this.is_show_mute_btn, this.muted_play, this.sound_rate, super.buildUnknownFields());
      }
   }
}
