/*
 * Holds weak references to the Activity, an optional fragment and an IHybridView, so each getter
 * returns null once its object has been collected. The setters ignore null and keep any earlier
 * reference.
 */
package com.tencent.hybrid.plugin;

import android.app.Activity;

import com.tencent.hybrid.interfaces.IHybridView;

import java.lang.ref.WeakReference;

public class JsPluginRuntime {
	WeakReference<Object> mFragment = null;
	WeakReference<IHybridView> mHybridView;
	WeakReference<Activity> mActivity;
	public JsPluginRuntime(Activity activity) {
		mActivity = new WeakReference<Activity>(activity);
	}
	
	public void setFragment(Object fragment) {
		if (null != fragment) {
			mFragment = new WeakReference<Object>(fragment);
		}
	}

	public void setHybridView(IHybridView hybridView) {
		if(hybridView != null){
			mHybridView = new WeakReference<>(hybridView);
		}
	}

	public IHybridView getHybridView() {
		return mHybridView != null ? mHybridView.get() : null;
	}

	public Activity getActivity() {
		return mActivity.get();
	}
	/**
	 * The cast is unchecked, so the caller's T sets the type and a mismatch only fails where the
	 * value is used.
	 */
	public <T> T getFragment() {
		return mFragment != null ? (T) mFragment.get() : null;
	}
}
