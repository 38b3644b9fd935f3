package com.tencent.dorlevel.videotool.view.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.dorlevel.videotool.fragment.IPanelStateChangeListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public abstract class BasePanel {
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BasePanel.class), "slideTopOut", "getSlideTopOut()Landroid/view/animation/Animation;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BasePanel.class), "slideTopIn", "getSlideTopIn()Landroid/view/animation/Animation;"))};
    private boolean isShowing;
    private IPanelStateChangeListener panelStateChangeListenr;
    private final FragmentActivity activity;
    protected final String TAG;
    private final LinearLayout rootView;
    private final Lazy slideTopOut$delegate;
    private final Lazy slideTopIn$delegate;
    private boolean firstShow;
    private View contentView;

    public abstract View getContentView(ViewGroup containerView);

    public abstract void initView(View contentView);

    public BasePanel(FragmentActivity fragmentActivity) {
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "activity");
        this.activity = fragmentActivity;
        this.TAG = "BasePanel-" + getClass().getSimpleName();
        LinearLayout linearLayout = new LinearLayout((Context)this.activity);
        linearLayout.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-1, -1));
        this.rootView = linearLayout;
        // Lazily loads the slide-out animation
        final class SlideTopOutLoader extends kotlin.jvm.internal.Lambda<Animation> implements Function0<Animation> {
            @Override
            public final Animation invoke() {
                return AnimationUtils.loadAnimation((Context)BasePanel.this.getActivity(), com.tencent.dorlevel.R.anim.slide_bottom_out);
            }

            SlideTopOutLoader() {
                super(0);
            }
        }
        this.slideTopOut$delegate = LazyKt.lazy((Function0)new SlideTopOutLoader());
        // Lazily loads the slide-in animation
        final class SlideTopInLoader extends kotlin.jvm.internal.Lambda<Animation> implements Function0<Animation> {
            @Override
            public final Animation invoke() {
                return AnimationUtils.loadAnimation((Context)BasePanel.this.getActivity(), com.tencent.dorlevel.R.anim.slide_bottom_in);
            }

            SlideTopInLoader() {
                super(0);
            }
        }
        this.slideTopIn$delegate = LazyKt.lazy((Function0)new SlideTopInLoader());
        this.firstShow = true;
        this.contentView = this.getContentView((ViewGroup)this.rootView);
        ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)(!(layoutParams instanceof LinearLayout.LayoutParams) ? null : layoutParams);
        if (linearParams != null) {
            linearParams.gravity = 80;
        }
        this.rootView.addView(this.contentView, this.contentView.getLayoutParams());
        this.rootView.setVisibility(8);
        this.rootView.setOnClickListener((View.OnClickListener)new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                BasePanel.this.closePanel();
            }
        });
    }

    public final FragmentActivity getActivity() {
        return this.activity;
    }

    public final String getTAG() {
        return this.TAG;
    }

    public final boolean isShowing() {
        return this.isShowing;
    }

    public final void setShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public final IPanelStateChangeListener getPanelStateChangeListenr() {
        return this.panelStateChangeListenr;
    }

    public final void setPanelStateChangeListenr(IPanelStateChangeListener iPanelStateChangeListener) {
        this.panelStateChangeListenr = iPanelStateChangeListener;
    }

    public final boolean getFirstShow() {
        return this.firstShow;
    }

    public final void setFirstShow(boolean firstShow) {
        this.firstShow = firstShow;
    }

    public void openPanel() {
        if (!this.isShowing) {
            if (this.firstShow) {
                this.initView(this.contentView);
                this.firstShow = false;
            }
            IPanelStateChangeListener iPanelStateChangeListener = this.panelStateChangeListenr;
            if (iPanelStateChangeListener != null) {
                iPanelStateChangeListener.onPanelOpened((BasePanel)this);
            }
            this.isShowing = true;
            this.rootView.setVisibility(0);
            this.contentView.startAnimation(this.getSlideTopIn());
        }
    }

    public boolean closePanel() {
        boolean flag = true;
        if (this.isShowing) {
            this.isShowing = false;
            this.contentView.startAnimation(this.getSlideTopOut());
            this.getSlideTopOut().setAnimationListener(new Animation.AnimationListener(){

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    BasePanel.this.rootView.setVisibility(8);
                    IPanelStateChangeListener iPanelStateChangeListener = BasePanel.this.getPanelStateChangeListenr();
                    if (iPanelStateChangeListener != null) {
                        iPanelStateChangeListener.onPanelClosed();
                    }
                }

                public void onAnimationStart(Animation animation) {
                }
            });
        } else {
            flag = false;
        }
        return flag;
    }

    public final ViewGroup getRootView() {
        return (ViewGroup)this.rootView;
    }

    private final Animation getSlideTopIn() {
        Lazy lazy = this.slideTopIn$delegate;
        KProperty property = $$delegatedProperties[1];
        return (Animation)lazy.getValue();
    }

    private final Animation getSlideTopOut() {
        Lazy lazy = this.slideTopOut$delegate;
        KProperty property = $$delegatedProperties[0];
        return (Animation)lazy.getValue();
    }
}
