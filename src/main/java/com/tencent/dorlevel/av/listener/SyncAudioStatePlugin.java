package com.tencent.dorlevel.av.listener;

import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.dorlevel.av.cache.AVPlayInfoCache;
import com.tencent.dorlevel.av.cache.GlobleMediaStatusContext;
import com.tencent.dorlevel.event.GlobalEventManager;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.extensions.CollectionExtensionsKt;

import java.lang.ref.SoftReference;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class SyncAudioStatePlugin extends SimpleVideoStateChangeListener implements OnAudioStateChangedListener {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "SyncAudioStatePlugin";
    private String id = "";
    private String source = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onReceiveFirstIFrame() {
        OnAudioStateChangedListener.DefaultImpls.onReceiveFirstIFrame(this);
    }

    @Override
    public void onReplay() {
        OnAudioStateChangedListener.DefaultImpls.onReplay(this);
    }

    public final void enable(String id, String source) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.id = id;
        this.source = source;
    }

    public final void disable() {
        this.id = "";
        this.source = "";
    }

    @Override
    public void onPreparing() {
        super.onPreparing();
        syncGlobState(1);
    }

    @Override
    public void onPreAdStart() {
        super.onPreAdStart();
        syncGlobState(1);
    }

    @Override
    public void onStart() {
        super.onStart();
        syncGlobState(1);
    }

    @Override
    public void onResume(int position, boolean fromUser) {
        super.onResume(position, fromUser);
        syncGlobState(1);
    }

    @Override
    public void onPause(int position, boolean fromUser) {
        super.onPause(position, fromUser);
        if (fromUser) {
            syncGlobState(2);
        }
        notifyHybridAudioStateChanged(2);
    }

    @Override
    public void onStop() {
        super.onStop();
        syncGlobState(2);
        notifyHybridAudioStateChanged(2);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        syncGlobState(2);
        notifyHybridAudioStateChanged(1);
    }

    @Override
    public boolean onError(int what, int extra, int subCode) {
        syncGlobState(2);
        notifyHybridAudioStateChanged(3);
        return super.onError(what, extra, subCode);
    }

    @Override
    public void onFftDataCapture(byte[] fft, int samplingRate) {
        Intrinsics.checkParameterIsNotNull(fft, "fft");
    }

    // Writes this audio's play state into the global media status; state 1 marks it as playing.
    private final void syncGlobState(int state) {
        if (this.id.length() != 0 && this.source.length() != 0) {
            LogUtil.INSTANCE.i(TAG,
                    "before syncGlobState. id = " + GlobleMediaStatusContext.INSTANCE.getResult().getData().getId()
                    + ", url = " + GlobleMediaStatusContext.INSTANCE.getResult().getData().getUrl() + ", status = "
                    + GlobleMediaStatusContext.INSTANCE.getResult().getData().getStatus());
            GlobleMediaStatusContext.INSTANCE.getResult().setResult(0);
            if (state == 1) {
                GlobleMediaStatusContext.INSTANCE.getResult().getData().setId(this.id);
                GlobleMediaStatusContext.INSTANCE.getResult().getData().setUrl(this.source);
                GlobleMediaStatusContext.INSTANCE.getResult().getData().setType(4);
                GlobleMediaStatusContext.INSTANCE.getResult().getData().setStatus(state);
            } else if (Intrinsics.areEqual(GlobleMediaStatusContext.INSTANCE.getResult().getData().getId(), this.id)) {
                if (Intrinsics.areEqual(GlobleMediaStatusContext.INSTANCE.getResult().getData().getUrl(), this.source)) {
                    GlobleMediaStatusContext.INSTANCE.getResult().getData().setStatus(state);
                }
            }
            LogUtil.INSTANCE.i(TAG,
                    "after syncGlobState. id = " + GlobleMediaStatusContext.INSTANCE.getResult().getData().getId()
                    + ", url = " + GlobleMediaStatusContext.INSTANCE.getResult().getData().getUrl() + ", status = "
                    + GlobleMediaStatusContext.INSTANCE.getResult().getData().getStatus());
            AVPlayInfoCache.INSTANCE.obtainPlayInfo(this.source).setPlaying(state == 1);
            return;
        }
        LogUtil.INSTANCE.w(TAG, "sync global audio state error. because id = " + this.id + ", source = " + this.source);
    }

    private final void notifyHybridAudioStateChanged(int state) {
        IHybridView hybridView;
        SoftReference<IHybridView> playAudioHybridView = GlobalEventManager.INSTANCE.getPlayAudioHybridView();
        if (!(playAudioHybridView == null || (hybridView = playAudioHybridView.get()) == null)) {
            hybridView.dispatchJsEvent("audioPlayAction", CollectionExtensionsKt.toJSONObject(MapsKt.mapOf(TuplesKt.to("op", Integer.valueOf(state)), TuplesKt.to("source", this.source), TuplesKt.to("id", this.id))), null);
        }
    }
}
