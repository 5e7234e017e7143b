// Part of the stand-in for the app's server (see StubServer): the accounts, in memory. A login
// answers the user, a new token, the server's config (stubs/server/data/config.json) and the
// features the user has bought.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AccountStore {

    private final JsonObject config;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Set<String>> features = new HashMap<>();

    AccountStore(JsonObject config) {
        this.config = config;
    }

    synchronized JsonObject register(String userName, String password) {
        if (userName.isEmpty() || password.isEmpty()) {
            return StubServer.fail("用户名和密码不能为空");
        }
        if (passwords.containsKey(userName)) {
            return StubServer.fail("用户名已存在");
        }
        passwords.put(userName, password);
        features.put(userName, new LinkedHashSet<>());
        return StubServer.ok(null);
    }

    synchronized JsonObject login(String userName, String password) {
        if (!passwords.containsKey(userName)) {
            return StubServer.fail("用户不存在");
        }
        if (!passwords.get(userName).equals(password)) {
            return StubServer.fail("密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, userName);
        JsonObject data = new JsonObject();
        data.addProperty("userName", userName);
        data.addProperty("token", token);
        data.add("config", config);
        data.add("userFeatures", featureArray(userName));
        return StubServer.ok(data);
    }

    synchronized JsonObject deleteSelf(String token, String password) {
        String userName = userOf(token);
        if (userName == null) {
            return StubServer.fail("请先登录");
        }
        if (!passwords.get(userName).equals(password)) {
            return StubServer.fail("密码错误");
        }
        passwords.remove(userName);
        features.remove(userName);
        tokens.values().removeIf(userName::equals);
        return StubServer.ok(null);
    }

    synchronized JsonObject features(String token) {
        String userName = userOf(token);
        return userName == null ? StubServer.fail("请先登录") : StubServer.ok(featureArray(userName));
    }

    /**
     * The user of a token, or null when the token is unknown (or its user was deleted).
     */
    synchronized String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /**
     * The features the user has bought (the set itself), or null for an unknown user.
     */
    public synchronized Set<String> featuresOf(String userName) {
        return features.get(userName);
    }

    private JsonArray featureArray(String userName) {
        JsonArray array = new JsonArray();
        features.get(userName).forEach(array::add);
        return array;
    }
}
