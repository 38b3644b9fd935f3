package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdTempletItem extends JceStruct {
    static byte[] cache_data = new byte[]{0};
    public int index = 0;
    public int viewType = 0;
    public byte[] data = null;

    public AdTempletItem() {
    }

    public AdTempletItem(int index, int viewType, byte[] data) {
        this.index = index;
        this.viewType = viewType;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(index, 0);
        os.write(viewType, 1);
        if (data != null) {
            os.write(data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        index = is.read(index, 0, false);
        viewType = is.read(viewType, 1, false);
        data = (byte[]) is.read(cache_data, 2, false);
    }
}
