/*
 * Drives NetworkEngine's login and FCM-token calls against the server that BackendRule runs, and
 * reads the outcome from an Await.Reply passed in as the callback. Each test builds a fresh
 * NetworkEngine on the Robolectric application context. The token call depends on the user id and
 * auth token held in CommonSharedPreference, which a test sets directly or through backend.signIn.
 * Assertions cover the reply's ReturnCode and body, the request code echoed back, and the server's
 * own state afterwards.
 */
package com.solrivo.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.database.UserDataVo;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** NetworkEngine and AsyncRequest against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkEngineAuthTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signInWithTheSeedPasswordReturnsTheUser() throws Exception {
        Await.Reply reply = new Await.Reply();
        // Request code 7 is only a tag, and the reply must carry the same value back, which ties a
        // callback to its call.
        new NetworkEngine(context).callLoginApi(reply, 7, BackendRule.SEED_USER_ID, BackendRule.SEED_PASSWORD, false);

        JSONObject json = reply.json();
        assertEquals(7, reply.requestCode);
        assertEquals(0, json.getInt("ReturnCode"));
        JSONObject user = json.getJSONObject("response");
        assertEquals(BackendRule.SEED_USER_SYS_ID, user.getLong("UserSysId"));
        assertEquals("Demo Learner", user.getString("name"));
        String token = user.getString("AuthToken");
        // A non-null session proves the returned token is one the server recorded for this very
        // user.
        assertNotNull(backend.state().session(token, BackendRule.SEED_USER_SYS_ID));
        // Parsing the same JSON with Gson checks that UserDataVo maps UserSysId and AuthToken onto
        // its getters, including the getAcessToken spelling.
        UserDataVo vo = new Gson().fromJson(user.toString(), UserDataVo.class);
        assertEquals(BackendRule.SEED_USER_SYS_ID, vo.getUserSysId());
        assertEquals(token, vo.getAcessToken());
    }

    @Test
    public void signInWithAWrongPasswordIsRefused() throws Exception {
        Await.Reply reply = new Await.Reply();
        new NetworkEngine(context).callLoginApi(reply, 7, BackendRule.SEED_USER_ID, "wrong-password", false);

        JSONObject json = reply.json();
        // A wrong password still gets a normal reply, with ReturnCode -1, a message and a null
        // response, not a timeout.
        assertEquals(-1, json.getInt("ReturnCode"));
        assertEquals("Invalid user id or password", json.getString("Msg"));
        assertTrue(json.isNull("response"));
    }

    @Test
    public void aCallWithAWrongAuthTokenGetsReturnCodeMinus6() throws Exception {
        CommonSharedPreference preference = new CommonSharedPreference(context);
        // A real user id paired with a token the server never issued, so the next call goes out
        // with a bad session.
        preference.setUserSysId(BackendRule.SEED_USER_SYS_ID);
        preference.setAuthToken("not-a-session");
        Await.Reply reply = new Await.Reply();
        new NetworkEngine(context).updateUserFcmToken(reply, 8, false, "token-1");

        assertEquals(-6, reply.json().getInt("ReturnCode"));
        // The refused call must leave the server's stored token untouched, so it is still null.
        assertNull(backend.state().user(BackendRule.SEED_USER_SYS_ID).fcmToken);

        // After a real sign-in the same call succeeds, so only the stored token decided the -6.
        backend.signIn(context);
        Await.Reply signedIn = new Await.Reply();
        new NetworkEngine(context).updateUserFcmToken(signedIn, 8, false, "token-1");
        assertEquals(0, signedIn.json().getInt("ReturnCode"));
        assertEquals("token-1", backend.state().user(BackendRule.SEED_USER_SYS_ID).fcmToken);
    }

    @Test
    public void noServerEndsInOnConnectionTimeout() {
        // With the server stopped no reply can arrive, and the engine must report through its
        // timeout path instead.
        backend.server().stop();
        Await.Reply reply = new Await.Reply();
        new NetworkEngine(context).callLoginApi(reply, 9, BackendRule.SEED_USER_ID, BackendRule.SEED_PASSWORD, false);

        // Waits directly, since this case expects no response body to parse.
        reply.await();
        assertEquals(9, reply.requestCode);
        // A null response together with a set timeout message tells the timeout path apart from a
        // reply, and request code 9 still comes back.
        assertNull(reply.response);
        assertNotNull(reply.timeoutMessage);
    }
}
