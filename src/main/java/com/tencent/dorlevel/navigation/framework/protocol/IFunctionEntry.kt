/*
 * Memberless interface; implementing it only tags a class with this type.
 */
package com.tencent.dorlevel.navigation.framework.protocol

interface IFunctionEntry
