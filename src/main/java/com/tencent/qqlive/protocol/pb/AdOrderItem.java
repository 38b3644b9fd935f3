/*
 * Holds one ad order's identifiers, report strings, nested report messages and five maps as an
 * immutable protobuf message, and converts it to and from the wire format through the Square Wire
 * runtime. The constructor copies every map into an unmodifiable one. The Builder collects values
 * in mutable maps and then calls that constructor. newBuilder copies the maps back out, so a
 * message can be edited into a new one. The nested adapter decodes by feeding each tag into a
 * Builder, encodes fields in tag order 1 to 12 followed by the preserved unknown bytes, and
 * computes a size that must equal what encode writes.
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

/**
 * All fields are final and every map is unmodifiable after construction. Equality and hashing
 * cover all twelve fields plus the unknown fields.
 */
public final class AdOrderItem extends Message<AdOrderItem, AdOrderItem.Builder> {
   /**
    * Shared adapter handed to the Message superclass in the constructor. The field annotations
    * below name adapters as Class#FIELD strings in the same form.
    */
   public static final ProtoAdapter<AdOrderItem> ADAPTER = new AdOrderItem.ProtoAdapter_AdOrderItem();
   private static final long serialVersionUID = 0L;
   public static final String DEFAULT_AD_REFRESH_CONTEXT = "";
   public static final String DEFAULT_AD_REPORT_KEY = "";
   public static final String DEFAULT_AD_REPORT_PARAM = "";
   public static final String DEFAULT_ORDER_ID = "";
   public static final String DEFAULT_UNIQUE_ID = "";
   /**
    * Fields are declared out of tag order. The tag in each annotation, not the declaration
    * position, fixes the wire number, and encode writes the fields by tag from 1 to 12.
    */
   @WireField(
      tag = 4,
      adapter = "com.tencent.qqlive.protocol.pb.AdExtraReportItem#ADAPTER"
   )
   public final AdExtraReportItem extra_report_param;
   @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String ad_report_key;
   @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String ad_refresh_context;
   /**
    * A map field goes on the wire as repeated key/value entries under one tag. keyAdapter and
    * adapter give the entry types, here string to string.
    */
   @WireField(
      tag = 3,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final Map<String, String> ad_experiment;
   @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String ad_report_param;
   @WireField(
      tag = 7,
      adapter = "com.tencent.qqlive.protocol.pb.AdPreloadItem#ADAPTER"
   )
   public final AdPreloadItem preload_item;
   @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String unique_id;
   @WireField(
      tag = 6,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final Map<String, String> operation_report_map;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String order_id;
   /**
    * Keys use INT32 encoding, so a negative key such as -1 is written as a ten-byte varint.
    */
   @WireField(
      tag = 2,
      keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
      adapter = "com.tencent.qqlive.protocol.pb.AdReportList#ADAPTER"
   )
   public final Map<Integer, AdReportList> report_dict;
   @WireField(
      tag = 12,
      keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
      adapter = "com.tencent.qqlive.protocol.pb.AdVRReportList#ADAPTER"
   )
   public final Map<Integer, AdVRReportList> vr_report_dict;
   @WireField(
      tag = 5,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final Map<String, String> mta_report_dict;

   /**
    * Form for callers with no unknown fields. It delegates with ByteString.EMPTY, so the message
    * carries no extra bytes.
    */
   public AdOrderItem(String order_id, Map<Integer, AdReportList> report_dict, Map<String, String> ad_experiment, AdExtraReportItem extra_report_param, Map<String, String> mta_report_dict, Map<String, String> operation_report_map, AdPreloadItem preload_item, String ad_report_key, String ad_report_param, String unique_id, String ad_refresh_context, Map<Integer, AdVRReportList> vr_report_dict) {
      this(order_id, report_dict, ad_experiment, extra_report_param, mta_report_dict, operation_report_map, preload_item, ad_report_key, ad_report_param, unique_id, ad_refresh_context, vr_report_dict, ByteString.EMPTY);
   }

   /**
    * Full constructor, used by Builder.build. Each map argument must be non-null:
    * Internal.immutableCopyOf rejects null with a NullPointerException naming the field. The copy
    * means later edits to the caller's map do not reach this message. String and nested-message
    * fields are stored as given and may be null, which means absent.
    */
   public AdOrderItem(String order_id, Map<Integer, AdReportList> report_dict, Map<String, String> ad_experiment, AdExtraReportItem extra_report_param, Map<String, String> mta_report_dict, Map<String, String> operation_report_map, AdPreloadItem preload_item, String ad_report_key, String ad_report_param, String unique_id, String ad_refresh_context, Map<Integer, AdVRReportList> vr_report_dict, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.order_id = order_id;
      this.report_dict = Internal.immutableCopyOf("report_dict", report_dict);
      this.ad_experiment = Internal.immutableCopyOf("ad_experiment", ad_experiment);
      this.extra_report_param = extra_report_param;
      this.mta_report_dict = Internal.immutableCopyOf("mta_report_dict", mta_report_dict);
      this.operation_report_map = Internal.immutableCopyOf("operation_report_map", operation_report_map);
      this.preload_item = preload_item;
      this.ad_report_key = ad_report_key;
      this.ad_report_param = ad_report_param;
      this.unique_id = unique_id;
      this.ad_refresh_context = ad_refresh_context;
      this.vr_report_dict = Internal.immutableCopyOf("vr_report_dict", vr_report_dict);
   }

   /**
    * Returns a Builder preloaded with this message's values. Maps go through Internal.copyOf into
    * fresh mutable maps, so putting entries into the builder leaves this message unchanged.
    * Strings and nested messages are passed by reference.
    */
   @Override
   public AdOrderItem.Builder newBuilder() {
      AdOrderItem.Builder builder = new AdOrderItem.Builder();
      builder.order_id = this.order_id;
      builder.report_dict = Internal.copyOf("report_dict", this.report_dict);
      builder.ad_experiment = Internal.copyOf("ad_experiment", this.ad_experiment);
      builder.extra_report_param = this.extra_report_param;
      builder.mta_report_dict = Internal.copyOf("mta_report_dict", this.mta_report_dict);
      builder.operation_report_map = Internal.copyOf("operation_report_map", this.operation_report_map);
      builder.preload_item = this.preload_item;
      builder.ad_report_key = this.ad_report_key;
      builder.ad_report_param = this.ad_report_param;
      builder.unique_id = this.unique_id;
      builder.ad_refresh_context = this.ad_refresh_context;
      builder.vr_report_dict = Internal.copyOf("vr_report_dict", this.vr_report_dict);
      // Unknown fields are carried over so that a decode, edit and re-encode round trip keeps tags
      // this class does not model.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Identity short-circuits to true, and any object that is not an AdOrderItem, including null,
    * gives false. Otherwise the unknown fields and then all twelve fields must match.
    * Internal.equals treats two nulls as equal. Maps are compared by entries, since the
    * constructor guarantees they are non-null.
    */
   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(other != this) {
         if(!(other instanceof AdOrderItem)) {
            result = false;
         } else {
            AdOrderItem item = (AdOrderItem)other;
            if(!this.unknownFields().equals(item.unknownFields()) || !Internal.equals(this.order_id, item.order_id) || !this.report_dict.equals(item.report_dict) || !this.ad_experiment.equals(item.ad_experiment) || !Internal.equals(this.extra_report_param, item.extra_report_param) || !this.mta_report_dict.equals(item.mta_report_dict) || !this.operation_report_map.equals(item.operation_report_map) || !Internal.equals(this.preload_item, item.preload_item) || !Internal.equals(this.ad_report_key, item.ad_report_key) || !Internal.equals(this.ad_report_param, item.ad_report_param) || !Internal.equals(this.unique_id, item.unique_id) || !Internal.equals(this.ad_refresh_context, item.ad_refresh_context) || !this.vr_report_dict.equals(item.vr_report_dict)) {
               result = false;
            }
         }
      }

      return result;
   }

   /**
    * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
    * message whose hash happens to be 0 is recomputed on every call. Fields are folded in the same
    * order as equals, with multiplier 37 and null counted as 0, so equal messages hash equal.
    * Example: with unknown-field hash h0 and order_id "a" (hash 97), the second step gives
    * h0*37+97.
    */
   @Override
   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.order_id != null ? this.order_id.hashCode() : 0);
         result = result * 37 + this.report_dict.hashCode();
         result = result * 37 + this.ad_experiment.hashCode();
         result = result * 37 + (this.extra_report_param != null ? this.extra_report_param.hashCode() : 0);
         result = result * 37 + this.mta_report_dict.hashCode();
         result = result * 37 + this.operation_report_map.hashCode();
         result = result * 37 + (this.preload_item != null ? this.preload_item.hashCode() : 0);
         result = result * 37 + (this.ad_report_key != null ? this.ad_report_key.hashCode() : 0);
         result = result * 37 + (this.ad_report_param != null ? this.ad_report_param.hashCode() : 0);
         result = result * 37 + (this.unique_id != null ? this.unique_id.hashCode() : 0);
         result = result * 37 + (this.ad_refresh_context != null ? this.ad_refresh_context.hashCode() : 0);
         result = result * 37 + this.vr_report_dict.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   /**
    * Appends ", name=value" only for non-null strings and nested messages and for non-empty maps,
    * then swaps the leading two characters for the class prefix. Example: with only order_id "x"
    * set, the text ", order_id=x" becomes "AdOrderItem{order_id=x}". With nothing set the builder
    * is empty, replace clamps its end to length 0, and the result is "AdOrderItem{}".
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.order_id != null) {
         builder.append(", order_id=").append(this.order_id);
      }

      if(!this.report_dict.isEmpty()) {
         builder.append(", report_dict=").append(this.report_dict);
      }

      if(!this.ad_experiment.isEmpty()) {
         builder.append(", ad_experiment=").append(this.ad_experiment);
      }

      if(this.extra_report_param != null) {
         builder.append(", extra_report_param=").append(this.extra_report_param);
      }

      if(!this.mta_report_dict.isEmpty()) {
         builder.append(", mta_report_dict=").append(this.mta_report_dict);
      }

      if(!this.operation_report_map.isEmpty()) {
         builder.append(", operation_report_map=").append(this.operation_report_map);
      }

      if(this.preload_item != null) {
         builder.append(", preload_item=").append(this.preload_item);
      }

      if(this.ad_report_key != null) {
         builder.append(", ad_report_key=").append(this.ad_report_key);
      }

      if(this.ad_report_param != null) {
         builder.append(", ad_report_param=").append(this.ad_report_param);
      }

      if(this.unique_id != null) {
         builder.append(", unique_id=").append(this.unique_id);
      }

      if(this.ad_refresh_context != null) {
         builder.append(", ad_refresh_context=").append(this.ad_refresh_context);
      }

      if(!this.vr_report_dict.isEmpty()) {
         builder.append(", vr_report_dict=").append(this.vr_report_dict);
      }

      return builder.replace(0, 2, "AdOrderItem{").append('}').toString();
   }

   /**
    * Holds no state apart from the five map adapters built once in its constructor. Every method
    * reads the message's public fields directly and never changes them.
    */
   private static final class ProtoAdapter_AdOrderItem extends ProtoAdapter<AdOrderItem> {
      private final ProtoAdapter<Map<String, String>> ad_experiment;
      private final ProtoAdapter<Map<String, String>> mta_report_dict;
      private final ProtoAdapter<Map<String, String>> operation_report_map;
      private final ProtoAdapter<Map<Integer, AdReportList>> report_dict;
      private final ProtoAdapter<Map<Integer, AdVRReportList>> vr_report_dict;

      ProtoAdapter_AdOrderItem() {
         // LENGTH_DELIMITED because an embedded AdOrderItem is written as a length prefix followed
         // by its bytes.
         super(FieldEncoding.LENGTH_DELIMITED, AdOrderItem.class);
         // Each map adapter pairs a key adapter with a value adapter and encodes every entry as a
         // small nested message under the field's tag.
         this.report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, AdReportList.ADAPTER);
         this.ad_experiment = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
         this.mta_report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
         this.operation_report_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
         this.vr_report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, AdVRReportList.ADAPTER);
      }

      /**
       * Returns the byte count that encode will write by summing each present field's tagged size.
       * Null strings and nested messages add 0, and the map adapters add nothing for an empty map.
       * The terms are summed out of order, but each tag from 1 to 12 appears once. Example: with
       * only order_id "ab" set and no unknown bytes, the size is one tag byte, one length byte and
       * two data bytes, 4 in all.
       */
      @Override
      public int encodedSize(AdOrderItem item) {
         byte zero = 0;
         int fieldSize;
         if(item.order_id != null) {
            fieldSize = ProtoAdapter.STRING.encodedSizeWithTag(1, item.order_id);
         } else {
            fieldSize = 0;
         }

         int size = this.report_dict.encodedSizeWithTag(2, item.report_dict);
         size = this.ad_experiment.encodedSizeWithTag(3, item.ad_experiment) + fieldSize + size;
         if(item.extra_report_param != null) {
            fieldSize = AdExtraReportItem.ADAPTER.encodedSizeWithTag(4, item.extra_report_param);
         } else {
            fieldSize = 0;
         }

         size = size + fieldSize + this.mta_report_dict.encodedSizeWithTag(5, item.mta_report_dict) + this.operation_report_map.encodedSizeWithTag(6, item.operation_report_map);
         if(item.preload_item != null) {
            fieldSize = AdPreloadItem.ADAPTER.encodedSizeWithTag(7, item.preload_item);
         } else {
            fieldSize = 0;
         }

         if(item.ad_report_key != null) {
            // fieldSize still holds the preload_item size at this point, so tags 7 and 8 are both
            // added in this one step.
            size += fieldSize + ProtoAdapter.STRING.encodedSizeWithTag(8, item.ad_report_key);
         } else {
            size += fieldSize;
         }

         if(item.ad_report_param != null) {
            fieldSize = ProtoAdapter.STRING.encodedSizeWithTag(9, item.ad_report_param);
         } else {
            fieldSize = 0;
         }

         size += fieldSize;
         if(item.unique_id != null) {
            fieldSize = ProtoAdapter.STRING.encodedSizeWithTag(10, item.unique_id);
         } else {
            fieldSize = 0;
         }

         size += fieldSize;
         // Reset so that an absent ad_refresh_context adds nothing, rather than the unique_id size
         // still held in fieldSize.
         fieldSize = zero;
         if(item.ad_refresh_context != null) {
            fieldSize = ProtoAdapter.STRING.encodedSizeWithTag(11, item.ad_refresh_context);
         }

         // The tag 12 map and the unknown-field byte count close the sum, matching the last two
         // writes in encode.
         return size + fieldSize + this.vr_report_dict.encodedSizeWithTag(12, item.vr_report_dict) + item.unknownFields().size();
      }

      /**
       * Builds a redacted copy. Nested AdReportList and AdVRReportList map values and the two
       * nested messages go through their own adapters' redact, and unknown fields are dropped.
       * String fields and string maps are kept as they are, because none of their annotations
       * marks them redacted.
       */
      @Override
      public AdOrderItem redact(AdOrderItem item) {
         AdOrderItem.Builder builder = item.newBuilder();
         // Works on the builder's own map copy from newBuilder and replaces each value in place,
         // so the source message is not touched.
         Internal.redactElements(builder.report_dict, AdReportList.ADAPTER);
         if(builder.extra_report_param != null) {
            builder.extra_report_param = AdExtraReportItem.ADAPTER.redact(builder.extra_report_param);
         }

         if(builder.preload_item != null) {
            builder.preload_item = AdPreloadItem.ADAPTER.redact(builder.preload_item);
         }

         Internal.redactElements(builder.vr_report_dict, AdVRReportList.ADAPTER);
         // Cleared before build, so the result holds no bytes outside the known fields.
         builder.clearUnknownFields();
         return builder.build();
      }

      /**
       * Writes fields in ascending tag order and skips null strings and nested messages. Map
       * adapters write one entry per key and nothing for an empty map. Unknown fields go last as
       * raw bytes that already carry their own tags, so they come back unchanged on decode. When
       * this message is nested, the length prefix comes from encodedSize, so the two must agree
       * byte for byte.
       */
      @Override
      public void encode(ProtoWriter writer, AdOrderItem item) throws IOException {
         if(item.order_id != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, item.order_id);
         }

         this.report_dict.encodeWithTag(writer, 2, item.report_dict);
         this.ad_experiment.encodeWithTag(writer, 3, item.ad_experiment);
         if(item.extra_report_param != null) {
            AdExtraReportItem.ADAPTER.encodeWithTag(writer, 4, item.extra_report_param);
         }

         this.mta_report_dict.encodeWithTag(writer, 5, item.mta_report_dict);
         this.operation_report_map.encodeWithTag(writer, 6, item.operation_report_map);
         if(item.preload_item != null) {
            AdPreloadItem.ADAPTER.encodeWithTag(writer, 7, item.preload_item);
         }

         if(item.ad_report_key != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 8, item.ad_report_key);
         }

         if(item.ad_report_param != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 9, item.ad_report_param);
         }

         if(item.unique_id != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 10, item.unique_id);
         }

         if(item.ad_refresh_context != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 11, item.ad_refresh_context);
         }

         this.vr_report_dict.encodeWithTag(writer, 12, item.vr_report_dict);
         writer.writeBytes(item.unknownFields());
      }

      /**
       * Reads tag by tag until nextTag returns -1 at the end of this message, feeding each value
       * into a fresh Builder. A repeated string or message tag keeps its last value. Each
       * occurrence of a map tag decodes one entry, and putAll merges it in, so entries accumulate
       * and a repeated key keeps its later value. Example: tag 2 seen twice with key 1 leaves the
       * second AdReportList under key 1.
       */
      @Override
      public AdOrderItem decode(ProtoReader reader) throws IOException {
         AdOrderItem.Builder builder = new AdOrderItem.Builder();
         // beginMessage returns a token that endMessage must receive after the loop. The pair
         // bounds reading to this message's length when it is nested.
         long token = reader.beginMessage();
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            switch(tag) {
               case 1:
                  builder.order_id(ProtoAdapter.STRING.decode(reader));
                  break;
               case 2:
                  // The builder's map starts empty and mutable, so putAll works here without
                  // calling the setter.
                  builder.report_dict.putAll(this.report_dict.decode(reader));
                  break;
               case 3:
                  builder.ad_experiment.putAll(this.ad_experiment.decode(reader));
                  break;
               case 4:
                  builder.extra_report_param(AdExtraReportItem.ADAPTER.decode(reader));
                  break;
               case 5:
                  builder.mta_report_dict.putAll(this.mta_report_dict.decode(reader));
                  break;
               case 6:
                  builder.operation_report_map.putAll(this.operation_report_map.decode(reader));
                  break;
               case 7:
                  builder.preload_item(AdPreloadItem.ADAPTER.decode(reader));
                  break;
               case 8:
                  builder.ad_report_key(ProtoAdapter.STRING.decode(reader));
                  break;
               case 9:
                  builder.ad_report_param(ProtoAdapter.STRING.decode(reader));
                  break;
               case 10:
                  builder.unique_id(ProtoAdapter.STRING.decode(reader));
                  break;
               case 11:
                  builder.ad_refresh_context(ProtoAdapter.STRING.decode(reader));
                  break;
               case 12:
                  builder.vr_report_dict.putAll(this.vr_report_dict.decode(reader));
                  break;
               default:
                  // Keep fields this version does not know as unknown fields
                  FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                  // rawProtoAdapter decodes the value in its raw wire form (varint, fixed 32 or 64
                  // bits, or length-delimited bytes), so encode can write it out again byte for
                  // byte.
                  builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                  break;
            }
         }

         reader.endMessage(token);
         return builder.build();
      }
   }

   /**
    * Mutable collector used by callers and by decode. Its public fields let decode and redact
    * reach them directly. The map fields start as empty mutable maps, and build hands everything
    * to the full constructor, which makes the immutable copies.
    */
   public static final class Builder extends Message.Builder<AdOrderItem, AdOrderItem.Builder> {
      public String ad_refresh_context;
      public String ad_report_key;
      public String ad_report_param;
      public Map<String, String> ad_experiment = Internal.newMutableMap();
      public AdExtraReportItem extra_report_param;
      public Map<String, String> mta_report_dict = Internal.newMutableMap();
      public Map<String, String> operation_report_map = Internal.newMutableMap();
      public String order_id;
      public AdPreloadItem preload_item;
      public Map<Integer, AdReportList> report_dict = Internal.newMutableMap();
      public String unique_id;
      public Map<Integer, AdVRReportList> vr_report_dict = Internal.newMutableMap();

      /**
       * Map setters reject null keys or values through checkElementsNotNull. They then store the
       * caller's map itself rather than a copy, so edits made to it before build still show up.
       */
      public AdOrderItem.Builder ad_experiment(Map<String, String> ad_experiment) {
         Internal.checkElementsNotNull(ad_experiment);
         this.ad_experiment = ad_experiment;
         return this;
      }

      /**
       * String and message setters accept null, which leaves the field absent so that encode skips
       * it.
       */
      public AdOrderItem.Builder ad_refresh_context(String ad_refresh_context) {
         this.ad_refresh_context = ad_refresh_context;
         return this;
      }

      public AdOrderItem.Builder ad_report_key(String ad_report_key) {
         this.ad_report_key = ad_report_key;
         return this;
      }

      public AdOrderItem.Builder ad_report_param(String ad_report_param) {
         this.ad_report_param = ad_report_param;
         return this;
      }

      /**
       * Can be called more than once. Each call copies the current maps, so a built message is
       * unaffected by later builder changes. buildUnknownFields supplies any bytes added through
       * addUnknownField or addUnknownFields.
       */
      @Override
      public AdOrderItem build() {
         return new AdOrderItem(this.order_id, this.report_dict, this.ad_experiment, this.extra_report_param, this.mta_report_dict, this.operation_report_map, this.preload_item, this.ad_report_key, this.ad_report_param, this.unique_id, this.ad_refresh_context, this.vr_report_dict, super.buildUnknownFields());
      }

      public AdOrderItem.Builder extra_report_param(AdExtraReportItem extra_report_param) {
         this.extra_report_param = extra_report_param;
         return this;
      }

      public AdOrderItem.Builder mta_report_dict(Map<String, String> mta_report_dict) {
         Internal.checkElementsNotNull(mta_report_dict);
         this.mta_report_dict = mta_report_dict;
         return this;
      }

      public AdOrderItem.Builder operation_report_map(Map<String, String> operation_report_map) {
         Internal.checkElementsNotNull(operation_report_map);
         this.operation_report_map = operation_report_map;
         return this;
      }

      public AdOrderItem.Builder order_id(String order_id) {
         this.order_id = order_id;
         return this;
      }

      public AdOrderItem.Builder preload_item(AdPreloadItem preload_item) {
         this.preload_item = preload_item;
         return this;
      }

      /**
       * The values here are nested messages, and checkElementsNotNull applies the same null check
       * to them as to the keys.
       */
      public AdOrderItem.Builder report_dict(Map<Integer, AdReportList> report_dict) {
         Internal.checkElementsNotNull(report_dict);
         this.report_dict = report_dict;
         return this;
      }

      public AdOrderItem.Builder unique_id(String unique_id) {
         this.unique_id = unique_id;
         return this;
      }

      public AdOrderItem.Builder vr_report_dict(Map<Integer, AdVRReportList> vr_report_dict) {
         Internal.checkElementsNotNull(vr_report_dict);
         this.vr_report_dict = vr_report_dict;
         return this;
      }
   }
}
