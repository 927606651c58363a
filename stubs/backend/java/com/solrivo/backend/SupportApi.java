/*
 * A stand-in for the app's backend server, which can't be had here: a user's question sent from the
 * contact screen (CreateFaq).
 */
package com.solrivo.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class SupportApi {

    private SupportApi() {
    }

    public static void register(Registry r) {
        r.add("CreateFaq", SupportApi::createFaq);
    }

    /** The questions a user has sent, oldest first. */
    public static List<String> questions(User user) {
        return user.area("support.questions", ArrayList::new);
    }

    /** Key Ques: the question text. */
    static JsonObject createFaq(Request r) {
        questions(r.user).add(r.str("Ques"));
        return Endpoint.ok("Your question has been sent.", null);
    }
}
