/*
 * Declares VipOpenEvent, an empty class with no fields or methods.
 */
package com.tencent.dorlevel.reader.pay

class VipOpenEvent
