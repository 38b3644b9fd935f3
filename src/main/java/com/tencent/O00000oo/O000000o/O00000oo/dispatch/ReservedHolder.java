/*
 * Declares an empty package-private class with no members.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

class ReservedHolder {
}
