package com.tencent.dorlevel.view.builder;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.utils.extensions.StringExtenstionsKt;
import com.tencent.dorlevel.view.ItemStyle;
import com.tencent.dorlevel.view.OnViewClickListener;
import com.tencent.dorlevel.view.data.PostData;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata(mv = {1, 1, 15}, d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002JV\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00122\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0016J\b\u0010\u0016\u001a\u00020\u0010H\u0016\u00a8\u0006\u0017", d2 = {"Lcom/tencent/dorlevel/view/builder/PostTextItemBuilder;", "Lcom/tencent/dorlevel/view/builder/BasePostItemBuilder;", "()V", "bindContainer", "", "context", "Landroid/content/Context;", "holder", "Lcom/tencent/dorlevel/widget/LaputaViewHolder;", "data", "Lcom/tencent/dorlevel/view/data/PostData;", "mOnViewClickListener", "Lcom/tencent/dorlevel/view/OnViewClickListener;", "mRVScrollListen", "Landroidx/recyclerview/widget/RecyclerView$OnScrollListener;", "businessId", "", "tabName", "", "thirdId", "itemStyle", "Lcom/tencent/dorlevel/view/ItemStyle;", "getContentLayoutId", "app_release"})
public final class PostTextItemBuilder extends BasePostItemBuilder {
    @Override // com.tencent.dorlevel.view.builder.BasePostItemBuilder
    public int getContentLayoutId() {
        return R.layout.base_text_post_item;
    }

    @Override // com.tencent.dorlevel.view.builder.BasePostItemBuilder
    public void bindContainer(Context context, LaputaViewHolder laputaViewHolder, PostData postData, OnViewClickListener onViewClickListener, RecyclerView.OnScrollListener onScrollListener, int businessId, String tabName, String thirdId, ItemStyle itemStyle) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(laputaViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(postData, "data");
        Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        Intrinsics.checkParameterIsNotNull(thirdId, "thirdId");
        TextView textView = (TextView) laputaViewHolder.findView(R.id.post_title);
        if (StringsKt.isBlank(postData.getPostTitle())) {
            textView.setVisibility(8);
        } else {
            textView.setText(judgeToSetHighLightText(postData.getDataFrom(), StringExtenstionsKt.removeRedundantEmptyLines(postData.getPostTitle()), postData.getSearchWord()));
            textView.setVisibility(0);
        }
        TextView textView2 = (TextView) laputaViewHolder.findView(R.id.post_content);
        textView2.setText(judgeToSetHighLightText(postData.getDataFrom(), StringExtenstionsKt.removeRedundantEmptyLines(StringExtenstionsKt.delHTMLTag(postData.getPostContent())), postData.getSearchWord()));
        CharSequence text = textView2.getText();
        Intrinsics.checkExpressionValueIsNotNull(text, "text");
        textView2.setVisibility(text.length() == 0 ? 8 : 0);
    }
}
