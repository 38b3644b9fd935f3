/*
 * Holds a protobuf message whose only field, tag 1, is a string-to-string map, and converts it to
 * and from the wire format through the Wire runtime. Instances are immutable. Changes go through
 * newBuilder, edits on the Builder, then build, which passes the builder's map and collected
 * unknown fields to the two-argument constructor. The nested adapter encodes the map and then any
 * unknown fields kept from decoding. Its decode fills a fresh Builder record by record until the
 * reader reports the end of the message.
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

public final class AdResponseExtraInfo extends Message<AdResponseExtraInfo, AdResponseExtraInfo.Builder> {
   /**
    * Shared encoder and decoder for this type; the AdResponseExtraInfo#ADAPTER reference in other
    * messages' WireField annotations points here.
    */
   public static final ProtoAdapter<AdResponseExtraInfo> ADAPTER = new AdResponseExtraInfo.ProtoAdapter_AdResponseExtraInfo();
   private static final long serialVersionUID = 0L;
   @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final Map<String, String> ad_extra_dict;

   public AdResponseExtraInfo(Map<String, String> ad_extra_dict) {
      this(ad_extra_dict, ByteString.EMPTY);
   }

   public AdResponseExtraInfo(Map<String, String> ad_extra_dict, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // The map goes through Internal.immutableCopyOf instead of being assigned directly, so the
      // message does not hold the builder's live, mutable map.
      this.ad_extra_dict = Internal.immutableCopyOf("ad_extra_dict", ad_extra_dict);
   }

   public AdResponseExtraInfo.Builder newBuilder() {
      AdResponseExtraInfo.Builder builder = new AdResponseExtraInfo.Builder();
      builder.ad_extra_dict = Internal.copyOf("ad_extra_dict", this.ad_extra_dict);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof AdResponseExtraInfo)) {
         return false;
      } else {
         AdResponseExtraInfo o = (AdResponseExtraInfo)other;
         return this.unknownFields().equals(o.unknownFields()) && this.ad_extra_dict.equals(o.ad_extra_dict);
      }
   }

   public int hashCode() {
      // hashCode is a cache inherited from Message, and 0 means not yet computed, so a message
      // whose real hash is 0 recomputes it on every call. Example: an unknown-fields hash of 5 and
      // a map hash of 2 give 5*37+2 = 187, which is then stored.
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + this.ad_extra_dict.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(!this.ad_extra_dict.isEmpty()) {
         builder.append(", ad_extra_dict=").append(this.ad_extra_dict);
      }

      // Every appended part starts with ", ", so replacing the first two characters with the type
      // name strips that separator. With an empty map the buffer is empty, replace clamps to
      // length 0, and the result is AdResponseExtraInfo{}.
      return builder.replace(0, 2, "AdResponseExtraInfo{").append('}').toString();
   }

   private static final class ProtoAdapter_AdResponseExtraInfo extends ProtoAdapter<AdResponseExtraInfo> {
      private final ProtoAdapter<Map<String, String>> ad_extra_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

      ProtoAdapter_AdResponseExtraInfo() {
         super(FieldEncoding.LENGTH_DELIMITED, AdResponseExtraInfo.class);
      }

      public int encodedSize(AdResponseExtraInfo value) {
         // This must count exactly what encode writes, part for part: the tagged map entries plus
         // the raw unknown-field bytes.
         return this.ad_extra_dict.encodedSizeWithTag(1, value.ad_extra_dict) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, AdResponseExtraInfo value) throws IOException {
         this.ad_extra_dict.encodeWithTag(writer, 1, value.ad_extra_dict);
         writer.writeBytes(value.unknownFields());
      }

      public AdResponseExtraInfo decode(ProtoReader reader) throws IOException {
         Builder builder = new Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            switch(tag) {
            case -1:
               reader.endMessage(token);
               return builder.build();
            case 1:
               // Each tag-1 record is merged in with putAll, so entries accumulate across records,
               // and a key seen again later overwrites the earlier value.
               builder.ad_extra_dict.putAll(this.ad_extra_dict.decode(reader));
               break;
            default:
               // Unrecognised tags are read raw by their wire encoding and kept, so re-encoding
               // writes them back after the map.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      public AdResponseExtraInfo redact(AdResponseExtraInfo value) {
         AdResponseExtraInfo.Builder builder = value.newBuilder();
         // The map holds only strings, so there is nothing nested to redact; only the unknown
         // fields are dropped.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<AdResponseExtraInfo, AdResponseExtraInfo.Builder> {
      public Map<String, String> ad_extra_dict = Internal.newMutableMap();

      public AdResponseExtraInfo.Builder ad_extra_dict(Map<String, String> ad_extra_dict) {
         // Null keys or values are rejected here. The map is then held by reference until build
         // copies it.
         Internal.checkElementsNotNull(ad_extra_dict);
         this.ad_extra_dict = ad_extra_dict;
         return this;
      }

      public AdResponseExtraInfo build() {
         return new AdResponseExtraInfo(this.ad_extra_dict, super.buildUnknownFields());
      }
   }
}
