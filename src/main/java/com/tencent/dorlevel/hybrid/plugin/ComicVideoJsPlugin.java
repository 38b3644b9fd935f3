/*
 * Watches hybrid view events in the comicVideo namespace for a video recharge success URL, then
 * refreshes user info and closes the hosting activity. handleEvent reacts only to type 16 events
 * whose URL contains the success marker. It reads an optional numeric eventId from the query
 * string, then posts a task to the main thread, delayed by 500 ms, that updates user info with
 * that id and finishes the activity.
 */
package com.tencent.dorlevel.hybrid.plugin;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.dorlevel.login.UserInfoManager;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.extensions.ContextExtensionsKt;
import com.tencent.dorlevel.utils.extensions.UriExtensionsKt;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ComicVideoJsPlugin extends BaseJsBridgeUiPlugin {
  public static final String NAMESPACE = "comicVideo";
  public static final Companion Companion = new Companion(null);

  @Override
  public String getBusinessName() {
    return "comicVideo";
  }

  @Override
  public boolean handleEvent(final IHybridView view, String url, int type,
                             Map<String, Object> info) {
    // Returns true only when the success marker matched. The method returns before the delayed
    // task runs.
    boolean result = false;
    switch (type) {
      case 16:
        if (StringsKt.contains$default((CharSequence)url, (CharSequence)"result=notifyVideoViewRechargeSuccess", false, 2, (Object)null)) {
          result = true;

          // The holder lets the Runnable read the id. It stays 0 when eventId is absent or
          // non-numeric, or when parsing throws: eventId=42 gives 42, while eventId=abc gives 0.
          final Ref.IntRef eventIdRef = new Ref.IntRef();
          eventIdRef.element = 0;
          Uri uri = Uri.parse(url);
          try {
            String eventIdStr = UriExtensionsKt.getQueryParameterSafely(uri, "eventId");
            int parsedId = 0;
            if (eventIdStr != null) {
              Integer parsed = StringsKt.toIntOrNull(eventIdStr);
              if (parsed != null) {
                parsedId = parsed;
              }
            }

            eventIdRef.element = parsedId;
          } catch (Exception err) {
            LogUtil.INSTANCE.e(TAG, "getEventId fail : " + err);
          }

          (new Handler(Looper.getMainLooper())).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
              // Runs on the main looper 500 ms after the event. If the view's context does not
              // resolve to an Activity, only user info is refreshed.
              UserInfoManager.INSTANCE.updateUserInfo(eventIdRef.element);
              LogUtil.INSTANCE.d(ComicVideoJsPlugin.this.TAG, "TVKH5 pay success");
              Activity activity = ContextExtensionsKt.toActivity(view.getRealContext());
              if (activity != null) {
                activity.finish();
              }
            }
          }), 500L);
        }
    }

    return result;
  }

  /**
   * Has no members; the marker constructor only delegates to the private one so the static
   * Companion field can be created.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
