/*
 * Drives a floating form overlay on the player page that is shown only in landscape. A show
 * request posts mShowRunnable after a delay. showInternal then fills the texts and expands the
 * root view with a scale-then-fade animation, and the close button reverses this with a
 * fade-then-scale. Tapping either text field opens an input dialog through mInputHelper, and its
 * listener stores the confirmed text and pauses or resumes the player through IFloatFormPlayer.
 * Submitting needs both texts, sends them through the report controller and switches the button to
 * its submitted look. reset() must run before any report is sent, because it is the only place
 * that creates mReportController.
 */
package com.tencent.qqlive.mediaad.view.preroll.float_form;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.mediaad.view.preroll.FloatBanner;
import com.tencent.qqlive.mediaad.view.preroll.download_guide.DownloadTextPublisher;
import com.tencent.qqlive.mediaad.view.preroll.download_guide.SimpleAnimationListener;
import com.tencent.qqlive.ona.protocol.jce.AdFormInfo;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.qadcore.utility.ActivityLifeCycleDispatcher;
import com.tencent.qqlive.qadcore.utility.BaseActivityLifecycleCallbacks;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.toast.ToastUtil;
import com.tencent.qqlive.util.QADInsideDataHelper;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 浮层表单的控制器
 * 仅提供了浮层在播放页中的视图，并只用浮层播放器提供的接口，浮层统计
 */
public class FloatFormController implements View.OnClickListener, FloatBanner {

    private static final String TAG = "FloatFormController";
    /**
     * The ratio DETAIL_VIEW_HEIGHT / HEIGHT, 36/170 or about 0.21, is the start and end scale of
     * the expand and shrink animations. WIDTH and HEIGHT serve as the pivot point.
     */
    private static final int DETAIL_VIEW_HEIGHT = AppUIUtils.dip2px(36);
    private static final int WIDTH = AppUIUtils.dip2px(238);
    private static final int HEIGHT = AppUIUtils.dip2px(170);
    private static final long ANIM_DURATION = 500L;
    /**
     * Milliseconds to wait before the first automatic show, used only when no AdFormInfo is
     * present.
     */
    private static final int DEFAULT_SHOW_DELAY = 3000;
    /**
     * Posted by postShowFormView and cancelled by removeCallbacks, close, hideFormView and detach.
     * detach sets it to null.
     */
    private Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            showInternal();
        }
    };
    private ViewGroup mFloatFormContentView;
    private WeakReference<ViewGroup> mRootViewRef;
    private View mSubmitLayout;
    private TextView mInputArea1;
    private TextView mInputArea2;
    private TextView mSubmitBtn;
    private TextView mFormTitle;
    /**
     * Volatile because updateAdInfo and reset write these fields under the object lock, while the
     * show, click and report paths read them without it.
     */
    private volatile IClickInfoProvider mClickInfoProvider;
    private IFloatFormEventListener mEventListener;
    private IFloatFormPlayer mFloatFormPlayer;
    private String mFirstConfirmedTxt;
    private String mSecondConfirmedTxt;
    // 已经发送过 CGI
    private boolean mHasSentClickCgi;
    /**
     * Clone of the provider's click info, taken just before the first click report. It keeps its
     * previous value when the provider or its info is null.
     */
    private QAdStandardClickReportInfo.ClickExtraInfo extraClickInfo;
    // 闭环的广告信息
    private volatile AdInsideVideoItem mAdItem;
    // 浮层表单信息
    private volatile AdFormInfo mAdFormInfo;
    // 统计控制器
    private volatile FloatFormReportController mReportController;
    // 用户是否主动关闭了浮层
    private boolean mIsUserClosed;
    // 是否已上报显示
    private boolean mHasReported;
    /**
     * Set after the first showInternal call. It removes the show delay and the expand animation.
     * Closing the overlay clears it, so the next show animates again.
     */
    private boolean mHasShowed;
    /**
     * True from showInternal until hideInternal or reset. zoomOut leaves it unchanged.
     */
    private boolean mIsShowing;
    /**
     * Guards initViews so the view lookups and click listeners run only once. reset does not clear
     * it.
     */
    private boolean mIsInitialized;
    /**
     * Once set, input and submit clicks are ignored, and the button is drawn disabled and faded.
     */
    private boolean mSubmitted;
    private final FloatFormInputDialogHelper mInputHelper;

    /**
     * The root view is held only weakly, both here and in the input listener, which uses it for
     * the dialog context. The lifecycle callback is registered at once, so detach must run to
     * unregister it.
     */
    public FloatFormController(ViewGroup rootControllerView) {
        mInputHelper = new FloatFormInputDialogHelper(new FormInputListener(rootControllerView));
        mRootViewRef = new WeakReference<>(rootControllerView);
        registerActivityLifecycleCallback();
    }

    /**
     * set 方法
     */
    public void setClickInfoProvider(IClickInfoProvider provider) {
        mClickInfoProvider = provider;
    }

    public void setEventListener(IFloatFormEventListener listener) {
        mEventListener = listener;
    }

    public void setFloatFormPlayer(IFloatFormPlayer player) {
        mFloatFormPlayer = player;
    }

    /**
     * 延时后通过 {@link #showInternal()} 显示浮层，延时时长由 {@link #getBannerShowTime(boolean)} 决定。
     */
    public void postShowFormView(boolean isUserOperation) {
        QAdLog.i(TAG,"postShowGuideView");
        // Cancels any show already pending, so only the latest delay is active.
        removeCallbacks();
        if (isUserOperation) {
            // An explicit user request overrides an earlier close by the user.
            mIsUserClosed = false;
        }
        // For example, a first automatic call with bannerShowTime 5000 waits 5000 ms. A user
        // request, or a call after the overlay was already shown, waits 0 ms.
        int delay = getBannerShowTime(isUserOperation);
        HandlerUtils.postDelayed(mShowRunnable, delay);
    }

    public void hideFormView() {
        QAdLog.i(TAG,"hideGuideView");
        // Dropping the pending show first keeps a delayed show from reopening the overlay after
        // this hide.
        HandlerUtils.removeCallbacks(mShowRunnable);
        // Hiding runs as a posted message with zero delay rather than inline.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInternal();
            }
        },0);
    }

    /**
     * Finds the form's child views under the root view and makes this controller their click
     * handler. It returns early if the root view is gone or the views were already set up.
     */
    private void initViews() {
        if (mRootViewRef == null || mRootViewRef.get() == null) {
            return;
        }
        if (mIsInitialized) {
            return;
        }

        mFloatFormContentView = mRootViewRef.get().findViewById(R.id.float_form_content);
        View closeButton = mRootViewRef.get().findViewById(R.id.float_form_close_button);
        mSubmitLayout = mRootViewRef.get().findViewById(R.id.ad_float_form_submit_btn_layout);
        mSubmitBtn = mRootViewRef.get().findViewById(R.id.ad_float_form_summit_btn);
        mFormTitle = mRootViewRef.get().findViewById(R.id.ad_form_title);
        mInputArea1 = mRootViewRef.get().findViewById(R.id.input_form_1);
        mInputArea2 = mRootViewRef.get().findViewById(R.id.input_form_2);

        mSubmitLayout.setOnClickListener(this);
        mInputArea1.setOnClickListener(this);
        mInputArea2.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        mIsInitialized = true;
    }

    /**
     * Rebuilds every label from the current form info and state. It needs initViews to have run,
     * since it uses the child views directly.
     */
    private void updateGuideView() {
        int state = mSubmitted ? FloatFormDataHelper.STATE_SUBMITTED : FloatFormDataHelper.STATE_NORMAL;
        // 需要确认的信息，要提示（作为输入框的 hint）
        String firstConfirmationHint = FloatFormDataHelper.getHint(mAdFormInfo, FloatFormDataHelper.FIRST_TEXT_AREA_ID);
        String secondConfirmationHint = FloatFormDataHelper.getHint(mAdFormInfo, FloatFormDataHelper.SECOND_TEXT_AREA_ID);

        // Integer math gives 255 * 2 / 5 = 102, so the submitted title is about 40% opaque white.
        int alpha = mSubmitted ? 255 * 2 / 5 : 255;
        int buttonTitleTextColor = Color.argb(alpha, 255, 255, 255);
        String buttonTitle = FloatFormDataHelper.getSummitButtonTitle(mAdFormInfo, state);
        String formTitle = mAdFormInfo != null ? mAdFormInfo.title : "";

        // A confirmed text wins over the hint. The "" set by reset is empty, so the hint shows
        // again.
        mInputArea2.setText(!TextUtils.isEmpty(mSecondConfirmedTxt) ? mSecondConfirmedTxt : secondConfirmationHint);
        mInputArea1.setText(!TextUtils.isEmpty(mFirstConfirmedTxt) ? mFirstConfirmedTxt : firstConfirmationHint);
        mSubmitBtn.setText(buttonTitle);
        mFormTitle.setText(formTitle);

        // Shares the current button title, with the go icon, with every DownloadTextPublisher
        // listener.
        DownloadTextPublisher.notifyAllListeners(new DownloadTextPublisher.TextInfo(R.drawable.ad_img_preroll_detail_icon_go, buttonTitle));

        mSubmitLayout.setEnabled(!mSubmitted);
        mSubmitBtn.setTextColor(buttonTitleTextColor);
    }

    /**
     * Area ids other than the first and second are ignored.
     */
    private void handleConfirm(int textAreaId, String result) {
        if (textAreaId == FloatFormDataHelper.FIRST_TEXT_AREA_ID) {
            mFirstConfirmedTxt = result;
            mInputArea1.setText(result);
        } else if (textAreaId == FloatFormDataHelper.SECOND_TEXT_AREA_ID) {
            mSecondConfirmedTxt = result;
            mInputArea2.setText(result);
        }
    }

    /**
     * If either text is empty, it shows a reminder and changes no state. Otherwise the success
     * toast appears before the report is sent, without waiting for a reply.
     */
    private void doSummit() {
        if (TextUtils.isEmpty(mFirstConfirmedTxt) || TextUtils.isEmpty(mSecondConfirmedTxt)) {
            ToastUtil.showToastLong(R.string.ad_float_form_not_input_tips);
            return;
        }
        String firstInputId = FloatFormDataHelper.getInputId(mAdFormInfo, FloatFormDataHelper.FIRST_TEXT_AREA_ID);
        String secondInputId = FloatFormDataHelper.getInputId(mAdFormInfo, FloatFormDataHelper.SECOND_TEXT_AREA_ID);
        HashMap<String, String> extraReportKeys = FloatFormReportUtil.getMTAReportMap(mAdItem);

        ToastUtil.showToastLong(R.string.ad_float_form_book_success);
        FloatFormReportController reportController = mReportController;
        if (reportController != null) {
            reportController.doFloatFormReport(mAdFormInfo, "1", mFirstConfirmedTxt, firstInputId, mSecondConfirmedTxt, secondInputId, extraReportKeys);
        }
        mSubmitted = true;
        updateGuideView();
    }

    /**
     * A null item clears mAdItem but leaves the previous mAdFormInfo in place. The input helper is
     * then given that same form info.
     */
    public synchronized void updateAdInfo(final AdInsideVideoItem adItem) {
        mAdItem = adItem;
        if (mAdItem != null) {
            mAdFormInfo = mAdItem.formInfo;
        }
        if (mInputHelper != null) {
            mInputHelper.updateAdInfo(mAdFormInfo);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.float_form_close_button) {
            // 关闭浮层
            HandlerUtils.removeCallbacks(mShowRunnable);
            mIsUserClosed = true;
            mHasShowed = false;
            reportClosed();
            zoomOut();
            return;
        }
        // 点击表单相操作需要判断是否提交过
        if (mSubmitted) {
            return;
        }
        if (id == R.id.input_form_1) {
            doInputForm1Click();
        } else if (id == R.id.input_form_2) {
            doInputForm2Click();
        } else if (id == R.id.ad_float_form_submit_btn_layout) {
            doSummit();
        }
    }

    /**
     * Opens the dialog prefilled with the stored text. The first tap on either field sends one
     * click report with region 9003. The flag is then set even if that report returned false, so
     * at most one attempt is made per reset.
     */
    private void doInputForm1Click() {
        mInputHelper.showInputDialog(FloatFormDataHelper.FIRST_TEXT_AREA_ID, mFirstConfirmedTxt);
        if (!mHasSentClickCgi) {
            ensureClickInfo();
            onDetailClick(extraClickInfo, 9003);
            mHasSentClickCgi = true;
        }
    }

    private void doInputForm2Click() {
        mInputHelper.showInputDialog(FloatFormDataHelper.SECOND_TEXT_AREA_ID, mSecondConfirmedTxt);
        if (!mHasSentClickCgi) {
            ensureClickInfo();
            onDetailClick(extraClickInfo, 9003);
            mHasSentClickCgi = true;
        }
    }

    private void ensureClickInfo() {
        // Reads the volatile field once, so the null check and the call use the same provider.
        IClickInfoProvider clickInfoProvider = mClickInfoProvider;
        if (clickInfoProvider != null) {
            QAdStandardClickReportInfo.ClickExtraInfo clickInfo = clickInfoProvider.getClickExtraInfo();
            if (clickInfo != null) {
                extraClickInfo = clickInfo.clone();
            }
        }
    }

    @Override
    public boolean isShowing() {
        return mIsShowing;
    }

    public boolean isUserClosed() {
        return mIsUserClosed;
    }

    /**
     * Stops animations, closes the input helper and cancels the pending show. Once the root
     * reference is dropped, showInternal and hideInternal return early.
     */
    public void detach() {
        if (mFloatFormContentView != null) {
            mFloatFormContentView.clearAnimation();
            mFloatFormContentView = null;
        }
        if (mRootViewRef != null && mRootViewRef.get() != null) {
            mRootViewRef.get().clearAnimation();
            mRootViewRef = null;
        }
        mInputHelper.onPageOut();
        HandlerUtils.removeCallbacks(mShowRunnable);
        // Unregistering has to come before the field is set to null, because
        // unregisterActivityLifecycleCallback passes that field.
        unregisterActivityLifecycleCallback();
        mActivityLifecycleCallbacks = null;
        mReportController = null;
        mShowRunnable = null;
    }

    /**
     * Prepares the controller for a new ad. It creates a fresh report controller, clears the texts
     * and every flag except mIsInitialized, then posts a hide. extraClickInfo is kept.
     */
    public synchronized void reset() {
        mReportController = new FloatFormReportController();
        mFirstConfirmedTxt =
        mSecondConfirmedTxt = "";

        mHasSentClickCgi = mIsUserClosed =
        mHasReported = mHasShowed =
        mIsShowing =
        mSubmitted = false;
        hideFormView();
    }

    // 隐藏浮层布局
    private void hideInternal() {
        QAdLog.i(TAG,"hideInternal");
        // Acts only on a visible root view. It stops any running animation before setting the view
        // to GONE and notifies onHide.
        if (mRootViewRef != null && mRootViewRef.get() != null && mRootViewRef.get().getVisibility() == View.VISIBLE) {
            // 为空，或者当前Guide View已经隐藏，则不走后续隐藏流程
            QAdLog.i(TAG,"hideInternal, true hide.");
            mRootViewRef.get().clearAnimation();
            mRootViewRef.get().setVisibility(View.GONE);
            mIsShowing = false;
            if (mEventListener != null) {
                mEventListener.onHide();
            }
        }
    }

    // 显示浮层布局
    private void showInternal() {
        QAdLog.i(TAG,"showInternal");
        if (mRootViewRef == null || mRootViewRef.get() == null) {
            return;
        }
        initViews();
        QAdLog.i(TAG,"showInternal, true show.");
        // 竖屏 或 已经被用户关闭 则不需要展示表单浮层
        if (Utils.getScreenOrientation(mRootViewRef.get().getContext()) == Configuration.ORIENTATION_PORTRAIT || mIsUserClosed) {
            mRootViewRef.get().setVisibility(View.GONE);
            return;
        }
        // Skips the work when already showing. Otherwise it refreshes the texts and either expands
        // with the animation on the first show or simply makes the views visible.
        if (!mIsShowing) {
            updateGuideView();
            mIsShowing = true;
            if (mHasShowed) {
                // 已经显示过，则无需再做展开动画
                if (mFloatFormContentView != null) {
                    mFloatFormContentView.setVisibility(View.VISIBLE);
                }
                mRootViewRef.get().setVisibility(View.VISIBLE);
            } else {
                zoomIn();
            }
            if (mEventListener != null) {
                mEventListener.onShow();
            }
        }
        // 曝光只上报一次
        if (!mHasReported) {
            reportShowed();
            mHasReported = true;
        }
        mHasShowed = true;
    }

    /**
     * Makes the root visible and scales it from 0.21 to 1 over 500 ms around the point (WIDTH,
     * HEIGHT) in its own coordinates. That point is the bottom-right corner when the view measures
     * 238 by 170 dp. The content stays INVISIBLE until zoomInStep2 fades it in.
     */
    private void zoomIn() {
        if (!checkView()) {
            return;
        }
        mRootViewRef.get().setVisibility(View.VISIBLE);
        mFloatFormContentView.setVisibility(View.INVISIBLE);
        float scale = DETAIL_VIEW_HEIGHT / ((float) HEIGHT);
        ScaleAnimation animation = new ScaleAnimation(scale, 1.0f, scale, 1.0f, Animation.ABSOLUTE, WIDTH, Animation.ABSOLUTE, HEIGHT);
        animation.setDuration(ANIM_DURATION);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // 缩放结束之后，渐显内容
                zoomInStep2();
            }
        });
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        mRootViewRef.get().clearAnimation();
        mRootViewRef.get().startAnimation(animation);
    }

    /**
     * Fades the content from 0 to 1 over 500 ms. It marks the content VISIBLE only when the fade
     * ends.
     */
    private void zoomInStep2() {
        if (!checkView()) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (mFloatFormContentView != null) {
                    mFloatFormContentView.setVisibility(View.VISIBLE);
                }
            }
        });
        alphaAnimation.setDuration(ANIM_DURATION);
        mFloatFormContentView.clearAnimation();
        mFloatFormContentView.startAnimation(alphaAnimation);
    }

    /**
     * Reverses zoomIn: it fades the content out first, then zoomOutStep2 shrinks the root. The
     * root is not set to GONE here.
     */
    private void zoomOut() {
        if (!checkView()) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(ANIM_DURATION);
        alphaAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                zoomOutStep2();
            }
        });
        mFloatFormContentView.clearAnimation();
        mFloatFormContentView.startAnimation(alphaAnimation);
    }

    private void zoomOutStep2() {
        if (!checkView()) {
            return;
        }
        // Shrinks from 1 back to the same 0.21 ratio around the same pivot as zoomIn, so the
        // overlay folds back to where it grew from.
        float scale = DETAIL_VIEW_HEIGHT / ((float) HEIGHT);
        ScaleAnimation animation = new ScaleAnimation(1.0f, scale, 1.0f, scale, Animation.ABSOLUTE, WIDTH, Animation.ABSOLUTE, HEIGHT);
        animation.setDuration(ANIM_DURATION);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (mEventListener != null) {
                    mEventListener.onExitAnimationEnd();
                }
            }
        });
        mFloatFormContentView.setVisibility(View.INVISIBLE);
        mRootViewRef.get().clearAnimation();
        mRootViewRef.get().startAnimation(animation);
    }

    /**
     * 检查两个布局是否都被找到了
     */
    private boolean checkView() {
        // Returns false until initViews has found the content view, and after detach.
        return mFloatFormContentView != null && mRootViewRef != null && mRootViewRef.get() != null;
    }

    private int getBannerShowTime(boolean isUserOperation) {
        int result = 0;
        // Only the first automatic show is delayed. bannerShowTime is used as given, and the 3000
        // ms default applies only when there is no form info.
        if (isUserOperation || mHasShowed) {
            // 如果是用户操作展开的行为，或者已经展示过，不需要控制展示时间
            result = 0;
        } else {
            AdFormInfo adFormInfo = mAdFormInfo;
            if (adFormInfo != null) {
                result = adFormInfo.bannerShowTime;
            } else {
                result = DEFAULT_SHOW_DELAY;
            }
        }
        return result;
    }

    private void reportShowed() {
        // A local copy of the volatile controller keeps the null check and the call on one
        // instance. Before reset or after detach, nothing is reported.
        FloatFormReportController reportController = mReportController;
        if (reportController != null) {
            reportController.reportShow(mAdItem);
        }
    }

    private void reportClosed() {
        FloatFormReportController reportController = mReportController;
        if (reportController != null) {
            reportController.reportClose(mAdItem);
        }
    }

    /**
     * 点击上报，只有 Cgi 上报
     *
     * @param extraInfo  点击的附加信息
     * @param clickRegion 点击区域
     */
    public void onDetailClick(QAdStandardClickReportInfo.ClickExtraInfo extraInfo, int clickRegion) {
        FloatFormReportController reportController = mReportController;
        if (reportController != null) {
            // The OR keeps the flag true once any report has returned true.
            mHasSentClickCgi |= reportController.doClickCgi(extraInfo, clickRegion, mAdItem);
        }
    }

    public void removeCallbacks() {
        HandlerUtils.removeCallbacks(mShowRunnable);
    }

    /**
     * Receives lifecycle events for every activity through the shared dispatcher. It acts only for
     * the activity that owns the root view, and only while the ad item is a float-form ad, pausing
     * the player on stop and resuming it on resume.
     */
    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new BaseActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            if (mFloatFormPlayer != null && isPlayerActivity(activity) && QADInsideDataHelper.isFloatFormAd(mAdItem)) {
                mFloatFormPlayer.resumeForFloatForm();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (mFloatFormPlayer != null && isPlayerActivity(activity) && QADInsideDataHelper.isFloatFormAd(mAdItem)) {
                mFloatFormPlayer.pauseForFloatForm();
            }
        }
    };

    private void registerActivityLifecycleCallback() {
        ActivityLifeCycleDispatcher.INSTANCE.register(mActivityLifecycleCallbacks);
    }

    private void unregisterActivityLifecycleCallback() {
        ActivityLifeCycleDispatcher.INSTANCE.unregister(mActivityLifecycleCallbacks);
    }

    private boolean isPlayerActivity(Activity activity) {
        // Compares by identity, so it matches only when the root view's context is that Activity
        // instance.
        return (mRootViewRef != null && mRootViewRef.get() != null) &&
                activity == mRootViewRef.get().getContext();
    }

    /**
     * Pauses the player while the soft keyboard is open and resumes it when the keyboard closes or
     * the dialog is confirmed or cancelled. On confirm, the player resumes before the text is
     * stored.
     */
    private class FormInputListener implements FloatFormInputDialogHelper.IFormInputListener {

        private WeakReference<View> rootViewRef;

        FormInputListener(View rootCotnrollerView) {
            rootViewRef = new WeakReference<>(rootCotnrollerView);
        }

        @Override
        public void onConfirm(int textAreaId, String inputTxt) {
            if (mFloatFormPlayer != null) {
                mFloatFormPlayer.resumeForFloatForm();
            }
            handleConfirm(textAreaId, inputTxt);
        }

        @Override
        public void onCancel() {
            if (mFloatFormPlayer != null) {
                mFloatFormPlayer.resumeForFloatForm();
            }
        }

        @Override
        public void onSoftKeyboardOpened() {
            if (mFloatFormPlayer != null) {
                mFloatFormPlayer.pauseForFloatForm();
            }
        }
        @Override
        public void onSoftKeyboardClosed() {
            if (mFloatFormPlayer != null) {
                mFloatFormPlayer.resumeForFloatForm();
            }
        }

        @Override
        public Context getDialogContext() {
            // Returns null once the root view has been collected.
            return rootViewRef != null && rootViewRef.get() != null ? rootViewRef.get().getContext() : null;
        }
    }
}
