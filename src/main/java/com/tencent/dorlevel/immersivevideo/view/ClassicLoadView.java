/*
 * Shows a 60dp footer with a single status line while a PullRefreshLayout loads more content. The
 * constructor sets up the layout it is given: footer drawn in front, footer show gravity 0, the
 * main and over-scroll animation interpolators, and this view's fixed height. Each pull callback
 * logs its phase. The holding, finish and reset callbacks change the text only when the layout's
 * k() returns true. Reset also calls f() and b(0) on the layout.
 */
package com.tencent.dorlevel.immersivevideo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.utils.LogUtil;
import com.yan.pullrefreshlayout.PullRefreshLayout;
import com.yan.pullrefreshlayout.d_2;

@SuppressLint("ViewConstructor")
public class ClassicLoadView extends FrameLayout implements PullRefreshLayout.b_2{

    private static final String TAG = "ClassicLoadView";
    private TextView tv;
    private String currentState = "";
    private PullRefreshLayout refreshLayout;


    /**
     * refreshLayout is used at once and again in initView, so it must be non-null and must be
     * assigned before initView runs.
     */
    public ClassicLoadView(@NonNull Context context, PullRefreshLayout refreshLayout) {
        super(context);
        this.refreshLayout =  refreshLayout;
        this.refreshLayout.setFooterFront(true);
        this.refreshLayout.setFooterShowGravity(0);
        // 60dp becomes pixels through the screen density and the int cast truncates: at density
        // 2.75 that is 165 px, and at density 1.33 it is 79.8, giving 79.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics())));
        initView();
    }

    private void initView() {
        // Attaching to this FrameLayout makes the inflated layout its child, so the view with id
        // title must exist in it or tv stays null and the first setText throws.
        LayoutInflater.from(getContext()).inflate(R.layout.immersive_video_refresh_view, this, true);
        tv = (TextView) findViewById(R.id.title);
        refreshLayout.setAnimationMainInterpolator(new d_2());
        refreshLayout.setAnimationOverScrollInterpolator(new LinearInterpolator());
    }

    public void setCurrentState(String s){
        currentState = s;
    }

    @Override
    public void onPullChange(float fraction) {
        LogUtil.INSTANCE.d(TAG, "onPullChange:" + fraction);
    }

    @Override
    public void onPullHoldTrigger() {
        LogUtil.INSTANCE.d(TAG, "onPullHoldTrigger:");
    }

    @Override
    public void onPullHoldUnTrigger() {
        LogUtil.INSTANCE.d(TAG, "onPullHoldUnTrigger:");
    }

    @Override
    public void onPullHolding() {
        LogUtil.INSTANCE.d(TAG, "onPullHolding:");
        if(refreshLayout.k()){
            tv.setText("正在加载内容...");
        }
    }

    @Override
    public void onPullFinish(boolean succeed) {
        LogUtil.INSTANCE.d(TAG, "onPullFinish:" + succeed);
        if(refreshLayout.k()){
            tv.setText("加载内容完成...");
        }
    }

    @Override
    public void onPullReset() {
        LogUtil.INSTANCE.d(TAG, "onPullReset");
        if(refreshLayout.k()){
            // Putting the loading text back here means the next holding phase starts from it. The
            // f() and b(0) calls below run whether or not k() is true.
            tv.setText("正在加载内容...");
        }
        refreshLayout.f();
        refreshLayout.b(0);
    }
}
