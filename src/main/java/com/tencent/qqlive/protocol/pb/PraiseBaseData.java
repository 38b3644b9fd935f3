/*
 * Holds three optional strings as a protobuf message under tags 1 to 3. Builder collects values
 * and build freezes them into an instance, while newBuilder copies an instance back for edits. The
 * nested adapter converts instances to bytes and back. It keeps unrecognised tags as raw bytes and
 * writes them again after the known fields. equals and hashCode cover the three strings plus those
 * unknown bytes; toString shows only the strings.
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

public final class PraiseBaseData extends Message<PraiseBaseData, PraiseBaseData.Builder> {
   public static final ProtoAdapter<PraiseBaseData> ADAPTER = new ProtoAdapter_PraiseBaseData();
   /**
    * Proto defaults of the empty string. Nothing here puts them in place of nulls, so an unset
    * string stays null.
    */
   public static final String DEFAULT_PRAISE_DATA_KEY = "";
   public static final String DEFAULT_PRAISE_MATCH_KEY = "";
   public static final String DEFAULT_PRAISE_TYPE = "";
   private static final long serialVersionUID = 0L;
   /**
    * Declared alphabetically, but the tag numbers order the wire form: praise_type 1,
    * praise_data_key 2, praise_match_key 3.
    */
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String praise_data_key;
   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String praise_match_key;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String praise_type;

   /**
    * Form for building from code, with no unknown fields carried.
    */
   public PraiseBaseData(String praise_type, String praise_data_key, String praise_match_key) {
      this(praise_type, praise_data_key, praise_match_key, ByteString.EMPTY);
   }

   /**
    * Stores the three references as given with no checks. build and decode reach this form, so
    * preserved unknown bytes end up in the instance.
    */
   public PraiseBaseData(String praise_type, String praise_data_key, String praise_match_key, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.praise_type = praise_type;
      this.praise_data_key = praise_data_key;
      this.praise_match_key = praise_match_key;
   }

   /**
    * The copy shares the same string references and unknown bytes, so editing the Builder never
    * changes this instance.
    */
   @Override
   public PraiseBaseData.Builder newBuilder() {
      PraiseBaseData.Builder builder = new PraiseBaseData.Builder();
      builder.praise_type = this.praise_type;
      builder.praise_data_key = this.praise_data_key;
      builder.praise_match_key = this.praise_match_key;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * The nested checks end in true only when the unknown bytes and all three strings match; every
    * failed step leaves result false. A null or non-PraiseBaseData argument fails the instanceof
    * test.
    */
   @Override
   public boolean equals(Object other) {
      boolean falseResult = false;
      boolean result;
      if(other == this) {
         result = true;
      } else {
         result = falseResult;
         if(other instanceof PraiseBaseData) {
            PraiseBaseData that = (PraiseBaseData)other;
            result = falseResult;
            if(this.unknownFields().equals(that.unknownFields())) {
               result = falseResult;
               if(com.squareup.wire.internal.Internal.equals(this.praise_type, that.praise_type)) {
                  result = falseResult;
                  if(com.squareup.wire.internal.Internal.equals(this.praise_data_key, that.praise_data_key)) {
                     boolean matchKeyEqual = com.squareup.wire.internal.Internal.equals(this.praise_match_key, that.praise_match_key);
                     result = falseResult;
                     if(matchKeyEqual) {
                        result = true;
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   /**
    * Computed once and cached in the inherited hashCode field, with 0 meaning not yet computed. A
    * hash that truly equals 0 is recomputed on each call.
    */
   @Override
   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         int unknownHash = this.unknownFields().hashCode();
         int typeHash;
         if(this.praise_type != null) {
            typeHash = this.praise_type.hashCode();
         } else {
            typeHash = 0;
         }

         int dataKeyHash;
         if(this.praise_data_key != null) {
            dataKeyHash = this.praise_data_key.hashCode();
         } else {
            dataKeyHash = 0;
         }

         int matchKeyHash = 0;
         if(this.praise_match_key != null) {
            matchKeyHash = this.praise_match_key.hashCode();
         }

         // The same multiply-by-37 fold used for larger messages. With an unknown-field hash of 1,
         // praise_type "a" (hash 97) and the other two null, it gives ((1*37+97)*37+0)*37+0 =
         // 183446.
         this.hashCode = ((unknownHash * 37 + typeHash) * 37 + dataKeyHash) * 37 + matchKeyHash;
         result = this.hashCode;
      }

      return result;
   }

   /**
    * Only non-null strings appear. With all three null, the empty builder turns into
    * "PraiseBaseData{}".
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.praise_type != null) {
         builder.append(", praise_type=").append(this.praise_type);
      }

      if(this.praise_data_key != null) {
         builder.append(", praise_data_key=").append(this.praise_data_key);
      }

      if(this.praise_match_key != null) {
         builder.append(", praise_match_key=").append(this.praise_match_key);
      }

      return builder.replace(0, 2, "PraiseBaseData{").append('}').toString();
   }

   /**
    * Length-delimited codec, so a nested instance is preceded by the size that encodedSize
    * returns.
    */
   private static final class ProtoAdapter_PraiseBaseData extends ProtoAdapter<PraiseBaseData> {
      ProtoAdapter_PraiseBaseData() {
         super(FieldEncoding.LENGTH_DELIMITED, PraiseBaseData.class);
      }

      /**
       * Each present string costs a key byte, a varint length and its UTF-8 bytes. For example,
       * praise_type "ab" takes 1 + 1 + 2 = 4 bytes, and the unknown bytes are added as they are.
       */
      @Override
      public int encodedSize(PraiseBaseData value) {
         int matchKeySize = 0;
         int typeSize;
         if(value.praise_type != null) {
            typeSize = ProtoAdapter.STRING.encodedSizeWithTag(1, value.praise_type);
         } else {
            typeSize = 0;
         }

         int dataKeySize;
         if(value.praise_data_key != null) {
            dataKeySize = ProtoAdapter.STRING.encodedSizeWithTag(2, value.praise_data_key);
         } else {
            dataKeySize = 0;
         }

         if(value.praise_match_key != null) {
            matchKeySize = ProtoAdapter.STRING.encodedSizeWithTag(3, value.praise_match_key);
         }

         return typeSize + dataKeySize + matchKeySize + value.unknownFields().size();
      }

      /**
       * Writes tags 1 to 3 in order, skipping nulls, then the saved unknown bytes. This must stay
       * in step with encodedSize.
       */
      @Override
      public void encode(ProtoWriter writer, PraiseBaseData value) throws IOException {
         if(value.praise_type != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.praise_type);
         }

         if(value.praise_data_key != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.praise_data_key);
         }

         if(value.praise_match_key != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.praise_match_key);
         }

         writer.writeBytes(value.unknownFields());
      }

      /**
       * Loops until nextTag returns -1. A repeated tag overwrites the earlier string, and
       * endMessage with the beginMessage token closes this message before build.
       */
      @Override
      public PraiseBaseData decode(ProtoReader reader) throws IOException {
         PraiseBaseData.Builder builder = new PraiseBaseData.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.praise_type(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               builder.praise_data_key(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               builder.praise_match_key(ProtoAdapter.STRING.decode(reader));
               break;
            default:
               // Unlisted tags are decoded by the raw adapter for their wire type and kept, so
               // re-encoding passes them through.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      /**
       * With no nested messages and no redacted flags, redaction only strips unknown fields; all
       * three strings are kept.
       */
      @Override
      public PraiseBaseData redact(PraiseBaseData value) {
         PraiseBaseData.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Public fields and chaining setters with no validation; build may be called any number of
    * times, each time making a new instance.
    */
   public static final class Builder extends Message.Builder<PraiseBaseData, PraiseBaseData.Builder> {
      public String praise_data_key;
      public String praise_match_key;
      public String praise_type;

      @Override
      public PraiseBaseData build() {
         return new PraiseBaseData(this.praise_type, this.praise_data_key, this.praise_match_key, this.buildUnknownFields());
      }

      public PraiseBaseData.Builder praise_data_key(String praise_data_key) {
         this.praise_data_key = praise_data_key;
         return this;
      }

      public PraiseBaseData.Builder praise_match_key(String praise_match_key) {
         this.praise_match_key = praise_match_key;
         return this;
      }

      public PraiseBaseData.Builder praise_type(String praise_type) {
         this.praise_type = praise_type;
         return this;
      }
   }
}
