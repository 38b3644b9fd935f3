/*
 * Empty package-private class with no fields or methods.
 */
package com.tencent.O00000oo.O00000Oo.O000000o.exception;

class ReportMarker
{
}
