/*
 * Supplies a bottom bar view for the hybrid page: attach inflates a fixed default layout,
 * getBarView hands that view out, and getBarHeight reads a dimension through it, while every
 * lifecycle callback does nothing. attach must run before getBarHeight, which reads resources from
 * the inflated view.
 */
package com.tencent.hybrid.fragment.bottombar;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.hybrid.fragment.HybridResourceIds;
import com.tencent.hybrid.fragment.decorator.bottombar.BottomBar;

public class DefaultBottomBar implements BottomBar {
    /**
     * Null until attach runs; each attach call inflates a new view with no parent and replaces the
     * one held here.
     */
    private View barView;
    /**
     * Stored by the constructor for subclasses; attach below inflates a fixed layout and does not
     * read it.
     */
    protected int layoutRes;

    public DefaultBottomBar(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public void attach(Activity context, Intent intent) {
        barView = LayoutInflater.from(context).inflate(HybridResourceIds.Layout.browser_bottom_bar_default, null);
    }

    @Override
    public View getBarView() {
        return barView;
    }

    @Override
    public int getBarHeight() {
        // Throws NullPointerException if called before attach, because the resources come from
        // barView.
        return barView.getResources().getDimensionPixelSize(HybridResourceIds.Dimen.normal_bottom_bar_height);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public void onDetach() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
