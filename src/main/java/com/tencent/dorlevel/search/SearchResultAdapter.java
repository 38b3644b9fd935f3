/*
 * Adapter for a search results tab, built on BaseVisibleAdapter with business id 0 and the tab
 * name set at construction. resetSearchData stores the keyword as the third id, then replaces all
 * the data. addRecommendMangaData2Adapter splices recommendations in directly after the first item
 * and reports just that inserted range.
 */
package com.tencent.dorlevel.search;

import android.content.Context;

import com.tencent.dorlevel.view.BaseVisibleAdapter;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.data.GroupMangaData;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultAdapter<T extends BaseData>
  extends BaseVisibleAdapter<T>
{
  public static final SearchResultAdapter.Companion Companion = new SearchResultAdapter.Companion(null);
  public static final String TAG = "SearchResultAdapter";
  
  public SearchResultAdapter(Context context, String tabName)
  {
    super(context);
    setBusinessId(0);
    setTabName(tabName);
  }
  
  public final void addRecommendMangaData2Adapter(ArrayList<T> data)
  {
    Intrinsics.checkParameterIsNotNull(data, "data");
    // An empty list gets no recommendations.
    if (!((Collection)getMData()).isEmpty()) {
      if (getMData().size() > 1)
      {
        // Nothing is inserted when the second item is a GroupMangaData. Otherwise, for [A, B] with
        // two new items, the result is [A, r1, r2, B] and the range notified is (1, 2).
        if (!(getMData().get(1) instanceof GroupMangaData))
        {
          getMData().addAll(1, (Collection)data);
          notifyItemRangeInserted(1, data.size());
          return;
        }
      }
      else
      {
        // With only one item, the recommendations are appended after it.
        getMData().addAll(1, (Collection)data);
        notifyItemRangeInserted(1, data.size());
      }
    }
  }
  
  public final void resetSearchData(ArrayList<T> data, String keyword)
  {
    Intrinsics.checkParameterIsNotNull(data, "data");
    Intrinsics.checkParameterIsNotNull(keyword, "keyword");
    setThird_id(keyword);
    resetAdapterData(data);
  }

  public static final class Companion
  {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
