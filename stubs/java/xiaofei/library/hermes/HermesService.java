// Stand-in for the Hermes IPC library (xiaofei.library.hermes, not served): the services another process of the
// app binds to reach this one. Only what the app's code uses.
package xiaofei.library.hermes;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class HermesService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static class HermesService0 extends HermesService {
    }

    public static class HermesService1 extends HermesService {
    }
}
