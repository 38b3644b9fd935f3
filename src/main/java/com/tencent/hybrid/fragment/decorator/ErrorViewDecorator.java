/*
 * Shows an error view when the WebView reports a load error and passes fragment lifecycle calls on
 * to that view. The view is made in onRootViewCreated from the host intent's error view type,
 * given the decorator list and attached to the container. onWebViewReceivedError turns the WebView
 * error code into a display value for showError. Other decorators reach the view through
 * getErrorView, which returns null until the root view has been created.
 */
package com.tencent.hybrid.fragment.decorator;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.fragment.HybridFragmentDecorator;
import com.tencent.hybrid.fragment.HybridViewContainer;
import com.tencent.hybrid.fragment.errorview.ErrorView;
import com.tencent.hybrid.fragment.errorview.ErrorViewCallback;
import com.tencent.smtt.sdk.WebView;

public class ErrorViewDecorator extends FragmentDecorator implements HybridFragmentDecorator.ErrorViewProvider {
  private static String TAG = "ErrorViewDecorator";
  private ErrorViewCallback errorView;

  @Override public void onRootViewCreated(@NonNull HybridViewContainer container, String url) {
    Intent intent = getHostIntent();
    // Defaults to 0 when there is no intent or no extra; the default createErrorView ignores the
    // type anyway.
    int errorViewType = intent != null ? intent.getIntExtra("error_view_type", 0) : 0;
    errorView = createErrorView(errorViewType);
    if (errorView != null) {
      errorView.setDecorators(getHybridDecorators());
      errorView.attach(container, getHostIntent());
    }
  }

  /**
   * Override this to choose a view by errorViewType, or return null so that every callback below
   * does nothing; the default always builds an ErrorView.
   */
  protected ErrorViewCallback createErrorView(int errorViewType) {
    return new ErrorView();
  }

  @Override public void onWebViewReceivedError(WebView view, int errorCode, String description,
                                                String failingUrl) {
    // Stays -1 for any code other than the two cases below, so errorCode -2 reaches showError as
    // -1, -8 as 2 and -6 as 1.
    int value = -1;
    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("on error view show, error code: ")
        .append(errorCode);
    StringOptimizer.recycleStringBuilder(builder);
    HybridLog.log(TAG, builder.toString());
    // WebView error codes: -8 timeout, -6 connect failure
    switch (errorCode) {
      case -8:
        value = 2;
        break;
      case -6:
        value = 1;
        break;
      default:
        break;
    }
    if (errorView != null) {
      errorView.showError(value);
    }
  }

  /**
   * None of these lifecycle overrides call the superclass versions; each calls at most one error
   * view method, and only when a view exists.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    if (errorView != null) {
      errorView.onPause();
    }
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    if (errorView != null) {
      errorView.onCreate(savedInstanceState);
    }
  }

  @Override public void onStart() {
    if (errorView != null) {
      errorView.onStart();
    }
  }

  @Override public void onResume() {
    if (errorView != null) {
      errorView.onResume();
    }
  }

  @Override public void onPause() {
    if (errorView != null) {
      errorView.onPause();
    }
  }

  @Override public void onStop() {
    if (errorView != null) {
      errorView.onStop();
    }
  }

  @Override public void onDestroy() {
    if (errorView != null) {
      errorView.onDetach();
    }
  }

  @Override public ErrorViewCallback getErrorView() {
    return errorView;
  }
}
