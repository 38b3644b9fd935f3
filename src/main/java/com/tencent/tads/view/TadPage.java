/*
 * Shows an ad landing page on top of AdCorePage. The constructor routes exception and mind-ping
 * reports to SplashReporter for the given order. addTitleBar builds a title bar, from the view
 * held by AdCoreManager or else a default AdTitleBar, and places it at the top. It stores the
 * bar's title, right and back views in inherited fields. Each button is tagged with a ButtonTag so
 * that one onClick dispatches every press. updateRightImgButton switches the right button between
 * refresh and share by retagging it. updateTitlePadding relies on base paddings captured in
 * addTitleBar.
 */
package com.tencent.tads.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.adcore.utility.AdCoreSystemUtil;
import com.tencent.adcore.utility.AdShareInfoHelper;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.view.AdCorePage;
import com.tencent.adcore.view.AdCorePageListener;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.data.TadOrder;
import com.tencent.tads.manager.CanvasAdManager;
import com.tencent.tads.manager2.AdCoreManager;
import com.tencent.tads.report.SplashReporter;
import com.tencent.tads.splash.SplashConfig;
import com.tencent.tads.util.TadUtil;

public class TadPage extends AdCorePage implements View.OnClickListener {
	private final static String TAG = "TadPage";

	/**
	 * Tags set on title bar views; onClick switches on them, and untagged views are ignored.
	 */
	private enum ButtonTag {
		EXIT, REFRESH, SHARE, BACK, ERROR_REFRESH
	}

	private AdTitleBar adTitleBar;
	/**
	 * Base title padding read once in addTitleBar; updateTitlePadding always derives from these,
	 * so repeated calls never compound the doubling.
	 */
	private int titleLeftPadding;
	private int titleTopPadding;

	public TadPage(Context context, AdCorePageListener pageListener, boolean openSandBox, final boolean fillScreen,
            final TitleBarHandler titleBarHandler, final TadOrder tadOrder) {
		super(context, pageListener, openSandBox, fillScreen, titleBarHandler);
		setReportListener(new AdCorePage.ReportListener() {
			@Override
			public void onException(Throwable t, String methodName) {
				SplashReporter.getInstance2().reportException(t, methodName);
			}

			@Override
			public void onMindPing(String oid, String type) {
				StringBuilder builder = StringOptimizer.obtainStringBuilder()
						.append("onMindPing, oid: ").append(oid)
						.append(", type: ").append(type);
				StringOptimizer.recycleStringBuilder(builder);
				SLog.d(TAG, builder.toString());
				// The ping is sent for the order captured at construction; the oid argument only
				// reaches the log.
				SplashReporter.getInstance2().pingMind(tadOrder, type);
			}
		});
		setInPlayer(false);
	}

	@Override
	protected void addTitleBar() {
		// Any Throwable while building the bar is logged and swallowed, leaving the page without a
		// bar; fields assigned before the failure keep their values.
		try {
			if (AdCoreManager.getInstance().getView() != null) {
				adTitleBar = AdCoreManager.getInstance().getView().createTitleBar(mContext);
			} else {
				SLog.d(TAG, "getTadServiceHandler is null");
			}

			// 如果create获取的实例为空，则创建一个common titleBar
			if (adTitleBar == null) {
				SLog.d(TAG, "create common titleBar instance failed");
				adTitleBar = new AdTitleBar(mContext);
				adTitleBar.initLayout();
			}

			// A missing view aborts before the bar is added, but adTitleBar stays non-null, so
			// updateRightImgButton still runs.
			if (adTitleBar.getTitleBar() == null || adTitleBar.getExitView() == null || adTitleBar.getTitleView() == null
					|| adTitleBar.getRefreshAndShareButton() == null || adTitleBar.getBackButton() == null) {
				SLog.d(TAG, "create titleBar failed");
				return;
			}

			// 设置title的id
			adTitleBar.getTitleBar().setId(99);

			// The bar height is given in dp and converted to pixels.
			RelativeLayout.LayoutParams titleLayoutParam = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, TadUtil.dip2px(adTitleBar.getTitleBarHeightInDp()));

			titleLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			adTitleBar.setVisibility(View.VISIBLE);
			addView(adTitleBar.getTitleBar(), titleLayoutParam);

			// 退出按钮及其事件监听器
			adTitleBar.getExitView().setTag(ButtonTag.EXIT);
			adTitleBar.getExitView().setOnClickListener(this);

			// 标题文本及留白值
			titleView = adTitleBar.getTitleView();
			// Captured before any padding change so the base values stay intact.
			titleLeftPadding = titleView.getPaddingLeft();
			titleTopPadding = titleView.getPaddingTop();

			// 刷新/分享按钮及其事件监听器
			mImgBtnRight = adTitleBar.getRefreshAndShareButton();
			// Starts as refresh; updateRightImgButton may retag it as share.
			mImgBtnRight.setTag(ButtonTag.REFRESH);
			mImgBtnRight.setOnClickListener(this);

			// 返回按钮及事件监听器
			mImgBtnPrevious = adTitleBar.getBackButton();
			mImgBtnPrevious.setTag(ButtonTag.BACK);
			mImgBtnPrevious.setOnClickListener(this);

			// 加载View
			mLoadingView = adTitleBar.getTitleBarLoadingView();
		} catch (Throwable t) {
			SLog.d(TAG, "addTitleBar failed");
		}
	}

	@Override
	public void updateRightImgButton(boolean isInit, View target, boolean enableSdkLandingPageShare) {
		if (adTitleBar != null && target != null) {
			boolean isNetworkAvailable = AdCoreSystemUtil.isNetworkAvailable();
			// & binds tighter than &&, so all three must be true: isInit true and the flag set but
			// no network gives the refresh icon and tag.
			boolean isShare = isInit && SplashConfig.needSkipButton & isNetworkAvailable;

			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("updateRightImgButton, isShare: ").append(isInit)
					.append(", isNetworkAvailable: ").append(isNetworkAvailable)
					.append(", enableSdkLandingPageShare: ").append(SplashConfig.needSkipButton)
					.append(", canShare: ").append(isShare);
			StringOptimizer.recycleStringBuilder(builder);
			SLog.d(TAG, builder.toString());

			// 根据是否可分享，动态修改右上角按钮图片
			adTitleBar.setRefreshShareIcon(isShare);
			// The tag goes on the passed target, so onClick acts on whatever view the caller
			// supplied. enableSdkLandingPageShare only decides visibility below, not the share
			// choice.
			target.setTag(isShare ? ButtonTag.SHARE : ButtonTag.REFRESH);
			if (enableSdkLandingPageShare) {
				if (!target.isShown()) {
					target.setVisibility(View.VISIBLE);
				}
			} else {
				if (target.isShown()) {
					target.setVisibility(View.GONE);
				}
			}
		} else {
			SLog.v(TAG, "updateRightImgButton failed");
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getTag() == null || !(v.getTag() instanceof ButtonTag)) {
			return;
		}
		switch ((ButtonTag) v.getTag()) {
			case EXIT:
				// The listener is told first. Then either the hosting activity finishes or the
				// landing view closes; a non-Activity context in independent mode closes nothing
				// further.
				if (mAdPageListener != null)
					mAdPageListener.onCloseButtonClicked();
				if (isIndependentActivity) {
					if (mContext instanceof Activity) {
						((Activity) mContext).finish();
					}
				} else {
					// 关闭落地页
					closeLandingView();
				}
				break;
			case REFRESH:
				SLog.v(TAG, "refreshImgBtn onClick");
				reloadWebView();
				break;
			// Same action as REFRESH.
			case ERROR_REFRESH:
				SLog.v(TAG, "errorRefreshBtn onClick");
				reloadWebView();
				break;
			case SHARE:
				// Share info is read from the page through the JS bridge on first use and kept in
				// the field for later clicks; if it is still null, the click only logs.
				if (shareInfo == null) {
					SLog.v(TAG, "share info is null while share button is clicked, get shareInfo from web page.");
					shareInfo = AdShareInfoHelper.getShareInfo(mJsBridge, mLastTitle, mWebViewWrapper);
				}

				SLog.v(TAG, "shareImgBtn onClick");
				if (shareInfo != null) {
					StringBuilder builder = StringOptimizer.obtainStringBuilder()
							.append("shareInfo, title: ").append(shareInfo.getTitle())
							.append(", subTitle: ").append(shareInfo.getSubtitle())
							.append(", url: ").append(shareInfo.getUrl())
							.append(", logo: ").append(shareInfo.getLogo());
					StringOptimizer.recycleStringBuilder(builder);
					SLog.d(TAG, builder.toString());
					mJsBridge.showSharePanel(shareInfo.getTitle(),
							shareInfo.getSubtitle(),
							shareInfo.getUrl(),
							shareInfo.getLogo(),
							true,
							null);
				}

				break;
			case BACK:
				if (null != mWebViewWrapper) {

					// While the error panel shows, back dismisses it and restores the web view and
					// last title instead of navigating. The back button is hidden when there is no
					// history left.
					if (null != mLnrError && mLnrError.isShown()) {
						mLnrError.setVisibility(View.GONE);
						if (!mWebViewWrapper.canGoBack()) {
							mImgBtnPrevious.setVisibility(View.GONE);
							// Runs after the button is set GONE, so isShown is false and the base
							// padding is restored.
							updateTitlePadding();
						}

						if (null != titleView) {
							titleView.setText(mLastTitle);
						}

						if (null != mWebViewWrapper.getWebview()) {
							mWebViewWrapper.getWebview().setVisibility(View.VISIBLE);
						}

					} else {
						mWebViewWrapper.goBack();
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Keeps the title centred by mirroring the left padding on the right. With a base left padding
	 * of 16 it becomes 32 on both sides while the back button is shown, and 16 otherwise. The top
	 * and bottom use the base top padding.
	 */
	private void updateTitlePadding() {
		if (null != mImgBtnPrevious && null != titleView && null != mImgBtnRight) {
			// 设置左右留白使标题文本居中
			if (mImgBtnPrevious.isShown()) {
				titleView.setPadding(titleLeftPadding * 2, titleTopPadding, titleLeftPadding * 2, titleTopPadding);
			} else {
				titleView.setPadding(titleLeftPadding, titleTopPadding, titleLeftPadding, titleTopPadding);
			}
			titleView.invalidate();
		}
	}

	/**
	 * Opens the canvas landing page through CanvasAdManager, passing the inherited oid and soid.
	 */
	@Override
	public void openCanvasAd(String url) {
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("openCanvasAd, url: ").append(url)
				.append(", oid: ").append(oid)
				.append(", soid: ").append(soid);
		StringOptimizer.recycleStringBuilder(builder);
		SLog.d(TAG, builder.toString());
		CanvasAdManager.getInstance().openCanvasLandingPage(mContext, url, null, oid, soid);
	}
}
