/*
 * Lazily creates, binds and caches the components of one hybrid page, keyed by an integer flag.
 * Positive flags pass only when their bit is set in the enabled mask; negative system ids always
 * pass. getComponentIfEnabled asks the optional factory first, falls back to a built-in UI style
 * handler, hands each HybridComponent a shared context that forwards to the host, then caches it.
 * onLifeCycleStateChanged fans a state out to the cached components, so a component gets events
 * only once it has been created or put.
 */
package com.tencent.hybrid.fragment.component;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.hybrid.fragment.HybridFragment;
import com.tencent.hybrid.interfaces.IHybridView;

import java.security.InvalidParameterException;
import java.util.concurrent.ConcurrentHashMap;

public class HybridComponentsProvider {

    /**
     * Standard set enables only the UI style handler bit, so with these flags every other positive
     * flag returns null.
     */
    public static final int STANDARD_CUSTOM_COMPONENT_FLAGS = HybridComponentsProvider.CUSTOM_COMPONENT_UI_STYLE_HANDLER;
    public static final String BUNDLE_KEY_STATE_MACHINE_STEP = "state_machine_step";
    public static final String BUNDLE_KEY_URL = "url";

    /**
     * Each custom flag is a distinct bit so flags can be OR-ed into one mask, e.g. NAVIGATOR |
     * TBS_HANDLER = 1 | 16 = 17.
     */
    public static final int CUSTOM_COMPONENT_NAVIGATOR = 1 << 0;
    public static final int CUSTOM_COMPONENT_UI_STYLE_HANDLER = 1 << 1;
    public static final int CUSTOM_COMPONENT_SHARE_MENU_HANDLER = 1 << 2;
    public static final int CUSTOM_COMPONENT_LONG_CLICK_HANDLER = 1 << 3;
    public static final int CUSTOM_COMPONENT_TBS_HANDLER = 1 << 4;
    public static final int CUSTOM_COMPONENT_MISC_HANDLER = 1 << 5;
    public static final int CUSTOM_COMPONENT_SCREENSHOT_HANDLER = 1 << 6;
    /**
     * System ids are negative, so getComponentIfEnabled serves them whatever the enabled mask
     * holds.
     */
    public static final int SYSTEM_COMPONENT_SETTING = -1;
    public static final int SYSTEM_COMPONENT_STATISTICS = -2;
    public static final int SYSTEM_COMPONENT_DEBUG_HELPER = -3;
    public static final int LIFE_CYCLE_STATE_PAUSE = 1;
    public static final int LIFE_CYCLE_STATE_RESUME = 2;
    public static final int LIFE_CYCLE_STATE_DESTROY = 3;
    public static final int LIFE_CYCLE_STATE_CONFIGURATION_CHANGED = 4;
    public static final int LIFE_CYCLE_STATE_DO_ON_CREATE = 5;
    public static final int LIFE_CYCLE_STATE_ON_PAGE_STARTED = 6;
    public static final int LIFE_CYCLE_STATE_ON_PAGE_FINISH = 7;

    final HybridComponentProviderContext mProviderContext;
    final HybridComponentFactory mComponentFactory;
    final ConcurrentHashMap<Integer, Object> mComponentHashTable;
    private int mEnabledComponentIdBits;

    /**
     * Shared by every component this provider creates; each getter reads mProviderContext at call
     * time rather than keeping a copy of the host objects.
     */
    private HybridComponentContext mComponentContext = new HybridComponentContext() {
        @Override
        public IHybridView getWebView() {
            return mProviderContext.getHostWebView();
        }

        @Override
        public Activity getActivity() {
            return mProviderContext.getHostActivity();
        }

        @Override
        public HybridFragment getFragment() {
            return mProviderContext.getHostFragment();
        }

        @Override
        public HybridComponentsProvider getProvider() {
            return HybridComponentsProvider.this;
        }

    };

    /**
     * Only sets bits, never clears them, and does not touch components already cached.
     */
    public void setComponentEnabled(int componentFlag) {
        mEnabledComponentIdBits |= componentFlag;
    }

    /**
     * Synchronized, so concurrent callers of this method get the same cached instance for a flag
     * instead of each creating one.
     */
    public synchronized <T> T getComponentIfEnabled(int componentFlag) {
        // Example with mask 2: flag 2 gives 2 & 2 = 2 and passes, flag 8 gives 0 and returns null,
        // flag -1 passes because it is negative; flag 0 never passes.
        if (componentFlag < 0 || (mEnabledComponentIdBits & componentFlag) != 0) {
            Object component = mComponentHashTable.get(componentFlag);

            if (component == null) {
                // The factory takes precedence over the built-in fallback and may return null to
                // defer to it.
                if (mComponentFactory != null) {
                    component = mComponentFactory.createComponent(componentFlag);
                }

                if (component == null) {
                    //we do not support internal create other component now.
                    switch (componentFlag) {
                        case CUSTOM_COMPONENT_UI_STYLE_HANDLER:

                            component = new HybridUIStyleHandler();
                            break;
                        // Any other flag the factory did not supply, enabled system ids included,
                        // ends here with an exception.
                        default:
                            throw new InvalidParameterException("componentFlag:" + componentFlag + " cannot create, please check!");
                    }
                }

                // The context is assigned before didBindContext so overrides can use it there;
                // objects that are not HybridComponent are cached without binding.
                if (component instanceof HybridComponent) {
                    HybridComponent hybridComponent = (HybridComponent) component;
                    hybridComponent.mComponentContext = mComponentContext;
                    hybridComponent.didBindContext();
                }

                // Once cached, later calls return this instance and never reach the factory again
                // for this flag.
                mComponentHashTable.put(componentFlag, component);
            }

            // Unchecked cast: a wrong T surfaces as ClassCastException where the caller assigns
            // the result.
            return (T) component;
        }

        return null;
    }

    public void onLifeCycleStateChanged(int lifeCycleState, Bundle lifeCycleExtraInfo) {
        // An empty Bundle stands in for null so components can read extras without null checks.
        if(lifeCycleExtraInfo == null) {
            lifeCycleExtraInfo = new Bundle();
        }

        // ConcurrentHashMap iteration does not throw if components are added meanwhile; such
        // newcomers may or may not get this event.
        for (Object component : mComponentHashTable.values()) {
            if (component instanceof HybridComponent) {
                ((HybridComponent) component).onLifeCycleStateChanged(lifeCycleState, lifeCycleExtraInfo);
            }
        }
    }


    /**
     * Stores without binding a context or calling didBindContext and replaces any cached entry;
     * getComponentIfEnabled still checks the mask before returning it.
     */
    public void putComponent(int componentFlag, Object component) {
        mComponentHashTable.put(componentFlag, component);
    }


    public HybridComponentsProvider(HybridComponentProviderContext componentProviderContext, int enabledComponentFlags, HybridComponentFactory factory) {
        mProviderContext = componentProviderContext;
        mEnabledComponentIdBits = enabledComponentFlags;
        mComponentFactory = factory;

        // Counts set bits across all 32 positions, e.g. flags 5 (binary 101) gives 2; used only as
        // the map's initial capacity.
        int componentCount = 0;
        for (int i = 0; i < 32; ++i) {
            if (((1 << i) & enabledComponentFlags) != 0) {
                ++componentCount;
            }
        }

        mComponentHashTable = new ConcurrentHashMap<>(componentCount);
    }

    public interface HybridComponentProviderSupporter {
        HybridComponentsProvider getComponentProvider();
    }

    public interface HybridComponentFactory {
        public Object createComponent(int componentFlag);
    }

    public interface HybridComponentProviderContext {
        public Activity getHostActivity();

        public HybridFragment getHostFragment();

        public IHybridView getHostWebView();
    }

    public interface HybridComponentContext {
        public IHybridView getWebView();

        public Activity getActivity();

        public HybridFragment getFragment();

        public HybridComponentsProvider getProvider();
    }

    /**
     * Base class with no-op hooks; mComponentContext stays null until the provider binds it in
     * getComponentIfEnabled.
     */
    public static class HybridComponent {
        protected HybridComponentContext mComponentContext;

        public void didBindContext() {
        }

        public void onLifeCycleStateChanged(int state, Bundle lifeCycleExtraInfo) {
        }
    }
}
