/*
 * Each getHandlers call builds a new list holding one new JsBridgeHandler, which has no plugin
 * engine set yet.
 */
package com.tencent.hybrid.jsbridge.parse;

import java.util.ArrayList;
import java.util.List;

public class DefaultHandlerRegistry
  extends HandlerRegistry
{
  @Override
  public List<BridgeHandler> getHandlers()
  {
    ArrayList localArrayList = new ArrayList();
    localArrayList.add(new JsBridgeHandler());
    return localArrayList;
  }
}
