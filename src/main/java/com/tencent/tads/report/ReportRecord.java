/*
 * Serializable record grouping an int count, an int kind and a text.
 */
package com.tencent.tads.report;

import java.io.Serializable;

public class ReportRecord implements Serializable {
    public int count;
    public int kind;
    public String text;

    public ReportRecord() {
    }
}
