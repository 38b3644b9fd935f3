// Stand-in for DoKit's system-info row (debug tool kit, not served in this generation): a name and its value.
package com.didichuxing.doraemonkit.kit.sysinfo;

public class SysInfoItem {
    public final String name;
    public final String value;

    public SysInfoItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
