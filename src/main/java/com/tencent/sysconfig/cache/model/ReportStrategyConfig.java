/*
 * Mutable holder for a named report strategy with a priority, label, interval in milliseconds and
 * enabled flag, all set by the constructor. The interval is kept in localPeriod and exposed as
 * getIntervalMillis and setIntervalMillis. No setter checks its value, and the constructor always
 * overwrites the false default of enabled.
 */
package com.tencent.sysconfig.cache.model;

public class ReportStrategyConfig {
    private boolean enabled = false;
    private String label;
    private long localPeriod;
    private String name;
    private int priority;

    public ReportStrategyConfig(String str, int i, String str2, long j, boolean z) {
        this.name = str;
        this.priority = i;
        this.label = str2;
        this.localPeriod = j;
        this.enabled = z;
    }

    public String getName() {
        return this.name;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getLabel() {
        return this.label;
    }

    public long getIntervalMillis() {
        return this.localPeriod;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setIntervalMillis(long j) {
        this.localPeriod = j;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }
}
