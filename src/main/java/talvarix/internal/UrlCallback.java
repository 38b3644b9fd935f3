/*
 * Callback that ActivationInterface and ApplyInterface pass to WebViewBridge to receive loaded
 * URLs.
 */
package talvarix.internal;

public interface UrlCallback {

    public abstract void onUrlLoaded(String s);
}
