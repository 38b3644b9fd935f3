/*
 * Holds one recommended entry, a string item, an integer weight and type, and a string reason, and
 * converts it to and from the JCE tagged format. writeTo and readFrom use tags 0 to 3 in the same
 * ascending order, so a tag changed in one method must be changed in the other. Each shorter
 * constructor leaves the remaining fields at their declared empty or zero defaults.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQCloundRecommendData extends JceStruct {
    private static final long serialVersionUID = 0;
    public String item = "";
    public int weight = 0;
    public int item_type = 0;
    public String reason = "";

    public SQCloundRecommendData() {
    }

    public SQCloundRecommendData(String item) {
        this.item = item;
    }

    public SQCloundRecommendData(String item, int weight) {
        this.item = item;
        this.weight = weight;
    }

    public SQCloundRecommendData(String item, int weight, int item_type) {
        this.item = item;
        this.weight = weight;
        this.item_type = item_type;
    }

    public SQCloundRecommendData(String item, int weight, int item_type, String reason) {
        this.item = item;
        this.weight = weight;
        this.item_type = item_type;
        this.reason = reason;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String item = this.item;
        // A null item is skipped, leaving tag 0 absent from the output; reason below follows the
        // same rule under tag 3.
        if (item != null) {
            jceOutputStream.write(item, 0);
        }
        jceOutputStream.write(this.weight, 1);
        jceOutputStream.write(this.item_type, 2);
        String reason = this.reason;
        if (reason != null) {
            jceOutputStream.write(reason, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.item = jceInputStream.readString(0, false);
        // The current value is passed as the fallback, so if tag 1 is absent weight stays as it
        // was, and item_type behaves the same under tag 2.
        this.weight = jceInputStream.read(this.weight, 1, false);
        this.item_type = jceInputStream.read(this.item_type, 2, false);
        this.reason = jceInputStream.readString(3, false);
    }
}
