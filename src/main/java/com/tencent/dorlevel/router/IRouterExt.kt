package com.tencent.dorlevel.router

import android.content.Context

/** Adds an extra for the target screen (as [IRouter.with]). */
fun IRouter.put(key: String, value: Any): IRouter = with(key, value)

/** Adds an extra for the target screen (as [IRouter.with]). */
fun IRouter.param(key: String, value: Any): IRouter = with(key, value)

/** Routes from [context] (as [IRouter.go]). */
fun IRouter.open(context: Context) = go(context)

/** Routes from [context] (as [IRouter.go]). */
fun IRouter.start(context: Context) = go(context)
