/*
 * Wraps a splash ad view that a plugin factory creates on a background executor, so the object
 * exists before its real view does. Each public setter or action either forwards to splashAdView
 * once it exists or stores its argument in a volatile field or pending flag. When initialization
 * finishes, the stored values are replayed: plain settings on the executor thread, and
 * view-related setters plus show or fetch calls on the main looper. Plugin events reach the
 * caller's listener through ADListenerAdapter, and setup failures are reported through notifyNoAd.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.SystemProps;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.plugin.PluginException;
import com.qq.e.comm.pi.ITangramPlayer;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.pi.TGSPVI;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.StringUtil;

import java.util.Map;

import org.json.JSONObject;

public class TGSplashAD {

	/**
	 * Stays null until background initialization succeeds. Each forwarding method tests it to
	 * choose between forwarding and buffering, and volatile makes the executor's write visible to
	 * other threads.
	 */
	volatile TGSPVI splashAdView;
	private volatile TGSplashAdListener adListener;

	volatile View preloadView;
	volatile ViewGroup adContainer;
	volatile LoadAdParams loadAdParams;
	volatile ITangramPlayer videoView;

	/**
	 * Pending flags record calls made before splashAdView existed, so that initialization can
	 * replay them.
	 */
	volatile boolean preloadPending = false;
	volatile boolean videoAutoPlay = true;
	volatile boolean fetchAdOnlyPending = false;
	volatile boolean showAdPending = false;
	volatile boolean adLogoMarginSet = false;
	volatile boolean customDynamicFloatView = false;// 默认为false
	volatile boolean customFloatViewPosition = false;// 默认为false
	/**
	 * Integer.MAX_VALUE means no reason is buffered; any other value is reported once the view is
	 * created.
	 */
	volatile int noUseSplashReason = Integer.MAX_VALUE;

	/**
	 * Buffered logo margins default to 0,0, and initialization applies them unless adLogoMarginSet
	 * is true.
	 */
	int adLogoMarginX;
	int adLogoMarginY;

	/**
	 * Set only by the first fetch call, so later calls reuse it. Example: fetchAdOnly at 1000 then
	 * fetchAndShowIn at 1500 both record 1000.
	 */
	private long fetchAdStartTime = 0;

	/**
	 * Passes fetchDelay 0; the constructor chain ends with skipView, extraInfo and floatView as
	 * null.
	 */
	public TGSplashAD(Context context, String appId, String posId,
			TGSplashAdListener adListener) {
		this(context, appId, posId, adListener, 0);
	}

	public TGSplashAD(Context context, String appId, String posId,
			TGSplashAdListener adListener, int fetchDelay) {
		this(context, null, appId, posId, adListener, fetchDelay);
	}

	public TGSplashAD(Context context, View skipView, String appId,
			String posId, TGSplashAdListener adListener,
			int fetchDelay) {
		this(context, skipView, appId, posId, adListener, fetchDelay, null);
	}

	public TGSplashAD(Context context, View skipView, String appId,
			String posId, TGSplashAdListener adListener,
			int fetchDelay, View floatView) {
		this(context, skipView, appId, posId, adListener, fetchDelay, null, floatView);
	}

	/**
	 * Validation runs on the caller's thread and returns before any initialization. The listener
	 * is stored first so both early failures and later adapter events can reach it.
	 */
	public TGSplashAD(final Context context, final View skipView, final String appId,
			final String posId, final TGSplashAdListener adListener,
			final int fetchDelay, final Map extraInfo, final View floatView) {		
		this.adListener = adListener;
		if (StringUtil.isEmpty(appId) || StringUtil.isEmpty(posId)
				|| context == null) {
			GDTLogger.e(String.format(
					"SplashAD Constructor params error, appid=%s,posId=%s,context=%s", appId, posId, context));
			notifyNoAd(adListener, 2001);
			return;
		}
		if (!SystemProps.isManifestDeclared(context)) {
			GDTLogger.e("Required Activity/Service/Permission Not Declared in AndroidManifest.xml");
			notifyNoAd(adListener, 4002);
			return;
		}

		// The constructor returns before this runs, so setters called in the meantime only buffer
		// their values.
		GDTADManager.INIT_EXECUTOR.execute(new Runnable() {

			@Override
			public void run() {
				// If initWith returns false, nothing more happens and the listener gets no
				// callback.
				boolean initWith = GDTADManager.getInstance().initWith(context, appId);
				try {
					if (initWith) {
						POFactory factory = GDTADManager.getInstance().getPM()
								.getPOFactory();
						if (factory == null) {
							GDTLogger.e("factory return null");
							notifyNoAd(adListener, 200103);
							return;
						}
						try {
							splashAdView = factory.getTangramSplashAdView(
									context, appId, posId);

							// Settings that need no View are applied here on the executor thread,
							// and View-touching ones are posted to the main looper below.
							if (splashAdView != null) {
								if (loadAdParams != null) {
									splashAdView.setLoadAdParams(loadAdParams);
								}

								setAdTags(extraInfo, posId);
								splashAdView.setFetchDelay(fetchDelay);
								splashAdView.setAdListener(new ADListenerAdapter());
								splashAdView.needUseCustomDynamicFloatView(customDynamicFloatView);
								splashAdView.needUseCustomFloatViewPosition(customFloatViewPosition);
								if (noUseSplashReason != Integer.MAX_VALUE) {
									splashAdView.reportNoUseSplashReason(noUseSplashReason);
								}
								// Replays a buffered fetch; because splashAdView is now set,
								// fetchAdOnly forwards instead of marking pending again.
								if (fetchAdOnlyPending) {
									fetchAdOnly();
								}
								// This posted block runs later, so the preload replay below can
								// reach the view before the skip, float, preload and video views
								// are applied.
								Handler handler = new Handler(Looper.getMainLooper());
								handler.post(new Runnable() {

									@Override
									public void run() {
										if (skipView != null) {
											splashAdView.setSkipView(skipView);
										}
										if (floatView != null) {
											splashAdView.setFloatView(floatView);
										}
										if (!adLogoMarginSet) {
											splashAdView.
													setAdLogoMargin(adLogoMarginX, adLogoMarginY);
										}
										if (preloadView != null) {
											splashAdView.setPreloadView(preloadView);
										}
										if (videoView != null) {
											splashAdView.setVideoView(
													videoView, videoAutoPlay);
										}
										// adContainer is non-null only if fetchAndShowIn or showAd
										// was called before the view existed; showAdPending
										// decides which of the two is replayed.
										if (adContainer != null) {
											if (showAdPending) {
												showAd(adContainer);
											} else {
												fetchAndShowIn(adContainer);
											}
										}
									}
								});
								// Only this flag is cleared after its replay.
								if (preloadPending) {
									splashAdView.preload();
									preloadPending = false;
								}
							} else {
								GDTLogger.e("SplashAdView created by factory return null");
								notifyNoAd(adListener, 200103);
							}
						} catch (Throwable e) {
							GDTLogger.e("Unknown Exception", e);
							notifyNoAd(adListener, 605);
						}
					}
				} catch (PluginException e) {
					GDTLogger.e("Fail to init splash plugin", e);
					notifyNoAd(adListener, 200102);
				} catch (Throwable e) {
					GDTLogger.e("Unknown Exception", e);
					notifyNoAd(adListener, 605);
				}
			}
		});
	}

	/**
	 * Writes the start time to the dev settings before forwarding; without a view it only sets
	 * fetchAdOnlyPending.
	 */
	public void fetchAdOnly() {
		if (fetchAdStartTime == 0) {
			fetchAdStartTime = System.currentTimeMillis();
		}

		GDTLogger.d("SplashAD fetchAdOnly fetchAdStartTime: "
				+ fetchAdStartTime);

		if (splashAdView != null) {
			GDTADManager
					.getInstance()
					.getSM()
					.setDEVCodeSetting("fetch_ad_start_time",
							fetchAdStartTime);
			splashAdView.fetchAdOnly();
		} else {
			fetchAdOnlyPending = true;
		}
	}

	/**
	 * A null container reports onNoAD at once, while a non-null one is stored for initialization
	 * to replay when no view exists yet.
	 */
	public void fetchAndShowIn(ViewGroup adContainer) {
		if (fetchAdStartTime == 0) {
			fetchAdStartTime = System.currentTimeMillis();
		}

		GDTLogger.d("SplashAD fetchAndShowIn fetchAdStartTime: "
				+ fetchAdStartTime);

		if (adContainer == null) {
			GDTLogger.e("SplashAD fetchAndShowIn params null ");
			notifyNoAd(adListener, 2001);
		} else if (splashAdView != null) {
			GDTADManager
					.getInstance()
					.getSM()
					.setDEVCodeSetting("fetch_ad_start_time",
							fetchAdStartTime);
			splashAdView.fetchAndShowIn(adContainer);
		} else {
			this.adContainer = adContainer;
		}
	}

	/**
	 * Returns null and logs an error while the view has not been created.
	 */
	public String getAdNetWorkName() {
		String adNetWorkName = null;
		if (splashAdView != null) {
			adNetWorkName = splashAdView.getAdNetWorkName();
		} else {
			GDTLogger
					.e("The ad does not support \"getAdNetWorkName\" or you should call this method after \"onAdPresent\"");
		}
		return adNetWorkName;
	}

	/**
	 * Reads a static field of TGSPVI, so every instance sees the same map.
	 */
	public Map getExt() {
		Map ext = null;
		try {
			ext = TGSPVI.ext;
		} catch (Exception e) {
			GDTLogger.e("splash ad can not get extra");
			e.printStackTrace();
		}
		return ext;
	}

	public void preLoad() {
		if (splashAdView != null) {
			splashAdView.preload();
		} else {
			preloadPending = true;
		}
	}

	/**
	 * A direct report resets the sentinel so that initialization does not send a buffered reason
	 * again.
	 */
	public void reportNoUseSplashReason(int reason) {
		if (splashAdView != null) {
			splashAdView.reportNoUseSplashReason(reason);
			noUseSplashReason = Integer.MAX_VALUE;
		} else {
			noUseSplashReason = reason;
		}
	}

	/**
	 * Setting adLogoMarginSet stops initialization from overwriting these margins with the
	 * buffered values.
	 */
	public void setAdLogoMargin(int left, int top) {
		if (splashAdView != null) {
			splashAdView.setAdLogoMargin(left, top);
			adLogoMarginSet = true;
		} else {
			this.adLogoMarginX = left;
			this.adLogoMarginY = top;
		}
	}

	/**
	 * Without a view, the argument is dropped; only the constructor's floatView is replayed.
	 * setSkipView behaves the same way.
	 */
	public void setFloatView(View floatView) {
		if (splashAdView != null) {
			splashAdView.setFloatView(floatView);
		}
	}

	public void setLoadAdParams(LoadAdParams loadAdParams) {
		if (splashAdView != null) {
			splashAdView.setLoadAdParams(loadAdParams);
		} else {
			this.loadAdParams = loadAdParams;
		}
	}

	public void setNeedUseCustomDynamicFloatView(boolean need) {
		if (splashAdView != null) {
			splashAdView.needUseCustomDynamicFloatView(need);
		} else {
			this.customDynamicFloatView = need;
		}
	}

	public void setNeedUseCustomFloatViewPosition(boolean need) {
		if (splashAdView != null) {
			splashAdView.needUseCustomFloatViewPosition(need);
		} else {
			this.customFloatViewPosition = need;
		}
	}

	public void setPreloadView(View preloadView) {
		if (splashAdView != null) {
			splashAdView.setPreloadView(preloadView);
		} else {
			this.preloadView = preloadView;
		}
	}

	public void setSkipView(View skipView) {
		if (splashAdView != null) {
			splashAdView.setSkipView(skipView);
		}
	}

	/**
	 * A null video view is only logged and leaves any previously buffered view and autoplay
	 * setting in place.
	 */
	public void setVideoView(ITangramPlayer videoView, boolean videoAutoPlay) {
		if (videoView == null) {
			GDTLogger.e("SplashAD setVideoView videoView null ");
		} else if (splashAdView != null) {
			splashAdView.setVideoView(videoView, videoAutoPlay);
		} else {
			this.videoView = videoView;
			this.videoAutoPlay = videoAutoPlay;
		}
	}

	/**
	 * Unlike fetchAndShowIn, a null container only logs and the listener is not called.
	 */
	public void showAd(ViewGroup adContainer) {
		if (adContainer == null) {
			GDTLogger.e("SplashAD showAd params null ");
		} else if (splashAdView != null) {
			splashAdView.showAd(adContainer);
		} else {
			this.adContainer = adContainer;
			this.showAdPending = true;
		}
	}

	/**
	 * Maps plugin event type codes to listener callbacks, reading adListener from the enclosing
	 * instance each time so a missing listener is checked per event.
	 */
	class ADListenerAdapter implements ADListener {
		private TGSplashAD splashAd = TGSplashAD.this;

		@Override
		public void onADEvent(ADEvent adEvent) {
			if (splashAd.adListener == null) {
				GDTLogger.e("SplashADListener == null");
				return;
			}
			Object[] params = adEvent.getParas();
			switch (adEvent.getType()) {
			case 1:
				splashAd.adListener.onADDismissed();
				break;
			case 2:
				// onNoAD needs an Integer code in params[0], which toAdError converts; any other
				// shape is logged and the listener is skipped.
				if (params.length > 0 && params[0] instanceof Integer) {
					splashAd.adListener.onNoAD(SystemProps
							.toAdError((Integer) params[0]));
				} else {
					GDTLogger.e("Splash onNoAD event get params error.");
				}
				break;
			case 3:
				splashAd.adListener.onADPresent();
				break;
			case 4:
				splashAd.adListener.onADClicked();
				break;
			case 5:
				// A tick needs exactly one Long parameter. For example, params {3000L} becomes
				// onADTick(3000).
				if (params.length == 1 && params[0] instanceof Long) {
					splashAd.adListener.onADTick((Long) params[0]);
				} else {
					GDTLogger.e("Splash onADTick event get param error.");
				}
				break;
			case 6:
				splashAd.adListener.onADExposure();
				break;
			case 7:
				splashAd.adListener.onADFetch();
				break;
			// Unknown event types are ignored.
			default:
				break;
			}
		}

	}

	/**
	 * A null listener makes this a no-op, so early failures without a listener are silent.
	 */
	static void notifyNoAd(TGSplashAdListener listener, int errorCode) {
		if (listener != null) {
			listener.onNoAD(SystemProps.toAdError(errorCode));
		}
	}

	/**
	 * A non-empty map is converted to JSON and stored under "ad_tags" for this posId. A null or
	 * empty map is skipped, and conversion errors are logged and swallowed.
	 */
	static void setAdTags(Map extraInfo, String posId) {
		if (extraInfo != null && extraInfo.size() > 0) {
			try {
				JSONObject jsonObject = new JSONObject(extraInfo);
				GDTADManager.getInstance().getSM()
						.setDEVCodeSetting("ad_tags", jsonObject, posId);
			} catch (Exception e) {
				GDTLogger.e("SplashAD#setTag Exception");
				e.printStackTrace();
			}
		}
	}
}
