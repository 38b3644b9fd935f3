package com.tencent.dorlevel.widget.audiofloatball;

import android.app.Activity;

import com.tencent.dorlevel.event.GlobalEventManager;
import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.dorlevel.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\t\u001a\u00020\nJ\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0002J\u000e\u0010\u000f\u001a\u00020\f2\u0006\u0010\u0010\u001a\u00020\u0006R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011", d2 = {"Lcom/tencent/dorlevel/widget/audiofloatball/SetOverlaysPermissionHelper;", "", "()V", "TAG", "", "mCallback", "Lcom/tencent/dorlevel/widget/audiofloatball/SetOverlaysPermissionCallback;", "mCompositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "checkOverlaysPermission", "", "handleOverlaysPermissionEvent", "", "event", "Lcom/tencent/dorlevel/widget/audiofloatball/OverlaysPermissionEvent;", "setOverlaysPermission", "callback", "app_release"})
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
