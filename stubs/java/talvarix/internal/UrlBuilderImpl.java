package talvarix.internal;

/** Stand-in (king-card SDK, not served): see UrlBuilder. */
public final class UrlBuilderImpl implements UrlBuilder {
    private static final UrlBuilderImpl instance = new UrlBuilderImpl();
    boolean enabled;

    public static UrlBuilderImpl getInstance() {
        return instance;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
