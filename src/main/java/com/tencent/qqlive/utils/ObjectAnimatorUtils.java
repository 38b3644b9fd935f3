/*
 * Wraps ObjectAnimator factory calls and Animator.start with debug logging. Each call describes
 * its arguments to UtilsDebug.message, then delegates unchanged to the framework. When a target is
 * null, the three target-taking factories and start capture a fresh Exception to record the
 * current stack. That stack goes to UtilsDebug's debug-message list, Log.i and UtilsDebug.warning,
 * and the call still proceeds.
 */
package com.tencent.qqlive.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;

import java.util.Arrays;

public class ObjectAnimatorUtils {
    private static final String TAG = "ObjectAnimatorUtils";


    public static ObjectAnimator ofInt(Object target, String propertyName, int... values) {
        // The int values are logged as their element list through Arrays.toString.
        StringBuilder toLog = StringOptimizer.obtainStringBuilder()
                .append("ofInt target:").append(target)
                .append(" propertyName:").append(propertyName).append("  ")
                .append(Arrays.toString(values));
        StringOptimizer.recycleStringBuilder(toLog);

        UtilsDebug.message(TAG, toLog.toString());

        // 调试埋点
        if( target == null ){
            // The Exception is never thrown; it only records the stack, so a null target can be
            // traced back to where the animator was built.
            Exception ex = new Exception();
            StringBuilder log = StringOptimizer.obtainStringBuilder().append("target is null")
                    .append(Log.getStackTraceString(ex));
            StringOptimizer.recycleStringBuilder(log);

            UtilsDebug.addDebugMsg(log.toString());
            Log.i(TAG, "target is null", ex );
            UtilsDebug.warning(TAG, "target is null", ex);

        }
        // Delegates even when the target is null, so the caller still receives an ObjectAnimator.
        return ObjectAnimator.ofInt(target, propertyName, values);
    }


    /**
     * Has no target, so there is no null check. ObjectAnimator.ofFloat(float...) is the static
     * factory inherited from ValueAnimator and returns a ValueAnimator that reports values to its
     * update listeners.
     */
    public static ValueAnimator ofFloat(float... values) {
        StringBuilder toLog = StringOptimizer.obtainStringBuilder().append("ofFloat  ")
                .append(values);
        StringOptimizer.recycleStringBuilder(toLog);

        UtilsDebug.message(TAG, toLog.toString());
        return ObjectAnimator.ofFloat(values);
    }

    /**
     * Same flow as ofInt, with float values.
     */
    public static ObjectAnimator ofFloat(Object target, String propertyName, float... values) {
        StringBuilder toLog = StringOptimizer.obtainStringBuilder()
                .append("ofFloat target:").append(target)
                .append(" propertyName:").append(propertyName).append("  ")
                .append(values);
        StringOptimizer.recycleStringBuilder(toLog);

        UtilsDebug.message(TAG, toLog.toString());

        // 调试埋点
        if( target == null ){
            Exception ex = new Exception();
            StringBuilder log = StringOptimizer.obtainStringBuilder().append("target is null")
                    .append(Log.getStackTraceString(ex));
            StringOptimizer.recycleStringBuilder(log);

            UtilsDebug.addDebugMsg(log.toString());
            Log.i(TAG, "target is null", ex);

            UtilsDebug.warning(TAG, "target is null", ex);

        }
        return ObjectAnimator.ofFloat(target, propertyName, values);
    }

    /**
     * Each PropertyValuesHolder names its own property, so only the target is checked for null.
     */
    public static ObjectAnimator ofPropertyValuesHolder(Object target, PropertyValuesHolder... values) {
        StringBuilder toLog = StringOptimizer.obtainStringBuilder()
                .append("ofFloat target:").append(target)
                .append(" PropertyValuesHolder:")
                .append(values);
        StringOptimizer.recycleStringBuilder(toLog);

        UtilsDebug.message(TAG, toLog.toString());

        // 调试埋点
        if( target == null ){
            Exception ex = new Exception();
            StringBuilder log = StringOptimizer.obtainStringBuilder().append("target is null")
                    .append(Log.getStackTraceString(ex));
            StringOptimizer.recycleStringBuilder(log);

            UtilsDebug.addDebugMsg(log.toString());

            Log.i(TAG, "target is null", ex);

            UtilsDebug.warning(TAG, "target is null", ex);

        }
        return ObjectAnimator.ofPropertyValuesHolder(target, values);
    }

    /**
     * Only ObjectAnimator instances get the target check; other Animator kinds skip it. The target
     * is read at start time, so a target that is null when start runs is reported here.
     */
    public static void start(Animator anim) {
        StringBuilder toLog = StringOptimizer.obtainStringBuilder()
                .append("start animator").append(anim);
        StringOptimizer.recycleStringBuilder(toLog);

        UtilsDebug.message(TAG, toLog.toString());

        // 调试埋点
        if( (anim instanceof  ObjectAnimator) &&
                ((ObjectAnimator)anim).getTarget() == null){
            Exception ex = new Exception();
            StringBuilder log = StringOptimizer.obtainStringBuilder().append("start target is null")
                    .append(Log.getStackTraceString(ex));
            StringOptimizer.recycleStringBuilder(log);

            UtilsDebug.addDebugMsg(log.toString());

            Log.i(TAG, "start target is null", ex);

            UtilsDebug.warning(TAG, "start target is null", ex);
        }
        // A null anim gets through the logging and the instanceof check, but fails here with a
        // NullPointerException.
        anim.start();
    }
}
