package talvarix.internal;

/** Stand-in (king-card SDK, not served): the page-address report request (command 1157). */
public class coverImage extends ProtoStruct {
    public String url;
}
