package com.tencent.dorlevel.av.listener

/**
 * A VideoUserActionListener to subclass: every callback keeps its empty default, so a subclass
 * overrides only the actions it reacts to.
 */
open class SimpleOnUserActionListener : VideoUserActionListener
