/*
 * Shows a still-image corner ad in a FrameLayout and drives its timing through a Handler on the
 * thread that builds the view. setPlayInfo stores the play data and an optional display duration.
 * playAd builds the image, ad tag and close views, records the start time and posts the first play
 * message. The handler then cycles through play (show, then schedule pause or stop), pause (hide,
 * then schedule the next play after the anchor interval) and stop (report completion). Every step
 * first checks the anchor's total play time, and pauseAd and stopAd clear all pending messages.
 */
package com.tencent.ads.v2.normalad.supercorner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.utility.Utils;

public class AdSuperCornerImageView extends FrameLayout {
	private static final String TAG = AdSuperCornerImageView.class
			.getSimpleName();

	private static final int DEFAULT_PLAY_TIME = 2000;
	private static final int MSG_PLAY = 1;
	private static final int MSG_PAUSE = 2;
	private static final int MSG_STOP = 3;

	private PlayInfo playInfo;
	private AdSuperCornerListener listener;

	private long startTime;
	/**
	 * Stays 0 unless the ad item reports a positive duration, and play() treats 0 as "no fixed
	 * duration".
	 */
	private long duration;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_PLAY) {
				play();
			} else if (msg.what == MSG_PAUSE) {
				pause();
			} else if (msg.what == MSG_STOP) {
				stop();
			}
		}
	};

	public AdSuperCornerImageView(Context context) {
		super(context);
	}

	public void setListener(AdSuperCornerListener listener) {
		this.listener = listener;
	}

	public void setPlayInfo(PlayInfo playInfo) {
		// A missing play info or ad item leaves any earlier play info and duration in place.
		if (playInfo == null || playInfo.getAdItem() == null) {
			SLog.w(TAG, "playInfo not set");
			return;
		}
		this.playInfo = playInfo;
		if (playInfo.getAdItem().getDuration() > 0) {
			this.duration = playInfo.getAdItem().getDuration();
		}
	}

	public void playAd() {
		if (playInfo == null || playInfo.getAdItem() == null) {
			SLog.w(TAG, "playInfo not set");
			return;
		}
		// If createAdView bails out, the timing cycle still starts below, with no views added.
		createAdView(playInfo);
		startTime = System.currentTimeMillis();
		// Sent without delay, so play() runs on the handler's next pass rather than inside playAd.
		handler.sendEmptyMessage(MSG_PLAY);
	}

	private void createAdView(PlayInfo playInfo) {
		if (playInfo == null || playInfo.getAdItem() == null) {
			SLog.w(TAG, "createAdView fail: playInfo or playInfo.getAdItem is null");
			return;
		}

		if (playInfo.getCreative() == null || playInfo.getCreative().getValidMaterialItem() == null) {
			SLog.w(TAG, "createAdView fail: getCreative or getValidMaterialItem return null");
			return;
		}

		Bitmap bitmap = playInfo.getAdItem().getAdImage();
		if (bitmap == null) {
			return;
		}

		ImageView imageView = new ImageView(getContext());

		imageView.setScaleType(ScaleType.FIT_XY);
		imageView.setImageBitmap(bitmap);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		this.addView(imageView, params);

		// The tag and close views are added after the full-size image, so they are drawn on top of
		// it.
		if (!playInfo.getAdItem().isHideAdIcon()) {
			this.addView(createAdTagView());
		}

		if (playInfo.getAdItem().isCloseAd()) {
			this.addView(createCloseView());
		}
	}

	private TextView createAdTagView() {
		TextView tvAdTag = new TextView(getContext());
		tvAdTag.setTextColor(Color.WHITE);
		tvAdTag.setText("广告");
		tvAdTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6);
		tvAdTag.setShadowLayer(1, 1, 1, Color.BLACK);
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		adParams.gravity = Gravity.BOTTOM;
		adParams.leftMargin = (int) (1 * Utils.sDensity);
		adParams.bottomMargin = (int) (1 * Utils.sDensity);
		tvAdTag.setLayoutParams(adParams);
		return tvAdTag;
	}

	private View createCloseView() {
		Button close = new Button(getContext());
		close.setBackgroundColor(Color.TRANSPARENT);
		Drawable drawable = Utils.drawableFromAssets(
				"images/ad_close_dark.png", Utils.sDensity / 2f);
		// This background replaces the transparent colour set above, so the close button shows the
		// asset image.
		close.setBackgroundDrawable(drawable);
		FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
				(int) (20 * Utils.sDensity), (int) (20 * Utils.sDensity));
		closeParams.gravity = Gravity.RIGHT;
		closeParams.rightMargin = (int) (1 * Utils.sDensity);
		closeParams.topMargin = (int) (1 * Utils.sDensity);
		close.setLayoutParams(closeParams);
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCloseClick(AdSuperCornerImageView.this);
				}
			}
		});
		return close;
	}

	private void play() {
		SLog.d(TAG, "play");
		long now = System.currentTimeMillis();
		long playTime = playInfo.getAnchor().getPlayTime();
		long interval = playInfo.getAnchor().getInterval();
		// Ends the cycle if one more interval would reach the anchor's play time: with startTime
		// 0, now 9000, interval 2000 and playTime 10000, 11000 >= 10000, so the ad stops instead
		// of showing again.
		if (now - startTime + interval >= playTime) {
			handler.sendEmptyMessage(MSG_STOP);
			return;
		}

		if (this.getVisibility() != View.VISIBLE) {
			this.setVisibility(View.VISIBLE);
		}

		// A whole image with no duration stays visible and re-checks the time window every 2000
		// ms, while a duration makes it hide after that many ms. A half image stops after the
		// duration, at once when it is 0.
		if (playInfo.isWhole()) {
			if (duration == 0) {
				// 整图
				handler.sendEmptyMessageDelayed(MSG_PLAY, DEFAULT_PLAY_TIME);
			} else {
				handler.sendEmptyMessageDelayed(MSG_PAUSE, duration);
			}
		} else {
			// 半图
			handler.sendEmptyMessageDelayed(MSG_STOP, duration);
		}
	}

	private void pause() {
		SLog.d(TAG, "pause");
		long now = System.currentTimeMillis();
		long playTime = playInfo.getAnchor().getPlayTime();
		long interval = playInfo.getAnchor().getInterval();
		if (now - startTime + interval >= playTime) {
			handler.sendEmptyMessage(MSG_STOP);
		} else {
			// With no gap between loops the view is not hidden; play() runs again at once and
			// keeps it visible.
			if (interval == 0) {
				//循环播放且循环间隔为0 直接播放resume
				handler.sendEmptyMessage(MSG_PLAY);
				return;
			} else {
				handler.sendEmptyMessageDelayed(MSG_PLAY, interval);
			}
		}
		// Hiding happens only after the next play has been scheduled for the interval.
		if (this.getVisibility() != View.GONE) {
			this.setVisibility(View.GONE);
		}
	}

	private void stop() {
		SLog.d(TAG, "stop");
		if (listener != null) {
			listener.onCompletion(this);
		}
	}

	public void pauseAd() {
		handler.removeMessages(MSG_PLAY);
		handler.removeMessages(MSG_PAUSE);
		handler.removeMessages(MSG_STOP);
	}

	/**
	 * startTime is not reset, so time spent paused still counts against the anchor's play time.
	 */
	public void resumeAd() {
		play();
	}

	public void stopAd() {
		handler.removeMessages(MSG_PLAY);
		handler.removeMessages(MSG_PAUSE);
		handler.removeMessages(MSG_STOP);

		// Completion is reported even if the ad never reached its time limit.
		stop();
	}
}
