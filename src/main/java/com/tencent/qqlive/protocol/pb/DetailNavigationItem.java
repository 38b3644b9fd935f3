/*
 * Holds one detail-page navigation entry as an immutable Wire protobuf message: three optional
 * strings, an enum type and two string-to-string maps, plus any unknown fields read from the wire.
 * To change an instance, call newBuilder, which copies the fields into a mutable Builder, and then
 * build, which copies them back into a new message. The nested adapter decodes bytes into a
 * Builder and encodes a message back under the same tags. encode and encodedSize must visit the
 * same fields, because the computed size is used as the length prefix for the bytes that encode
 * writes. equals and hashCode cover every field and the unknown fields, and the hash is cached on
 * the instance.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.Map;

public final class DetailNavigationItem extends com.squareup.wire.Message<DetailNavigationItem, DetailNavigationItem.Builder> {
   /**
    * One shared adapter, handed to the Message superclass by every constructor call, so that
    * encoding and decoding through the base class use the nested adapter below.
    */
   public static final ProtoAdapter<DetailNavigationItem> ADAPTER = new DetailNavigationItem.ProtoAdapter_DetailNavigationItem();
   public static final String DEFAULT_DATA_KEY = "";
   /**
    * Set in the static block below. The constructor never substitutes these defaults, so a field
    * that was not set stays null rather than taking its DEFAULT_ value.
    */
   public static final DetailNavigationItemType DEFAULT_NAVIGATION_ITEM_TYPE;
   public static final String DEFAULT_DATA_TYPE = "";
   public static final String DEFAULT_TITLE = "";
   private static final long serialVersionUID = 0L;
   /**
    * Tag numbers, not declaration order, identify fields on the wire; changing a tag makes
    * previously encoded data decode into the wrong field or into unknown fields.
    */
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String data_key;
   @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String data_type;
   @WireField(
      tag = 3,
      adapter = "com.tencent.qqlive.protocol.pb.DetailNavigationItemType#ADAPTER"
   )
   public final DetailNavigationItemType navigation_item_type;
   /**
    * Map field; after construction it is an immutable copy, and equals, hashCode and toString call
    * methods on it without a null check.
    */
   @WireField(
      tag = 6,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final Map<String, String> page_context;
   @WireField(
      tag = 4,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final Map<String, String> report_dict;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String title;

   static {
      DEFAULT_NAVIGATION_ITEM_TYPE = DetailNavigationItemType.DETAIL_NAVIGATION_ITEM_TYPE_UNSPECIFIED;
   }

   /**
    * Convenience constructor for messages built in code, with no unknown fields to carry.
    */
   public DetailNavigationItem(String title, String data_key, DetailNavigationItemType navigation_item_type, Map<String, String> report_dict, String data_type, Map<String, String> page_context) {
      this(title, data_key, navigation_item_type, report_dict, data_type, page_context, ByteString.EMPTY);
   }

   public DetailNavigationItem(String title, String data_key, DetailNavigationItemType navigation_item_type, Map<String, String> report_dict, String data_type, Map<String, String> page_context, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.title = title;
      this.data_key = data_key;
      this.navigation_item_type = navigation_item_type;
      // Copying here means later changes to the caller's map, for example a Builder reused after
      // build, do not reach this message.
      this.report_dict = com.squareup.wire.internal.Internal.immutableCopyOf("report_dict", report_dict);
      this.data_type = data_type;
      this.page_context = com.squareup.wire.internal.Internal.immutableCopyOf("page_context", page_context);
   }

   @Override
   public DetailNavigationItem.Builder newBuilder() {
      DetailNavigationItem.Builder builder = new DetailNavigationItem.Builder();
      builder.title = this.title;
      builder.data_key = this.data_key;
      builder.navigation_item_type = this.navigation_item_type;
      // Mutable copies give the builder its own maps, so edits through the builder never touch
      // this immutable message.
      builder.report_dict = com.squareup.wire.internal.Internal.copyOf("report_dict", this.report_dict);
      builder.data_type = this.data_type;
      builder.page_context = com.squareup.wire.internal.Internal.copyOf("page_context", this.page_context);
      // Keeps unknown fields so that a message decoded from newer data and rebuilt still
      // re-encodes them.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(other != this) {
         boolean equal;
         matches: {
            if(other instanceof DetailNavigationItem) {
               DetailNavigationItem item = (DetailNavigationItem)other;
               // Internal.equals treats two nulls as equal for the nullable fields; the maps are
               // compared directly because the constructor always sets them. unknownFields take
               // part too, so two messages with the same known fields but different unrecognized
               // bytes are unequal.
               if(this.unknownFields().equals(item.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.title, item.title) && com.squareup.wire.internal.Internal.equals(this.data_key, item.data_key) && com.squareup.wire.internal.Internal.equals(this.navigation_item_type, item.navigation_item_type) && this.report_dict.equals(item.report_dict) && com.squareup.wire.internal.Internal.equals(this.data_type, item.data_type) && this.page_context.equals(item.page_context)) {
                  break matches;
               }
            }

            // Reached when other is not a DetailNavigationItem or any compared field differs.
            equal = false;
            return equal;
         }

         equal = result;
         return equal;
      } else {
         return result;
      }

   }

   @Override
   public int hashCode() {
      // The inherited hashCode field caches the result, with 0 meaning not yet computed; a message
      // whose real hash is 0 is recomputed on every call.
      int result = this.hashCode;
      if(result == 0) {
         int titleHash;
         if(this.title != null) {
            titleHash = this.title.hashCode();
         } else {
            titleHash = 0;
         }

         // Each field is folded in as result = result * 37 + fieldHash, with null counting as 0,
         // in the order unknownFields, title, data_key, type, report_dict, data_type,
         // page_context. With unknownFields hash u and title hash t, the value so far is (u*37 +
         // t)*37.
         result = (this.unknownFields().hashCode() * 37 + titleHash) * 37;
         int dataKeyHash;
         if(this.data_key != null) {
            dataKeyHash = this.data_key.hashCode();
         } else {
            dataKeyHash = 0;
         }

         result = (result + dataKeyHash) * 37;
         int typeHash;
         if(this.navigation_item_type != null) {
            typeHash = this.navigation_item_type.hashCode();
         } else {
            typeHash = 0;
         }

         result = ((result + typeHash) * 37 + this.report_dict.hashCode()) * 37;
         int dataTypeHash;
         if(this.data_type != null) {
            dataTypeHash = this.data_type.hashCode();
         } else {
            dataTypeHash = 0;
         }

         result = (result + dataTypeHash) * 37 + this.page_context.hashCode();
         // Immutability of every field is what makes caching the hash valid.
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each present part is written with a leading ", "; null strings and empty maps are left
      // out.
      if(this.title != null) {
         builder.append(", title=").append(this.title);
      }

      if(this.data_key != null) {
         builder.append(", data_key=").append(this.data_key);
      }

      if(this.navigation_item_type != null) {
         builder.append(", navigation_item_type=").append(this.navigation_item_type);
      }

      if(!this.report_dict.isEmpty()) {
         builder.append(", report_dict=").append(this.report_dict);
      }

      if(this.data_type != null) {
         builder.append(", data_type=").append(this.data_type);
      }

      if(!this.page_context.isEmpty()) {
         builder.append(", page_context=").append(this.page_context);
      }

      // Replacing the first two characters swaps the leading ", " for the class name. For example,
      // ", title=a" becomes "DetailNavigationItem{title=a}". With nothing set, the buffer is
      // empty, replace clamps the end index to the length 0, and the result is
      // "DetailNavigationItem{}".
      return builder.replace(0, 2, "DetailNavigationItem{").append('}').toString();
   }

   private static final class ProtoAdapter_DetailNavigationItem extends ProtoAdapter<DetailNavigationItem> {
      /**
       * Map adapters built once per adapter instance; each map entry travels as its own key/value
       * record under the field's tag.
       */
      private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
      private final ProtoAdapter<Map<String, String>> report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

      ProtoAdapter_DetailNavigationItem() {
         // LENGTH_DELIMITED because a nested message is written as a length prefix followed by its
         // bytes.
         super(FieldEncoding.LENGTH_DELIMITED, DetailNavigationItem.class);
      }

      @Override
      public DetailNavigationItem decode(ProtoReader reader) throws IOException {
         DetailNavigationItem.Builder builder = new DetailNavigationItem.Builder();
         // The token from beginMessage must be passed back to endMessage once nextTag reports the
         // end of this message.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // -1 means no more fields in this message; the accumulated builder is turned into the
            // immutable result.
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.title(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               builder.data_key(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               try {
                  // An enum number this code does not know is kept as a VARINT unknown field, not
                  // dropped, so re-encoding preserves it.
                  builder.navigation_item_type(DetailNavigationItemType.ADAPTER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 4:
               // Each decode call yields one entry. putAll merges entries as they arrive, so when
               // a key repeats, the later value replaces the earlier one.
               builder.report_dict.putAll(this.report_dict.decode(reader));
               break;
            case 5:
               builder.data_type(ProtoAdapter.STRING.decode(reader));
               break;
            case 6:
               builder.page_context.putAll(this.page_context.decode(reader));
               break;
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Unrecognized tags are preserved with their own wire encoding and written back out
               // by encode.
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, DetailNavigationItem value) throws IOException {
         // Null fields are skipped. The two maps are always handed to their adapters, which write
         // one record per entry.
         if(value.title != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
         }

         if(value.data_key != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.data_key);
         }

         if(value.navigation_item_type != null) {
            DetailNavigationItemType.ADAPTER.encodeWithTag(writer, 3, value.navigation_item_type);
         }

         this.report_dict.encodeWithTag(writer, 4, value.report_dict);
         if(value.data_type != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.data_type);
         }

         this.page_context.encodeWithTag(writer, 6, value.page_context);
         // Unknown fields are appended raw after the known fields.
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(DetailNavigationItem value) {
         // Must add up exactly the same fields and tags that encode writes, or the length prefix
         // will not match the bytes written.
         int dataTypeSize = 0;
         int titleSize;
         if(value.title != null) {
            titleSize = ProtoAdapter.STRING.encodedSizeWithTag(1, value.title);
         } else {
            titleSize = 0;
         }

         int dataKeySize;
         if(value.data_key != null) {
            dataKeySize = ProtoAdapter.STRING.encodedSizeWithTag(2, value.data_key);
         } else {
            dataKeySize = 0;
         }

         int typeSize;
         if(value.navigation_item_type != null) {
            typeSize = DetailNavigationItemType.ADAPTER.encodedSizeWithTag(3, value.navigation_item_type);
         } else {
            typeSize = 0;
         }

         int reportDictSize = this.report_dict.encodedSizeWithTag(4, value.report_dict);
         if(value.data_type != null) {
            dataTypeSize = ProtoAdapter.STRING.encodedSizeWithTag(5, value.data_type);
         }

         // Total = page_context + data_type + title + data_key + type + report_dict sizes + the
         // raw byte count of the unknown fields.
         return this.page_context.encodedSizeWithTag(6, value.page_context) + (dataTypeSize + (titleSize + dataKeySize + typeSize + reportDictSize)) + value.unknownFields().size();
      }

      @Override
      public DetailNavigationItem redact(DetailNavigationItem value) {
         // Only the unknown fields are removed; every declared field is copied unchanged into the
         // redacted message.
         DetailNavigationItem.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable counterpart used by decode and newBuilder; its public fields can also be set
    * directly, skipping the null checks in the setters.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<DetailNavigationItem, DetailNavigationItem.Builder> {
      public String data_key;
      public String data_type;
      public DetailNavigationItemType navigation_item_type;
      /**
       * Starts as an empty mutable map so that decode can putAll into it without a null check.
       */
      public Map<String, String> page_context = com.squareup.wire.internal.Internal.newMutableMap();
      public Map<String, String> report_dict = com.squareup.wire.internal.Internal.newMutableMap();
      public String title;

      @Override
      public DetailNavigationItem build() {
         // The constructor makes immutable copies of the maps, so the builder can keep being
         // changed after build without affecting the built message.
         return new DetailNavigationItem(this.title, this.data_key, this.navigation_item_type, this.report_dict, this.data_type, this.page_context, super.buildUnknownFields());
      }

      public DetailNavigationItem.Builder data_key(String data_key) {
         this.data_key = data_key;
         return this;
      }

      public DetailNavigationItem.Builder data_type(String data_type) {
         this.data_type = data_type;
         return this;
      }

      public DetailNavigationItem.Builder navigation_item_type(DetailNavigationItemType navigation_item_type) {
         this.navigation_item_type = navigation_item_type;
         return this;
      }

      public DetailNavigationItem.Builder page_context(Map<String, String> page_context) {
         // Rejects null entries up front. The map is then stored by reference, so later changes to
         // the caller's map show in this builder until build copies it.
         com.squareup.wire.internal.Internal.checkElementsNotNull(page_context);
         this.page_context = page_context;
         return this;
      }

      public DetailNavigationItem.Builder report_dict(Map<String, String> report_dict) {
         com.squareup.wire.internal.Internal.checkElementsNotNull(report_dict);
         this.report_dict = report_dict;
         return this;
      }

      public DetailNavigationItem.Builder title(String title) {
         this.title = title;
         return this;
      }
   }
}
