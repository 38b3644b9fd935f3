/*
 * Hooks that HybridProxyBuilder registers itself for on its wrapped builder.
 */
package com.tencent.hybrid.builder;

public interface IBuilderAdapter {
    void afterInitWebView();

    void beforeInitWebView();

    void doBuildLayout();

    void doComposeView();
}
