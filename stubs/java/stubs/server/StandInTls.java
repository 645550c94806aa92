/*
 * Part of the stand-in for the game's servers, which are not available here (see GameServerStandIn).
 * Makes the self-signed certificate that the stand-in's HTTPS side presents, at run time with the
 * JDK's keytool, and a trust store holding only that certificate for the client JVM.
 */
package stubs.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class StandInTls {

    /** Host names the certificate is valid for: every host the hosts file points at the stand-in. */
    static final String[] HOSTS = {
            "game-server.example", "server.example", "log-server.example",
            "adsettings.example", "more-list.server.example", "www.google.com", "localhost" };

    private static final char[] PASSWORD = "standin".toCharArray();
    private static final String ALIAS = "standin";

    private StandInTls() {
    }

    /** Directory of the key store and trust store: -Dstandin.tls.dir, by default /tmp/game-server-standin. */
    static File dir() {
        return new File(System.getProperty("standin.tls.dir", "/tmp/game-server-standin"));
    }

    static File keyStoreFile() {
        return new File(dir(), "server.p12");
    }

    /** The file to give the client as -Djavax.net.ssl.trustStore (PKCS12, password "standin"). */
    static File trustStoreFile() {
        return new File(dir(), "truststore.p12");
    }

    /**
     * Makes the key pair and certificate once (kept for later runs so that a client started with
     * the trust store setting keeps trusting the server) and returns a TLS context serving it.
     */
    static synchronized SSLContext serverContext() throws Exception {
        File ks = keyStoreFile();
        File ts = trustStoreFile();
        if (!ks.isFile()) {
            dir().mkdirs();
            StringBuilder san = new StringBuilder("SAN=");
            for (int i = 0; i < HOSTS.length; i++) {
                san.append(i == 0 ? "" : ",").append("dns:").append(HOSTS[i]);
            }
            san.append(",ip:127.0.0.1");
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            Process p = new ProcessBuilder(List.of(keytool, "-genkeypair", "-alias", ALIAS,
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=game-server.example, O=Stand-in", "-ext", san.toString(),
                    "-storetype", "PKCS12", "-keystore", ks.getPath(),
                    "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD)))
                    .redirectErrorStream(true).start();
            byte[] out = p.getInputStream().readAllBytes();
            if (p.waitFor() != 0 || !ks.isFile()) {
                throw new IOException("keytool failed: " + new String(out));
            }
            ts.delete();
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            keyStore.load(in, PASSWORD);
        }
        if (!ts.isFile()) {
            Certificate cert = keyStore.getCertificate(ALIAS);
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry(ALIAS, cert);
            File tmp = new File(dir(), "truststore.p12.tmp");
            try (OutputStream out = new FileOutputStream(tmp)) {
                trust.store(out, PASSWORD);
            }
            tmp.renameTo(ts);
        }
        // The JVM's first TLS provider: under Robolectric that is Conscrypt, which breaks the JDK's
        // own one in the same JVM.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
