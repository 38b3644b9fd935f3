package com.tencent.hybrid.fragment.decorator.bottombar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A bar shown under a hybrid page. BottomBarDecorator attaches it, adds its view to the page
 * container and passes the host fragment's lifecycle on to it.
 */
public interface BottomBar {
    /**
     * Builds the bar's view for the page opened with intent.
     */
    void attach(Activity activity, Intent intent);

    View getBarView();

    /**
     * Height in pixels kept free under the web content.
     */
    int getBarHeight();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onHiddenChanged(boolean hidden);
}
