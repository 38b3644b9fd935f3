package talvarix.internal;

/** Stand-in (king-card SDK, not served): the SDK's page-address service, on once the service's extended stage ran. */
public interface UrlBuilder {
    void setEnabled(boolean enabled);
}
