package backend;

import com.tencent.interfaces.ILog;
import com.tencent.wns.WnsManager;

import org.junit.rules.ExternalResource;

/** Starts the stand-in backend on a free loopback port for one test and points the WNS stand-in at it. */
public class BackendRule extends ExternalResource {
    private Backend backend;

    @Override
    protected void before() throws Exception {
        backend = Backend.start(0);
        System.setProperty("wns.standin.address", backend.getAddress());
        WnsManager.INSTANCE.setLog(new ILog() {
            @Override public void d(String tag, String msg) { }
            @Override public void e(String tag, String msg) { }
            @Override public void e(String tag, String msg, Throwable tr) { }
            @Override public void error(String tag, String msg, Throwable tr) { }
        });
    }

    @Override
    protected void after() {
        backend.close();
        System.clearProperty("wns.standin.address");
    }
}
