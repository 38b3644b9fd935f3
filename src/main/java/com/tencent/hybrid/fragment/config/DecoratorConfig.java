/*
 * Extends the hybrid configuration with a decorator provider that a caller sets through the
 * Builder and reads back with getDecoratorFactory. The Builder overrides each inherited setter
 * shown here only to narrow its return type to Builder, so calls can chain into
 * setDecoratorFactory in any order. build copies every builder field onto a new DecoratorConfig
 * and then calls copyServices on it.
 */
package com.tencent.hybrid.fragment.config;

import com.tencent.hybrid.HybridConfig;
import com.tencent.hybrid.api.ContextNameProvider;
import com.tencent.hybrid.api.CookieListener;
import com.tencent.hybrid.api.EventReporter;
import com.tencent.hybrid.api.PluginRegistry;
import com.tencent.hybrid.api.TaskPoster;

public class DecoratorConfig extends HybridConfig {
  /**
   * Null unless the builder was given a provider; nothing here supplies a default.
   */
  private DecoratorProvider decoratorFactory;

  public DecoratorProvider getDecoratorFactory() {
    return decoratorFactory;
  }

  public static class Builder extends HybridConfig.Builder {
    DecoratorProvider decoratorFactory;

    public Builder setDecoratorFactory(DecoratorProvider factory) {
      this.decoratorFactory = factory;
      return this;
    }

    @Override
    public Builder setCookieListener(CookieListener cookieListener) {
      super.setCookieListener(cookieListener);
      return this;
    }

    @Override
    public Builder setPluginRegistry(PluginRegistry pluginRegistry) {
      super.setPluginRegistry(pluginRegistry);
      return this;
    }

    @Override
    public Builder setContextNameProvider(ContextNameProvider provider) {
      super.setContextNameProvider(provider);
      return this;
    }

    @Override
    public Builder setEventReporter(EventReporter eventReporter) {
      super.setEventReporter(eventReporter);
      return this;
    }

    @Override
    public Builder setTaskPoster(TaskPoster taskPoster) {
      super.setTaskPoster(taskPoster);
      return this;
    }

    @Override
    public HybridConfig build() {
      DecoratorConfig config = new DecoratorConfig();
      config.cookieListener = cookieListener;
      config.pluginRegistry = pluginRegistry;
      config.contextNameProvider = contextNameProvider;
      config.eventReporter = eventReporter;
      config.taskPoster = taskPoster;
      config.tracerProvider = tracerProvider;
      config.extraConfig = extraConfig;
      config.decoratorFactory = decoratorFactory;
      // Runs after all fields are assigned, so it receives a fully filled config.
      copyServices(config);
      return config;
    }
  }
}
