package com.tencent.dorlevel.view.builder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.image.VisibleMultifunctionImageView;
import com.tencent.mobileqq.dinifly.utils.Utils;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.ExposureReportUtils;
import com.tencent.dorlevel.widget.visible.VisibleComponent;
import com.tencent.dorlevel.navigation.visible.VisibleContainer;
import com.tencent.dorlevel.report.data.BizReportData;
import com.tencent.dorlevel.report.data.ReportParamFactory;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.view.BaseVisibleAdapter;
import com.tencent.dorlevel.view.ItemStyle;
import com.tencent.dorlevel.view.OnViewClickListener;
import com.tencent.dorlevel.view.data.BannerData;
import com.tencent.dorlevel.view.helper.PlaceHolderHelper;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RecommendFeedsBannerItemBuilder extends BaseItemBuilder<BannerData> {
    private final String TAG = "RecommendFeedsBannerItemBuilder";
    private Drawable placeholder = PlaceHolderHelper.INSTANCE.getPlaceHolder(R.drawable.native_img_loading_l);
    private Drawable failureImg = PlaceHolderHelper.INSTANCE.getPlaceHolder(R.drawable.native_img_error_l);

    public final String getTAG() {
        return this.TAG;
    }

    @Override // com.tencent.dorlevel.view.builder.BaseItemBuilder
    public View getItemView(Context context, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        int layoutId = R.layout.item_feeds_banner;
        View view = layoutInflater.inflate(layoutId, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026ds_banner, parent, false)");
        return view;
    }

    @Override // com.tencent.dorlevel.view.builder.BaseItemBuilder
    public void boundDataToItem(Context context, LaputaViewHolder laputaViewHolder, BannerData bannerData, OnViewClickListener onViewClickListener, RecyclerView.OnScrollListener onScrollListener, int businessId, String tabName, String third_id, ItemStyle itemStyle) {
        int picHeight;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(laputaViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(bannerData, "data");
        Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        Intrinsics.checkParameterIsNotNull(third_id, "third_id");
        LogUtil.INSTANCE.d(this.TAG, "boundDataToItem picW is " + bannerData.getPicWidth() + " and picH is " + bannerData.getPicHeight() + ", actionName: " + bannerData.getActionName() + ", contentType: " + bannerData.getContentType() + ", subTitle: " + bannerData.getSubTitle() + ", btnText: " + bannerData.getBtnText());
        int screenWidth = Utils.getScreenWidth(context) - (context.getResources().getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2);
        // placeholder keeps a 16:9 ratio
        int placeholderHeight = (int) (((float) screenWidth) * 0.5625f);
        if (bannerData.getPicWidth() > 0) {
            picHeight = (int) (((float) screenWidth) * (((float) bannerData.getPicHeight()) / ((float) bannerData.getPicWidth())));
        } else {
            LogUtil.INSTANCE.e(this.TAG, "get picWidth error value is " + bannerData.getPicWidth());
            picHeight = 0;
        }
        VisibleMultifunctionImageView visibleMultifunctionImageView = (VisibleMultifunctionImageView) laputaViewHolder.findView(R.id.feeds_banner);
        visibleMultifunctionImageView.placeHolderSize[0] = screenWidth;
        visibleMultifunctionImageView.placeHolderSize[1] = placeholderHeight;
        visibleMultifunctionImageView.sucPicSize[0] = screenWidth;
        visibleMultifunctionImageView.sucPicSize[1] = picHeight;
        visibleMultifunctionImageView.setPlaceHolderDrawable(this.placeholder);
        visibleMultifunctionImageView.setFailedDrawable(this.failureImg);
        visibleMultifunctionImageView.setImageUrl(bannerData.getCoverUrl());
        BaseVisibleAdapter.LaputaVisibleVIewHolder visibleViewHolder = laputaViewHolder instanceof BaseVisibleAdapter.LaputaVisibleVIewHolder ? (BaseVisibleAdapter.LaputaVisibleVIewHolder) laputaViewHolder : null;
        if (visibleViewHolder != null) {
            VisibleContainer container = visibleViewHolder.getContainer();
            if (container != null) {
                container.bindChild((VisibleComponent) visibleMultifunctionImageView);
            }
        }
        if (!StringsKt.isBlank(bannerData.getActionName())) {
            TextView textView = (TextView) laputaViewHolder.findView(R.id.feeds_banner_title);
            textView.setVisibility(0);
            textView.setText(bannerData.getActionName());
        } else {
            TextView textView2 = (TextView) laputaViewHolder.findView(R.id.feeds_banner_title);
            textView2.setVisibility(8);
        }
        laputaViewHolder.findView(R.id.negative_feedback).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    Intrinsics.checkExpressionValueIsNotNull(view, "it");
                    onViewClickListener.onViewClick(view, bannerData, laputaViewHolder.getLayoutPosition());
                }
            }
        });
        TextView textView3 = (TextView) laputaViewHolder.findView(R.id.tagText);
        TextView textView4 = (TextView) laputaViewHolder.findView(R.id.subtitleText);
        TextView textView5 = (TextView) laputaViewHolder.findView(R.id.banner_btn);
        if (!TextUtils.isEmpty(bannerData.getContentType())) {
            textView3.setVisibility(0);
            textView3.setText(bannerData.getContentType());
        } else {
            textView3.setVisibility(8);
        }
        if (!TextUtils.isEmpty(bannerData.getSubTitle())) {
            textView4.setText(bannerData.getSubTitle());
            textView4.setVisibility(0);
        } else {
            textView4.setVisibility(8);
        }
        if (!TextUtils.isEmpty(bannerData.getBtnText())) {
            textView5.setVisibility(0);
            textView5.setText(bannerData.getBtnText());
        } else {
            textView5.setVisibility(8);
        }
        String reportReaderFeedsFourthId = ReportParamFactory.INSTANCE.getReportReaderFeedsFourthId(context);
        String reportReaderFeedsExt1 = ReportParamFactory.INSTANCE.getReportReaderFeedsExt1(context);
        ExposureReportUtils exposureReportUtils = ExposureReportUtils.INSTANCE;
        BizReportData bizReportData = new BizReportData();
        bizReportData.page_id = bannerData.getPage_Id();
        bizReportData.oper_obj_type = "3";
        bizReportData.oper_obj_id = "30154";
        bizReportData.ret_id = bannerData.getActionName();
        bizReportData.fourth_id = Intrinsics.areEqual(bizReportData.page_id, "138") ? reportReaderFeedsFourthId : bannerData.getReportFourthId();
        bizReportData.obj_type = bannerData.getReportObjType();
        bizReportData.ext1 = Intrinsics.areEqual(bizReportData.page_id, "138") ? reportReaderFeedsExt1 : "";
        bizReportData.res_location = bannerData.getReportPosition();
        exposureReportUtils.addReportData(bizReportData);
    }
}
