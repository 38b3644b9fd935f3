package com.tencent.mtt.log.plugin.useraction;

/** Stand-in (the log SDK's user-action plug-in, not served): the object a web page sees as "logs"; it offers the page no method. */
final class EmptyHolder {
}
