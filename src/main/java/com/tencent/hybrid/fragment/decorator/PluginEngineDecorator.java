/*
 * Owns the JavaScript plugin engine for a hybrid fragment and relays fragment events to it. The
 * engine is built once, on the first onRootViewCreated, from a DecoratorHost and two overridable
 * factory methods. Lifecycle callbacks, activity results and visibility changes run the superclass
 * first and then call the engine with its current hybrid view. The two handleEvent methods route
 * requests and events to the engine.
 */
package com.tencent.hybrid.fragment.decorator;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.fragment.HybridFragmentDecorator;
import com.tencent.hybrid.fragment.HybridViewContainer;
import com.tencent.hybrid.fragment.container.DecoratorHost;
import com.tencent.hybrid.plugin.JsPluginEngine;
import com.tencent.hybrid.jsbridge.parse.DefaultHandlerRegistry;
import com.tencent.hybrid.jsbridge.parse.HandlerRegistry;
import com.tencent.hybrid.jsbridge.plugin.EmptyPluginProvider;
import com.tencent.hybrid.jsbridge.plugin.PluginProvider;
import com.tencent.hybrid.trace.Tracer;

import java.util.HashMap;
import java.util.Map;

public class PluginEngineDecorator extends FragmentDecorator implements HybridFragmentDecorator.JsPluginEngineProvider {
  protected com.tencent.hybrid.plugin.JsPluginHost pluginEngine;

  @Override public void onRootViewCreated(@NonNull HybridViewContainer container, String url) {
    super.onRootViewCreated(container, url);
    // The null check keeps a repeated root view creation from replacing an existing engine, so the
    // timing mark is recorded only for the first creation.
    if (pluginEngine == null) {
      pluginEngine = createPluginEngine();
      Tracer reporter = getHostReporter();
      if (reporter != null) {
        reporter.markNow("initPluginEngineTime");
      }
    }
  }

  /**
   * The host carries the activity, the decorator list and the fragment; override this, or the two
   * factories below, to change what the engine is built with.
   */
  protected com.tencent.hybrid.plugin.JsPluginHost createPluginEngine() {
    DecoratorHost decoratorHost = new DecoratorHost(getHostActivity());
    decoratorHost.setDecorators(getHybridDecorators());
    decoratorHost.setHostFragment(getHostFragment());
    return new JsPluginEngine(decoratorHost, createEngineSettings(), createEngineCallback());
  }

  protected HandlerRegistry createEngineSettings() {
    return new DefaultHandlerRegistry();
  }

  protected PluginProvider createEngineCallback() {
    return new EmptyPluginProvider();
  }

  @Override public void onStart() {
    super.onStart();
    if (pluginEngine != null) {
      pluginEngine.onResume(pluginEngine.getHybridView());
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (pluginEngine != null) {
      pluginEngine.onStart(pluginEngine.getHybridView());
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (pluginEngine != null) {
      pluginEngine.onPause(pluginEngine.getHybridView());
    }
  }

  @Override public void onStop() {
    super.onStop();
    if (pluginEngine != null) {
      pluginEngine.onStop(pluginEngine.getHybridView());
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (pluginEngine != null) {
      pluginEngine.onDestroy(pluginEngine.getHybridView());
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (pluginEngine != null) {
      pluginEngine.onActivityResult(pluginEngine.getHybridView(), requestCode, resultCode, data);
    }
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Before the engine is told, the change also goes through handleEvent as type 19 with a single
    // "hidden" entry and no base url; with no engine or no hybrid view, that call just returns
    // false.
    Map<String, Object> paramMap = new HashMap<>();
    paramMap.put("hidden", hidden);
    this.handleEvent(19, paramMap, null);
    if (pluginEngine != null) {
      pluginEngine.onVisibilityChanged(pluginEngine.getHybridView(), hidden);
    }
  }

  @Override public com.tencent.hybrid.plugin.JsPluginHost getJsPluginEngine() {
    return pluginEngine;
  }

  /**
   * Returns null when there is no engine or the engine has no hybrid view yet; otherwise it
   * returns the engine's handleRequest result.
   */
  @Override public Object handleEvent(int type, String baseUrl) {
    if (pluginEngine != null) {
      HybridWebView hybridWebView = pluginEngine.getHybridView();
      if (hybridWebView != null) {
        // A null baseUrl falls back to the page currently loaded in the hybrid view.
        String url = baseUrl != null ? baseUrl : hybridWebView.getUrl();
        return pluginEngine.handleRequest(hybridWebView, url, type);
      }
    }
    return null;
  }

  /**
   * Routed the same way as the overload above, but for events with parameters; false means there
   * was no engine or no hybrid view, and otherwise it is whatever the engine returns.
   */
  @Override public boolean handleEvent(int type, Map<String, Object> paramMap, String baseUrl) {
    if (pluginEngine != null) {
      HybridWebView hybridWebView = pluginEngine.getHybridView();
      if (hybridWebView != null) {
        String url = baseUrl != null ? baseUrl : hybridWebView.getUrl();
        return pluginEngine.handleEvent(hybridWebView, url, type, paramMap);
      }
    }
    return false;
  }
}
