/*
 * Abstract base type with no members; subclasses inherit only the type.
 */
package com.tencent.dorlevel.list.source

abstract class BaseWnsReq
