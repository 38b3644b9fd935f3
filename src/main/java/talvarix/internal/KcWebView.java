/*
 * Base web view that loads a URL chosen by a subclass. startLoad moves the getTargetUrl call off
 * the main thread when needed. The URL is then posted to a main-looper Handler, which calls
 * loadUrl. The constructor also installs a WebViewEventDispatcher, and onDestroy clears that
 * dispatcher's listeners, unregisters its receiver and releases jsBridge.
 */
package talvarix.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class KcWebView extends WebUIView {
    private Handler loadHandler;
    private WebViewEventDispatcher dispatcher;

    public KcWebView(Context context) {
        // The superclass receives the application context, while the dispatcher below still gets
        // the caller's context.
        super(context.getApplicationContext());
        try {
            // The actual loadUrl call is posted to the main looper, because Android WebView
            // methods must be called on the UI thread.
            loadHandler = new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    try
                    {
                        String url = (String)msg.obj;
                        loadUrl(url);
                    }
                    catch(Throwable th)
                    {
                        th.printStackTrace();
                    }
                }
            };
            dispatcher = new WebViewEventDispatcher(context);
            setWebViewEvenDispatcher(dispatcher);
        }catch(Throwable th){
            th.printStackTrace();
        }
    }

    private void loadTargetUrl() {
        try {
            String url = getTargetUrl();
            // A null URL means nothing is posted. The message code 1 is not checked by
            // handleMessage.
            if(url != null)
                loadHandler.sendMessage(loadHandler.obtainMessage(1, url));
        }catch(Throwable th) {
            th.printStackTrace();
        }
    }

    protected abstract String getTargetUrl();

    public void onDestroy() {
        try {
            // If the constructor failed before creating dispatcher, this throws and is caught, but
            // jsBridge is still released below.
            WebViewEventDispatcher eventDispatcher = dispatcher;
            eventDispatcher.listeners.clear();
            if (eventDispatcher.receiver != null) {
                eventDispatcher.context.unregisterReceiver(eventDispatcher.receiver);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if(jsBridge != null) {
            jsBridge.release();
        }
    }

    public void startLoad() {
        try {
            // On the main thread, the URL lookup is queued as a TmsService task named
            // KcUserCenter_Load; on any other thread it runs at once. In both cases loadUrl itself
            // runs on the main looper.
            if(Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId())
            {
                ServiceLocator.getService(TmsService.class).postTask(new Runnable() {
                    @Override
                    public void run()
                    {
                        loadTargetUrl();
                    }

                }, "KcUserCenter_Load");
            }
            else
                loadTargetUrl();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
