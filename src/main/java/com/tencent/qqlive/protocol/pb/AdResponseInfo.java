/*
 * Wraps three optional protobuf fields and serializes them through the Wire runtime: a nested
 * AdFreshInfo at tag 1, a string at tag 2 and a nested AdResponseExtraInfo at tag 3. A null field
 * means absent. equals, hashCode, toString, encodedSize and encode all test for null, and decode
 * leaves a field null unless its tag appears. Nested fields are handled by the ADAPTER of their
 * own type, so sizing, encoding, decoding and redaction recurse into those messages. Edits go
 * through newBuilder and build, which carry over any unknown fields kept from decoding.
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

public final class AdResponseInfo extends Message<AdResponseInfo, AdResponseInfo.Builder> {
   public static final ProtoAdapter<AdResponseInfo> ADAPTER = new AdResponseInfo.ProtoAdapter_AdResponseInfo();
   private static final long serialVersionUID = 0L;
   public static final String DEFAULT_ADCOOKIE = "";
   @WireField(
      tag = 1,
      adapter = "com.tencent.qqlive.protocol.pb.AdFreshInfo#ADAPTER"
   )
   public final AdFreshInfo ad_fresh_info;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String adCookie;
   @WireField(
      tag = 3,
      adapter = "com.tencent.qqlive.protocol.pb.AdResponseExtraInfo#ADAPTER"
   )
   public final AdResponseExtraInfo ad_extra_info;

   public AdResponseInfo(AdFreshInfo ad_fresh_info, String adCookie, AdResponseExtraInfo ad_extra_info) {
      this(ad_fresh_info, adCookie, ad_extra_info, ByteString.EMPTY);
   }

   /**
    * Fields are assigned as given, including null, with no validation.
    */
   public AdResponseInfo(AdFreshInfo ad_fresh_info, String adCookie, AdResponseExtraInfo ad_extra_info, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.ad_fresh_info = ad_fresh_info;
      this.adCookie = adCookie;
      this.ad_extra_info = ad_extra_info;
   }

   public AdResponseInfo.Builder newBuilder() {
      AdResponseInfo.Builder builder = new AdResponseInfo.Builder();
      // The builder starts from the same field references, nested messages included, plus this
      // message's unknown fields.
      builder.ad_fresh_info = this.ad_fresh_info;
      builder.adCookie = this.adCookie;
      builder.ad_extra_info = this.ad_extra_info;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof AdResponseInfo)) {
         return false;
      } else {
         AdResponseInfo o = (AdResponseInfo)other;
         // Internal.equals treats two nulls as equal, so an absent field matches only another
         // absent field. Unknown fields must also match byte for byte.
         return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.ad_fresh_info, o.ad_fresh_info) && Internal.equals(this.adCookie, o.adCookie) && Internal.equals(this.ad_extra_info, o.ad_extra_info);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         // An absent field adds 0 at its step. Example: with only adCookie set and an
         // unknown-fields hash u, the result is ((u*37+0)*37+cookieHash)*37+0.
         result = result * 37 + (this.ad_fresh_info != null?this.ad_fresh_info.hashCode():0);
         result = result * 37 + (this.adCookie != null?this.adCookie.hashCode():0);
         result = result * 37 + (this.ad_extra_info != null?this.ad_extra_info.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.ad_fresh_info != null) {
         builder.append(", ad_fresh_info=").append(this.ad_fresh_info);
      }

      if(this.adCookie != null) {
         builder.append(", adCookie=").append(this.adCookie);
      }

      if(this.ad_extra_info != null) {
         builder.append(", ad_extra_info=").append(this.ad_extra_info);
      }

      // Strips the leading ", " of the first appended part; with every field null the result is
      // AdResponseInfo{}.
      return builder.replace(0, 2, "AdResponseInfo{").append('}').toString();
   }

   private static final class ProtoAdapter_AdResponseInfo extends ProtoAdapter<AdResponseInfo> {
      ProtoAdapter_AdResponseInfo() {
         super(FieldEncoding.LENGTH_DELIMITED, AdResponseInfo.class);
      }

      public int encodedSize(AdResponseInfo value) {
         // Sums each present field's tagged size plus the unknown-field bytes. It must stay in
         // step with encode, which writes the same parts.
         return (value.ad_fresh_info != null?AdFreshInfo.ADAPTER.encodedSizeWithTag(1, value.ad_fresh_info):0) + (value.adCookie != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.adCookie):0) + (value.ad_extra_info != null?AdResponseExtraInfo.ADAPTER.encodedSizeWithTag(3, value.ad_extra_info):0) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, AdResponseInfo value) throws IOException {
         if(value.ad_fresh_info != null) {
            AdFreshInfo.ADAPTER.encodeWithTag(writer, 1, value.ad_fresh_info);
         }

         if(value.adCookie != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.adCookie);
         }

         if(value.ad_extra_info != null) {
            AdResponseExtraInfo.ADAPTER.encodeWithTag(writer, 3, value.ad_extra_info);
         }

         // Unknown fields kept from decoding are written last, after the known tags.
         writer.writeBytes(value.unknownFields());
      }

      public AdResponseInfo decode(ProtoReader reader) throws IOException {
         Builder builder = new Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            switch(tag) {
            case -1:
               reader.endMessage(token);
               return builder.build();
            case 1:
               // If a tag repeats, the setter replaces the earlier value; nested messages are not
               // merged.
               builder.ad_fresh_info(AdFreshInfo.ADAPTER.decode(reader));
               break;
            case 2:
               builder.adCookie(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               builder.ad_extra_info(AdResponseExtraInfo.ADAPTER.decode(reader));
               break;
            default:
               // Tags other than 1 to 3 are captured raw under their own encoding and carried into
               // the built message's unknown fields.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      public AdResponseInfo redact(AdResponseInfo value) {
         AdResponseInfo.Builder builder = value.newBuilder();
         // Nested messages are redacted by their own adapters. adCookie is a plain string and
         // passes through unchanged, while this level's unknown fields are cleared below.
         if(builder.ad_fresh_info != null) {
            builder.ad_fresh_info = AdFreshInfo.ADAPTER.redact(builder.ad_fresh_info);
         }

         if(builder.ad_extra_info != null) {
            builder.ad_extra_info = AdResponseExtraInfo.ADAPTER.redact(builder.ad_extra_info);
         }

         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<AdResponseInfo, AdResponseInfo.Builder> {
      public AdFreshInfo ad_fresh_info;
      public String adCookie;
      public AdResponseExtraInfo ad_extra_info;

      /**
       * Setters only assign and return the builder for chaining; passing null makes that field
       * absent on encode.
       */
      public AdResponseInfo.Builder ad_fresh_info(AdFreshInfo ad_fresh_info) {
         this.ad_fresh_info = ad_fresh_info;
         return this;
      }

      public AdResponseInfo.Builder adCookie(String adCookie) {
         this.adCookie = adCookie;
         return this;
      }

      public AdResponseInfo.Builder ad_extra_info(AdResponseExtraInfo ad_extra_info) {
         this.ad_extra_info = ad_extra_info;
         return this;
      }

      public AdResponseInfo build() {
         return new AdResponseInfo(this.ad_fresh_info, this.adCookie, this.ad_extra_info, super.buildUnknownFields());
      }
   }
}
