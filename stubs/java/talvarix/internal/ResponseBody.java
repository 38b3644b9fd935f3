package talvarix.internal;

import com.qq.taf.jce.JceStruct;

/** Stand-in (king-card SDK, not served): the body of an answer of the SDK's server, a JCE struct. */
public abstract class ResponseBody extends JceStruct {
}
