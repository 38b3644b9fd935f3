/*
 * Builds the OkHttp client behind the image-loading network fetcher, with fixed timeouts and a TLS
 * socket factory whose trust manager wraps the platform default. createFetcher calls
 * getOkHttpClient, which asks SSLSocketClient for the socket factory. That factory's context is
 * set up with one custom X509TrustManager. For server chains it first checks for a missing chain
 * or auth type, then logs and date-checks each certificate, and only then hands the chain to the
 * system trust manager for path validation.
 */
package com.tencent.qqlive.imagelib.okhttp;

import okhttp3.OkHttpClient;

import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Static-only holder; the private constructor keeps it from being instantiated.
 */
public final class OkHttpNetworkHelper {

    private OkHttpNetworkHelper() {
    }

    /**
     * Each call builds a fresh OkHttpClient and socket factory, so fetchers created by separate
     * calls share no connection pool or TLS context.
     */
    public static OkHttpNetworkFetcher createFetcher() {
        return new OkHttpNetworkFetcher(getOkHttpClient());
    }

    private static OkHttpClient getOkHttpClient() {
        // Connect waits up to 10 seconds; reads and writes each allow 20 seconds of inactivity
        // before the call fails.
        return new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .writeTimeout(20000L, TimeUnit.MILLISECONDS)
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                .build();
    }

    static class SSLSocketClient {
        private static final String TAG = "SSLSocketClient";

        static SSLSocketFactory getSSLSocketFactory() {
            try {
                // Any failure from getInstance, init or the trust manager lookup is caught below,
                // so the client build fails instead of returning a factory with no usable context.
                SSLContext sslContext = SSLContext.getInstance("SSL");
                // The key-manager argument is null, and only the single wrapping trust manager
                // returned by getTrustManager is installed.
                sslContext.init(null, getTrustManager(), new SecureRandom());
                return sslContext.getSocketFactory();
            }
            catch (Exception e) {
                // Rethrows unchecked so getOkHttpClient and createFetcher need no throws clause; a
                // missing default trust manager surfaces here as a RuntimeException.
                throw new RuntimeException(e);
            }
        }

        // Platform trust manager backed by the system CA store.
        private static X509TrustManager getDefaultTrustManager() throws GeneralSecurityException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust material.
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager in the factory's order; later ones are ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("No default X509TrustManager");
        }

        private static TrustManager[] getTrustManager() throws GeneralSecurityException {
            // Looked up once and captured by the anonymous class; getAcceptedIssuers and the final
            // chain check both use this same instance.
            final X509TrustManager defaultTrustManager = getDefaultTrustManager();
            return new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] certificates, String authType) {
                    if (certificates != null && certificates.length > 0) {
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        sb.append("checkClientTrusted: ").append(authType);
                        StringOptimizer.recycleStringBuilder(sb);
                        Log.d("", sb.toString());
                    }
                }

                @Override
                public void checkServerTrusted(X509Certificate[] certificates, String authType)
                        throws CertificateException {
                    Exception e = null;
                    // A null or empty chain is rejected before any logging or validity check runs.
                    if (certificates == null || certificates.length == 0) {
                        e = new CertificateException("Certificate chain is invalid.");
                    }
                    else if (authType == null || authType.length() == 0) {
                        // A null or empty auth type is rejected too, since the delegated check
                        // below needs it.
                        e = new CertificateException("Authentication type is invalid.");
                    }
                    else {
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        // For a two-certificate chain this logs "Chain includes 2 certificates."
                        // and then two detail blocks, one per loop pass.
                        sb.append("Chain includes ").append(certificates.length).append(" certificates.");
                        StringOptimizer.recycleStringBuilder(sb);
                        Log.d(SSLSocketClient.TAG, sb.toString());
                        try {
                            for (X509Certificate certificate : certificates) {
                                Log.d(SSLSocketClient.TAG, "Server Certificate Details:");
                                Log.d(SSLSocketClient.TAG, "---------------------------");
                                StringBuilder sb2 = StringOptimizer.obtainStringBuilder();
                                sb2.append("IssuerDN: ").append(certificate.getIssuerDN().toString());
                                StringOptimizer.recycleStringBuilder(sb2);
                                Log.d(SSLSocketClient.TAG, sb2.toString());
                                StringBuilder sb3 = StringOptimizer.obtainStringBuilder();
                                sb3.append("SubjectDN: ").append(certificate.getSubjectDN().toString());
                                StringOptimizer.recycleStringBuilder(sb3);
                                Log.d(SSLSocketClient.TAG, sb3.toString());
                                StringBuilder sb4 = StringOptimizer.obtainStringBuilder();
                                sb4.append("Serial Number: ").append(certificate.getSerialNumber());
                                StringOptimizer.recycleStringBuilder(sb4);
                                Log.d(SSLSocketClient.TAG, sb4.toString());
                                StringBuilder sb5 = StringOptimizer.obtainStringBuilder();
                                sb5.append("Version: ").append(certificate.getVersion());
                                StringOptimizer.recycleStringBuilder(sb5);
                                Log.d(SSLSocketClient.TAG, sb5.toString());
                                StringBuilder sb6 = StringOptimizer.obtainStringBuilder();
                                sb6.append("Not before: ").append(certificate.getNotBefore().toString());
                                StringOptimizer.recycleStringBuilder(sb6);
                                Log.d(SSLSocketClient.TAG, sb6.toString());
                                StringBuilder sb7 = StringOptimizer.obtainStringBuilder();
                                sb7.append("Not after: ").append(certificate.getNotAfter().toString());
                                StringOptimizer.recycleStringBuilder(sb7);
                                Log.d(SSLSocketClient.TAG, sb7.toString());
                                Log.d(SSLSocketClient.TAG, "---------------------------");
                                // Throws on the first certificate outside its validity window,
                                // which stops the loop and skips the system trust check. If the
                                // second of two certificates has expired, only two detail blocks
                                // are logged before a CertificateExpiredException reaches the
                                // handler below.
                                certificate.checkValidity();
                            }
                            // Verify the chain against the system trust store.
                            defaultTrustManager.checkServerTrusted(certificates, authType);
                        }
                        catch (CertificateNotYetValidException e2) {
                            // The specific and general catches all just store the exception, so
                            // every failure, including unchecked ones from the logging calls, goes
                            // to the single reporting step below.
                            e = e2;
                        }
                        catch (CertificateExpiredException e3) {
                            e = e3;
                        }
                        catch (Exception e4) {
                            e = e4;
                        }
                    }
                    // Failures that are already CertificateExceptions, including the expiry and
                    // not-yet-valid subclasses, are rethrown unchanged. Any other exception is
                    // wrapped so the method keeps its declared exception type.
                    if (e != null) {
                        Log.e(SSLSocketClient.TAG, "Certificate error", e);
                        throw e instanceof CertificateException ? (CertificateException) e : new CertificateException(e);
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    // Reports the system store's issuers, so the issuer list matches the trust
                    // manager that makes the final decision.
                    return defaultTrustManager.getAcceptedIssuers();
                }
            }};
        }
    }
}
