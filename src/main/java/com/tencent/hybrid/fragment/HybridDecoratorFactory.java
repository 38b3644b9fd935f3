/*
 * Builds the decorator chain builder for a hybrid fragment. createBuilder takes its decorator
 * provider from the global HybridConfig when that config is a DecoratorConfig that returns one;
 * otherwise it uses a fresh DecoratorRegistry. It asks the provider for the class list of the
 * given fragment type. sortDecorators reorders that list in place. createBuilder then adds each
 * class, in list order, to a HybridDecoratoredAct.Builder. One shared instance is reached through
 * getInstance.
 */
package com.tencent.hybrid.fragment;

import com.eyeem.decorator.base_classes.AbstractDecorators;
import com.tencent.hybrid.HybridConfig;
import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.fragment.config.DecoratorConfig;
import com.tencent.hybrid.fragment.config.DecoratorProvider;
import com.tencent.hybrid.fragment.config.DecoratorRegistry;
import com.tencent.hybrid.fragment.decorator.PluginEngineDecorator;
import com.tencent.hybrid.fragment.decorator.WebViewDecorator;
import com.tencent.hybrid.fragment.sonic.SonicDecorator;

import java.util.ArrayList;

public class HybridDecoratorFactory {

    private HybridDecoratorFactory() {
    }

    public static HybridDecoratorFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public AbstractDecorators.Builder createBuilder(int fragmentType) {
        HybridConfig config = HybridManager.getInstance().getConfig();

        DecoratorProvider decoratorProvider = null;
        if (config instanceof DecoratorConfig) {
            decoratorProvider = ((DecoratorConfig) config).getDecoratorFactory();
        }
        // A DecoratorConfig whose getDecoratorFactory returns null also falls back to the
        // registry.
        if (decoratorProvider == null) {
            decoratorProvider = new DecoratorRegistry();
        }
        // The list may be null; both sortDecorators and the loop below skip a null list, so the
        // builder is returned with no decorators added.
        ArrayList<Class<? extends HybridFragmentDecorator>> decorators = decoratorProvider.getDecoratorClasses(fragmentType);
        sortDecorators(decorators);
        AbstractDecorators.Builder builder = new HybridDecoratoredAct.Builder();
        if (decorators != null) {
            for (Class clz : decorators) {
                builder.addDecorator(clz);
            }
        }
        return builder;
    }


    // Moves the plugin engine, sonic and web view decorators to the front, in that order
    private void sortDecorators(ArrayList<Class<? extends HybridFragmentDecorator>> decorators) {
        if (decorators != null) {
            int size = decorators.size();
            Class pluginEngine = null;
            Class sonic = null;
            Class webViewDecorator = null;
            // The loop walks backwards so that removing index i never shifts an entry not yet
            // visited. The else-if chain means a class matching more than one check is treated
            // only as the first kind it matches.
            for (int i = size - 1; i >= 0; i--) {
                Class clz = decorators.get(i);
                if (PluginEngineDecorator.class.isAssignableFrom(clz)) {
                    pluginEngine = decorators.remove(i);
                } else if (SonicDecorator.class.isAssignableFrom(clz)) {
                    sonic = decorators.remove(i);
                } else if (WebViewDecorator.class.isAssignableFrom(clz)) {
                    webViewDecorator = decorators.remove(i);
                }
            }
            // Each one is inserted at index 0, in reverse of the wanted order. For example, [A,
            // WebView, B, PluginEngine] becomes [A, B] after the loop, then [WebView, A, B], then
            // [PluginEngine, WebView, A, B].
            if (webViewDecorator != null) {
                decorators.add(0, webViewDecorator);
            }
            if (sonic != null) {
                decorators.add(0, sonic);
            }
            if (pluginEngine != null) {
                decorators.add(0, pluginEngine);
            }
        }

    }

    /**
     * The holder class is initialised only when getInstance first reads INSTANCE, and JVM class
     * initialisation runs once, so exactly one factory is created.
     */
    private static class InstanceHolder {
        private static final HybridDecoratorFactory INSTANCE = new HybridDecoratorFactory();
    }
}
