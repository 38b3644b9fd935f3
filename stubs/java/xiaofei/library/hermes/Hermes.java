// Stand-in for the Hermes IPC library (xiaofei.library.hermes, not served): calls into another process of the app
// through a bound HermesService. Nothing in the app connects to one (the library's connect is never called), so no
// service is connected and no remote call is made. Only what the app's code uses.
package xiaofei.library.hermes;

public class Hermes {

    /** Whether this process is connected to the given service of another process: never, as nothing connects. */
    public static boolean isConnected(Class<? extends HermesService> service) {
        return false;
    }

    /** A remote utility class needs a connected service. */
    public static <T> T getUtilityClassInService(Class<? extends HermesService> service, Class<T> clazz) {
        throw new IllegalStateException("not connected to " + service.getName());
    }
}
