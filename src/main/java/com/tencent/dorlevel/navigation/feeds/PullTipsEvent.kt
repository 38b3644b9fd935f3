/*
 * Declares an empty event class that carries no data.
 */
package com.tencent.dorlevel.navigation.feeds

class PullTipsEvent
