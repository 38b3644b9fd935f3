/*
 * Lists the two layout numbers a section may carry, 0 for vertical and 1 for landscape, and
 * supplies a Wire enum adapter that maps between these numbers and the constants.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdSectionLayoutType implements WireEnum {
   AD_SECTION_LAYOUT_TYPE_VERTICAL(0),
   AD_SECTION_LAYOUT_TYPE_LANDSCAPE(1);

   public static final ProtoAdapter<AdSectionLayoutType> ADAPTER = ProtoAdapter.newEnumAdapter(AdSectionLayoutType.class);
   private final int value;

   private AdSectionLayoutType(int value) {
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }

   /**
    * Returns null for any number other than 0 or 1. AdSectionInfo's decoder catches the adapter's
    * unknown-constant exception and keeps such a number as an unknown field.
    */
   public static AdSectionLayoutType fromValue(int value) {
      switch(value) {
      case 0:
         return AD_SECTION_LAYOUT_TYPE_VERTICAL;
      case 1:
         return AD_SECTION_LAYOUT_TYPE_LANDSCAPE;
      default:
         return null;
      }
   }
}
