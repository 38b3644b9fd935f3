package com.tencent.hybrid;

/**
 * Base of the hybrid constant holders; WeexConstant adds the Weex ones.
 */
public class HybridConstant {
}
