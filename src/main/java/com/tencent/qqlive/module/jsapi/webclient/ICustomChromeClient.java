package com.tencent.qqlive.module.jsapi.webclient;

/**
 * A chrome client of web view type W that lets a subclass handle prompts that are not bridge
 * calls; R is the prompt result type.
 */
public interface ICustomChromeClient<W, R> {
    boolean onCustomJsPrompt(W view, String url, String message, String defaultValue, R result);
}
