/*
 * Holds one ad entry as an immutable protobuf message built on the Square Wire runtime: an
 * optional display item (tag 1), an optional banner item (tag 2), a map of int32 keys to banner
 * items (tag 3) and an enum item type (tag 4). Instances come from the constructors or from
 * Builder, whose mutable map is turned into an immutable one at construction; newBuilder turns it
 * back into a mutable copy for editing. The nested adapter does the wire work. encodedSize and
 * encode walk tags 1 to 4 and then append the retained unknown bytes. decode fills a fresh Builder
 * until the message ends, and redact rebuilds with nested messages redacted and unknown fields
 * dropped.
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

public final class InnerAdItem extends Message<InnerAdItem, InnerAdItem.Builder> {
   /**
    * Shared codec passed to every instance's super call and used by enclosing messages that embed
    * this type; it is created during class initialization, before the static block assigns the
    * default below.
    */
   public static final ProtoAdapter<InnerAdItem> ADAPTER = new InnerAdItem.ProtoAdapter_InnerAdItem();
   /**
    * Documents the default enum for tag 4, but nothing here applies it: a null resource_item_type
    * stays null and is simply left out of the encoding.
    */
   public static final ResourceItemType DEFAULT_RESOURCE_ITEM_TYPE;
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.tencent.qqlive.protocol.pb.ResourceDisplayItem#ADAPTER",
      tag = 1
   )
   public final ResourceDisplayItem promotion_display_item;
   @WireField(
      adapter = "com.tencent.qqlive.protocol.pb.ResourceBannerItem#ADAPTER",
      tag = 2
   )
   public final ResourceBannerItem resource_banner_item;
   /**
    * Map field: on the wire each entry is its own tag-3 record with an int32 key and a
    * ResourceBannerItem value, and an empty map writes no bytes.
    */
   @WireField(
      adapter = "com.tencent.qqlive.protocol.pb.ResourceBannerItem#ADAPTER",
      tag = 3,
      keyAdapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Map<Integer, ResourceBannerItem> optional_resource_banner_item;
   @WireField(
      adapter = "com.tencent.qqlive.protocol.pb.ResourceItemType#ADAPTER",
      tag = 4
   )
   public final ResourceItemType resource_item_type;

   static {
      DEFAULT_RESOURCE_ITEM_TYPE = ResourceItemType.RESOURCE_ITEM_TYPE_UNKNOWN;
   }

   public InnerAdItem(ResourceDisplayItem promotion_display_item, ResourceBannerItem resource_banner_item, Map<Integer, ResourceBannerItem> optional_resource_banner_item, ResourceItemType resource_item_type) {
      this(promotion_display_item, resource_banner_item, optional_resource_banner_item, resource_item_type, ByteString.EMPTY);
   }

   /**
    * Unknown fields are handed to the base class so that re-encoding reproduces tags this code
    * does not understand; the map goes through Internal.immutableCopyOf, so later edits to the
    * builder's map cannot change this message.
    */
   public InnerAdItem(ResourceDisplayItem promotion_display_item, ResourceBannerItem resource_banner_item, Map<Integer, ResourceBannerItem> optional_resource_banner_item, ResourceItemType resource_item_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.promotion_display_item = promotion_display_item;
      this.resource_banner_item = resource_banner_item;
      this.optional_resource_banner_item = Internal.immutableCopyOf("optional_resource_banner_item", optional_resource_banner_item);
      this.resource_item_type = resource_item_type;
   }

   /**
    * Only the map is copied into a fresh mutable map; the nested messages and enum are shared
    * references, and the unknown bytes are carried over so a rebuilt message re-encodes them.
    */
   public InnerAdItem.Builder newBuilder() {
      InnerAdItem.Builder builder = new InnerAdItem.Builder();
      builder.promotion_display_item = this.promotion_display_item;
      builder.resource_banner_item = this.resource_banner_item;
      builder.optional_resource_banner_item = Internal.copyOf("optional_resource_banner_item", this.optional_resource_banner_item);
      builder.resource_item_type = this.resource_item_type;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Compares the unknown fields first, then each field. The nullable fields use Internal.equals
    * so two nulls match, while the map is compared directly because it is never null after
    * construction.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if(other != this) {
         if(!(other instanceof InnerAdItem)) {
            result = false;
         } else {
            InnerAdItem that = (InnerAdItem)other;
            if(!this.unknownFields().equals(that.unknownFields()) || !Internal.equals(this.promotion_display_item, that.promotion_display_item) || !Internal.equals(this.resource_banner_item, that.resource_banner_item) || !this.optional_resource_banner_item.equals(that.optional_resource_banner_item) || !Internal.equals(this.resource_item_type, that.resource_item_type)) {
               result = false;
            }
         }
      }

      return result;
   }

   /**
    * Caches the result in the inherited hashCode field, where 0 means not yet computed; a message
    * whose combined hash really is 0 is recomputed on every call.
    */
   public int hashCode() {
      int typeHash = 0;
      int result = this.hashCode;
      if(result == 0) {
         int unknownHash = this.unknownFields().hashCode();
         int displayHash;
         if(this.promotion_display_item != null) {
            displayHash = this.promotion_display_item.hashCode();
         } else {
            displayHash = 0;
         }

         int bannerHash;
         if(this.resource_banner_item != null) {
            bannerHash = this.resource_banner_item.hashCode();
         } else {
            bannerHash = 0;
         }

         int mapHash = this.optional_resource_banner_item.hashCode();
         if(this.resource_item_type != null) {
            typeHash = this.resource_item_type.hashCode();
         }

         // Folds the parts with multiplier 37 in field order, with null fields counting as 0; for
         // example, unknownHash 1 with every other part 0 gives 37^4 = 1874161.
         result = (((unknownHash * 37 + displayHash) * 37 + bannerHash) * 37 + mapHash) * 37 + typeHash;
         this.hashCode = result;
      }

      return result;
   }

   /**
    * Each present field is appended with a leading ", ", and replace(0, 2, …) swaps the first
    * separator for the class prefix. With only the type set, ", resource_item_type=X" becomes
    * "InnerAdItem{resource_item_type=X}", and with nothing set the result is "InnerAdItem{}".
    * Unknown fields are never printed.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.promotion_display_item != null) {
         builder.append(", promotion_display_item=").append(this.promotion_display_item);
      }

      if(this.resource_banner_item != null) {
         builder.append(", resource_banner_item=").append(this.resource_banner_item);
      }

      if(!this.optional_resource_banner_item.isEmpty()) {
         builder.append(", optional_resource_banner_item=").append(this.optional_resource_banner_item);
      }

      if(this.resource_item_type != null) {
         builder.append(", resource_item_type=").append(this.resource_item_type);
      }

      return builder.replace(0, 2, "InnerAdItem{").append('}').toString();
   }

   private static final class ProtoAdapter_InnerAdItem extends ProtoAdapter<InnerAdItem> {
      private final ProtoAdapter<Map<Integer, ResourceBannerItem>> optional_resource_banner_item;

      ProtoAdapter_InnerAdItem() {
         // LENGTH_DELIMITED because an embedded InnerAdItem travels as a length-prefixed byte
         // block inside its parent.
         super(FieldEncoding.LENGTH_DELIMITED, InnerAdItem.class);
         // The map adapter is built once per codec and reused by encodedSize, encode and decode
         // for tag 3.
         this.optional_resource_banner_item = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ResourceBannerItem.ADAPTER);
      }

      /**
       * Must add up to exactly the byte count encode writes, since a parent uses it as this
       * message's length prefix. fieldSize starts at 0 so an absent tag 2 adds nothing, and it is
       * reset explicitly for tag 4.
       */
      public int encodedSize(InnerAdItem item) {
         int fieldSize = 0;
         int size;
         if(item.promotion_display_item != null) {
            size = ResourceDisplayItem.ADAPTER.encodedSizeWithTag(1, item.promotion_display_item);
         } else {
            size = 0;
         }

         if(item.resource_banner_item != null) {
            fieldSize = ResourceBannerItem.ADAPTER.encodedSizeWithTag(2, item.resource_banner_item);
         }

         size = size + fieldSize + this.optional_resource_banner_item.encodedSizeWithTag(3, item.optional_resource_banner_item);
         if(item.resource_item_type != null) {
            fieldSize = ResourceItemType.ADAPTER.encodedSizeWithTag(4, item.resource_item_type);
         } else {
            fieldSize = 0;
         }

         return size + fieldSize + item.unknownFields().size();
      }

      /**
       * Fields are written in ascending tag order with null ones skipped, and the retained unknown
       * bytes come last.
       */
      public void encode(ProtoWriter writer, InnerAdItem item) throws IOException {
         if(item.promotion_display_item != null) {
            ResourceDisplayItem.ADAPTER.encodeWithTag(writer, 1, item.promotion_display_item);
         }

         if(item.resource_banner_item != null) {
            ResourceBannerItem.ADAPTER.encodeWithTag(writer, 2, item.resource_banner_item);
         }

         this.optional_resource_banner_item.encodeWithTag(writer, 3, item.optional_resource_banner_item);
         if(item.resource_item_type != null) {
            ResourceItemType.ADAPTER.encodeWithTag(writer, 4, item.resource_item_type);
         }

         writer.writeBytes(item.unknownFields());
      }

      /**
       * Reads tag by tag into a Builder; tags may appear in any order, and a repeated tag 1, 2 or
       * 4 keeps the last value read.
       */
      public InnerAdItem decode(ProtoReader reader) throws IOException {
         InnerAdItem.Builder builder = new InnerAdItem.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            switch(tag) {
            // -1 marks the end of this message's bytes; endMessage closes the region opened by
            // beginMessage before the build.
            case -1:
               reader.endMessage(token);
               return builder.build();
            case 1:
               builder.promotion_display_item(ResourceDisplayItem.ADAPTER.decode(reader));
               break;
            case 2:
               builder.resource_banner_item(ResourceBannerItem.ADAPTER.decode(reader));
               break;
            case 3:
               // Each tag-3 record decodes to a map holding its entry, which is merged in, so a
               // key that appears twice keeps the later value.
               builder.optional_resource_banner_item.putAll(this.optional_resource_banner_item.decode(reader));
               break;
            case 4:
               try {
                  builder.resource_item_type(ResourceItemType.ADAPTER.decode(reader));
                  break;
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                  break;
               }
            default:
               // Any other tag is read in its raw wire encoding and stored as an unknown field,
               // which keeps newer senders' data intact.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      /**
       * Redacts both nested messages and every map value, keeps the enum, and drops the unknown
       * fields, since their content cannot be inspected.
       */
      public InnerAdItem redact(InnerAdItem item) {
         InnerAdItem.Builder builder = item.newBuilder();
         if(builder.promotion_display_item != null) {
            builder.promotion_display_item = ResourceDisplayItem.ADAPTER.redact(builder.promotion_display_item);
         }

         if(builder.resource_banner_item != null) {
            builder.resource_banner_item = ResourceBannerItem.ADAPTER.redact(builder.resource_banner_item);
         }

         Internal.redactElements(builder.optional_resource_banner_item, ResourceBannerItem.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable staging area used both by callers and by decode; its public fields are read directly
    * by the adapter.
    */
   public static final class Builder extends Message.Builder<InnerAdItem, InnerAdItem.Builder> {
      public Map<Integer, ResourceBannerItem> optional_resource_banner_item;
      public ResourceDisplayItem promotion_display_item;
      public ResourceBannerItem resource_banner_item;
      public ResourceItemType resource_item_type;

      public Builder() {
         // Starts with an empty mutable map so decode can putAll into it without a null check.
         this.optional_resource_banner_item = Internal.newMutableMap();
      }

      public InnerAdItem build() {
         return new InnerAdItem(this.promotion_display_item, this.resource_banner_item, this.optional_resource_banner_item, this.resource_item_type, super.buildUnknownFields());
      }

      /**
       * Checks the entries, then stores the caller's map itself; the immutable copy happens only
       * when build runs.
       */
      public InnerAdItem.Builder optional_resource_banner_item(Map<Integer, ResourceBannerItem> optional_resource_banner_item) {
         Internal.checkElementsNotNull(optional_resource_banner_item);
         this.optional_resource_banner_item = optional_resource_banner_item;
         return this;
      }

      public InnerAdItem.Builder promotion_display_item(ResourceDisplayItem promotion_display_item) {
         this.promotion_display_item = promotion_display_item;
         return this;
      }

      public InnerAdItem.Builder resource_banner_item(ResourceBannerItem resource_banner_item) {
         this.resource_banner_item = resource_banner_item;
         return this;
      }

      public InnerAdItem.Builder resource_item_type(ResourceItemType resource_item_type) {
         this.resource_item_type = resource_item_type;
         return this;
      }
   }
}
