package com.tencent.mtt.log.plugin.useraction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mtt.log.util.IndexFilter;

final class TextChildCollector implements IndexFilter
{
   final ViewGroup group;
   final StringBuilder builder;

   TextChildCollector(ViewGroup group, StringBuilder builder)
   {
      this.group = group;
      this.builder = builder;
   }

   @Override
   public boolean accept(int index)
   {
      boolean succeed = false;
      View childView = group.getChildAt(index);
      if (childView instanceof TextView)
      {
         builder.append(ViewActionReporter.getTextString((TextView) childView));
         succeed = true;
      }

      return succeed;
   }
}
