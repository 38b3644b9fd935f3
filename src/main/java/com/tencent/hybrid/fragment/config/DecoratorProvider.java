/*
 * Maps a configuration type number to the list of decorator classes to attach to a hybrid
 * fragment.
 */
package com.tencent.hybrid.fragment.config;

import com.tencent.hybrid.fragment.HybridFragmentDecorator;

import java.util.ArrayList;

/**
 * 类描述：装饰者配置的提供者
 */
public interface DecoratorProvider {
  ArrayList<Class<? extends HybridFragmentDecorator>> getDecoratorClasses(int configType);
}
