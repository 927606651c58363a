/*
 * A stand-in for the app's backend server, which can't be had here: chapters and their FAQ /
 * interview questions (GetChapters, GetChapterInterviewQues, UpdateInterviewQuesStatus).
 */
package com.solrivo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ChapterApi {

    /** Questions in one page of GetChapterInterviewQues. */
    static final int FAQ_PAGE = 20;

    private ChapterApi() {
    }

    public static void register(Registry r) {
        r.add("GetChapters", ChapterApi::getChapters);
        r.add("GetChapterInterviewQues", ChapterApi::getChapterInterviewQues);
        r.add("UpdateInterviewQuesStatus", ChapterApi::updateInterviewQuesStatus);
    }

    /** The chapters the server keeps (chapters.json); "access" is open, reward or premium. */
    public static JsonArray chapters(BackendState state) {
        return state.area("chapters", () -> BackendState.seed("chapters.json").getAsJsonArray());
    }

    /** The questions the server keeps (faqs.json), in rising faqSysId order. */
    public static JsonArray faqs(BackendState state) {
        return state.area("faqs", () -> BackendState.seed("faqs.json").getAsJsonArray());
    }

    /**
     * Key SubjSysId. The user is unpaid: a reward chapter comes with chaptSysId 0 and its id as
     * rewardSysId, a premium chapter with both 0; an open chapter carries its id in both.
     */
    static JsonObject getChapters(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : chapters(r.state)) {
            JsonObject chapter = e.getAsJsonObject();
            if (chapter.get("subjSysId").getAsLong() != r.num("SubjSysId")) {
                continue;
            }
            String access = chapter.get("access").getAsString();
            long id = chapter.get("chaptSysId").getAsLong();
            JsonObject row = chapter.deepCopy();
            row.remove("access");
            row.remove("subjSysId");
            row.addProperty("chaptSysId", "open".equals(access) ? id : 0);
            row.addProperty("rewardSysId", "premium".equals(access) ? 0 : id);
            out.add(row);
        }
        if (out.size() == 0) {
            return Endpoint.fail(-1, "No chapters are available for this subject yet.");
        }
        return Endpoint.ok(out);
    }

    /**
     * Keys ChapterSysId and TopicSysId (0: all), FaqSysId (the last one of the previous page, 0 for
     * the first), ApplyFilter with ApplyDoneFilter/DoneStatus and ApplyBookmarkFilter/BookmarkStatus.
     * Premium chapters' questions are not served.
     */
    static JsonObject getChapterInterviewQues(Request r) {
        long chapterId = r.num("ChapterSysId");
        long topicId = r.num("TopicSysId");
        boolean filter = r.bool("ApplyFilter");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : faqs(r.state)) {
            JsonObject q = withStatus(r.user, e.getAsJsonObject());
            long chapter = q.get("chapterSysId").getAsLong();
            if (!servable(r.state, chapter, chapterId != 0) || chapterId != 0 && chapterId != chapter
                    || topicId != 0 && topicId != q.get("topicSysId").getAsLong()) {
                continue;
            }
            if (filter && r.bool("ApplyDoneFilter") && (q.get("doneStatus").getAsInt() == 1) != r.bool("DoneStatus")) {
                continue;
            }
            if (filter && r.bool("ApplyBookmarkFilter") && q.get("bookmarkStatus").getAsBoolean() != r.bool("BookmarkStatus")) {
                continue;
            }
            matching.add(q);
        }
        JsonArray page = new JsonArray();
        long last = r.num("FaqSysId");
        for (JsonObject q : matching) {
            long id = q.get("faqSysId").getAsLong();
            if (id > r.num("FaqSysId") && page.size() < FAQ_PAGE) {
                page.add(q);
                last = id;
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("faqCount", page.size());
        response.addProperty("totalFaq", matching.size());
        response.addProperty("faqSysId", last);
        response.add("Faq", page);
        return Endpoint.ok(response);
    }

    /**
     * Keys FaqSysId, UpdateStatusFor (51: store DoneStatus, 52: store BookmarkStatus). The reply's
     * response is the question with this user's marks.
     */
    static JsonObject updateInterviewQuesStatus(Request r) {
        JsonObject question = null;
        for (JsonElement e : faqs(r.state)) {
            if (e.getAsJsonObject().get("faqSysId").getAsLong() == r.num("FaqSysId")) {
                question = e.getAsJsonObject();
            }
        }
        if (question == null || !servable(r.state, question.get("chapterSysId").getAsLong(), true)) {
            return Endpoint.fail(-1, "This question is no longer available.");
        }
        long id = r.num("FaqSysId");
        int type = (int) r.num("UpdateStatusFor");
        if (type != 51 && type != 52) {
            return Endpoint.fail(-1, "Unknown status type.");
        }
        Set<Long> marked = r.user.area(type == 51 ? "faq.done" : "faq.bookmark", HashSet::new);
        if (r.bool(type == 51 ? "DoneStatus" : "BookmarkStatus")) {
            marked.add(id);
        } else {
            marked.remove(id);
        }
        return Endpoint.ok("Status updated", withStatus(r.user, question));
    }

    /** A copy of the question with this user's doneStatus (1 or 0) and bookmarkStatus. */
    private static JsonObject withStatus(User user, JsonObject question) {
        long id = question.get("faqSysId").getAsLong();
        JsonObject q = question.deepCopy();
        q.addProperty("doneStatus", user.area("faq.done", HashSet<Long>::new).contains(id) ? 1 : 0);
        q.addProperty("bookmarkStatus", user.area("faq.bookmark", HashSet<Long>::new).contains(id));
        return q;
    }

    /**
     * Whether an unpaid user may read this chapter's questions: an open chapter always, a reward chapter
     * only when it is asked for by its id (the app asks so after the ad), a premium chapter never.
     */
    private static boolean servable(BackendState state, long chapterId, boolean askedById) {
        for (JsonElement e : chapters(state)) {
            JsonObject chapter = e.getAsJsonObject();
            if (chapter.get("chaptSysId").getAsLong() == chapterId) {
                String access = chapter.get("access").getAsString();
                return "open".equals(access) || "reward".equals(access) && askedById;
            }
        }
        return false;
    }
}
