/*
 * Permission helper for a FragmentActivity host. It requests through ActivityCompat in the same
 * way as the plain Activity helper, and returns the host as the context.
 */
package pub.devrel.easypermissions.O000000o;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * {@link O0000O0o_2} implementation for {@link FragmentActivity}.
 */
class O00000o0_2 extends O00000Oo_2<FragmentActivity> {

    public O00000o0_2(FragmentActivity host) {
        super(host);
    }

    @Override
    public void O000000o(int requestCode, @NonNull String... perms) {
        ActivityCompat.requestPermissions(O00000Oo(), perms, requestCode);
    }

    @Override
    public Context O000000o() {
        return O00000Oo();
    }
}
