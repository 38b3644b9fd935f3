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
import kotlin.text.StringsKt;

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
