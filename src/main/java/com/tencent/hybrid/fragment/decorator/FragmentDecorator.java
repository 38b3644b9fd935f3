/*
 * Base decorator for fragment hosts: it narrows the decorated object to a HybridFragment and
 * offers shortcuts to that fragment's activity, intent, url and tracer. Each shortcut goes through
 * getHostFragment, so if the decorated object is not a HybridFragment, it returns null, or an
 * empty string for the url.
 */
package com.tencent.hybrid.fragment.decorator;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.hybrid.fragment.HybridFragmentDecorator;
import com.tencent.hybrid.fragment.host.HybridFragment;
import com.tencent.hybrid.trace.Tracer;

public class FragmentDecorator extends HybridFragmentDecorator {
  @Override
  protected Object getDecorated() {
    return getHostFragment();
  }

  protected HybridFragment getHostFragment() {
    // The cast requires the decorated object to be a Fragment or null; any other type throws
    // ClassCastException.
    Fragment hostFragment = (Fragment) super.getDecorated();
    return hostFragment instanceof HybridFragment ? ((HybridFragment) hostFragment) : null;
  }

  protected Activity getHostActivity() {
    Fragment fragment = getHostFragment();
    return fragment != null ? fragment.getActivity() : null;
  }

  protected Intent getHostIntent() {
    HybridFragment fragment = getHostFragment();
    return fragment != null ? fragment.getIntent() : null;
  }

  protected String getHostUrl() {
    HybridFragment fragment = getHostFragment();
    return fragment != null ? fragment.getUrl() : "";
  }

  protected Tracer getHostReporter() {
    HybridFragment fragment = getHostFragment();
    return fragment != null ? fragment.getReporter() : null;
  }
}
