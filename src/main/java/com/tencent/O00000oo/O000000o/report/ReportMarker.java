/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.tencent.O00000oo.O000000o.report;

class ReportMarker {
}
