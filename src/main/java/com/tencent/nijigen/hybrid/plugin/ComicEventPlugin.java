/*
 * Relays state between hybrid pages and native code in both directions. Each StateSyncEvent on
 * RxBus that is not marked NATIVE_ONLY is forwarded to the current page as a JS event, with its op
 * added to the extra. In the other direction, sticky events a page dispatches are re-posted as
 * NATIVE_ONLY on RxBus and InnerProcRxBus, so native listeners see them without the events looping
 * back into the page. The subscription is made in the constructor and lasts until onDestroy
 * disposes it.
 */
package com.tencent.nijigen.hybrid.plugin;

import android.content.Context;

import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.JsPluginRuntime;
import com.tencent.hybrid.plugin.impl.EventApiPlugin;
import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.event.common.StateSyncEvent;
import com.tencent.dorlevel.event.rxbus.InnerProcRxBus;
import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.dorlevel.utils.ProcessUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ComicEventPlugin extends EventApiPlugin {

    private final Disposable disposable;

    public ComicEventPlugin() {
        this.disposable = RxBus.INSTANCE.toFlowable(StateSyncEvent.class).subscribe(new Consumer<StateSyncEvent>() {
            @Override
            public final void accept(StateSyncEvent event) throws JSONException {
                if (event.getTarget() != StateSyncEvent.Target.NATIVE_ONLY) {
                    // Until a runtime is attached to this plugin, incoming events are dropped.
                    JsPluginRuntime jsRuntime = mRuntime;
                    if(jsRuntime == null){
                        return;
                    }

                    IHybridView hybridView = jsRuntime.getHybridView();
                    if(hybridView != null) {
                        String eventName = event.getEventName();
                        JSONObject extra = event.getExtra();
                        if (extra != null) {
                            // The op is written into the event's own extra object; with no extra,
                            // the page receives a null argument and no op.
                            extra.put("op", event.getOp());
                        }
                        hybridView.dispatchJsEvent(eventName, extra, null);
                    }
                }
            }
        });
    }

    @Override
    protected void dispatchEvent(IHybridView hybridView, String eventName, JSONObject arg, boolean includeSelf, boolean sticky, List<String> domains) {
        super.dispatchEvent(hybridView, eventName, arg, includeSelf, sticky, domains);
        if (sticky) {
            // The op comes from the argument's "op" key: empty when that key is absent, null when
            // there is no argument.
            RxBus.INSTANCE.post(new StateSyncEvent(eventName, arg != null ? arg.optString("op") : null, arg, StateSyncEvent.Target.NATIVE_ONLY));

            InnerProcRxBus.Companion companion  = InnerProcRxBus.Companion;
            // InnerProcRxBus is told whether this post comes from outside the main process.
            boolean isSubProcess          = !ProcessUtil.isMainProcess((Context) BaseApplicationLike.gApplicationLike.getApplication());
            StateSyncEvent event      = new StateSyncEvent(eventName, arg != null ? arg.optString("op") : null, arg, StateSyncEvent.Target.NATIVE_ONLY);
            companion.post(isSubProcess, event);
        }

    }

    @Override
    protected void onDestroy(IHybridView hybridView) {
        super.onDestroy(hybridView);
        // Disposing stops bus events from reaching this plugin's view after it is destroyed.
        this.disposable.dispose();
    }
}
