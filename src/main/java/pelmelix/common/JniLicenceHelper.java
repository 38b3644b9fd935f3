/*
 * Wraps the native SDK library for the licence and crypto code. initJniEnv stores the application
 * context, writes a small shared-memory block for the native side, then loads the library and
 * registers TccCryptor's natives. checkLisence reads the stored context, so initJniEnv has to run
 * before it. The static flags nativesReady and libLoaded record load and registration outcomes
 * across calls.
 */
package pelmelix.common;

import android.content.Context;
import android.os.MemoryFile;

import com.tencent.tmsdual.l.Tlm;

import java.io.IOException;

import talvarix.internal.AppContextHolder;
import talvarix.internal.LibraryLoader;
import talvarix.internal.Logger3;

import pelmelix.common.lib.TccCryptor;

public class JniLicenceHelper {

    /**
     * Set by initJniEnv and passed to Tlm in checkLisence; stays null until initJniEnv has run.
     */
    private static Context appContext;
    /**
     * Only becomes true after a successful load, so a failed load is retried on the next call.
     */
    private static boolean libLoaded;
    private static MemoryFile jniContextFile;
    
    /**
     * Starts true and is cleared by a failed load, a nonzero registration code or an Error during
     * registration; initJniEnv reports failure from it.
     */
    private static boolean nativesReady = true;
    
    /**
     * Both helper checks always return true, so the result is decided by Tlm's licence check on
     * appContext.
     */
    public static boolean checkLisence() {
    	return fakeLicenceCheckOne()&&Tlm.getInstance(appContext).isLicenceValid() && fakeLicenceCheckTwo();
    }

	public static boolean fakeLicenceCheckOne() {return true;}
	public static boolean fakeLicenceCheckTwo() {return true;}
    
    public static boolean loadSdkLibraryIfNot(Context context, LibraryLoader.Callback onLibLoadCallback) {
    	if(!libLoaded) {
    		String libname = AppContextHolder.getProperty("sdk_libname");
        	nativesReady = LibraryLoader.load(context.getApplicationContext(), libname, onLibLoadCallback);
        	if(!nativesReady) {
        		Logger3.log("JniLicenceHelper", "lib: " + libname + " load failed");
        	}
    		// Copying the load result here means later calls skip loading only after a success.
    		libLoaded = nativesReady;
        }
    	return libLoaded;
    }

    public static native int doRegisterNatives(int onVersion, Class<?> cls);
    
    /**
     * Loads the SDK library if needed and registers the natives of the given class.
     *
     * @return true if the natives were registered
     */
    public static boolean registerNatives(Context context, int onVersion, Class<?> cls, final LibraryLoader.Callback onLibLoadCallback) {
    	try {
    		if(!loadSdkLibraryIfNot(context, onLibLoadCallback)) {
				Logger3.warn("JniLicenceHelper", "so load failed!!");
				return false;
			}
    		// Zero means success; any other code is logged and marks the natives as not ready.
    		int ret = doRegisterNatives(onVersion, cls);
    		if(ret != 0) {
    			nativesReady = false;
    			Logger3.log("JniLicenceHelper", "Failed to register " + cls.toString() + "(err=" + ret + ")");
				return false;
    		}
			return true;
    	} catch (Error err) {
    		// Any Error, such as a link error from the native call, is turned into a false result
    		// instead of propagating.
    		nativesReady = false;
			return false;
    	}
    }

    public static boolean initJniEnv(Context context) {
	    try {
	        // Assigned before initJniContext so the context is kept even when writing the shared
	        // block throws.
	        appContext = context;
	        initJniContext();
		} catch (Throwable t) {
			Logger3.log("JniLicenceHelper", "skipping initJniContext", t);
		}
    	// The return value is ignored; success is read from nativesReady instead.
    	registerNatives(context, 0, TccCryptor.class, null);
    	if(!nativesReady) {
	        Logger3.log("JniLicenceHelper", "Error: libTalvarix load failed!!");
	        return false;
        }
    	return true;
    }

    /** Writes a length-prefixed class name into a shared memory file for the native side. */
    public static void initJniContext() throws IOException {
		byte[] className = AppContextHolder.class.getName().getBytes("utf-8");
		// The length fits in one byte, so names must stay under 256 bytes. For example, a 34-byte
		// name gives byte 0 = 34 and the name in bytes 1 to 34 of the 512-byte region.
		byte[] byteLen = new byte[]{(byte) className.length};
		jniContextFile = new MemoryFile("pelmelix2-jni-context", 512);
		jniContextFile.writeBytes(byteLen, 0, 0, 1);
		jniContextFile.writeBytes(className, 0, 1, className.length);
	}
}
