package com.tencent.hybrid.interfaces;

/**
 * 单页面Activity UI操作交互
 */
public interface HybridUiBaseInterface {
}
