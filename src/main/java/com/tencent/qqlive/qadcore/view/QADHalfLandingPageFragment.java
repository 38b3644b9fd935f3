/*
 * Hosts a half-screen ad landing page inside a fragment. onCreate reads flags from the arguments
 * and builds a HalfLandingPageWrapper, which picks the page class and routes the page's events
 * back to this fragment; onViewCreated then attaches the wrapper to the inflated container.
 * Lifecycle callbacks, activity results and startActivity go to the wrapper first. Auto close of a
 * preloaded page tracks two positions: the caller feeds the current position through
 * checkPreloadedLandPageAutoClose, and each move event copies it into the last-move position, so
 * idle time is their difference. Closing is requested at most once and runs on the UI thread.
 */
package com.tencent.qqlive.qadcore.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.split_page.event.AdSplitPageEvent;
import com.tencent.qqlive.qadcommon.split_page.event.SplitPageEventListener;
import com.tencent.qqlive.qadcommon.split_page.event.SplitPageEventObserver;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadutils.QAdLog;

public class QADHalfLandingPageFragment extends Fragment implements SplitPageEventListener, AdCorePageListener,
        QADHalfAdPage.QADHalfAdPageEventListener {

    /**
     * Holds the fragment's flags and listeners so that createAdPage can build the half-screen page
     * with them; all of them are set in the constructor, before any page exists.
     */
    static class HalfLandingPageWrapper extends QADLandingPageWrapper {

        AdCorePageListener adPageListener;
        boolean isRedEnvelopeRainPage;
        boolean closeWhenFullScreen;
        boolean isMaxViewPreload;
        QADHalfAdPage.QADHalfAdPageEventListener listener;

        public HalfLandingPageWrapper(Activity activity, AdCorePageListener adPageListener, boolean isRedEnvelopeRainPage,
                                      boolean closeWhenFullScreen, boolean isMaxViewPreload, QADHalfAdPage.QADHalfAdPageEventListener listener) {
            super(activity);
            this.adPageListener = adPageListener;
            this.isRedEnvelopeRainPage = isRedEnvelopeRainPage;
            this.closeWhenFullScreen = closeWhenFullScreen;
            this.isMaxViewPreload = isMaxViewPreload;
            this.listener = listener;
        }

        @Override
        protected AdCorePage createAdPage() {
            // The red envelope flag selects the subclass. Both classes get false as the third
            // argument, plus the base wrapper's safe-interface flag and service handler.
            QADHalfAdPage adPage = null;
            if (isRedEnvelopeRainPage) {
                adPage = new QADRedEnvelopeRainAdPage(mActivity, adPageListener, false, useSafeInterface,
                        serviceHandler, closeWhenFullScreen, isMaxViewPreload);
            } else {
                adPage = new QADHalfAdPage(mActivity, adPageListener, false, useSafeInterface,
                        serviceHandler, closeWhenFullScreen, isMaxViewPreload);
            }
            // Sends the page's move events to the listener, which is the fragment, so that
            // onMoveEvent can update the last-move position.
            adPage.setEventListener(listener);
            return adPage;
        }

        public void showWithAnim() {
            // The animation calls act only when the current page is a QADHalfAdPage; otherwise,
            // including before a page exists, they do nothing.
            if (mAdPage instanceof QADHalfAdPage) {
                ((QADHalfAdPage) mAdPage).showWithAnim();
            }
        }

        public void closeWithAnim() {
            if (mAdPage instanceof QADHalfAdPage) {
                ((QADHalfAdPage) mAdPage).closeWithAnim();
            }
        }
    }

    private static final String TAG = "QADHalfLandingPageFragment";
    private static final int TOUCH_SECTION_TIME = 3;

    /**
     * Set by the first closeWithAnim and never cleared, so later close requests are ignored.
     */
    private boolean isClosed = false;
    private boolean isMaxViewPreload = false;
    /**
     * Latest position passed to checkPreloadedLandPageAutoClose; the touch checks read this stored
     * value rather than a fresh one.
     */
    private int adPositionNow;
    /**
     * Position at the last move event. A value of 0 counts as unset and is replaced by the current
     * position on the next auto-close check.
     */
    private int adPositionLastMove;
    /**
     * Idle seconds allowed before auto close. A value of 0, which is also the result when the
     * argument key is absent, turns auto close off.
     */
    private int delayCloseTime;
    private boolean closeWhenFullScreen;

    private HalfLandingPageListener listener;

    public interface HalfLandingPageListener {
        void onClose();

        void onMove();

    }

    public void setListener(HalfLandingPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLandingViewWillPresent() {

    }

    @Override
    public void onLandingViewPresented() {

    }

    @Override
    public void onLandingViewWillClose() {
        // Only the will-close notification is forwarded to the owner; the other page callbacks are
        // empty.
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onLandingViewClosed() {

    }

    @Override
    public void onCloseButtonClicked() {

    }
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qad_fragment_ad_split_page_h5_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment lifecycle runs onCreate before onViewCreated, so the wrapper built there
        // normally exists by this point.
        if (view instanceof ViewGroup && adLandingPageWrapper != null) {
            adLandingPageWrapper.onCreateFromFragment(view, getArguments());
        }
        // Registration here is paired with the unregister call in onDestroy.
        SplitPageEventObserver.register(this);
    }

    private HalfLandingPageWrapper adLandingPageWrapper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        boolean isRedEnvelopeRainPage = false;
        if (bundle != null) {
            // With no arguments, every flag keeps its field default. closeWhenFullScreen is then
            // false rather than the argument default of true, and delayCloseTime is 0.
            isRedEnvelopeRainPage = bundle.getBoolean("is_red_envelope_page", false);
            this.isMaxViewPreload = bundle.getBoolean("is_maxview_preload", false);
            this.delayCloseTime = bundle.getInt("half_page_delay_close_time");
            this.closeWhenFullScreen = bundle.getBoolean("half_page_close_when_fullscreen", true);
        }
        // The fragment is passed twice: once as the page listener and once as the half-page event
        // listener.
        adLandingPageWrapper = new HalfLandingPageWrapper(getActivity(), this, isRedEnvelopeRainPage, this.closeWhenFullScreen,
                this.isMaxViewPreload, this);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onCreate - isRedEnvelopeRainPage:").append(isRedEnvelopeRainPage)
                .append(", isMaxViewPreload:").append(isMaxViewPreload)
                .append(", delayCloseTime:").append(this.delayCloseTime);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    @Override
    public void onDestroy() {
        if (adLandingPageWrapper != null) {
            adLandingPageWrapper.onDestroy();
        }
        SplitPageEventObserver.unregister(this);
        // Clearing the listener stops a late close or move callback from reaching an owner that
        // has been torn down.
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (adLandingPageWrapper != null) {
            adLandingPageWrapper.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        if (adLandingPageWrapper != null) {
            adLandingPageWrapper.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (adLandingPageWrapper != null) {
            adLandingPageWrapper.onPause();
        }
        super.onPause();
    }

    @Override
    public void startActivity(Intent intent) {
        // The wrapper gets the first chance to handle the intent. The default launch happens only
        // if there is no wrapper or the wrapper returns false.
        if (adLandingPageWrapper == null || !adLandingPageWrapper.startActivity(intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public void onSplitPageEvent(AdSplitPageEvent event) {
        // For event id 19, msg is read as an orientation, and a landscape value destroys the
        // wrapper's page. Other ids, portrait values and non-Integer messages are ignored.
        switch (event.eventId) {
            case 19:
                if (event.msg instanceof Integer) {
                    int orientation = (int) event.msg;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("ORIENTATION_CHANGED: ").append(orientation);
                        StringOptimizer.recycleStringBuilder(builder);
                        QAdLog.d(TAG, builder.toString());
                        if (adLandingPageWrapper != null) {
                            adLandingPageWrapper.onDestroy();
                        }
                    }
                }
                break;
        }
    }

    public void showWithAnim() {
        if (adLandingPageWrapper != null) {
            adLandingPageWrapper.showWithAnim();
        }
    }

    public void closeWithAnim() {
        // The flag is set before the work is posted, so repeated calls schedule only one close
        // animation. Posting lets the call come from off the UI thread.
        if (!this.isClosed) {
            this.isClosed = true;
            QAdThreadManager.INSTANCE.execOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adLandingPageWrapper != null) {
                        adLandingPageWrapper.closeWithAnim();
                    }
                }
            });
        }
    }

    /**
     * Records the position and reports whether the page has sat idle longer than delayCloseTime
     * seconds. Example: with delayCloseTime 5, last move 2000 and now 7500, the gap is 5500, which
     * is more than 5000, so the page closes and true is returned; at now 7000 the gap equals 5000
     * and false is returned.
     */
    public boolean checkPreloadedLandPageAutoClose(int adPositionNow) {
        this.adPositionNow = adPositionNow;
        // A zero last-move position is replaced by the current one, so the first check after start
        // starts the idle window and never closes.
        if (this.adPositionLastMove == 0) {
            this.adPositionLastMove = this.adPositionNow;
        }
        if (this.delayCloseTime > 0 && (this.adPositionNow - this.adPositionLastMove) > this.delayCloseTime * 1000) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("checkPreloadedLandPageAutoClose adPosition: ")
                    .append(adPositionNow)
                    .append(", not move in ")
                    .append(this.delayCloseTime)
                    .append("s, closeWithAnim");
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            closeWithAnim();
            return true;
        } else {
            return false;
        }
    }

    public boolean checkPreloadedLandPageInMove() {
        // A move within 3000 position units (TOUCH_SECTION_TIME seconds) counts as touching.
        // Example: now 10000 and last move 8000 give 2000, which is below 3000, so true is
        // returned; otherwise the result depends on the soft keyboard check.
        if (this.adPositionNow - this.adPositionLastMove < TOUCH_SECTION_TIME * 1000) {
            QAdLog.i(TAG, "checkPreloadedLandPageInMove user is touching");
            return true;
        }
        if (isSoftShowing()) {
            QAdLog.i(TAG, "checkPreloadedLandPageInMove user is inputting");
            return true;
        }
        QAdLog.i(TAG, "checkPreloadedLandPageInMove user is not touching");
        return false;
    }

    /**
     * Estimates whether the soft keyboard is showing: it is treated as open when the visible
     * frame's bottom is above four fifths of the decor view height. Example: a height of 2000
     * gives 1600, so a bottom of 1200 counts as showing and 1800 does not. Without an activity or
     * window it returns false.
     */
    private boolean isSoftShowing() {
        boolean isSoftShowing = false;
        Activity activity = getActivity();
        if (activity != null) {
            //获取当前屏幕的大小
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                int screenHeight = decorView.getHeight();
                Rect rect = new Rect();
                //获取当前屏幕的显示区域
                decorView.getWindowVisibleDisplayFrame(rect);

                if (screenHeight * 4 / 5 > rect.bottom) {
                    isSoftShowing = true;
                } else {
                    isSoftShowing = false;
                }
            }
        }

        return isSoftShowing;
    }

    /**
     * 关闭半屏页，如果半屏页的用户触摸事件小于3s，说明用户还在触摸
     * @return true 用户触摸，false 表示用户没有触摸
     */
    public boolean closeWithAnimReturnIfInTouching() {
        QAdLog.i(TAG, "closeWithAnimReturnIfInTouching");
        // Without a wrapper, nothing is closed and false is returned. Otherwise the close is
        // requested first, and the touch check uses the positions from the last auto-close check.
        if (adLandingPageWrapper != null) {
            closeWithAnim();
            if (this.adPositionNow - this.adPositionLastMove < TOUCH_SECTION_TIME * 1000) {
                QAdLog.i(TAG, "closeWithAnimReturnIfInTouching user is touching");
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void onMoveEvent() {
        // Resets the idle window: the next auto-close check measures from the position that was
        // current at this move.
        this.adPositionLastMove = this.adPositionNow;
        if (this.listener != null) {
            this.listener.onMove();
        }
    }
}
