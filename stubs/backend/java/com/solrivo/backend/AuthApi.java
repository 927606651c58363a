/*
 * A stand-in for the app's backend server, which can't be had here: sign-in and the user's device
 * settings (AuthenticateUser, UpdateUserFcmToken, UpdateAppStatus).
 */
package com.solrivo.backend;

import com.google.gson.JsonObject;

public final class AuthApi {

    private AuthApi() {
    }

    public static void register(Registry r) {
        r.addOpen("AuthenticateUser", AuthApi::authenticateUser);
        r.add("UpdateUserFcmToken", AuthApi::updateUserFcmToken);
        r.add("UpdateAppStatus", AuthApi::updateAppStatus);
    }

    /** Keys UserId, password. The reply's response is the user as UserDataVo reads it, with the session. */
    static JsonObject authenticateUser(Request r) {
        String userId = r.str("UserId");
        User user = userId == null ? null : r.state.userByLoginId(userId.trim());
        if (user == null || !user.password.equals(r.str("password"))) {
            return Endpoint.fail(-1, "Invalid user id or password");
        }
        String token = r.state.newSession(user.userSysId);
        JsonObject response = new JsonObject();
        response.addProperty("name", user.name);
        response.addProperty("avatar", user.avatar);
        response.addProperty("fcmToken", user.fcmToken);
        response.addProperty("androidRatingStatus", user.androidRatingStatus);
        response.addProperty("userSysId", user.userSysId);
        response.addProperty("acessToken", token);
        response.addProperty("UserSysId", user.userSysId);
        response.addProperty("AuthToken", token);
        response.addProperty("SubjSysId", user.subjSysId);
        return Endpoint.ok("Login successful", response);
    }

    /** Key FcmToken. */
    static JsonObject updateUserFcmToken(Request r) {
        r.user.fcmToken = r.str("FcmToken");
        return Endpoint.ok("Token updated", null);
    }

    /** Keys DeviceType, UpdateRatingStatus, Version. */
    static JsonObject updateAppStatus(Request r) {
        r.user.deviceType = r.str("DeviceType");
        r.user.updateRatingStatus = r.bool("UpdateRatingStatus");
        r.user.version = (int) r.num("Version");
        if (r.user.updateRatingStatus) {
            r.user.androidRatingStatus = true;
        }
        return Endpoint.ok("Status updated", null);
    }
}
