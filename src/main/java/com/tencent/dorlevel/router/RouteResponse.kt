/*
 * Holds a route outcome: a success flag and an error code defaulting to 0.
 */
package com.tencent.dorlevel.router

class RouteResponse(val success: Boolean, val errorCode: Int = 0)
