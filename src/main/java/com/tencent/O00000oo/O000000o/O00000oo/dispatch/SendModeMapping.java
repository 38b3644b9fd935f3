/*
 * An empty package-private class with no fields or methods.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

class SendModeMapping {
}
