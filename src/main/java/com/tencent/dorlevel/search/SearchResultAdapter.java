package com.tencent.dorlevel.search;

import android.content.Context;

import com.tencent.dorlevel.view.BaseVisibleAdapter;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.data.GroupMangaData;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0,\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u000f*\b\b\0\u0010\u0001*\u00020\u00022\b\u0012\u0004\u0012\u0002H\u00010\u0003:\u0001\u000fB\u0015\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0014\u0010\t\u001a\u00020\n2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00028\u00000\fJ\u001c\u0010\r\u001a\u00020\n2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00028\u00000\f2\u0006\u0010\u000e\u001a\u00020\u0007\u00a8\u0006\u0010", d2 = {"Lcom/tencent/dorlevel/search/SearchResultAdapter;", "T", "Lcom/tencent/dorlevel/view/data/BaseData;", "Lcom/tencent/dorlevel/view/BaseVisibleAdapter;", "context", "Landroid/content/Context;", "tabName", "", "(Landroid/content/Context;Ljava/lang/String;)V", "addRecommendMangaData2Adapter", "", "data", "Ljava/util/ArrayList;", "resetSearchData", "keyword", "Companion", "app_release"})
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
    if (!((Collection)getMData()).isEmpty()) {
      if (getMData().size() > 1)
      {
        if (!(getMData().get(1) instanceof GroupMangaData))
        {
          getMData().addAll(1, (Collection)data);
          notifyItemRangeInserted(1, data.size());
          return;
        }
      }
      else
      {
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

  @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/dorlevel/search/SearchResultAdapter$Companion;", "", "()V", "TAG", "", "app_release"})
  public static final class Companion
  {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
