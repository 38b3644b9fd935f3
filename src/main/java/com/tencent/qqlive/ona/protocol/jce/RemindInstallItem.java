package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RemindInstallItem extends JceStruct {
    public int remindInstallType = 0;
    public int remindTime = 0;
    public String remindTitle = "";

    public RemindInstallItem() {
    }

    public RemindInstallItem(int remindInstallType, int remindTime, String remindTitle) {
        this.remindInstallType = remindInstallType;
        this.remindTime = remindTime;
        this.remindTitle = remindTitle;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(remindInstallType, 0);
        os.write(remindTime, 1);
        if (remindTitle != null) {
            os.write(remindTitle, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        remindInstallType = is.read(remindInstallType, 0, false);
        remindTime = is.read(remindTime, 1, false);
        remindTitle = is.readString(2, false);
    }
}
