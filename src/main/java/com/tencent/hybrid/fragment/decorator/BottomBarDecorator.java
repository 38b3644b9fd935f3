/*
 * Adds a bottom bar to the hybrid page and forwards the fragment's lifecycle, activity results and
 * visibility changes to it. When the root view is created, it reads the bar type from the host
 * intent and builds the bar through the overridable createBottomBar. It then attaches the bar,
 * pins it to the container's bottom and pushes the web content up by the bar's height. Each later
 * callback runs the superclass version first and then, only if a bar exists, the bar's matching
 * method.
 */
package com.tencent.hybrid.fragment.decorator;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.tencent.hybrid.fragment.HybridResourceIds;
import com.tencent.hybrid.fragment.HybridViewContainer;
import com.tencent.hybrid.fragment.decorator.bottombar.BottomBar;
import com.tencent.hybrid.fragment.bottombar.DefaultBottomBar;

public class BottomBarDecorator extends FragmentDecorator {
  protected BottomBar bottomBar;

  @Override
  public void onRootViewCreated(@NonNull HybridViewContainer container, String url) {
    Intent intent = getHostIntent();
    // A missing intent and a missing "bottom_bar_type" extra both give type 0.
    int barType = intent != null ? intent.getIntExtra("bottom_bar_type", 0) : 0;
    bottomBar = createBottomBar(barType);
    // A subclass can return null from createBottomBar to skip the bar, and every later callback
    // then adds nothing beyond the superclass call.
    if (bottomBar != null) {
      bottomBar.attach(getHostActivity(), getHostIntent());

      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
          .WRAP_CONTENT);
      params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      container.addView(bottomBar.getBarView(), params);

      // keep the web content above the bottom bar
      View hybridViewWrapper = container.contentLayout.findViewById(HybridResourceIds.Id.hybrid_view_wrapper);
      // The wrapper's params must be RelativeLayout params for the cast below; a bar 120 pixels
      // tall gives the wrapper a bottom margin of 120, so the bar does not cover the end of the
      // page.
      ViewGroup.LayoutParams contentParams = hybridViewWrapper.getLayoutParams();
      if (contentParams != null) {
        ((RelativeLayout.LayoutParams) contentParams).bottomMargin = bottomBar.getBarHeight();
        hybridViewWrapper.setLayoutParams(contentParams);
      }
    }
  }

  /**
   * The default passes barType straight to DefaultBottomBar; subclasses override this to supply
   * another bar, or null for none.
   */
  protected BottomBar createBottomBar(int barType) {
    return new DefaultBottomBar(barType);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (bottomBar != null) {
      bottomBar.onStart();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (bottomBar != null) {
      bottomBar.onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (bottomBar != null) {
      bottomBar.onPause();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (bottomBar != null) {
      bottomBar.onStop();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (bottomBar != null) {
      bottomBar.onDestroy();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (bottomBar != null) {
      bottomBar.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (bottomBar != null) {
      bottomBar.onHiddenChanged(hidden);
    }
  }
}
