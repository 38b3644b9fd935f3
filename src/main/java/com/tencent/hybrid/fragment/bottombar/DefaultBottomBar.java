package com.tencent.hybrid.fragment.bottombar;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.hybrid.fragment.HybridResourceIds;

/**
 * Bottom bar built from the default layout. The lifecycle, visibility and result callbacks do
 * nothing here.
 */
public class DefaultBottomBar implements BottomBarDecorator {
    private View barView;
    protected int layoutRes;

    public DefaultBottomBar(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public void inflate(Activity context, Intent intent) {
        // Inflated with no parent, so the caller must add getView() to a container itself.
        barView = LayoutInflater.from(context).inflate(HybridResourceIds.Layout2.browser_bottom_bar_default, null);
    }

    @Override
    public View getView() {
        return barView;
    }

    /**
     * Reads resources through barView, so inflate must run first or this throws
     * NullPointerException.
     */
    @Override
    public int getHeight() {
        return barView.getResources().getDimensionPixelSize(HybridResourceIds.Dimen.normal_bottom_bar_height);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
