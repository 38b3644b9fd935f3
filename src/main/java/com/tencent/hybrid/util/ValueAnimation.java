/*
 * Drives a view Animation that interpolates between a start and end value of a generic type and
 * hands each frame's value to a listener. The constructor picks a TypeEvaluator by the start
 * value's exact class unless one is supplied. On every frame the platform calls getTransformation,
 * which can pin the elapsed time, then applyTransformation, which evaluates the value and passes
 * it with the Transformation to the listener. cancel ends the run, writing platform fields by
 * reflection below API 8.
 */
package com.tencent.hybrid.util;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.Pair;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.tencent.caster.lib.StringOptimizer;

import java.lang.reflect.Field;

public class ValueAnimation<T> extends Animation {
    
    /**
     * The cast truncates toward zero, so 0 to 10 at fraction 0.55 gives 5.
     */
    static final TypeEvaluator<Integer> integerEvaluator =
            new TypeEvaluator<Integer>() {
        @Override
        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
            int startInt = startValue;
            return (int)(startInt + fraction * (endValue - startInt));
        }
    };
    static final TypeEvaluator<Number> floatEvaluator = 
            new TypeEvaluator<Number>() {
        @Override
        public Float evaluate(float fraction, Number startValue, Number endValue) {
            float startFloat = startValue.floatValue();
            return startFloat + fraction * (endValue.floatValue() - startFloat);
        }
    };
    /**
     * Each edge is interpolated and truncated on its own, and a new Rect is returned, so both
     * inputs stay unchanged.
     */
    static final TypeEvaluator<Rect> rectEvaluator = 
            new TypeEvaluator<Rect>() {

        @Override
        public Rect evaluate(final float fraction, final Rect startValue,
                final Rect endValue) {
            return new Rect(
                    startValue.left + (int)((endValue.left - startValue.left) * fraction),
                    startValue.top + (int)((endValue.top - startValue.top) * fraction),
                    startValue.right + (int)((endValue.right - startValue.right) * fraction),
                    startValue.bottom + (int)((endValue.bottom - startValue.bottom) * fraction)
            );
        }
        
    };
    /**
     * Works in float, then truncates each coordinate; for example, x from 0 to 3 at 0.5 gives 1.
     */
    static final TypeEvaluator<Point> pointEvaluator = new TypeEvaluator<Point>() {

        @Override
        public Point evaluate(final float fraction, final Point startValue, final Point endValue) {
            final float transX = startValue.x + (endValue.x - (float) startValue.x) * fraction;
            final float transY = startValue.y + (endValue.y - (float) startValue.y) * fraction;
            return new Point((int)transX, (int)transY);
        }
        
    };
    static final TypeEvaluator<PointF> pointFEvaluator = new TypeEvaluator<PointF>() {

        @Override
        public PointF evaluate(final float fraction, final PointF startValue, final PointF endValue) {
            final float transX = startValue.x + (endValue.x - startValue.x) * fraction;
            final float transY = startValue.y + (endValue.y - startValue.y) * fraction;
            return new PointF(transX, transY);
        }
    };
    
    protected TransformListener<T> listener;
    protected TypeEvaluator<T> evaluator;
    protected T startValue, endValue;
    protected boolean cancelled;
    protected boolean changesBounds;
    protected boolean changesTransformation;
    private long startOffset = 0;
    protected boolean pinStartTime;
    
    @SuppressWarnings("unchecked")
    public ValueAnimation(T startValue, T endValue, TransformListener<T> listener, 
            boolean changesBounds, boolean changesTransformation, TypeEvaluator<T> customizeEvaluator) {
        // startValue must be non-null, and its class is compared with ==. A subclass of Rect or
        // Point, or any other type, therefore reaches the IllegalArgumentException unless a custom
        // evaluator is given. endValue is not checked.
        Class<?> valueClass = startValue.getClass();
        if (customizeEvaluator != null) {
            evaluator = customizeEvaluator;
        } else if (valueClass == Integer.class) {
            evaluator = (TypeEvaluator<T>)integerEvaluator;
        } else if (Float.class == valueClass) {
            evaluator = (TypeEvaluator<T>)floatEvaluator;
        } else if (Rect.class == valueClass) {
            evaluator = (TypeEvaluator<T>)rectEvaluator;
        } else if (Point.class == valueClass) {
            evaluator = (TypeEvaluator<T>) pointEvaluator;
        } else if (PointF.class == valueClass) {
            evaluator = (TypeEvaluator<T>) pointFEvaluator;
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("Can't support type ")
                    .append(startValue.getClass().getSimpleName());
            StringOptimizer.recycleStringBuilder(builder);
            throw new IllegalArgumentException(builder.toString());
        } 
        this.startValue = startValue;
        this.endValue = endValue;
        this.setListener(listener);
        this.changesBounds = changesBounds;
        this.changesTransformation = changesTransformation;
    }
    
    public ValueAnimation(T startValue, T endValue, TransformListener<T> listener) {
        this(startValue, endValue, listener, false, false, null);
    }
    
    public void setListener(TransformListener<T> listener) {
        this.listener = listener;
    }
    
    @Override
    public boolean willChangeTransformationMatrix() {
        return changesTransformation;
    }
    
    @Override
    public boolean willChangeBounds() {
        return changesBounds;
    }
    
    /**
     * Built lazily on the first pre-API-8 cancel and then reused; these are the boolean Animation
     * fields written to end the run.
     */
    private Pair[] fallbackFields;
    @Override
    public void cancel() {
        cancelled = true;
        // Animation.cancel exists from API 8. Lower levels take the reflective path, which calls
        // onAnimationEnd itself before rewriting the fields.
        if (Build.VERSION.SDK_INT >= 8) {
            super.cancel();
        } else {
            if (fallbackFields == null) {
                fallbackFields = new Pair[]{
                        new Pair<String, Boolean>("mEnded", true),
                        new Pair<String, Boolean>("mMore", false),
                        new Pair<String, Boolean>("mOneMoreTime", false)
                };
            }
            // A missing or inaccessible field is printed and swallowed, which skips every step
            // after it, so the animation may be only partly ended.
            try {
                // no cancel() on older platforms: end the animation through its fields
                Field listenerField = Animation.class.getDeclaredField("mListener");
                listenerField.setAccessible(true);
                Object fieldObj = listenerField.get(this);
                if (fieldObj instanceof AnimationListener) {
                    ((AnimationListener) fieldObj).onAnimationEnd(this);
                }
                Field startTimeField = Animation.class.getDeclaredField("mStartTime");
                startTimeField.setAccessible(true);
                startTimeField.setLong(this, Long.MIN_VALUE);
                for (Pair pair : fallbackFields) {
                    Field field = Animation.class.getDeclaredField((String) pair.first);
                    field.setAccessible(true);
                    field.setBoolean(this, (Boolean) pair.second);
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Replaces Animation.setStartOffset without calling super, so the value only feeds the pinning
     * in getTransformation and does not delay the platform start.
     */
    public void setStartOffset(long offset) {
        this.startOffset = offset;
    }
    
    @Override
    public void reset() {
        // Cleared before super.reset, so a reused instance no longer reports cancelled.
        cancelled = false;
        super.reset();
    }
    
    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        // When pinned, the first frame records how far it is past the start time. Each later frame
        // moves the start time so the elapsed time stays that offset: a start of 1000 and a first
        // frame at 1300 give offset 300, and a frame at 2000 then sets the start to 1700. An
        // offset of 0 counts as unrecorded and is measured again.
        if (pinStartTime) {
            if (startOffset == 0) {
                setStartOffset(currentTime - getStartTime());
            }
            setStartTime(currentTime - startOffset);
        }
        final boolean more = super.getTransformation(currentTime, outTransformation);
        return more;
    }
    
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The value is evaluated only when a listener is set. interpolatedTime has already passed
        // through the interpolator, and the listener may write into t.
        if (listener != null) {
            final T value = evaluator.evaluate(interpolatedTime, startValue, endValue);
            listener.onTransform(this, interpolatedTime, value, t);
        }
    }
    
    /**
     * Receives each frame's interpolated value together with the Transformation that the platform
     * applies.
     */
    public interface TransformListener<T> {
        void onTransform(ValueAnimation<T> animation, float interpolatedTime, T value, Transformation t);
    }
    
    interface TypeEvaluator<T> {
        T evaluate(float fraction, T startValue, T endValue);    
    }
}
