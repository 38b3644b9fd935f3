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
import kotlin.Metadata;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 15}, d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\b&\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004J\b\u0010'\u001a\u00020\u000eH\u0016J\u0010\u0010(\u001a\u00020\f2\u0006\u0010)\u001a\u00020*H&J\u0006\u0010+\u001a\u00020*J\u0010\u0010,\u001a\u00020-2\u0006\u0010\u000b\u001a\u00020\fH&J\b\u0010.\u001a\u00020-H\u0016R\u0011\u0010\u0005\u001a\u00020\u0006¢\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e¢\u0006\u0002\n\0R\u001a\u0010\r\u001a\u00020\u000eX\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u001a\u0010\u0013\u001a\u00020\u000eX\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0010\"\u0004\b\u0014\u0010\u0012R\u001c\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u000e\u0010\u001b\u001a\u00020\u001cX\u0082\u0004¢\u0006\u0002\n\0R#\u0010\u001d\u001a\n \u001f*\u0004\u0018\u00010\u001e0\u001e8BX\u0082\u0084\u0002¢\u0006\f\n\u0004\b\"\u0010#\u001a\u0004\b \u0010!R#\u0010$\u001a\n \u001f*\u0004\u0018\u00010\u001e0\u001e8BX\u0082\u0084\u0002¢\u0006\f\n\u0004\b&\u0010#\u001a\u0004\b%\u0010!¨\u0006/", d2 = {"Lcom/tencent/dorlevel/videotool/view/preview/BasePanel;", "", "activity", "Landroidx/fragment/app/FragmentActivity;", "(Landroidx/fragment/app/FragmentActivity;)V", "TAG", "", "getTAG", "()Ljava/lang/String;", "getActivity", "()Landroidx/fragment/app/FragmentActivity;", "contentView", "Landroid/view/View;", "firstShow", "", "getFirstShow", "()Z", "setFirstShow", "(Z)V", "isShowing", "setShowing", "panelStateChangeListenr", "Lcom/tencent/dorlevel/videotool/fragment/IPanelStateChangeListener;", "getPanelStateChangeListenr", "()Lcom/tencent/dorlevel/videotool/fragment/IPanelStateChangeListener;", "setPanelStateChangeListenr", "(Lcom/tencent/dorlevel/videotool/fragment/IPanelStateChangeListener;)V", "rootView", "Landroid/widget/LinearLayout;", "slideTopIn", "Landroid/view/animation/Animation;", "kotlin.jvm.PlatformType", "getSlideTopIn", "()Landroid/view/animation/Animation;", "slideTopIn$delegate", "Lkotlin/Lazy;", "slideTopOut", "getSlideTopOut", "slideTopOut$delegate", "closePanel", "getContentView", "containerView", "Landroid/view/ViewGroup;", "getRootView", "initView", "", "openPanel", "app_release"})
public abstract class BasePanel {
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BasePanel.class), "slideTopOut", "getSlideTopOut()Landroid/view/animation/Animation;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BasePanel.class), "slideTopIn", "getSlideTopIn()Landroid/view/animation/Animation;"))};
    private boolean isShowing;
    private IPanelStateChangeListener panelStateChangeListenr;
    private final FragmentActivity activity;
    private final String TAG;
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
