package com.O00000oo.O000000o.O000000o;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zenvero.StatusBarUtils;

/**
 * Stand-in for an unidentified guide-overlay library: a builder of a guide laid over the
 * activity's content. The mask colour fills the screen except the target view's area, the
 * layout is inflated over it; O000000o() shows the guide and calls the shown callback, and
 * dismissing it calls the dismissed callback. The mask covers the whole window and the layout lies below the
 * status bar, as the app measures it (StatusBarUtils): its callers place the layout's views at a target's screen
 * position less the status bar height, and the app's screens draw from the window's top, under the status bar.
 * Only the members the app calls.
 */
public class O0000O0o_2 {

    /** The guide's callbacks: O000000o when shown, O00000Oo when dismissed. */
    public interface O000000o_2 {
        void O000000o(O0000o00 guide);

        void O00000Oo(O0000o00 guide);
    }

    private final Fragment fragment;
    private View target;
    private int maskColor;
    private int layoutId;
    private boolean outsideTouchDismiss;
    private O000000o_2 callback;

    public O0000O0o_2(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The view the guide points at; it stays uncovered by the mask. */
    public O0000O0o_2 O000000o(View target) {
        this.target = target;
        return this;
    }

    /** The mask colour. */
    public O0000O0o_2 O00000Oo(int color) {
        this.maskColor = color;
        return this;
    }

    /** The guide's layout. */
    public O0000O0o_2 O000000o(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** A touch outside the guide's own views dismisses it. */
    public O0000O0o_2 O000000o(boolean outsideTouchDismiss) {
        this.outsideTouchDismiss = outsideTouchDismiss;
        return this;
    }

    public O0000O0o_2 O000000o(O000000o_2 callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the guide; null when the fragment has no activity or the layout is unset. */
    public O0000o00 O000000o() {
        Activity activity = fragment.getActivity();
        if (activity == null || layoutId == 0) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        final Guide guide = new Guide(activity, content);
        guide.overlay.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0);
        LayoutInflater.from(activity).inflate(layoutId, guide.overlay, true);
        if (outsideTouchDismiss) {
            guide.overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guide.O000000o();
                }
            });
        }
        content.addView(guide.overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (callback != null) {
            callback.O000000o(guide);
        }
        return guide;
    }

    private final class Guide implements O0000o00 {
        final MaskLayout overlay;
        private final ViewGroup parent;
        private boolean dismissed;

        Guide(Context context, ViewGroup parent) {
            this.parent = parent;
            this.overlay = new MaskLayout(context);
        }

        @Override
        public View O00000o0(int id) {
            return overlay.findViewById(id);
        }

        @Override
        public void O000000o() {
            if (dismissed) {
                return;
            }
            dismissed = true;
            parent.removeView(overlay);
            if (callback != null) {
                callback.O00000Oo(this);
            }
        }
    }

    /** Paints the mask colour, leaving the target's area clear, under its children. */
    private final class MaskLayout extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect targetRect = new Rect();
        private final Rect selfRect = new Rect();

        MaskLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(maskColor);
            if (target != null && target.getGlobalVisibleRect(targetRect) && getGlobalVisibleRect(selfRect)) {
                targetRect.offset(-selfRect.left, -selfRect.top);
                canvas.drawRect(targetRect, clearPaint);
            }
        }
    }
}
