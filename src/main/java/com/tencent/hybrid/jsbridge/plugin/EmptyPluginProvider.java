/*
 * Provider with no plugins: every lookup and the plugin list return null, not an empty result.
 */
package com.tencent.hybrid.jsbridge.plugin;

import java.util.List;

public class EmptyPluginProvider
  implements PluginProvider
{
  @Override
  public JsPlugin getPlugin(String paramString)
  {
    return null;
  }
  
  @Override
  public List<JsPlugin> getPlugins()
  {
    return null;
  }
}
