/*
 * Permission helper used below API 23, where permissions are not requested at runtime. It can
 * still resolve a context from an Activity or Fragment host.
 */
package pub.devrel.easypermissions.O000000o;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.caster.lib.StringOptimizer;

/**
 * {@link O0000O0o_2} implementation for API level < 23.
 */
class O00000o_2<T> extends O0000O0o_2<T> {

    public O00000o_2(@NonNull T host) {
        super(host);
    }

    @Override
    public void O000000o(int requestCode, @NonNull String... perms) {
        // Always throws. The base factory only picks this class when SDK_INT is below M.
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public Context O000000o() {
        // An Activity is returned as-is, and a Fragment yields its getContext(). Any other host
        // type throws, with the host in the message.
        if (O00000Oo() instanceof Activity) {
            return (Activity) O00000Oo();
        } else if (O00000Oo() instanceof Fragment) {
            return ((Fragment) O00000Oo()).getContext();
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("Unknown host: ").append(O00000Oo());
            StringOptimizer.recycleStringBuilder(builder);
            throw new IllegalStateException(builder.toString());
        }
    }
}
