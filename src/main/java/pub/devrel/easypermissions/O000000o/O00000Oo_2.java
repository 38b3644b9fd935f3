/*
 * Adds nothing beyond the base class; the host is passed straight through.
 */
package pub.devrel.easypermissions.O000000o;

import androidx.annotation.NonNull;

/**
 * Abstract {@link O0000O0o_2} subclass.
 */
public abstract class O00000Oo_2<T> extends O0000O0o_2<T> {

    public O00000Oo_2(@NonNull T host) {
        super(host);
    }
}
