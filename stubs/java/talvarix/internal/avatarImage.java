package talvarix.internal;

/** Stand-in (king-card SDK, not served): the page-address report answer (command 1157). */
public class avatarImage extends ProtoStruct {
    public String detail;
    public String result;
}
