/*
 * Plain field holder; mode starts at 2 and code at -1.
 */
package talvarix.internal;

public final class HostEntry2 {
    public String host;
    public int mode = 2;
    public String path;
    public int type;
    public int code = -1;
    public int priority;
}
