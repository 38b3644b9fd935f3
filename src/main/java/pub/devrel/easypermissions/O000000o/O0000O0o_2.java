package pub.devrel.easypermissions.O000000o;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;

/**
 * Base permission helper bound to a host (Activity or Fragment).
 */
public abstract class O0000O0o_2<T> {

    private T O000000o;

    @NonNull
    public static O0000O0o_2<? extends Activity> O000000o(Activity host) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                ? new O00000o_2<>(host)
                : host instanceof FragmentActivity
                ? new O00000o0_2((FragmentActivity) host)
                : new O000000o_2(host);
    }

    public O0000O0o_2(@NonNull T host) {
        O000000o = host;
    }

    /**
     * Requests the given permissions; the rationale texts and theme are not used.
     */
    public void O000000o(@NonNull String rationale, @NonNull String positiveButton,
                                                @NonNull String negativeButton, @StyleRes int theme, int requestCode, @NonNull String... perms) {
        O000000o(requestCode, perms);
    }

    /**
     * Request given permissions.
     *
     * @param requestCode request code to identify the request in the callback
     * @param perms       permissions to request
     */
    public abstract void O000000o(int requestCode, @NonNull String... perms);

    /**
     * @return the host for this helper.
     */
    @NonNull
    public T O00000Oo() {
        return O000000o;
    }


    /**
     * @return the context that the host lives in.
     */
    public abstract Context O000000o();
}
