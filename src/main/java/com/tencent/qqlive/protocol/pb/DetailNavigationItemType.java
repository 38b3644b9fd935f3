/*
 * Lists the navigation item kinds, each tied to the number used on the wire. getValue gives the
 * number written when encoding, and fromValue maps a number back to its constant. For any number
 * other than 0 to 3, fromValue returns null, which callers must handle. ADAPTER is the shared
 * codec referenced by DetailNavigationItem.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DetailNavigationItemType implements WireEnum {
   DETAIL_NAVIGATION_ITEM_TYPE_UNSPECIFIED(0),
   DETAIL_NAVIGATION_ITEM_TYPE_VIDEO(1),
   DETAIL_NAVIGATION_ITEM_TYPE_COVER(2),
   DETAIL_NAVIGATION_ITEM_TYPE_NAVI_ITEM(3);

   public static final ProtoAdapter<DetailNavigationItemType> ADAPTER = ProtoAdapter.newEnumAdapter(DetailNavigationItemType.class);
   /**
    * Wire number for the constant; it must stay stable for encoded data to decode to the same
    * constant.
    */
   private final int value;

   private DetailNavigationItemType(int value) {
      this.value = value;
   }

   public static DetailNavigationItemType fromValue(int value) {
      DetailNavigationItemType type;
      switch(value) {
      case 0:
         type = DETAIL_NAVIGATION_ITEM_TYPE_UNSPECIFIED;
         break;
      case 1:
         type = DETAIL_NAVIGATION_ITEM_TYPE_VIDEO;
         break;
      case 2:
         type = DETAIL_NAVIGATION_ITEM_TYPE_COVER;
         break;
      case 3:
         type = DETAIL_NAVIGATION_ITEM_TYPE_NAVI_ITEM;
         break;
      default:
         type = null;
      }

      return type;
   }

   @Override
   public int getValue() {
      return this.value;
   }
}
