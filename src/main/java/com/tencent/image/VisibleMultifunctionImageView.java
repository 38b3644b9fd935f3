/*
 * Plays the animation only while the view counts as visible, with visibility reported by a
 * VisibleContainer. On attach it subscribes to GlobalEventManager events, binds itself to the
 * container and, if the container is already visible, calls onVisible. On detach it removes the
 * subscription, unbinds, and stops the animation. The visible flag backs isPlayable, so a freshly
 * loaded animation starts only while visible. onVisible restarts from loop zero after a foreground
 * event and otherwise replays.
 */
package com.tencent.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.event.GlobalEventManager;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.widget.visible.VisibleComponent;
import com.tencent.dorlevel.widget.visible.VisibleContainer;

import java.util.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint("AppCompatCustomView")
public class VisibleMultifunctionImageView extends MultifunctionImageView implements VisibleComponent {

    /**
     * Set only by the two-argument constructor, from the identity hash code, and used as a log
     * prefix.
     */
    private String logTag;
    private boolean visible = false;
    private VisibleContainer container;
    private Observer lifecycleObserver;
    /**
     * Raised by a foreground event and consumed by the next onVisible, which then calls
     * startAnimation instead of replayAnimation.
     */
    private boolean replayPending;

    public VisibleMultifunctionImageView(Context context) {
        super(context);
    }

    public VisibleMultifunctionImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        logTag = String.valueOf(hashCode());
    }

    @Override
    protected void onAttachedToWindow() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append(logTag)
                .append(" onAttachedToWindow");
        StringOptimizer.recycleStringBuilder(builder);
        LogUtil.INSTANCE.debug("VisibleAPNGImageView", builder.toString());

        // A new observer is registered on each attach and kept so that onDetachedFromWindow can
        // remove it.
        lifecycleObserver = GlobalEventManager.INSTANCE.observe(new Function1() {
            @Override
            public Object invoke(Object o) {
                return onForegroundChanged((Boolean) o);
            }

            public Unit onForegroundChanged(Boolean isToFront) {
                // Only a true payload marks a pending replay; false changes nothing.
                if (isToFront) {
                    replayPending = true;

                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append(logTag)
                            .append(" app to front and replay apng");
                    StringOptimizer.recycleStringBuilder(builder);
                    LogUtil.INSTANCE.debug("VisibleAPNGImageView", builder.toString());
                }
                return null;
            }
        });

        super.onAttachedToWindow();

        if (container != null) {
            container.bindChild(this);
        }

        // Attaching into a container that is already visible plays at once, without waiting for
        // the container to call onVisible.
        if (container != null && container.isVisibleOfComponent()) {
            visible = true;
            onVisible();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append(logTag)
                .append(" onDetachedFromWindow");
        StringOptimizer.recycleStringBuilder(builder);
        LogUtil.INSTANCE.debug("VisibleAPNGImageView", builder.toString());

        if (lifecycleObserver != null) {
            GlobalEventManager.INSTANCE.removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }

        super.onDetachedFromWindow();

        if (container != null) {
            container.unBindChild(this);
        }

        // Detaching always marks the view invisible and stops the animation, whether or not a
        // container is set.
        visible = false;
        onUnVisible();
    }

    @Override
    public boolean isVisibleOfComponent() {
        return visible;
    }

    @Override
    public void onVisible() {
        visible = true;
        // After a foreground event, startAnimation resets currentLoop and restarts; otherwise
        // replayAnimation may jump to the last frame once playCount loops are used up.
        if (replayPending) {
            replayPending = false;
            startAnimation();
        } else {
            replayAnimation();
        }
    }

    @Override
    public void onUnVisible() {
        visible = false;
        stopAnimation();
    }

    @Override
    public void setContainer(VisibleContainer container) {
        this.container = container;
    }

    public VisibleContainer getContainer() {
        return container;
    }

    @Override
    public void onScrollInContainer() {

    }

    @Override
    public void onScrollStop() {

    }

    @Override
    protected boolean isPlayable() {
        return visible;
    }

    @Override
    protected boolean shouldLoadOnChange() {
        return true;
    }

}
