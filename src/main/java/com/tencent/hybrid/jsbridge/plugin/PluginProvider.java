/*
 * Looks up a plugin by name or lists every available plugin.
 */
package com.tencent.hybrid.jsbridge.plugin;

import java.util.List;

public abstract interface PluginProvider
{
  public abstract JsPlugin getPlugin(String paramString);
  
  public abstract List<JsPlugin> getPlugins();
}
