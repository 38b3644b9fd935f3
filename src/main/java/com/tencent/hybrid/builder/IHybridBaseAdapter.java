/*
 * Empty type handed to a builder through setWebAdapter.
 */
package com.tencent.hybrid.builder;

public interface IHybridBaseAdapter {
}
