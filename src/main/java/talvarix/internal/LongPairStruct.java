/*
 * A Jce struct carrying two long values under tags 0 and 1, both read as optional.
 */
package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LongPairStruct extends JceStruct {
    public long firstValue = 0;
    public long secondValue = 0;

    @Override
    public final JceStruct newInit() {
        return new LongPairStruct();
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.firstValue = jceInputStream.read(this.firstValue, 0, false);
        this.secondValue = jceInputStream.read(this.secondValue, 1, false);
    }

    /**
     * Zero values are not written, and readFrom keeps the current value for a missing tag, so a
     * zero travels as an absent field and reads back as 0 on a new instance.
     */
    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.firstValue != 0) {
            jceOutputStream.write(this.firstValue, 0);
        }
        if (this.secondValue != 0) {
            jceOutputStream.write(this.secondValue, 1);
        }
    }
}
