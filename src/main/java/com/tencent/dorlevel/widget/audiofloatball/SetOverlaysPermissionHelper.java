package com.tencent.dorlevel.widget.audiofloatball;

import android.app.Activity;

import com.tencent.dorlevel.event.GlobalEventManager;
import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.dorlevel.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;

import kotlin.jvm.internal.Intrinsics;

public final class SetOverlaysPermissionHelper {
    private static final String TAG = "OverlaysPermission.SetOverlaysPermissionHelper";
    private static SetOverlaysPermissionCallback mCallback;
    private static final CompositeDisposable mCompositeDisposable;
    public static final SetOverlaysPermissionHelper INSTANCE =  new SetOverlaysPermissionHelper();

    private SetOverlaysPermissionHelper() {
    }

    final void handleOverlaysPermissionEvent(OverlaysPermissionEvent event) {
        switch(event.getType()) {
            case 1:
                LogUtil.INSTANCE.d(TAG, "receive on overlays permission changed event. isCallback = " + event.isCallback());
                if (event.isCallback()) {
                    if (mCallback != null) {
                        SetOverlaysPermissionCallback callback = mCallback;
                        
                        callback.onResult(OverlaysPermissionUtils.INSTANCE.isFloatBallOpAllowed());
                    }

                    mCallback = (SetOverlaysPermissionCallback)null;
                }
            default:
        }
    }

    public final boolean checkOverlaysPermission() {
        return OverlaysPermissionUtils.INSTANCE.isFloatBallOpAllowed();
    }

    public final void setOverlaysPermission(SetOverlaysPermissionCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        SoftReference topActivity = GlobalEventManager.INSTANCE.getTopActivity();
        if (topActivity != null) {
            Activity activity = (Activity)topActivity.get();
            if (activity != null) {
                mCallback = callback;
                SetOverlaysPermissionActivity.Companion.openActivity(activity);
            }
        }

    }

    static {
        mCompositeDisposable = new CompositeDisposable();
        // Overlay permission results arrive as bus events on the main thread
        mCompositeDisposable.add(RxBus.INSTANCE.toFlowable(OverlaysPermissionEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<OverlaysPermissionEvent>() {
            @Override
            public final void accept(OverlaysPermissionEvent event) {
                SetOverlaysPermissionHelper helper = SetOverlaysPermissionHelper.INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull(event, "event");
                helper.handleOverlaysPermissionEvent(event);
            }
        }));
    }
}
