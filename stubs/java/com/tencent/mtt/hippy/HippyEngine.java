// Stand-in for the Hippy SDK's engine (the Hippy script engine is not served and not rebuilt): it takes the app's
// init and load parameters, makes the native modules of the app's API providers and carries calls to them by the
// names their annotations give (as a script's calls would come). No script runs: a module load reads the bundle
// file and gives an empty root view; events sent to the script side go nowhere.
package com.tencent.mtt.hippy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mtt.hippy.adapter.exception.HippyExceptionHandlerAdapter;
import com.tencent.mtt.hippy.adapter.image.HippyImageLoader;
import com.tencent.mtt.hippy.adapter.monitor.HippyEngineMonitorEvent;
import com.tencent.mtt.hippy.annotation.HippyMethod;
import com.tencent.mtt.hippy.annotation.HippyNativeModule;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.common.Provider;
import com.tencent.mtt.hippy.modules.HippyModuleManager;
import com.tencent.mtt.hippy.modules.Promise;
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HippyEngine implements HippyEngineContext, HippyModuleManager {
    private final EngineInitParams params;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Provider<? extends HippyNativeModuleBase>> providers = new HashMap<>();
    private final Map<String, HippyNativeModuleBase> modules = new HashMap<>();

    private HippyEngine(EngineInitParams params) {
        this.params = params;
    }

    public static HippyEngine create(EngineInitParams params) {
        return new HippyEngine(params);
    }

    public void initEngine(final EngineListener listener) {
        if (params.providers != null) {
            for (HippyAPIProvider provider : params.providers) {
                for (Map.Entry<Class<? extends HippyNativeModuleBase>, Provider<? extends HippyNativeModuleBase>> entry
                        : provider.getNativeModules(this).entrySet()) {
                    HippyNativeModule annotation = entry.getKey().getAnnotation(HippyNativeModule.class);
                    if (annotation != null) {
                        providers.put(annotation.name(), entry.getValue());
                    }
                }
            }
        }
        mainHandler.post(() -> listener.onInitialized(0, "ok"));
    }

    public HippyRootView loadModule(ModuleLoadParams loadParams, Object moduleListener,
                                    final HippyRootView.OnLoadCompleteListener listener) {
        HippyRootView root = new HippyRootView(loadParams.context, this);
        final List<HippyEngineMonitorEvent> events = new ArrayList<>();
        long start = System.currentTimeMillis();
        int code = readBundle(loadParams.jsFilePath) ? 0 : -1;
        events.add(new HippyEngineMonitorEvent(HippyEngineMonitorEvent.MODULE_LOAD_EVENT_LOAD_BUNDLE, start,
                System.currentTimeMillis()));
        if (listener != null) {
            mainHandler.post(() -> listener.onLoadComplete(code, events));
        }
        return root;
    }

    private static boolean readBundle(String path) {
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            while (in.read(buffer) > 0) {
                // read only: no script engine runs it
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void destroyModule(HippyRootView root) {
    }

    public void destroyEngine() {
        modules.clear();
    }

    @Override
    public HippyModuleManager getModuleManager() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getJavaScriptModule(Class<T> module) {
        return (T) Proxy.newProxyInstance(module.getClassLoader(), new Class[]{module}, (proxy, method, args) -> null);
    }

    @Override
    public void callNatives(String moduleName, String moduleFunc, Object[] args, Promise promise) {
        HippyNativeModuleBase module = modules.get(moduleName);
        if (module == null && providers.containsKey(moduleName)) {
            module = providers.get(moduleName).get();
            modules.put(moduleName, module);
        }
        if (module == null) {
            promise.reject("module " + moduleName + " not found");
            return;
        }
        for (Method method : module.getClass().getMethods()) {
            HippyMethod annotation = method.getAnnotation(HippyMethod.class);
            if (annotation != null && annotation.name().equals(moduleFunc)) {
                Object[] callArgs = new Object[args.length + 1];
                System.arraycopy(args, 0, callArgs, 0, args.length);
                callArgs[args.length] = promise;
                try {
                    method.invoke(module, callArgs);
                } catch (Exception e) {
                    if (params.exceptionHandler != null) {
                        params.exceptionHandler.handleNativeException(e, true);
                    }
                    promise.reject(String.valueOf(e.getCause() != null ? e.getCause() : e));
                }
                return;
            }
        }
        promise.reject("method " + moduleFunc + " not found in " + moduleName);
    }

    public interface EngineListener {
        void onInitialized(int statusCode, String msg);
    }

    public static class EngineInitParams {
        public Context context;
        public String debugBundleName;
        public boolean debugMode;
        public HippyImageLoader imageLoader;
        public boolean enableLog;
        public String coreJSAssetsPath;
        public HippyExceptionHandlerAdapter exceptionHandler;
        public List<HippyAPIProvider> providers;
    }

    public static class ModuleLoadParams {
        public String componentName;
        public String jsFilePath;
        public Context context;
        public HippyMap jsParams;
    }
}
