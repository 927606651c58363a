/*
 * A stand-in for the app's backend server, which can't be had here: its HTTPS side. The app posts its
 * credentials to https://backend.example/...; the JDK reaches the stand-in through the JVM settings
 * https.proxyHost=127.0.0.1 and https.proxyPort=<tunnel port>, which answer CONNECT by a tunnel to the
 * stand-in's HTTPS server. Its certificate, for backend.example, is made on this machine by the JDK's keytool.
 */
package com.solrivo.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class Tls {

    private static final char[] PASSWORD = "backend".toCharArray();
    private static KeyStore keyStore;
    private static File keyStoreFile;

    private Tls() {
    }

    /** The PKCS12 key store that holds the stand-in's key and certificate (a trust store for the app). */
    public static synchronized File keyStoreFile() throws IOException {
        if (keyStoreFile == null) {
            File file = File.createTempFile("backend-tls", ".p12");
            file.delete();
            file.deleteOnExit();
            try {
                int exit = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "backend", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "30",
                        "-dname", "CN=backend.example", "-ext", "SAN=dns:backend.example",
                        "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", new String(PASSWORD))
                        .inheritIO().start().waitFor();
                if (exit != 0) {
                    throw new IOException("keytool exited with " + exit);
                }
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(file)) {
                    store.load(in, PASSWORD);
                }
                keyStore = store;
            } catch (InterruptedException | GeneralSecurityException ex) {
                throw new IOException(ex);
            }
            keyStoreFile = file;
        }
        return keyStoreFile;
    }

    static SSLContext serverContext() throws IOException {
        try {
            keyStoreFile();
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException ex) {
            throw new IOException(ex);
        }
    }

    /** An SSLContext that trusts the stand-in's certificate: the app's side of the setting. */
    public static SSLContext clientContext() throws IOException {
        try {
            keyStoreFile();
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            trusted.setCertificateEntry("backend", keyStore.getCertificate("backend"));
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(trusted);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trust.getTrustManagers(), null);
            return context;
        } catch (GeneralSecurityException ex) {
            throw new IOException(ex);
        }
    }

    /** A proxy on 127.0.0.1 that answers each CONNECT with a tunnel to 127.0.0.1:target. */
    static ServerSocket tunnel(int target) throws IOException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread connection = new Thread(() -> connect(client, target), "backend-tunnel");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "backend-tunnel-accept");
        accept.setDaemon(true);
        accept.start();
        return socket;
    }

    private static void connect(Socket client, int target) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), target)) {
            InputStream in = c.getInputStream();
            // The CONNECT request's head ends with an empty line; it is read a byte at a time so that
            // nothing of the TLS stream behind it is taken.
            int last = 0;
            while (last != 0x0d0a0d0a) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                last = (last << 8) | b;
            }
            OutputStream out = c.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Thread up = new Thread(() -> copy(in, server), "backend-tunnel-up");
            up.setDaemon(true);
            up.start();
            copy(server.getInputStream(), c);
        } catch (IOException ignored) {
            // the app or the server closed the connection
        }
    }

    /** Copies until either side ends, then closes the receiving socket. */
    private static void copy(InputStream from, Socket to) {
        try (Socket closing = to) {
            byte[] chunk = new byte[8192];
            int n;
            while ((n = from.read(chunk)) != -1) {
                closing.getOutputStream().write(chunk, 0, n);
                closing.getOutputStream().flush();
            }
        } catch (IOException ignored) {
            // the other side closed the connection
        }
    }
}
