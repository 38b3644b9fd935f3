package com.tencent.dorlevel.startup.director

/**
 * Started by BaseActivity in a process whose application started no director: the same steps as
 * any other process.
 */
class ChildStartupDirector : DefaultStartupDirector()
