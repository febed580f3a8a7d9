package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.ServerAddress;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.ReturnVerifyInfo;
import com.weltalia.ralvonex.model.User;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import localbackend.Backend;

/** The backend stand-in through the app's own http layer, as the screens call it. */
public class BackendHttpTest extends AppTest {

    private final AgResponse<?>[] answer = new AgResponse<?>[1];

    @Test
    public void registerThenLogIn() throws Exception {
        AgResponse<ReturnVerifyInfo> code = post("/aapi/getcode", params("mobile", "13900000001", "token", "token"), ReturnVerifyInfo.class);
        assertEquals("1", code.status);
        assertEquals("1", post("/aapi/checkcode", params("mobile", "13900000001", "code", Backend.lastCode("13900000001"),
                "ocode", code.data.ocode, "otime", code.data.otime)).status);
        AgResponse<User> reg = get("/aapi/reg", params("mobile", "13900000001", "pwd", "pw1234", "role", "3"), User.class);
        assertEquals("1", reg.status);
        AgResponse<User> login = post("/aapi/login", params("username", "13900000001", "pwd", "pw1234"), User.class);
        assertEquals(reg.data.uid, login.data.uid);
        assertEquals("3", login.data.role);
        assertNotNull(login.data.token);
    }

    @Test
    public void pagedListEndsWithStatusTwo() throws Exception {
        for (int i = 1; i <= 3; i++) {
            signIn("1390000000" + i, "3");
        }
        AgResponse<Group<User>> first = get("/aapi/syslist", params("page", "1", "num", "2"), Group.class, User.class);
        assertEquals("2", first.pages);
        assertEquals(2, first.data.size());
        assertEquals(1, this.<Group<User>>get("/aapi/syslist", params("page", "2", "num", "2"), Group.class, User.class).data.size());
        assertEquals("2", get("/aapi/syslist", params("page", "3", "num", "2"), Group.class, User.class).status);
    }

    @Test
    public void failureCarriesItsMessage() throws Exception {
        AgResponse<User> login = post("/aapi/login", params("username", "13900000009", "pwd", "x"), User.class);
        assertEquals("0", login.status);
        assertEquals("该手机号未注册", login.msg);
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private <T> AgResponse<T> post(String path, Map<String, String> params, Class<?>... data) throws Exception {
        answer[0] = null;
        AgHttp.getInstance(app()).requestIfCached(AgResponse.class, ServerAddress.url(path), null, params, listener(), errors(), data);
        return await();
    }

    private <T> AgResponse<T> get(String path, Map<String, String> params, Class<?>... data) throws Exception {
        answer[0] = null;
        AgHttp.getInstance(app()).requestNetwork(AgResponse.class, ServerAddress.url(path), null, params, listener(), errors(), data);
        return await();
    }

    @SuppressWarnings("unchecked")
    private <T> AgResponse<T> await() throws Exception {
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return answer[0] != null;
            }
        }));
        return (AgResponse<T>) answer[0];
    }

    private Response.Listener<AgResponse> listener() {
        return new Response.Listener<AgResponse>() {
            public void onResponse(AgResponse response) {
                answer[0] = response;
            }
        };
    }

    private Response.ErrorListener errors() {
        return new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                throw new AssertionError(error);
            }
        };
    }
}
