package com.solrivo.testsupport;

import android.content.Context;

import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.backend.BackendServer;
import com.solrivo.backend.BackendState;
import com.solrivo.backend.Tls;

import org.junit.rules.ExternalResource;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Runs the backend stand-in in this JVM on a free port for one test and points the app's HTTP at it
 * (http.proxyHost / http.proxyPort), and its HTTPS (https.proxyHost / https.proxyPort, trusting the
 * stand-in's certificate). Use: {@code @Rule public BackendRule backend = new BackendRule();}
 */
public class BackendRule extends ExternalResource {

    public static final long SEED_USER_SYS_ID = 1001L;
    public static final String SEED_USER_ID = "demo@solrivo.test";
    public static final String SEED_PASSWORD = "demo1234";

    private BackendServer server;
    private String oldHost;
    private String oldPort;
    private String oldTlsHost;
    private String oldTlsPort;
    private SSLSocketFactory oldSocketFactory;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        oldHost = System.getProperty("http.proxyHost");
        oldPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        oldTlsHost = System.getProperty("https.proxyHost");
        oldTlsPort = System.getProperty("https.proxyPort");
        oldSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tlsPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(Tls.clientContext().getSocketFactory());
    }

    @Override
    protected void after() {
        // The test's requests end and their replies are handled here, not in the next test; this also lets
        // ButterKnife's click debounce reset, which it does on the main looper.
        Await.settle();
        server.stop();
        restore("http.proxyHost", oldHost);
        restore("http.proxyPort", oldPort);
        restore("https.proxyHost", oldTlsHost);
        restore("https.proxyPort", oldTlsPort);
        HttpsURLConnection.setDefaultSSLSocketFactory(oldSocketFactory);
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    public BackendServer server() {
        return server;
    }

    public BackendState state() {
        return server.state();
    }

    public int port() {
        return server.port();
    }

    /** Stores a new session of the seed user in CommonSharedPreference (as sign-in does) and returns its AuthToken. */
    public String signIn(Context context) {
        String token = state().newSession(SEED_USER_SYS_ID);
        CommonSharedPreference preference = new CommonSharedPreference(context);
        preference.setUserSysId(SEED_USER_SYS_ID);
        preference.setAuthToken(token);
        preference.setSubjectSysId(state().user(SEED_USER_SYS_ID).subjSysId);
        return token;
    }
}
