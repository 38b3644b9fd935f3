/*
 * Shows a small floating countdown badge, made of an icon and a seconds label on a rounded
 * translucent background, over an anchor view. Every UI step runs through one main-looper Handler,
 * so construction, attachTo, setCountDown and close can be called from any thread and their
 * effects apply later, in the order sent. The constructor queues the badge build, attachTo queues
 * showing it in the anchor, setCountDown queues a label update, and close queues teardown.
 * mViewState is written when a request is queued, not when it runs, and it is what stops repeated
 * close and destroy requests.
 */
package com.tencent.qqlive.mediaad.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.Locale;

public class QAdCountView extends FrameLayout {
    /** 视图的工作状态 */
    private enum ViewState {
        DEFAULT, RESIZED, HIDDEN, OPENED, REMOVED, CLOSED, DESTROYED
    }

    private static final String TAG = "AdCountView";
    /**
     * Set on the calling thread by initView, attachTo and close, and on the main thread by
     * destroy; only close and destroy read it.
     */
    private ViewState mViewState;

    private static final int MESSAGE_INIT_COUNTVIEW = 1000;
    private static final int MESSAGE_SHOW = 1001;
    private static final int MESSAGE_CLOSE = 1004;
    private static final int MESSAGE_COUNTDOWN = 1005;
    private static final String COUNTSUFFIXTEXT = "s 后进入广告";

    private TextView mCountTextView;
    private ViewGroup mAnchor;
    private Context mContext;

    /**
     * Last whole-second value written to the label. It starts at 0, so a first update of 0 (any
     * 0–999 ms) is skipped and the placeholder text stays.
     */
    private int lastCountDown = 0;

    /**
     * Bound to the main looper, so every handler case touches views on the UI thread. Messages
     * from one thread run in order, so the build queued by the constructor runs before any later
     * show or countdown message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_CLOSE:
                    destroy();
                break;
                case MESSAGE_INIT_COUNTVIEW:
                    creatUI();
                    // Built but hidden until MESSAGE_SHOW makes it visible.
                    setVisibility(View.INVISIBLE);
                break;
                case MESSAGE_SHOW:
                    showView();
                    setVisibility(View.VISIBLE);
                break;
                case MESSAGE_COUNTDOWN:
                    int countDown = msg.arg1;
                    // Redraws only when the whole-second value changes: 15400 ms and 15000 ms both
                    // give 15, so the second is ignored.
                    if(lastCountDown != countDown) {
                        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("setCount: ").append(countDown);
                        StringOptimizer.recycleStringBuilder(sb);
                        QAdLog.v(TAG, sb.toString());

                        if(mCountTextView != null) {
                            // Zero-pads to two digits (5 becomes "05"), and Locale.US keeps the
                            // digits ASCII.
                            String countString = String.format(Locale.US, "%02d", countDown) + COUNTSUFFIXTEXT;
                            mCountTextView.setText(countString);
                        }
                        lastCountDown = countDown;
                    }
                break;
                default:
                break;
            }

        };
    };

    public QAdCountView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Posted rather than called directly, so the child views do not exist yet when the
        // constructor returns.
        mHandler.sendEmptyMessage(MESSAGE_INIT_COUNTVIEW);
        mViewState = ViewState.HIDDEN;
    }

    /**
     * 创建界面
     */
    private void creatUI() {
        // Converts dp to pixels with the shared density: at density 2, vMargin is 8 px and padding
        // is 16 px.
        final int vMargin = (int) (4 * QADUtil.sDensity); // 垂直margin
        final int padding = (int) (8 * QADUtil.sDensity);
        final int vPadding = (int) (0 * QADUtil.sDensity);
        LinearLayout.LayoutParams linearLayoutParams;
        LinearLayout linearLayout = new LinearLayout(mContext);
        // Left padding is half the right: at density 2, 8 px left and 16 px right.
        linearLayout.setPadding(padding / 2, vPadding, padding, vPadding);
        linearLayout.setGravity(Gravity.RIGHT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Eight values are x/y radius pairs for the four corners. At 5 px each they are not scaled
        // by density.
        float[] outerR = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        // Alpha 0x88 gives a black fill at about 53% opacity.
        drawable.getPaint().setColor(0x88000000);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        linearLayout.setBackgroundDrawable(drawable);

        linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = vMargin;
        linearLayoutParams.bottomMargin = vMargin;
        linearLayout.addView(createImageView("images/ad_midroll_tip.png"), linearLayoutParams);
        
        linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = vMargin;
        linearLayoutParams.bottomMargin = vMargin;
        linearLayoutParams.leftMargin = padding / 2;

        mCountTextView = new TextView(mContext);
        mCountTextView.setTextColor(Color.WHITE);
        // Two spaces hold the place of the digits until the first countdown update.
        mCountTextView.setText("  " + COUNTSUFFIXTEXT);

        linearLayout.addView(mCountTextView, linearLayoutParams);

        LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pins the badge to the top-right of this view, inset 4 dp from the top and right edges.
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        layoutParams.topMargin = Math.round(4 * QADUtil.sDensity);
        layoutParams.rightMargin = Math.round(4 * QADUtil.sDensity);
        addView(linearLayout, layoutParams);
    }

    public void attachTo(ViewGroup anchor) {
        QAdLog.v(TAG, "attachTo");
        if (null != anchor) {
            mAnchor = anchor;

            // mAnchor is stored before the message is sent, so showView sees it when it runs on
            // the main thread.
            mHandler.sendEmptyMessage(MESSAGE_SHOW);
            mViewState = ViewState.OPENED;
        }
    }

    /**
     * 显示界面
     */
    private void showView() {
        QAdLog.v(TAG, "showView");
        if (mAnchor != null) {
            // Removing from the same anchor first means a repeated attachTo re-adds the view as
            // the topmost child instead of adding it while it still has that parent.
            mAnchor.removeView(QAdCountView.this);
            mAnchor.addView(QAdCountView.this);
        }
    }

    /**
     * 移出界面
     */
    public void close() {
        QAdLog.v(TAG, "close");
        // Only the first close queues teardown; later calls change nothing.
        if (mViewState != ViewState.CLOSED) {
            mHandler.sendEmptyMessage(MESSAGE_CLOSE);
            mViewState = ViewState.CLOSED;
        }
    }

    private void destroy() {
        QAdLog.v(TAG, "destroy");
        if (mViewState != ViewState.DESTROYED) {
            // Detaches only when it has a parent. The cast assumes that parent is a ViewGroup.
            if (QAdCountView.this.getParent() != null) {
                removeAllViews();
                ((ViewGroup) QAdCountView.this.getParent()).removeView(QAdCountView.this);
            }
            mAnchor = null;
            mViewState = ViewState.DESTROYED;
        }
    }

    public void setCountDown(int leftDis) {
        if(leftDis >= 0) {
            // Integer division truncates: 4999 ms shows 4 s. Negative input sends nothing.
            int countDown = leftDis/1000;
            Message msg = mHandler.obtainMessage(MESSAGE_COUNTDOWN);
            msg.arg1 = countDown;
            mHandler.sendMessage(msg);
        }
    }

    private ImageView createImageView(String assertsFileName) {
        ImageView imageView = new ImageView(mContext);
        // The asset drawable is loaded at half the screen density.
        imageView.setBackgroundDrawable(QADUtil.drawableFromAssets(assertsFileName, QADUtil.sDensity/2f));
        return imageView;
    }
}
