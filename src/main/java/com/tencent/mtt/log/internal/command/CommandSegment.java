/*
 * Holds one process segment parsed from a push command: a numeric id, a numeric type and an
 * optional list of string parameters.
 */
package com.tencent.mtt.log.internal.command;

import java.util.List;

public class CommandSegment
{
  public int processId;
  public List<String> processParams;
  public int processType;
}
