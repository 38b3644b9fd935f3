package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/** Stand-in (king-card SDK, not served): the stack-change notice (command 10171): the report interval in seconds; a JCE struct, fields tagged in order. */
public final class StackChangeNotice extends ResponseBody {
    public int stackType;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(stackType, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stackType = is.read(stackType, 0, false);
    }
}
