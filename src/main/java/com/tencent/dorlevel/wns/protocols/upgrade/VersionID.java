/*
 * Four-part version number stored as ints at JCE tags 0 to 3 and printed in dotted form.
 */
package com.tencent.dorlevel.wns.protocols.upgrade;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.Locale;

public final class VersionID extends JceStruct {
    public int id_1 = 0;
    public int id_2 = 0;
    public int id_3 = 0;
    public int id_4 = 0;

    public VersionID() {}

    public VersionID(int id_1, int id_2, int id_3, int id_4) {
        this.id_1 = id_1;
        this.id_2 = id_2;
        this.id_3 = id_3;
        this.id_4 = id_4;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id_1, 0);
        jceOutputStream.write(this.id_2, 1);
        jceOutputStream.write(this.id_3, 2);
        jceOutputStream.write(this.id_4, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Unlike the other structs here, every tag is read as required, so a stream missing any of
        // tags 0 to 3 makes the read fail instead of falling back to the current value.
        this.id_1 = jceInputStream.read(this.id_1, 0, true);
        this.id_2 = jceInputStream.read(this.id_2, 1, true);
        this.id_3 = jceInputStream.read(this.id_3, 2, true);
        this.id_4 = jceInputStream.read(this.id_4, 3, true);
    }

    @Override
    public String toString() {
        // Formats with the default locale, so the digits follow that locale. For example,
        // VersionID(1,2,3,4) gives 1.2.3.4.
        return String.format(Locale.getDefault(), "%d.%d.%d.%d", this.id_1, this.id_2, this.id_3, this.id_4);
    }
}
