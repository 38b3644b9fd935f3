/*
 * On API 16 to 18 it mixes a seed and 1024 bytes of /dev/urandom into the platform OpenSSL
 * generator through reflection; on API 18 and below it puts first a provider whose SHA1PRNG reads
 * /dev/urandom, then checks that both new SecureRandom() and getInstance("SHA1PRNG") resolve to
 * it. A failed step throws SecurityException. Engine instances share static /dev/urandom streams
 * guarded by one lock.
 */
package com.tencent.base.util;

import android.os.Build;

import com.tencent.base.log.Tracer;
import com.tencent.caster.lib.StringOptimizer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.security.Security;

/**
 * Seeds the OpenSSL PRNG and installs a /dev/urandom backed SHA1PRNG provider on API 18 and below.
 */
public final class SecureRandomSeeder {
    /**
     * Built once at class init from the build fingerprint and serial, and appended to every seed.
     */
    private static final byte[] deviceSalt = buildDeviceSalt();

    private SecureRandomSeeder() {
    }

    public static void fixSecureRandom() {
        // Runs first; a SecurityException here stops the provider from being installed.
        seedOpenSslPrng();
        installLinuxPrngProvider();
    }

    private static void seedOpenSslPrng() {
        // Only API 16 to 18 inclusive; other versions skip this step.
        if (Build.VERSION.SDK_INT < 16 || Build.VERSION.SDK_INT > 18) {
            return;
        }

        try {
            // Looked up by reflection at run time, so a missing class or method ends in the catch
            // below as a SecurityException.
            Class.forName("org.apache.harmony.xnet.provider.jsse.NativeCrypto").getMethod("RAND_seed", new Class[]{byte[].class}).invoke(null, new Object[]{buildSeed()});
            int bytesRead = ((Integer) Class.forName("org.apache.harmony.xnet.provider.jsse.NativeCrypto").getMethod("RAND_load_file", new Class[]{String.class, Long.TYPE}).invoke(null, new Object[]{"/dev/urandom", Integer.valueOf(1024)})).intValue();
            // A short read of the requested 1024 bytes counts as failure.
            if (bytesRead != 1024) {
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append("Unexpected number of bytes read from Linux PRNG: ").append(bytesRead);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                throw new IOException(obtainStringBuilder.toString());
            }
        } catch (Exception e) {
            throw new SecurityException("Failed to seed OpenSSL PRNG", e);
        }
    }

    private static void installLinuxPrngProvider() {
        if (Build.VERSION.SDK_INT > 18) {
            return;
        }

        Provider[] providers = Security.getProviders("SecureRandom.SHA1PRNG");
        // Inserts only when this provider is not already first for SHA1PRNG, so a repeated call
        // skips the insert; position 1 is highest priority.
        if (providers == null || providers.length < 1 || !LinuxPrngProvider.class.equals(providers[0].getClass())) {
            Security.insertProviderAt(new LinuxPrngProvider(), 1);
        }
        // Both the default constructor and getInstance must now resolve to this provider, or the
        // fix is treated as failed.
        SecureRandom random = new SecureRandom();
        if (!LinuxPrngProvider.class.equals(random.getProvider().getClass())) {
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("new SecureRandom() backed by wrong Provider: ").append(random.getProvider().getClass());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            throw new SecurityException(obtainStringBuilder.toString());
        }
        SecureRandom sha1Prng;
        try {
            sha1Prng = SecureRandom.getInstance("SHA1PRNG");
        } catch (NoSuchAlgorithmException e) {
            throw new SecurityException("SHA1PRNG not available", e);
        }
        if (!LinuxPrngProvider.class.equals(sha1Prng.getProvider().getClass())) {
            StringBuilder obtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder2.append("SecureRandom.g(\"SHA1PRNG\") backed by wrong Provider: ").append(sha1Prng.getProvider().getClass());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder2);
            throw new SecurityException(obtainStringBuilder2.toString());
        }
    }

    /**
     * Seed layout: 8 bytes of wall time, 8 of nanoTime, 4 of pid, 4 of uid, then the device salt;
     * a 40-byte salt gives 64 bytes.
     */
    private static byte[] buildSeed() {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buf);
            out.writeLong(System.currentTimeMillis());
            out.writeLong(System.nanoTime());
            out.writeInt(android.os.Process.myPid());
            out.writeInt(android.os.Process.myUid());
            out.write(deviceSalt);
            out.close();
            return buf.toByteArray();
        } catch (IOException e) {
            throw new SecurityException("Failed to generate seed", e);
        }
    }

    private static String readSerial() {
        try {
            // Read by reflection, yielding null on any failure such as the field being absent.
            return (String) Build.class.getField("SERIAL").get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] buildDeviceSalt() {
        StringBuilder deviceSeed = new StringBuilder();

        String fingerPrint = Build.FINGERPRINT;
        if (fingerPrint != null) {
            deviceSeed.append(fingerPrint);
        }

        String serial = readSerial();
        if (serial != null) {
            deviceSeed.append(serial);
        }

        try {
            return deviceSeed.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires UTF-8 support, so this branch is not expected to run.
            throw new RuntimeException("UTF-8 encoding not supported");
        }
    }

    /**
     * Despite the SHA1PRNG name, output comes straight from /dev/urandom; setSeed writes the seed
     * into /dev/urandom to mix it rather than replacing any state.
     */
    public static class SeededRandomSpi extends SecureRandomSpi {
        private static final File urandomFile = new File("/dev/urandom");
        /**
         * Opened lazily under streamLock, shared by all instances and kept open.
         */
        private static DataInputStream urandomIn;
        private static OutputStream urandomOut;
        private static final Object streamLock = new Object();
        /**
         * Per instance; the first nextBytes without a prior setSeed mixes in buildSeed first.
         */
        private boolean seeded;

        @Override
        protected void engineSetSeed(byte[] seed) {
            OutputStream urandom;
            try {
                synchronized (streamLock) {
                    urandom = getUrandomOutput();
                }
                urandom.write(seed);
                urandom.flush();
            } catch (IOException e) {
                // A failed mix is only logged, and the finally still marks the instance seeded, so
                // it is not retried.
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append("Failed to mix seed into ").append(urandomFile);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                Tracer.warn(SecureRandomSeeder.class.getSimpleName(), obtainStringBuilder.toString());
            } finally {
                this.seeded = true;
            }
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            if (!this.seeded) {
                engineSetSeed(SecureRandomSeeder.buildSeed());
            }
            try {
                DataInputStream urandom;
                synchronized (streamLock) {
                    urandom = getUrandomInput();
                }
                // Locking the shared stream keeps concurrent readFully calls from interleaving;
                // readFully fills the whole array or throws.
                synchronized (urandom) {
                    urandom.readFully(bytes);
                }
            } catch (IOException e) {
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append("Failed to read from ").append(urandomFile);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                // Unlike a failed seed write, a failed read is fatal.
                throw new SecurityException(obtainStringBuilder.toString(), e);
            }
        }

        @Override
        protected byte[] engineGenerateSeed(int size) {
            // Just size bytes of /dev/urandom; size must not be negative, and 0 gives an empty
            // array.
            byte[] seed = new byte[size];
            engineNextBytes(seed);
            return seed;
        }

        private DataInputStream getUrandomInput() {
            synchronized (streamLock) {
                if (urandomIn == null) {
                    try {
                        // Open failure becomes an unchecked SecurityException here, while the
                        // output opener throws IOException for engineSetSeed to log.
                        urandomIn = new DataInputStream(new FileInputStream(urandomFile));
                    } catch (IOException ex) {
                        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                        obtainStringBuilder.append("Failed to open ").append(urandomFile).append(" for reading");
                        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                        throw new SecurityException(obtainStringBuilder.toString(), ex);
                    }
                }
                return urandomIn;
            }
        }

        private OutputStream getUrandomOutput() throws IOException {
            synchronized (streamLock) {
                if (urandomOut == null) {
                    urandomOut = new FileOutputStream(urandomFile);
                }
                return urandomOut;
            }
        }
    }

    private static class LinuxPrngProvider extends Provider {
        public LinuxPrngProvider() {
            super("LinuxPRNG", 1.0, "A Linux-specific random number provider that uses /dev/urandom");
            // The engine is created from this class name, so renaming or moving SeededRandomSpi
            // breaks SHA1PRNG lookup.
            put("SecureRandom.SHA1PRNG", SeededRandomSpi.class.getName());
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }
}
