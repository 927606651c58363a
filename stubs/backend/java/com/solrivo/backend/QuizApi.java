/*
 * A stand-in for the app's backend server, which can't be had here: the daily quiz (the current quiz
 * and earlier ones, their views, likes and answers given as comments, and likes on comments).
 */
package com.solrivo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QuizApi {

    /** Comments and earlier quizzes come 20 a page. */
    static final int PAGE = 20;
    /** The newest comments sent with the quiz itself. */
    static final int INLINE_COMMENTS = 5;

    private QuizApi() {
    }

    public static void register(Registry r) {
        r.add("GetDynamicPanelQuiz", QuizApi::getQuiz);
        r.add("UpdatePanelQuizView", QuizApi::updateView);
        r.add("NewQuizComment", QuizApi::newComment);
        r.add("UpdateQuizAcolo", QuizApi::updateQuizLike);
        r.add("GetCommentsOnQuiz", QuizApi::getComments);
        r.add("UpdateQuizCommentAcolo", QuizApi::updateCommentLike);
        r.add("GetQuizCommentAcolo", QuizApi::getCommentLikes);
        r.add("GetDynamicPanelQuizHistory", QuizApi::getHistory);
    }

    /** One quiz as the server keeps it; newest first in {@link Quizzes#quizzes}. */
    public static final class Quiz {
        public JsonObject content;
        public int quizSysId;
        public int viewCount;
        public final Set<Long> likedBy = new LinkedHashSet<>();
        /** Oldest first. */
        public final List<Comment> comments = new ArrayList<>();
    }

    public static final class Comment {
        public long commentSysId;
        public long userSysId;
        public String comment;
        public final Set<Long> likedBy = new LinkedHashSet<>();
    }

    public static final class Quizzes {
        public final List<Quiz> quizzes = new ArrayList<>();
        /** Names of the other (seed) users who comment and like. */
        public final Map<Long, String> people = new HashMap<>();
        long nextCommentSysId = 5001;
    }

    /** The server-wide quiz state, loaded from quizzes.json on first use. */
    public static Quizzes quizzes(BackendState state) {
        return state.area("quiz", QuizApi::load);
    }

    private static Quizzes load() {
        JsonObject seed = BackendState.seed("quizzes.json").getAsJsonObject();
        Quizzes q = new Quizzes();
        for (JsonElement e : seed.getAsJsonArray("people")) {
            q.people.put(e.getAsJsonObject().get("userSysId").getAsLong(), e.getAsJsonObject().get("userName").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("quizzes")) {
            JsonObject o = e.getAsJsonObject();
            Quiz quiz = new Quiz();
            quiz.quizSysId = o.remove("quizSysId").getAsInt();
            quiz.viewCount = o.remove("viewCount").getAsInt();
            ids(o.remove("likedBy"), quiz.likedBy);
            for (JsonElement c : o.remove("comments").getAsJsonArray()) {
                JsonObject co = c.getAsJsonObject();
                Comment comment = new Comment();
                comment.commentSysId = q.nextCommentSysId++;
                comment.userSysId = co.get("userSysId").getAsLong();
                comment.comment = co.get("comment").getAsString();
                ids(co.get("likedBy"), comment.likedBy);
                quiz.comments.add(comment);
            }
            quiz.content = o;
            q.quizzes.add(quiz);
        }
        return q;
    }

    private static void ids(JsonElement array, Set<Long> into) {
        if (array != null) {
            for (JsonElement id : array.getAsJsonArray()) {
                into.add(id.getAsLong());
            }
        }
    }

    /** The quiz asked for by QuizSysId, the current (newest) one for 0; null if there is none. */
    static Quiz find(Request r) {
        List<Quiz> all = quizzes(r.state).quizzes;
        long id = r.num("QuizSysId");
        for (Quiz quiz : all) {
            if (id == 0 || quiz.quizSysId == id) {
                return quiz;
            }
        }
        return null;
    }

    static String name(Request r, long userSysId) {
        User user = r.state.user(userSysId);
        return user != null ? user.name : quizzes(r.state).people.get(userSysId);
    }

    /** The quiz as CurrentQuizVo reads it, for this user; with its newest comments when asked. */
    static JsonObject quizJson(Request r, Quiz quiz, boolean withComments) {
        JsonObject o = quiz.content.deepCopy();
        o.addProperty("quizSysId", quiz.quizSysId);
        o.addProperty("viewCount", quiz.viewCount);
        o.addProperty("likeCount", quiz.likedBy.size());
        o.addProperty("isUserLikedQuiz", quiz.likedBy.contains(r.user.userSysId));
        o.addProperty("commentCount", quiz.comments.size());
        if (withComments) {
            o.add("quizComments", commentPage(r, quiz, 0, INLINE_COMMENTS));
        }
        return o;
    }

    /** A comment as UserQuizCommentVo reads it, for this user. */
    static JsonObject commentJson(Request r, Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("commentSysId", c.commentSysId);
        o.addProperty("userSysId", c.userSysId);
        o.addProperty("userName", name(r, c.userSysId));
        o.addProperty("comment", c.comment);
        o.addProperty("likeCount", c.likedBy.size());
        o.addProperty("isUserLikedComment", c.likedBy.contains(r.user.userSysId));
        return o;
    }

    /** Up to {@code size} comments, newest first, older than commentSysId {@code before} (0: from the newest). */
    static JsonArray commentPage(Request r, Quiz quiz, long before, int size) {
        JsonArray page = new JsonArray();
        for (int i = quiz.comments.size() - 1; i >= 0 && page.size() < size; i--) {
            Comment c = quiz.comments.get(i);
            if (before == 0 || c.commentSysId < before) {
                page.add(commentJson(r, c));
            }
        }
        return page;
    }

    static Comment findComment(Request r) {
        long id = r.num("CommentSysId");
        for (Quiz quiz : quizzes(r.state).quizzes) {
            for (Comment c : quiz.comments) {
                if (c.commentSysId == id) {
                    return c;
                }
            }
        }
        return null;
    }

    static void toggle(Set<Long> likedBy, long userSysId) {
        if (!likedBy.remove(userSysId)) {
            likedBy.add(userSysId);
        }
    }

    /** Key QuizSysId (0: the current quiz). */
    static JsonObject getQuiz(Request r) {
        Quiz quiz = find(r);
        return quiz == null ? Endpoint.fail(-1, "No quiz found") : Endpoint.ok(quizJson(r, quiz, true));
    }

    /** Key QuizSysId: counts one view. */
    static JsonObject updateView(Request r) {
        Quiz quiz = find(r);
        if (quiz == null) {
            return Endpoint.fail(-1, "No quiz found");
        }
        quiz.viewCount++;
        return Endpoint.ok("View counted", null);
    }

    /** Keys QuizSysId, comment: the user's answer, stored as a comment. */
    static JsonObject newComment(Request r) {
        Quiz quiz = find(r);
        if (quiz == null) {
            return Endpoint.fail(-1, "No quiz found");
        }
        Comment c = new Comment();
        c.commentSysId = quizzes(r.state).nextCommentSysId++;
        c.userSysId = r.user.userSysId;
        c.comment = r.str("comment");
        quiz.comments.add(c);
        return Endpoint.ok("Answer saved", commentJson(r, c));
    }

    /** Key QuizSysId: toggles the user's like; replies with the quiz's flag and count. */
    static JsonObject updateQuizLike(Request r) {
        Quiz quiz = find(r);
        if (quiz == null) {
            return Endpoint.fail(-1, "No quiz found");
        }
        toggle(quiz.likedBy, r.user.userSysId);
        return Endpoint.ok(quizJson(r, quiz, false));
    }

    /** Keys QuizSysId, CommentSysId (the cursor: 0 for the first page, then the last one received). */
    static JsonObject getComments(Request r) {
        Quiz quiz = find(r);
        if (quiz == null) {
            return Endpoint.fail(-1, "No quiz found");
        }
        JsonArray page = commentPage(r, quiz, r.num("CommentSysId"), PAGE);
        JsonObject o = new JsonObject();
        o.addProperty("commentSysId", page.size() > 0
                ? page.get(page.size() - 1).getAsJsonObject().get("commentSysId").getAsLong() : r.num("CommentSysId"));
        o.addProperty("totalComment", quiz.comments.size());
        o.addProperty("commentCount", page.size());
        o.add("comment", page);
        return Endpoint.ok(o);
    }

    /** Key CommentSysId: toggles the user's like on the comment; replies with the comment. */
    static JsonObject updateCommentLike(Request r) {
        Comment c = findComment(r);
        if (c == null) {
            return Endpoint.fail(-1, "No comment found");
        }
        toggle(c.likedBy, r.user.userSysId);
        return Endpoint.ok(commentJson(r, c));
    }

    /** Key CommentSysId: who liked the comment, as UserFeedAcoloVo reads them. */
    static JsonObject getCommentLikes(Request r) {
        Comment c = findComment(r);
        if (c == null) {
            return Endpoint.fail(-1, "No comment found");
        }
        JsonArray list = new JsonArray();
        for (long id : c.likedBy) {
            JsonObject o = new JsonObject();
            o.addProperty("userSysId", id);
            o.addProperty("userName", name(r, id));
            list.add(o);
        }
        return Endpoint.ok(list);
    }

    /** Key QuizSysId (the cursor: 0 for the first page, then the last one received): the quizzes, newest first. */
    static JsonObject getHistory(Request r) {
        List<Quiz> all = quizzes(r.state).quizzes;
        long before = r.num("QuizSysId");
        JsonArray page = new JsonArray();
        int last = (int) before;
        for (Quiz quiz : all) {
            if ((before == 0 || quiz.quizSysId < before) && page.size() < PAGE) {
                JsonObject o = new JsonObject();
                o.addProperty("quizSysId", quiz.quizSysId);
                page.add(o);
                last = quiz.quizSysId;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("quizSysId", last);
        o.addProperty("totalQuiz", all.size());
        o.addProperty("quizCount", page.size());
        o.add("quiz", page);
        return Endpoint.ok(o);
    }
}
