/*
 * Default decorator provider, returning the same eight decorator classes for every configuration
 * type.
 */
package com.tencent.hybrid.fragment.config;

import com.tencent.hybrid.fragment.HybridFragmentDecorator;
import com.tencent.hybrid.fragment.decorator.BottomBarDecorator;
import com.tencent.hybrid.fragment.decorator.ErrorViewDecorator;
import com.tencent.hybrid.fragment.decorator.PluginEngineDecorator;
import com.tencent.hybrid.fragment.decorator.ProgressBarDecorator;
import com.tencent.hybrid.fragment.decorator.StatusBarDecorator;
import com.tencent.hybrid.fragment.decorator.TitleBarDecorator;
import com.tencent.hybrid.fragment.decorator.WebViewDecorator;
import com.tencent.hybrid.fragment.sonic.SonicDecorator;

import java.util.ArrayList;

public class DecoratorRegistry implements DecoratorProvider {
  @Override
  public ArrayList<Class<? extends HybridFragmentDecorator>> getDecoratorClasses(int configType) {
    // configType is ignored, and a fresh list is built on each call, so a caller can change the
    // result without affecting later calls.
    ArrayList<Class<? extends HybridFragmentDecorator>> defaultDecorators = new ArrayList<>();
    // The list keeps this insertion order, from the status bar first to the bottom bar last.
    defaultDecorators.add(StatusBarDecorator.class);
    defaultDecorators.add(TitleBarDecorator.class);
    defaultDecorators.add(WebViewDecorator.class);
    defaultDecorators.add(ProgressBarDecorator.class);
    defaultDecorators.add(ErrorViewDecorator.class);
    defaultDecorators.add(PluginEngineDecorator.class);
    defaultDecorators.add(SonicDecorator.class);
    defaultDecorators.add(BottomBarDecorator.class);
    return defaultDecorators;
  }
}
