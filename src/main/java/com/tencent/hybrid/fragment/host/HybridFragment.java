/*
 * Fragment that hosts a hybrid web page and supplies its decorators with the data they read.
 * onCreate resolves the launch intent, stamps creation times into it and installs the decorators
 * for the intent's configuration type before the superclass runs. onCreateView builds or reuses a
 * single full-size view container. onActivityCreated reads the url, timing and UI flags from the
 * intent and then tells the decorators that setup is complete and that the root view exists.
 */
package com.tencent.hybrid.fragment.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.fragment.HybridDecoratoredAct;
import com.tencent.hybrid.fragment.HybridDecoratorFactory;
import com.tencent.hybrid.fragment.HybridViewContainer;
import com.tencent.hybrid.fragment.HybridViewFlags;
import com.tencent.hybrid.trace.Tracer;
import com.tencent.vas.component.webview.ui.QCWebView;

public class HybridFragment extends HybridDecoratoredAct {
  private HybridViewContainer viewContainer;
  private String url;
  private Tracer reporter;
  private Intent intent;
  /**
   * Never null; each flag stays false until readUiStyle copies it from the intent.
   */
  private HybridViewFlags uiStyle = new HybridViewFlags();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    intent = resolveArgumentsIntent();
    // Stored in the intent so that reportTiming can read both values back later; the uptime value
    // is the one later subtracted from the click time.
    intent.putExtra("webViewActivityOnCreateTime", SystemClock.uptimeMillis());
    intent.putExtra("webActivityCreateTime", System.currentTimeMillis());
    int decoratorConfigType = intent.getIntExtra("decoratorConfigType", 0);
    // The decorator set is chosen by the "decoratorConfigType" extra, 0 when absent, and is
    // installed before the superclass onCreate runs.
    setupDecorators(HybridDecoratorFactory.getInstance().createBuilder(decoratorConfigType));
    super.onCreate(savedInstanceState);
  }

  @Override
  public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                     Bundle savedInstanceState) {
    // The container is kept across view recreation, so a later onCreateView returns the same
    // instance after ensureInitialized.
    if (viewContainer == null) {
      viewContainer = new HybridViewContainer(getContext());
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      viewContainer.setLayoutParams(params);
    }
    viewContainer.ensureInitialized();
    return viewContainer;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Must run before the decorator calls, so the url and the tracer are set by the time
    // onRootViewCreated reads them through the host getters, as the plugin engine decorator does
    // with the tracer.
    initFromIntent(savedInstanceState);

    getDecorators().onInitComplete();
    getDecorators().onRootViewCreated(viewContainer, url);
  }

  // Uses the "intent" argument, else the arguments themselves, else the hosting activity's intent
  private Intent resolveArgumentsIntent() {
    Intent targetIntent = null;
    Bundle arguments = getArguments();
    if (arguments != null) {
      targetIntent = arguments.getParcelable("intent");
      // Without an "intent" entry, the whole arguments bundle becomes the extras of a new Intent,
      // so plain arguments such as "url" still read as extras.
      if (targetIntent == null) {
        targetIntent = new Intent();
        targetIntent.putExtras(arguments);
      }
    }
    if (targetIntent == null) {
      Activity activity = getActivity();
      if (activity != null) {
        targetIntent = activity.getIntent();
      }
    }
    return targetIntent;
  }

  protected void initFromIntent(Bundle savedInstanceState) {
    // Created even when there is no intent, so getReporter returns whatever the data provider
    // gave.
    reporter = HybridManager.getInstance().getDataProvider().createTracer();
    if (intent == null) {
      return;
    }
    url = intent.getStringExtra("url");
    reportTiming();
    readUiStyle();
  }

  private void reportTiming() {
    if (intent == null) {
      return;
    }
    long pageClickTime = intent.getLongExtra("pageClickTime", 0);
    long currentBootTime = SystemClock.uptimeMillis();
    // A zero or future click uptime is replaced by now: with uptime at 4000 ms, a stored click of
    // 5000 ms or 0 is recorded as 4000.
    if (pageClickTime == 0 || pageClickTime > currentBootTime) {
      pageClickTime = currentBootTime;
    }
    long webPageClickTime = intent.getLongExtra("webPageClickTime", 0);
    if (webPageClickTime == 0) {
      webPageClickTime = System.currentTimeMillis();
    }
    // onCreate wrote both create times, so these zero fallbacks apply only if those extras are
    // absent.
    long webActivityOnCreateTime = intent.getLongExtra("webViewActivityOnCreateTime", 0);
    if (webActivityOnCreateTime == 0) {
      webActivityOnCreateTime = SystemClock.uptimeMillis();
    }
    long webActivityCreateTime = intent.getLongExtra("webActivityCreateTime", 0);
    if (webActivityCreateTime == 0) {
      webActivityCreateTime = System.currentTimeMillis();
    }
    if (reporter != null) {
      reporter.recordTime("pageClickTime", pageClickTime);
      reporter.recordTime("webPageClickTime", webPageClickTime);
      reporter.recordTime("webViewActivityOnCreateTime", webActivityOnCreateTime);
      reporter.recordTime("webActivityCreateTime", webActivityCreateTime);
    }

    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
    // Both values are uptime readings: a click at 1000 ms and a create at 1350 ms log "time: 350".
    stringBuilder.append("time: ").append(webActivityOnCreateTime - pageClickTime);
    StringOptimizer.recycleStringBuilder(stringBuilder);

    HybridLog.log("HybridFragment", stringBuilder.toString());
  }

  private void readUiStyle() {
    if (intent == null) {
      return;
    }
    // Every flag defaults to false when its extra is missing.
    this.uiStyle.isFullScreen = intent.getBooleanExtra("isFullScreen", false);
    this.uiStyle.isTransparentTitle = intent.getBooleanExtra("isTransparentTitle", false);
    this.uiStyle.isTransparentTitleAndClickable = intent.getBooleanExtra("isTransparentTitleAndClickable", false);
    this.uiStyle.isStatusBarLight = intent.getBooleanExtra("isStatusBarLight", false);
    this.uiStyle.isUiInStatusBar = intent.getBooleanExtra("isUiInStatusBar", false);
    this.uiStyle.isPortraitOnly = intent.getBooleanExtra("isPortraitOnly", false);
    this.uiStyle.isLandScapeOnly = intent.getBooleanExtra("isLandScapeOnly", false);
    this.uiStyle.isScreenUnSpecified = intent.getBooleanExtra("isScreenUnSpecified", false);
    this.uiStyle.isTopAdapterLayer = intent.getBooleanExtra("isTopAdapterLayer", false);
    this.uiStyle.omitAllUIStyle = intent.getBooleanExtra("omitAllUIStyle", false);
  }

  public HybridViewContainer getViewContainer() {
    return viewContainer;
  }

  public String getUrl() {
    return this.url;
  }

  public Tracer getReporter() {
    return reporter;
  }

  public Intent getIntent() {
    return intent;
  }

  public HybridViewFlags getUiStyle() {
    return uiStyle;
  }

  /**
   * A web view made ahead of time for this page, such as a preloaded web bundle's; the web view
   * decorator uses it instead of creating one. Null by default.
   */
  public QCWebView getPresetWebView() {
    return null;
  }

  /**
   * Called when the web view is ready to load the page's url. A host that loads the page itself
   * returns true, and the web view decorator then does not load the url.
   */
  public boolean interceptLoadUrl(String url) {
    return false;
  }
}
