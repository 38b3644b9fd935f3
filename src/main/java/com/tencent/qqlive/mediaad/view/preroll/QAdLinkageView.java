/*
 * Shows a preroll ad's link info as a banner with a title, a subtitle, an icon and an action
 * button, and forwards taps to an InternalListener tagged with the area that was hit. updateData
 * fills the child views from the item's linkInfo. DownloadTextPublisher pushes button text through
 * onPublishText, and that text also takes priority as the title on later updates.
 * dispatchTouchEvent records touch coordinates into the shared extraClickInfo before any click
 * handler runs, so each reported click carries the positions of the gesture that caused it. The
 * first attach to a window sends one show report, and clone builds a fresh view with the same
 * listener, data and button text.
 */
package com.tencent.qqlive.mediaad.view.preroll;

import android.content.Context;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.mediaad.view.preroll.download_guide.DownloadTextPublisher;
import com.tencent.qqlive.ona.protocol.jce.AdActionReport;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdLinkInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadview.qadimageview.QAdImageView;
import com.tencent.qqlive.utils.AppUIUtils;

import java.util.HashMap;

public class QAdLinkageView extends RelativeLayout implements View.OnClickListener, DownloadTextPublisher.ITextChangedCallback {

    private static final String TAG = "LinkageView";

    /**
     * Area codes passed to InternalListener; BANNER is used for taps on this view itself that no
     * child view consumed.
     */
    public interface ClickArea {
        int ADVERTISER_ICON = 1;
        int ADVERTISER_NAME = 2;
        int DOWNLOAD_BUTTON = 3;
        int BANNER          = 4;
        int TITLE           = 5;
    }

    public interface InternalListener {
        void onClick(int clickArea, QAdStandardClickReportInfo.ClickExtraInfo extraInfo);
    }

    private TextView               mDownloadBtn;
    private TextView               mSubtitleTv;
    private TextView               mTitleTv;
    private QAdImageView           mIcon;
    private QAdLinkageView.InternalListener mInternalListener;

    /**
     * One instance is reused for every gesture and is created lazily on the first touch, so a
     * click fired without any prior touch passes null.
     */
    private QAdStandardClickReportInfo.ClickExtraInfo extraClickInfo;
    /**
     * Compared by reference in updateData to skip reloading the same item.
     */
    private volatile AdInsideVideoItem mAdItem;
    private AdLinkInfo                 mAdLinkInfo;
    /**
     * Last text pushed by the publisher; getTitle prefers it over the link title.
     */
    private          String            mButtonText;
    /**
     * Keeps the show report to once per instance, even across detach and reattach.
     */
    private          boolean           mHasReported;


    public QAdLinkageView(Context context) {
        super(context);
        init(context);
    }

    public QAdLinkageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        inflate(context, R.layout.linkage_view, this);
        mDownloadBtn = (TextView) findViewById(R.id.download_btn);
        mSubtitleTv = (TextView) findViewById(R.id.sub_title);
        mTitleTv = (TextView) findViewById(R.id.title);
        mIcon = (QAdImageView) findViewById(R.id.icon);
        setBackgroundResource(R.drawable.skin_cbg_bg);
        setupListener();
        // Registration is also repeated in every onAttachedToWindow call.
        DownloadTextPublisher.register(this);
    }

    public void updateData(AdInsideVideoItem adItem, CharSequence btnText) {
        // A null item is ignored, so the view keeps its previous content instead of being cleared.
        if (adItem == null || adItem == mAdItem) {
            return;
        }
        this.mAdItem = adItem;
        if (mAdItem != null) {
            mAdLinkInfo = mAdItem.linkInfo;
        }
        // When the new item has no linkInfo, mAdLinkInfo becomes null and the views keep showing
        // the old item's text and image.
        if (mAdLinkInfo != null) {
            if (mTitleTv != null) {
                mTitleTv.setText(getTitle());
            }
            if (mSubtitleTv != null) {
                // The subtitle is parsed as HTML; getSubTitle supplies a fixed fallback when it is
                // empty.
                mSubtitleTv.setText(Html.fromHtml(getSubTitle()));
            }
            if (mIcon != null) {
                mIcon.setCornersRadius(AppUIUtils.dip2px(6.0F));
                mIcon.updateImageView(mAdLinkInfo.imageUrl, ImageView.ScaleType.CENTER_CROP, R.drawable.pause_ad_banner_tips_logo, true);
            }

            // Text from the caller wins; null or empty falls back to the server button title,
            // which is how clone carries over the current button text.
            if (TextUtils.isEmpty(btnText)){
                btnText = mAdLinkInfo.buttonTitle;
            }
            if (mDownloadBtn != null) {
                mDownloadBtn.setText(btnText);
            }
        }
    }


    public CharSequence getBtnText() {
        return mDownloadBtn != null ? mDownloadBtn.getText() : "";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set even when reportShowed returns early for missing data, so attaching
        // before updateData means this instance never reports.
        if (!mHasReported) {
            reportShowed();
            mHasReported = true;
        }
        DownloadTextPublisher.register(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw coordinates minus this view's window position give view-relative values, e.g. raw X
        // 300 with the view at X 100 records 200.
        int[] location = new int[2];
        getLocationInWindow(location);
        int locationX = location[0];
        int locationY = location[1];
        if (extraClickInfo == null) {
            extraClickInfo = new QAdStandardClickReportInfo.ClickExtraInfo();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                extraClickInfo.downX = (int) (ev.getRawX()) - locationX;
                extraClickInfo.downY = (int) (ev.getRawY()) - locationY;
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture still records its last position as the up point.
            case MotionEvent.ACTION_CANCEL:
                extraClickInfo.upX = (int) (ev.getRawX()) - locationX;
                extraClickInfo.upY = (int) (ev.getRawY()) - locationY;
                break;
        }
        // The size is refreshed on every event so receivers get it together with the coordinates.
        extraClickInfo.height = getMeasuredHeight();
        extraClickInfo.width = getMeasuredWidth();
        // Coordinates are stored before dispatching because click callbacks fire during the up
        // dispatch and read extraClickInfo.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        if (mInternalListener != null) {
            int id = v.getId();
            if (id == R.id.download_btn) {
                mInternalListener.onClick(ClickArea.DOWNLOAD_BUTTON, extraClickInfo);
            } else if (id == R.id.sub_title) {
                mInternalListener.onClick(ClickArea.ADVERTISER_NAME, extraClickInfo);
            } else if (id == R.id.title) {
                mInternalListener.onClick(ClickArea.TITLE, extraClickInfo);
            } else if (id == R.id.icon) {
                mInternalListener.onClick(ClickArea.ADVERTISER_ICON, extraClickInfo);
            }
        }
    }

    @Override
    public void onPublishText(DownloadTextPublisher.TextInfo textInfo) {
        // Empty text is still stored, which makes getTitle fall back to the link title, but the
        // button keeps its current text.
        if (textInfo != null) {
            mButtonText = textInfo.getText();
            if(!TextUtils.isEmpty(mButtonText))
                updateButtonText(mButtonText);

        }
    }

    public AdInsideVideoItem getData() {
        return mAdItem;
    }

    public void setInternalListener(InternalListener listener) {
        this.mInternalListener = listener;
    }

    public InternalListener getInternalListener(){
        return mInternalListener;
    }

    private void setupListener() {
        mDownloadBtn.setOnClickListener(this);
        mSubtitleTv.setOnClickListener(this);
        mTitleTv.setOnClickListener(this);
        mIcon.setOnClickListener(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                QAdLog.d(TAG, "LinkageView clicked.");
                if (mInternalListener != null) {
                    mInternalListener.onClick(ClickArea.BANNER, extraClickInfo);
                }
            }
        });
    }

    /**
     * The publisher may call from a background thread, so off the main thread the update is posted
     * and the null check is repeated when it runs.
     */
    private void updateButtonText(final String text) {
        if (mDownloadBtn != null) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                mDownloadBtn.setText(text);
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDownloadBtn != null) {
                            mDownloadBtn.setText(text);
                        }
                    }
                });
            }
        }
    }

    /**
     * Order of preference: published button text, then the link title, then an empty string.
     */
    private String getTitle(){
        return !TextUtils.isEmpty(mButtonText)
                ? mButtonText
                : (mAdLinkInfo != null && !TextUtils.isEmpty(mAdLinkInfo.title)
                ? mAdLinkInfo.title
                : "");
    }

    private String getSubTitle(){
        return (mAdLinkInfo != null && !TextUtils.isEmpty(mAdLinkInfo.subTitle))
                ? mAdLinkInfo.subTitle
                : "广告";
    }

    private void reportShowed() {
        // Every link in the chain must be present; if any is null, no event is sent.
        if (mAdItem == null || mAdItem.orderItem == null || mAdItem.orderItem.adAction == null || mAdItem.orderItem.adAction.actionReport == null) {
            return;
        }
        AdActionReport adActionReport = mAdItem.orderItem.adAction.actionReport;
        String adId = mAdItem.orderItem.orderId;
        String reportParams = adActionReport.adReportParams;
        String reportKey = adActionReport.adReportKey;
        HashMap<String, String> map = new HashMap<>();
        map.put("adReportParams", reportParams);
        map.put("adReportKey", reportKey);
        map.put("adId", adId);
        QAdMTAReportUtils.reportUserEvent("ADPrerollVerticalBannerShow", map);
    }

    /**
     * Returns null if either argument is null. The copy starts with its own unset report flag, so
     * it sends its own show report when attached.
     */
    public static QAdLinkageView clone(Context context, QAdLinkageView adLinkageView) {
        QAdLinkageView clone = null;
        if (context != null && adLinkageView != null) {
            clone = new QAdLinkageView(context);
            clone.setInternalListener(adLinkageView.getInternalListener());
            clone.updateData(adLinkageView.getData(), adLinkageView.getBtnText());
        }
        return clone;
    }
}
