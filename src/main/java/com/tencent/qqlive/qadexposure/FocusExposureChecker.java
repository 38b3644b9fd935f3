/*
 * Runs focus-style ad exposure checks in which visibility can be judged on the nearest ancestor of
 * a configured class instead of on the ad view itself. onCheckValidExposure stores the caller's
 * condition weakly and starts a check only from state 0. onCheckReport then gates each round on
 * that condition and on exposure, reports the origin exposure, and moves to state 2 once the base
 * class accepts the valid-time total. The ancestor-based measurement itself is done by
 * FocusExposureRunnable, created in onCreateRunnable.
 */
package com.tencent.qqlive.qadexposure;

import android.view.View;
import android.view.ViewParent;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.protocol.pb.AdExposureType;
import com.tencent.qqlive.qadutils.QAdLog;

import java.lang.ref.WeakReference;

public class FocusExposureChecker extends ExposureChecker {

    /**
     * Held weakly so the checker does not keep the condition alive; once it is collected,
     * checkValidCondition treats the condition as met.
     */
    private WeakReference<IQAdExposureCondition> mConditionRef;
    /**
     * Class of the ancestor to look for in onCheckOriginExposure; while it is null, the origin
     * exposure is reported without any visibility test.
     */
    private Class mParentCls;

    public FocusExposureChecker(ExposureOrder exposureOrder, boolean useCustomChecker, AdExposureType adExposureType,
            int callId, QAdExposure.QAdExposureListener listener) {
        super(exposureOrder, useCustomChecker, adExposureType, callId, listener);
    }

    @Override
    protected ExposureRunnable onCreateRunnable(float minRatio, boolean ignoreScreenSize, boolean useCache,
            ExposureRunnable.ExposureRunnableListener runnableListener) {
        return new FocusExposureRunnable(minRatio, ignoreScreenSize, useCache, runnableListener);
    }

    @Override
    protected void onCheckValidExposure(View object, IQAdExposureCondition condition) {
        // The reference is replaced on every call, even while a check is running, so the newest
        // condition governs later rounds.
        mConditionRef = new WeakReference<IQAdExposureCondition>(condition);
        int state = getState();
        // Only state 0 starts a check; once doCheck(0) succeeds, state 1 blocks a second start,
        // and any non-zero state only logs.
        if (state == 0) {
            if (doCheck(0)) {
                setState(1);
            }
        } else {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("check, is running, state:").append(state);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.d("ExposureChecker", sb.toString());
        }
    }

    @Override
    protected void onCheckOriginExposure(View view, boolean ignoreScreenSize) {
        if (!isOriginExposureReported()) {
            QAdLog.d("ExposureChecker", "onCheckOriginExposure");
            View parentView = getParentView(view, mParentCls);
            // With no parent class or no matching ancestor, the origin exposure is reported at
            // once; with one, only when that ancestor is on screen.
            if (parentView == null) {
                checkOriginReport();
            } else {
                if (ExposureRunnable.isViewInScreen(parentView, null, false)) {
                    checkOriginReport();
                }
            }
        }
    }

    @Override
    protected void onCheckReport(boolean checkOrigin, boolean exposure, boolean report, long validTimeSum) {
        QAdLog.d("ExposureChecker", "checkOriginOrValidReport , focus checker");

        // A failed condition discards the accumulated valid time, so visible time must build up
        // again from zero once the condition holds.
        if (!checkValidCondition()) {
            setValidTimeSum(0);
            checkNextRound();
            return;
        }

        // Not exposed puts the state back to 1 and resets the time; for example, 800 ms
        // accumulated followed by one invisible round means counting restarts from 0.
        if (!exposure) {
            setState(1);
            setValidTimeSum(0);
            checkNextRound();
            return;
        }

        // 上报原始曝光
        checkOriginReport();

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("onCheckResult, check report, exposure:").append(exposure).append(" state:").append(getState())
                .append(" validtime:").append(getValidTimeSum());
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.d("ExposureChecker", sb.toString());
        // State 2 ends the cycle: no next round is scheduled, and onCheckValidExposure will not
        // restart it because the state is no longer 0.
        if (checkValidReport(validTimeSum)) {
            setState(2);
            sb = StringOptimizer.obtainStringBuilder();
            sb.append("onCheckResult, order:").append(getOrderIDOrKey()).append(" report finish.");
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.d("ExposureChecker", sb.toString());
        } else {
            checkNextRound();
        }
    }

    /**
     * 检查有效条件
     */
    private boolean checkValidCondition() {
        IQAdExposureCondition condition = null;
        if (mConditionRef != null) {
            condition = mConditionRef.get();
        }

        // A missing condition, whether never set or already collected, counts as satisfied.
        if (condition == null || condition.onValidCondition()) {
            return true;
        }
        return false;
    }

    /**
     * 向上查找指定类型的父控件
     * 
     * @param subView 子控件
     * @param clz 父类类型
     */
    private static View getParentView(View subView, Class clz) {
        View view = null;
        if (clz == null) {
            return null;
        }

        if (subView == null) {
            return null;
        }

        // The search starts at the direct parent, so subView itself is never returned even if it
        // is of class clz; the first match walking upward wins, and a matching parent that is not
        // a View is skipped.
        ViewParent viewParent = subView.getParent();
        while (viewParent != null) {
            if (clz.isInstance(viewParent) && viewParent instanceof View) {
                view = (View) viewParent;
                break;
            }
            viewParent = viewParent.getParent();
        }

        return view;
    }

    public void setParentClass(Class cls) {
        mParentCls = cls;
    }
}
