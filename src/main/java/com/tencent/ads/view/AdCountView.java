/*
 * A countdown badge laid over a host view group: a translucent rounded box in the top-right corner
 * with an icon and a "NNs 后进入广告" text. Every view change is posted to a Handler on the main
 * looper, so the UI work runs on the main thread in the order the calls were made. The constructor
 * queues building the views hidden, attachTo queues adding to the anchor and showing, setCountDown
 * queues text updates, and close queues detaching. mViewState is set when each call is made, ahead
 * of the queued work.
 */
package com.tencent.ads.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.utility.Utils;

public class AdCountView extends FrameLayout {
	
	private static final String TAG = "AdCountView";

	/**
	 * Message codes handled by mHandler; each public call only posts one of these.
	 */
	private static final int MESSAGE_INIT_COUNTVIEW = 1000;
	private static final int MESSAGE_SHOW = 1001;
	private static final int MESSAGE_CLOSE = 1004;
	private static final int MESSAGE_COUNTDOWN = 1005;
	
	/**
	 * Only HIDDEN, OPENED, CLOSED and DESTROYED are assigned here; close and destroy test CLOSED
	 * and DESTROYED so each runs its work once.
	 */
	private enum ViewState {DEFAULT, RESIZED, HIDDEN, OPENED, REMOVED, CLOSED, DESTROYED};
	
	private ViewGroup mAnchor;
	private Context mContext;
	private ViewState mViewState;
	
	private static final String COUNTSUFFIXTEXT = "s 后进入广告";
	private TextView mCountTextView;
	/**
	 * Last whole-second value shown; it starts at 0, so a first countdown of 0 leaves the
	 * placeholder text in place.
	 */
	private int lastCountDown = 0;
	
	public AdCountView(Context context){
		super(context);
		this.mContext = context;
		initView();
	}
	
	private void initView() {
		// The views are built later on the main thread by MESSAGE_INIT_COUNTVIEW and stay
		// INVISIBLE until MESSAGE_SHOW.
		mHandler.sendEmptyMessage(MESSAGE_INIT_COUNTVIEW);
		mViewState = ViewState.HIDDEN;
	}
	
	/**
	 * Builds the only child: a horizontal row with the icon and the count text, left padding half
	 * the 8dp right padding, no vertical padding, pinned top-right with a 4dp margin.
	 */
	private void creatUI() {
		final int BACKGROUND_RADIUS = 5;
		final int PADDING_HORIZONTAL = (int) (8 * Utils.sDensity);
		final int PADDING_VERTICAL = (int) (0 * Utils.sDensity);
		final int IMAGEVIEW_MARGIN = (int) (4 * Utils.sDensity);
		
		LinearLayout containLayout = new LinearLayout(mContext);
		containLayout.setPadding(PADDING_HORIZONTAL / 2, PADDING_VERTICAL, PADDING_HORIZONTAL, PADDING_VERTICAL);
		containLayout.setGravity(Gravity.RIGHT);
		containLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Eight values, an x/y radius pair for each corner, all 5 pixels and not scaled by
		// density; no inner hole.
		float[] outerR = new float[]{BACKGROUND_RADIUS, BACKGROUND_RADIUS, BACKGROUND_RADIUS, BACKGROUND_RADIUS, BACKGROUND_RADIUS, BACKGROUND_RADIUS, BACKGROUND_RADIUS, BACKGROUND_RADIUS };
		RoundRectShape r = new RoundRectShape(outerR, null, null);
		ShapeDrawable bgDrawable = new ShapeDrawable(r);
		// Alpha 0x88 makes the black fill roughly half opaque.
		bgDrawable.getPaint().setColor(0x88000000);
		bgDrawable.getPaint().setStyle(Paint.Style.FILL);
		containLayout.setBackgroundDrawable(bgDrawable);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = IMAGEVIEW_MARGIN;
		layoutParams.bottomMargin = IMAGEVIEW_MARGIN;

		containLayout.addView(createImageView("images/ad_midroll_tip.png"),layoutParams);

		LinearLayout.LayoutParams countLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		countLayoutParams.topMargin = IMAGEVIEW_MARGIN;
		countLayoutParams.bottomMargin = IMAGEVIEW_MARGIN;
		countLayoutParams.leftMargin = PADDING_HORIZONTAL / 2;
		mCountTextView = new TextView(mContext);
		mCountTextView.setTextColor(Color.WHITE);
		// Placeholder until the first changed countdown; the spaces stand where the two digits
		// will go.
		mCountTextView.setText("  s 后进入广告");
		containLayout.addView(mCountTextView, countLayoutParams);
		
		FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.RIGHT | Gravity.TOP;
		lParams.topMargin = Math.round(4 * Utils.sDensity);
		lParams.rightMargin = Math.round(4 * Utils.sDensity);
		addView(containLayout, lParams);
	}
	
	public void attachTo(ViewGroup anchor) {
		SLog.v(TAG, "attachTo");
		if (anchor == null) {
			return;
		}
		mAnchor = anchor;
		
		mHandler.sendEmptyMessage(MESSAGE_SHOW);
		mViewState = ViewState.OPENED;
	}
	
	/**
	 * Removing first means a second attachTo with the same anchor does not add the view twice.
	 */
	private void showView() {
		SLog.v(TAG, "showView");
		if (mAnchor != null) {
			mAnchor.removeView(this);
			mAnchor.addView(this);
		}
	}

	public void close() {
		SLog.v(TAG, "close");
		// Repeated close calls post only one MESSAGE_CLOSE.
		if (mViewState != ViewState.CLOSED) {
			mHandler.sendEmptyMessage(MESSAGE_CLOSE);
			mViewState = ViewState.CLOSED;
		}
	}
	
	/**
	 * Runs on the main thread from MESSAGE_CLOSE: clears the children, detaches from whatever
	 * parent holds the view and drops the anchor.
	 */
	private void destroy() {
		SLog.v(TAG, "destroy");
		if (mViewState != ViewState.DESTROYED) {
			if (getParent() != null) {
				removeAllViews();
				((ViewGroup) getParent()).removeView(this);
			}
			
			mAnchor = null;
			
			mViewState = ViewState.DESTROYED;
		}
	}
	
	public void setCountDown(int remainTime) {
		if (remainTime >= 0) {
			// Whole seconds by truncation, e.g. 4999 ms gives 4; negative input posts nothing.
			int countDown = remainTime / 1000;
			Message msg = mHandler.obtainMessage(MESSAGE_COUNTDOWN);
			msg.arg1 = countDown;
			mHandler.sendMessage(msg);
		}
	}
	
	private ImageView createImageView(String appDrawablePath) {
		ImageView imageView = new ImageView(mContext);
		Drawable bgDrawable = Utils.drawableFromAssets(appDrawablePath,
				Utils.sDensity / 2.0f);
		imageView.setBackgroundDrawable(bgDrawable);
		return imageView;
	}
	
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg != null) {
				switch (msg.what) {
				case MESSAGE_INIT_COUNTVIEW:
					creatUI();
					setVisibility(View.INVISIBLE);
					break;
				case MESSAGE_SHOW:
					showView();
					setVisibility(View.VISIBLE);
					break;
				case MESSAGE_CLOSE:
					destroy();
					break;
				case MESSAGE_COUNTDOWN:
					int countTime = msg.arg1;
					// Text is rewritten only when the second changes; e.g. 5 is shown as "05s
					// 后进入广告".
					if (lastCountDown != countTime) {
						SLog.v(TAG, "setCount: " + countTime);
						if (mCountTextView != null) {
							mCountTextView.setText(String.format("%02d", countTime) + COUNTSUFFIXTEXT);
						}
						lastCountDown = countTime;
					}
					break;
				}
			}
		}
	};
}
