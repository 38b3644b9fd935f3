/*
 * Fragment decorator that, once the root view exists, creates a Sonic session for the host
 * intent's url and exposes it through getSonicSessionClient; onDestroy releases it. The session
 * stays null when there is no intent, the engine returns no session, or creation throws. In each
 * of these cases the host tracer, if present, still records whether a session exists. Subclasses
 * can override createSessionConfig and createSessionOptions, which both return default builds.
 */
package com.tencent.hybrid.fragment.sonic;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.fragment.HybridFragmentDecorator;
import com.tencent.hybrid.fragment.HybridViewContainer;
import com.tencent.hybrid.fragment.decorator.FragmentDecorator;
import com.tencent.hybrid.trace.Tracer;
import com.tencent.vas.component.webview.WebViewLogger;
import com.tencent.vas.component.webview.WebViewManager;
import com.tencent.vas.component.webview.sonic.SonicSessionClient;

public class SonicDecorator extends FragmentDecorator implements HybridFragmentDecorator.SonicSessionProvider {
    private SonicSessionClient session;

    @Override
    public void onRootViewCreated(@NonNull HybridViewContainer decoratorHolder, String url) {
        super.onRootViewCreated(decoratorHolder, url);
        createSonicSession();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because session creation may have failed or never run.
        if (session != null) {
            session.release();
        }
    }

    protected void createSonicSession() {
        Intent intent = getHostIntent();
        if (intent != null) {
            // A missing extra gives null, which goes to createSession as it is; any exception is
            // caught below and only logged.
            String url = intent.getStringExtra("url");
            try {
                // Options and config come from the overridable factory methods on each call.
                SonicSession sonicSession = WebViewManager.getInstance().getSonicEngine(createSessionOptions()).createSession(url, createSessionConfig());
                if (null != sonicSession) {
                    session = new SonicSessionClient(sonicSession);
                    WebViewLogger.debug("SonicImpl_AbsWebView", "doOnCreate: " + "create sonic session client success.");
                }
            } catch (Exception e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("doOnCreate createSonicSession error:").append(e.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                WebViewLogger.info("SonicDecorator", builder.toString());
            }
        }
        Tracer tracer = getHostReporter();
        if (tracer != null) {
            // Also recorded when there was no intent, so the flag is false in that case.
            tracer.setFlag("webviewUseSonic", session != null);
        }
    }

    protected SonicSessionConfig createSessionConfig() {
        SonicSessionConfig config = new SonicSessionConfig.Builder().build();
        return config;
    }

    protected SonicConfig createSessionOptions() {
        SonicConfig options = new SonicConfig.Builder().build();
        return options;
    }

    @Override
    public SonicSessionClient getSonicSessionClient() {
        // Null when no session was created.
        return session;
    }
}
