/*
 * Drives a progress bar from WebView page events: page start shows it, each progress change sets
 * its value and page finish hides it. The bar is created in onRootViewCreated from the host
 * intent's progress bar type, given the decorator list and attached to the container. Fragment
 * lifecycle callbacks are passed on to it. getProgressBar exposes it to other decorators and
 * returns null until the root view has been created.
 */
package com.tencent.hybrid.fragment.decorator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.fragment.HybridFragmentDecorator;
import com.tencent.hybrid.fragment.HybridViewContainer;
import com.tencent.hybrid.fragment.progressbar.ProgressBarCallback;
import com.tencent.hybrid.fragment.progressbar.ProgressBarView;
import com.tencent.smtt.sdk.WebView;

public class ProgressBarDecorator extends FragmentDecorator implements HybridFragmentDecorator.ProgressBarProvider {
  private static String TAG = "ProgressBarDecorator";
  protected ProgressBarCallback progressBar;

  @Override
  public void onRootViewCreated(@NonNull HybridViewContainer container, String url) {
    Intent intent = getHostIntent();
    // A missing intent or extra gives type 0; the default createProgressBar ignores the type.
    int progressType = intent != null ? intent.getIntExtra("progress_bar_type", 0) : 0;
    progressBar = createProgressBar(progressType);
    if (progressBar != null) {
      progressBar.setDecorators(getHybridDecorators());
      progressBar.attach(container, getHostIntent());
    }
  }

  /**
   * Override this to choose a bar by progressType, or return null so that every callback below
   * skips the bar.
   */
  protected ProgressBarCallback createProgressBar(int progressType) {
    return new ProgressBarView();
  }

  @Override
  public void onWebViewProgressChanged(WebView view, int newProgress) {
    StringBuilder builder = StringOptimizer.obtainStringBuilder()
        .append("progress: ")
        .append(newProgress);
    StringOptimizer.recycleStringBuilder(builder);
    HybridLog.log(TAG, builder.toString());
    if (progressBar != null) {
      // The WebView's value is passed on unchanged, with no clamping or scaling here.
      progressBar.setProgress(newProgress);
    }
  }

  @Override
  public void onWebViewPageStarted(WebView view, String url, Bitmap favicon) {
    HybridLog.log(TAG, "progress loading start");
    if (progressBar != null) {
      progressBar.showProgress();
    }
  }

  @Override
  public void onWebViewPageFinished(WebView view, String url) {
    HybridLog.log(TAG, "progress loading finish");
    if (progressBar != null) {
      progressBar.hideProgress();
    }
  }

  /**
   * The lifecycle overrides from here on skip the superclass versions, and each calls exactly one
   * bar method, only when a bar exists.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (progressBar != null) {
      progressBar.onStop();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    if (progressBar != null) {
      progressBar.onCreate(savedInstanceState);
    }
  }

  @Override
  public void onStart() {
    if (progressBar != null) {
      progressBar.onDestroy();
    }
  }

  @Override
  public void onResume() {
    if (progressBar != null) {
      progressBar.makeVisible();
    }
  }

  @Override
  public void onStop() {
    if (progressBar != null) {
      progressBar.onPause();
    }
  }

  @Override
  public void onPause() {
    if (progressBar != null) {
      progressBar.makeInvisible();
    }
  }

  @Override
  public void onDestroy() {
    if (progressBar != null) {
      progressBar.onFinish();
    }
  }

  @Override public ProgressBarCallback getProgressBar() {
    return progressBar;
  }
}
