package com.tencent.dorlevel.av.listener;

import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.dorlevel.av.cache.AVPlayInfoCache;
import com.tencent.dorlevel.av.cache.GlobleMediaStatusContext;
import com.tencent.dorlevel.event.GlobalEventManager;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.extensions.CollectionExtensionsKt;

import java.lang.ref.SoftReference;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u0012\n\u0002\b\f\b\u0016\u0018\0  2\u00020\u00012\u00020\u0002:\u0001 B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0006\u0010\u0007\u001a\u00020\bJ\u0016\u0010\t\u001a\u00020\b2\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0005J\u0010\u0010\n\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\fH\u0002J\b\u0010\r\u001a\u00020\bH\u0016J \u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\f2\u0006\u0010\u0011\u001a\u00020\f2\u0006\u0010\u0012\u001a\u00020\fH\u0016J\u0018\u0010\u0013\u001a\u00020\b2\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\fH\u0016J\u0018\u0010\u0017\u001a\u00020\b2\u0006\u0010\u0018\u001a\u00020\f2\u0006\u0010\u0019\u001a\u00020\u000fH\u0016J\b\u0010\u001a\u001a\u00020\bH\u0016J\b\u0010\u001b\u001a\u00020\bH\u0016J\u0018\u0010\u001c\u001a\u00020\b2\u0006\u0010\u0018\u001a\u00020\f2\u0006\u0010\u0019\u001a\u00020\u000fH\u0016J\b\u0010\u001d\u001a\u00020\bH\u0016J\b\u0010\u001e\u001a\u00020\bH\u0016J\u0010\u0010\u001f\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\fH\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006!", d2 = {"Lcom/tencent/dorlevel/av/listener/SyncAudioStatePlugin;", "Lcom/tencent/dorlevel/av/listener/OnAudioStateChangedListener;", "Lcom/tencent/dorlevel/av/listener/SimpleVideoStateChangeListener;", "()V", "id", "", "source", "disable", "", "enable", "notifyHybridAudioStateChanged", "state", "", "onCompletion", "onError", "", "what", "extra", "subCode", "onFftDataCapture", "fft", "", "samplingRate", "onPause", "position", "fromUser", "onPreAdStart", "onPreparing", "onResume", "onStart", "onStop", "syncGlobState", "Companion", "app_release"})
public class SyncAudioStatePlugin extends SimpleVideoStateChangeListener implements OnAudioStateChangedListener {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "SyncAudioStatePlugin";
    private String id = "";
    private String source = "";

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/dorlevel/av/listener/SyncAudioStatePlugin$Companion;", "", "()V", "TAG", "", "app_release"})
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
