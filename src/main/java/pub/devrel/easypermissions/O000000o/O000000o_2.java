/*
 * Permission helper for a plain Activity host: it requests permissions through ActivityCompat and
 * uses the activity itself as the context.
 */
package pub.devrel.easypermissions.O000000o;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * {@link O0000O0o_2} implementation for {@link Activity}.
 */
class O000000o_2 extends O0000O0o_2<Activity> {

    public O000000o_2(@NonNull Activity activity) {
        super(activity);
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
