// Stand-in for DoKit's system-info section title (debug tool kit, not served in this generation).
package com.didichuxing.doraemonkit.kit.sysinfo;

public class TitleItem extends SysInfoItem {

    public TitleItem(String title) {
        super(title, null);
    }
}
