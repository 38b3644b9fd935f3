/*
 * Lets the host app supply the landing-page title bar and prepare or release its activity,
 * alongside the AdCoreServiceHandler services.
 */
package com.tencent.tads.view;

import android.app.Activity;
import android.content.Context;

import com.tencent.adcore.view.AdCoreServiceHandler;

public interface TitleBarHandler extends AdCoreServiceHandler {
	AdTitleBar createTitleBar(Context context);
	
	void prepareActivity(final Activity activity);
	
	void releaseActivity(Activity activity);
	
	@Override
	boolean handleIntentUri(Context context, String uri);
}
