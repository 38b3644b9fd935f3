/*
 * Holds one protobuf message with nine optional fields: text fields, a nested Button, two int64
 * progress numbers, colour strings and an image URL. Values are gathered in Builder and frozen by
 * build into an instance with final fields; newBuilder copies an instance back into a Builder for
 * edits. ADAPTER converts between bytes and instances. encodedSize and encode walk the same
 * non-null fields in tag order, and decode fills a Builder tag by tag. Unrecognised tags are kept
 * as raw bytes, so re-encoding passes them through. equals and hashCode cover all nine fields plus
 * those unknown bytes, and hashCode caches its result in the inherited field.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

/**
 * Every field is optional and may be null. A null field is left out of encoding and out of
 * toString, but equals and hashCode still take it into account.
 */
public final class PowerGenerationProgress extends Message<PowerGenerationProgress, PowerGenerationProgress.Builder> {
   /**
    * The single codec shared by all instances. Each constructor hands it to the base Message, and
    * field annotations in this package name adapters in the same 'Type#ADAPTER' form.
    */
   public static final ProtoAdapter<PowerGenerationProgress> ADAPTER = new ProtoAdapter_PowerGenerationProgress();
   /**
    * Proto default values: the empty string for text fields and zero for the two int64 fields.
    * Nothing in this class puts them in place of nulls, so a field that was never set stays null
    * after build or decode.
    */
   public static final String DEFAULT_BACKGROUND_BEGIN_COLOR = "";
   public static final String DEFAULT_BACKGROUND_END_COLOR = "";
   public static final String DEFAULT_DESCRIPTION = "";
   public static final String DEFAULT_FOREGROUND_COLOR = "";
   public static final String DEFAULT_IMAGE_URL = "";
   public static final Long DEFAULT_PROGRESS_MAX_VALUE = 0L;
   public static final Long DEFAULT_PROGRESS_TARGET_VALUE = 0L;
   public static final String DEFAULT_PROGRESS_TEXT = "";
   private static final long serialVersionUID = 0L;
   /**
    * The tag numbers, not the alphabetical declaration order, fix the wire layout. Tags 1 to 9 are
    * written in ascending order by encode.
    */
   @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String background_begin_color;
   @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String background_end_color;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String description;
   @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String foreground_color;
   @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String image_url;
   /**
    * The only nested message here. It is length-delimited under tag 2 and is the one field that
    * redact rewrites.
    */
   @WireField(
      tag = 2,
      adapter = "com.tencent.qqlive.protocol.pb.Button#ADAPTER"
   )
   public final Button invite_button;
   /**
    * INT64 is written as a plain varint. A small positive number such as 100 takes one byte after
    * the key, while any negative value takes ten bytes.
    */
   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public final Long progress_max_value;
   @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   public final Long progress_target_value;
   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String progress_text;

   /**
    * Form for building from code. It passes ByteString.EMPTY, so the instance carries no unknown
    * fields.
    */
   public PowerGenerationProgress(String description, Button invite_button, String progress_text, Long progress_max_value, Long progress_target_value, String background_begin_color, String background_end_color, String foreground_color, String image_url) {
      this(description, invite_button, progress_text, progress_max_value, progress_target_value, background_begin_color, background_end_color, foreground_color, image_url, ByteString.EMPTY);
   }

   /**
    * Stores the references exactly as given, with no null checks or copying. Builder.build calls
    * this form, which is how unknown bytes read by decode reach the instance.
    */
   public PowerGenerationProgress(String description, Button invite_button, String progress_text, Long progress_max_value, Long progress_target_value, String background_begin_color, String background_end_color, String foreground_color, String image_url, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.description = description;
      this.invite_button = invite_button;
      this.progress_text = progress_text;
      this.progress_max_value = progress_max_value;
      this.progress_target_value = progress_target_value;
      this.background_begin_color = background_begin_color;
      this.background_end_color = background_end_color;
      this.foreground_color = foreground_color;
      this.image_url = image_url;
   }

   /**
    * Copies every field reference and the unknown bytes into a new Builder, so editing the Builder
    * leaves this instance unchanged. The Button object itself is shared between the two, not
    * cloned.
    */
   @Override
   public PowerGenerationProgress.Builder newBuilder() {
      PowerGenerationProgress.Builder builder = new PowerGenerationProgress.Builder();
      builder.description = this.description;
      builder.invite_button = this.invite_button;
      builder.progress_text = this.progress_text;
      builder.progress_max_value = this.progress_max_value;
      builder.progress_target_value = this.progress_target_value;
      builder.background_begin_color = this.background_begin_color;
      builder.background_end_color = this.background_end_color;
      builder.foreground_color = this.foreground_color;
      builder.image_url = this.image_url;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * True for the same reference. Otherwise the argument must be a PowerGenerationProgress with
    * identical unknown-field bytes and all nine fields pairwise equal. Two messages that differ
    * only in unrecognised tags they carried therefore compare unequal.
    */
   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(other != this) {
         if(!(other instanceof PowerGenerationProgress)) {
            result = false;
         } else {
            PowerGenerationProgress that = (PowerGenerationProgress)other;
            if(!this.unknownFields().equals(that.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.description, that.description) || !com.squareup.wire.internal.Internal.equals(this.invite_button, that.invite_button) || !com.squareup.wire.internal.Internal.equals(this.progress_text, that.progress_text) || !com.squareup.wire.internal.Internal.equals(this.progress_max_value, that.progress_max_value) || !com.squareup.wire.internal.Internal.equals(this.progress_target_value, that.progress_target_value) || !com.squareup.wire.internal.Internal.equals(this.background_begin_color, that.background_begin_color) || !com.squareup.wire.internal.Internal.equals(this.background_end_color, that.background_end_color) || !com.squareup.wire.internal.Internal.equals(this.foreground_color, that.foreground_color) || !com.squareup.wire.internal.Internal.equals(this.image_url, that.image_url)) {
               result = false;
            }
         }
      }

      return result;
   }

   /**
    * The result is computed once and cached in the inherited hashCode field, where 0 means not yet
    * computed. A message whose hash genuinely comes out as 0 is recomputed on every call.
    */
   @Override
   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         // Each step multiplies the running value by 37 and adds the field's hash, or 0 for null.
         // Any field added to equals must also be folded in here. If only description "a" (hash
         // 97) is set and the unknown hash is U, this step gives U*37+97, and each of the eight
         // null fields after it multiplies by 37 again.
         result = result * 37 + (this.description != null ? this.description.hashCode() : 0);
         result = result * 37 + (this.invite_button != null ? this.invite_button.hashCode() : 0);
         result = result * 37 + (this.progress_text != null ? this.progress_text.hashCode() : 0);
         result = result * 37 + (this.progress_max_value != null ? this.progress_max_value.hashCode() : 0);
         result = result * 37 + (this.progress_target_value != null ? this.progress_target_value.hashCode() : 0);
         result = result * 37 + (this.background_begin_color != null ? this.background_begin_color.hashCode() : 0);
         result = result * 37 + (this.background_end_color != null ? this.background_end_color.hashCode() : 0);
         result = result * 37 + (this.foreground_color != null ? this.foreground_color.hashCode() : 0);
         result = result * 37 + (this.image_url != null ? this.image_url.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   /**
    * Each non-null field adds a ", name=value" piece in tag order, and the nested Button is shown
    * through its own toString.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.description != null) {
         builder.append(", description=").append(this.description);
      }

      if(this.invite_button != null) {
         builder.append(", invite_button=").append(this.invite_button);
      }

      if(this.progress_text != null) {
         builder.append(", progress_text=").append(this.progress_text);
      }

      if(this.progress_max_value != null) {
         builder.append(", progress_max_value=").append(this.progress_max_value);
      }

      if(this.progress_target_value != null) {
         builder.append(", progress_target_value=").append(this.progress_target_value);
      }

      if(this.background_begin_color != null) {
         builder.append(", background_begin_color=").append(this.background_begin_color);
      }

      if(this.background_end_color != null) {
         builder.append(", background_end_color=").append(this.background_end_color);
      }

      if(this.foreground_color != null) {
         builder.append(", foreground_color=").append(this.foreground_color);
      }

      if(this.image_url != null) {
         builder.append(", image_url=").append(this.image_url);
      }

      // Swaps the leading ", " for the type name and brace. With only progress_text "x" set, ",
      // progress_text=x" becomes "PowerGenerationProgress{progress_text=x}". With every field null
      // the builder is empty; replace clamps its end index to the length, so the result is
      // "PowerGenerationProgress{}".
      return builder.replace(0, 2, "PowerGenerationProgress{").append('}').toString();
   }

   /**
    * Length-delimited codec. When this message is nested inside another, its body is preceded by
    * the byte count that encodedSize reports.
    */
   private static final class ProtoAdapter_PowerGenerationProgress extends ProtoAdapter<PowerGenerationProgress> {
      ProtoAdapter_PowerGenerationProgress() {
         super(FieldEncoding.LENGTH_DELIMITED, PowerGenerationProgress.class);
      }

      /**
       * Must equal the bytes encode writes: key plus payload for each non-null field, plus the
       * unknown bytes appended verbatim. For example, progress_max_value 100 under tag 4 takes one
       * key byte and one varint byte, 2 in all.
       */
      @Override
      public int encodedSize(PowerGenerationProgress value) {
         int maxValueSize = 0;
         int descriptionSize;
         if(value.description != null) {
            descriptionSize = ProtoAdapter.STRING.encodedSizeWithTag(1, value.description);
         } else {
            descriptionSize = 0;
         }

         int inviteButtonSize;
         if(value.invite_button != null) {
            inviteButtonSize = Button.ADAPTER.encodedSizeWithTag(2, value.invite_button);
         } else {
            inviteButtonSize = 0;
         }

         int progressTextSize;
         if(value.progress_text != null) {
            progressTextSize = ProtoAdapter.STRING.encodedSizeWithTag(3, value.progress_text);
         } else {
            progressTextSize = 0;
         }

         if(value.progress_max_value != null) {
            maxValueSize = ProtoAdapter.INT64.encodedSizeWithTag(4, value.progress_max_value);
         }

         int targetValueSize;
         if(value.progress_target_value != null) {
            targetValueSize = ProtoAdapter.INT64.encodedSizeWithTag(5, value.progress_target_value);
         } else {
            targetValueSize = 0;
         }

         int beginColorSize;
         if(value.background_begin_color != null) {
            beginColorSize = ProtoAdapter.STRING.encodedSizeWithTag(6, value.background_begin_color);
         } else {
            beginColorSize = 0;
         }

         int endColorSize;
         if(value.background_end_color != null) {
            endColorSize = ProtoAdapter.STRING.encodedSizeWithTag(7, value.background_end_color);
         } else {
            endColorSize = 0;
         }

         int foregroundColorSize;
         if(value.foreground_color != null) {
            foregroundColorSize = ProtoAdapter.STRING.encodedSizeWithTag(8, value.foreground_color);
         } else {
            foregroundColorSize = 0;
         }

         int imageUrlSize;
         if(value.image_url != null) {
            imageUrlSize = ProtoAdapter.STRING.encodedSizeWithTag(9, value.image_url);
         } else {
            imageUrlSize = 0;
         }

         // If the set of fields written by encode changes, this sum must change with it. Otherwise
         // the length prefix of an enclosing message will disagree with the body actually written.
         return descriptionSize + inviteButtonSize + progressTextSize + maxValueSize + targetValueSize + beginColorSize + endColorSize + foregroundColorSize + imageUrlSize + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PowerGenerationProgress value) throws IOException {
         if(value.description != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description);
         }

         if(value.invite_button != null) {
            Button.ADAPTER.encodeWithTag(writer, 2, value.invite_button);
         }

         if(value.progress_text != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.progress_text);
         }

         if(value.progress_max_value != null) {
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.progress_max_value);
         }

         if(value.progress_target_value != null) {
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.progress_target_value);
         }

         if(value.background_begin_color != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.background_begin_color);
         }

         if(value.background_end_color != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.background_end_color);
         }

         if(value.foreground_color != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.foreground_color);
         }

         if(value.image_url != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.image_url);
         }

         writer.writeBytes(value.unknownFields());
      }

      @Override
      public PowerGenerationProgress decode(ProtoReader reader) throws IOException {
         PowerGenerationProgress.Builder builder = new PowerGenerationProgress.Builder();
         // The token from beginMessage must be given back to endMessage before building. The
         // reader uses it to close off this message's length and return to the enclosing one.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // A repeated tag overwrites the earlier value, because each setter simply assigns.
               // For tag 2 this means the last Button read wins rather than being merged with the
               // earlier one.
               builder.description(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               builder.invite_button(Button.ADAPTER.decode(reader));
               break;
            case 3:
               builder.progress_text(ProtoAdapter.STRING.decode(reader));
               break;
            case 4:
               builder.progress_max_value(ProtoAdapter.INT64.decode(reader));
               break;
            case 5:
               builder.progress_target_value(ProtoAdapter.INT64.decode(reader));
               break;
            case 6:
               builder.background_begin_color(ProtoAdapter.STRING.decode(reader));
               break;
            case 7:
               builder.background_end_color(ProtoAdapter.STRING.decode(reader));
               break;
            case 8:
               builder.foreground_color(ProtoAdapter.STRING.decode(reader));
               break;
            case 9:
               builder.image_url(ProtoAdapter.STRING.decode(reader));
               break;
            // Tags not listed above are read with the raw adapter for their wire type and kept as
            // unknown fields, so the unknown bytes survive into the built instance.
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      @Override
      public PowerGenerationProgress redact(PowerGenerationProgress value) {
         PowerGenerationProgress.Builder builder = value.newBuilder();
         // Skipping a null Button keeps the nested redact call limited to values that are present.
         if(builder.invite_button != null) {
            builder.invite_button = Button.ADAPTER.redact(builder.invite_button);
         }

         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable staging area with public fields and setters that return this for chaining. build
    * performs no validation, so any mix of values, even all nulls, is accepted. Each build call
    * makes a new instance from the current values, so one Builder can produce several messages.
    */
   public static final class Builder extends Message.Builder<PowerGenerationProgress, PowerGenerationProgress.Builder> {
      public String background_begin_color;
      public String background_end_color;
      public String description;
      public String foreground_color;
      public String image_url;
      public Button invite_button;
      public Long progress_max_value;
      public Long progress_target_value;
      public String progress_text;

      public PowerGenerationProgress.Builder background_begin_color(String background_begin_color) {
         this.background_begin_color = background_begin_color;
         return this;
      }

      public PowerGenerationProgress.Builder background_end_color(String background_end_color) {
         this.background_end_color = background_end_color;
         return this;
      }

      @Override
      public PowerGenerationProgress build() {
         return new PowerGenerationProgress(this.description, this.invite_button, this.progress_text, this.progress_max_value, this.progress_target_value, this.background_begin_color, this.background_end_color, this.foreground_color, this.image_url, this.buildUnknownFields());
      }

      public PowerGenerationProgress.Builder description(String description) {
         this.description = description;
         return this;
      }

      public PowerGenerationProgress.Builder foreground_color(String foreground_color) {
         this.foreground_color = foreground_color;
         return this;
      }

      public PowerGenerationProgress.Builder image_url(String image_url) {
         this.image_url = image_url;
         return this;
      }

      public PowerGenerationProgress.Builder invite_button(Button invite_button) {
         this.invite_button = invite_button;
         return this;
      }

      public PowerGenerationProgress.Builder progress_max_value(Long progress_max_value) {
         this.progress_max_value = progress_max_value;
         return this;
      }

      public PowerGenerationProgress.Builder progress_target_value(Long progress_target_value) {
         this.progress_target_value = progress_target_value;
         return this;
      }

      public PowerGenerationProgress.Builder progress_text(String progress_text) {
         this.progress_text = progress_text;
         return this;
      }
   }
}
