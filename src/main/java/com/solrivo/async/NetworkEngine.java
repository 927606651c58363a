/*
 * Builds and starts one JSON POST request per backend endpoint the app uses, with one public
 * method per endpoint. The constructor reads the user id, auth token and subject id from
 * CommonSharedPreference once, and most methods copy these into the request body. Every method
 * fills a fresh JSONObject, starting with an apikey that Util.encodeIntoMd5 computes over a fixed
 * prefix joined to the endpoint name, then adds its own fields. It then hands the body, an empty
 * header map, the caller's ParserCallbackInterface and task code to a new AsyncRequest and starts
 * it on an AsyncTask executor. No method returns a result, and an exception while building or
 * starting the request is only logged through CommonCustomLog.
 */
package com.solrivo.async;

import android.content.Context;
import android.os.AsyncTask;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.CommonSharedPreference;
import com.solrivo.Utils.Util;
import com.solrivo.listener.ParserCallbackInterface;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Holds no per-request state. Each call builds its own JSONObject, header map and AsyncRequest, so
 * one instance can start many requests back to back, or let them overlap, without them affecting
 * each other. The only shared state is the three values the constructor copies; every method reads
 * them and none writes them, so they stay as they were at construction for the life of the
 * instance.
 */
public class NetworkEngine {

    /**
     * Serves two purposes: it is the Context handed to every AsyncRequest, and several methods
     * call getString on it to resolve R.string.please_wait_ while building the request. Those
     * getString calls run inside the try blocks, so a failure there is logged and that request is
     * never started.
     */
    private Context context;
    /**
     * Trimmed once in the constructor, so surrounding whitespace in the stored value never reaches
     * the body. Most endpoints send it as AuthToken. Login, registration, social sign-in, the
     * reset-code request, email verification and password reset build their bodies without this
     * field, and resendOtp sends it only when its token argument is not the empty string.
     */
    private String authToken;
    /**
     * Both are copied from preferences at construction and never refreshed. userSysId fills
     * UserSysId in most bodies. subjSysId is sent as SubjSysId by only part of the methods; many
     * others put the literal 13L in that key instead, so a different stored subject changes only
     * the requests of the first group.
     */
    private long userSysId, subjSysId;

    /**
     * Takes a snapshot of the identity from CommonSharedPreference. Nothing here is inside a try,
     * so an exception from a preference read, or a NullPointerException from trim if the stored
     * token is null, reaches the caller and no engine is created. A token or user id saved after
     * this point, for example after a successful login, is only sent by an engine constructed
     * afterwards.
     */
    public NetworkEngine(final Context _context) {
        this.context = _context;
        final CommonSharedPreference commonSharedPreference = new CommonSharedPreference (context);
        this.userSysId = commonSharedPreference.getUserSysId();
        this.authToken = commonSharedPreference.getAuthToken().trim();
        this.subjSysId = new CommonSharedPreference(context).getSubjectSysId();
    }

    /**
     * Get user profile res api
     */
    public void callGetUserDetailByIdApi(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress){
        // Sends only the stored token, the stored user id and the fixed subject 13L. In every
        // method the name hashed into the apikey is the same string as the last URL segment, so
        // renaming an endpoint means changing both strings in that method together, or the key no
        // longer matches the path.
        try {
            final JSONObject jsonParam = new JSONObject();
            // The apikey is recomputed on each call by hashing the prefix joined with
            // "GetUserDetailsById"; nothing is cached between calls. If Util.encodeIntoMd5 throws,
            // control jumps to the catch below before any AsyncRequest exists, so nothing is sent.
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetUserDetailsById"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetUserDetailsById", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            // THREAD_POOL_EXECUTOR lets this task run at the same time as other requests instead
            // of queueing on AsyncTask's default serial executor. The method returns as soon as
            // the task is submitted, not when the reply arrives.
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            // The exception is only logged. The callback is never invoked for a failure that
            // happens before the task starts, so a caller waiting for a reply with this task code
            // gets no signal at all.
            CommonCustomLog.error(e);
        }
    }

    /* Authenticate user */
    public void callLoginApi(final ParserCallbackInterface callbackInterface, final int operationId, String userId,String psw,boolean isShowProgressBar){
        // Authenticates with the credentials the caller passes instead of the stored identity: the
        // body has no AuthToken and no stored UserSysId, so the request does not depend on a token
        // already saved in preferences. SubjSysId is the literal 13L.
        try{
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "AuthenticateUser"));
            // UserId is the caller's string, not the numeric userSysId field. With the Android
            // JSONObject, putting a null value removes the key, so a null userId or psw yields a
            // body with that key missing rather than one holding null.
            jsonParam.put("UserId", userId);
            // The password key here is lower-case "password", while registerdUserByData sends the
            // sign-up password under "Psw". Keys are compared exactly, so each body must keep its
            // own spelling.
            jsonParam.put("password",psw);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "https://backend.example/api/auth/user/AuthenticateUser", headerMap, jsonParam, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /*UpdateAcolo*/
    public void callUpdateAcoloApi(final ParserCallbackInterface callbackInterface, final int operationId, String acoloType, long feedSysId, int subType){
        // The progress flag passed to AsyncRequest is hard-coded to false, so no caller can
        // request a progress dialog for this call. The caller's values go out as acoloType,
        // feedSysId and FeedType. JSON keys are case-sensitive, so the lower-case first two must
        // not be normalised to match the rest.
        try{
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateAcolo"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("acoloType", acoloType);
            jsonParam.put("feedSysId", feedSysId);
            // subType is sent under FeedType, the same key that updateCapsuleComment uses for its
            // type argument and getUserAcolo for its feedType.
            jsonParam.put("FeedType", subType);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateAcolo", headerMap, jsonParam, operationId, false, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /*Update User*/
    public void callUpdateUserApi(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgress, String name, String isMale, int standard, int ageGrp, boolean isTipsEnabled, String contactNo){
        // Sends the whole profile in one body, so every argument is sent on every call. A caller
        // changing only the name must still pass the current gender, level, age group, tips flag
        // and phone number, because whatever it passes for them is sent as is.
        try{
           final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateUser"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("Name", name);
            // isMale is a String and is sent exactly as given under Gender, with no conversion to
            // a boolean or number. registerWithSocial, by contrast, sends Gender as an int.
            jsonParam.put("Gender", isMale);
            jsonParam.put("Level", standard);
            jsonParam.put("AgeGroup", ageGrp);
            // The boolean becomes a JSON true or false, not a string. The key is spelled
            // isTipsEnable, without the trailing d of the parameter name.
            jsonParam.put("isTipsEnable", isTipsEnabled);
            jsonParam.put("PhoneNumber", contactNo);
            // Field1, Field2 and LanguageType are always the empty string, "" and 0, the same
            // three values registerdUserByData sends at sign-up. They are not parameters, so
            // callers cannot set them through this method.
            jsonParam.put("Field1", "");
            jsonParam.put("Field2", "");
            jsonParam.put("LanguageType", 0);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateUser", headerMap,jsonParam, operationId, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Edit user Password api
     */
    public void callUpdateUserPwd(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgress, String oldPassword, String newPassword){
        // Sends the current and new passwords together with the stored token and user id. Nothing
        // here compares them or checks that they are non-empty, so any such check has to happen
        // before the call; a null for either one removes that key from the body.
        try{
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateUserPwd"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("CurrentPwd", oldPassword);
            jsonParam.put("NewPwd", newPassword);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST", "https://backend.example/api/app/user/UpdateUserPwd", headerMap,
                    jsonParam, operationId, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch(Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * online course query api
     */
    public void onlineCourseReq(
            final ParserCallbackInterface callbackInterface,
            final int taskCode,
            boolean isShowProgress,
            String name,
            String email,
            String phoneNo){
        // Uses the stored subjSysId rather than 13L, and takes its progress text from
        // R.string.please_wait_, so the message follows the device locale instead of being fixed
        // English text. The getString call runs inside the try, so a failure there is logged and
        // no request is made.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "OnlineCourseQuery"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("Name", name);
            // The email is sent under EmailId, the key the sign-up, reset and verification calls
            // use, so a server expecting one spelling sees the same key across these bodies.
            jsonParam.put("EmailId", email);
            jsonParam.put("PhoneNumber", phoneNo);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/OnlineCourseQuery", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            CommonCustomLog.error(e);
        }
    }

    /**
     * get user timeline response api
     */
    public void callGetTimeline(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long transcationID){
        // The page size is fixed at 20, and only the caller's transcationID, sent as FeedSysId,
        // changes between calls. For example, passing 0 and then 518 produces two bodies that
        // differ only in FeedSysId.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetUserTimeline"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            // count is sent as an int and cannot be changed by the caller. getTestTimeline,
            // getAllFaq and getAllFaqReply use the same literal.
            jsonParam.put("count", 20);
            jsonParam.put("FeedSysId", transcationID);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetUserTimeline", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get user contact list api
     */
    public void getContactList(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress){
        // The smallest authenticated body: apikey, token, user id and 13L. Nothing here depends on
        // caller input, so two calls in a row send identical bodies apart from the apikey, which
        // also comes out the same each time.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetContactList"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetContactList", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get tech updates api
     */
    public void getTechUpdates(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgressBar, int noOfIssues, long transcationId,int tabPositionId){
        // noOfIssues goes to reqFeeds and tabPositionId to NewsType as plain ints, with no
        // clamping, so 0 or a negative count is sent unchanged. The stored subjSysId is used
        // rather than 13L.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetTechUpdates"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("reqFeeds", noOfIssues);
            // The caller's transcationId is sent as FeedSysId, the same key the timeline,
            // badge-winner and new-joiner feeds use for their id argument.
            jsonParam.put("FeedSysId", transcationId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("NewsType", tabPositionId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetTechUpdates", headerMap, jsonParam, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /* Update FCM Token Id*/
    public void updateUserFcmToken(final ParserCallbackInterface callbackInterface,final int operationId,boolean isShowProgressBar,String fcmTokenId){
        // Sends the caller's push token string as FcmToken along with the stored identity. A null
        // token removes the key, so the server then receives a body with no FcmToken at all rather
        // than an explicit null.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateUserFcmToken"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", 13L);
            jsonParam.put("FcmToken", fcmTokenId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateUserFcmToken", headerMap, jsonParam, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * forgot password api
     */
    public void getUserPwdById(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgressBar, String emailId) {
        // Needs no stored login: only the email, apikey and 13L are sent. The endpoint hashed into
        // the apikey is GetOtpResetPwd, so the code asks for a reset code to be issued. The key
        // order differs from the other methods, which has no effect because a JSON object is
        // unordered.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("EmailId", emailId);
            jsonObject.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetOtpResetPwd"));
            jsonObject.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetOtpResetPwd", headerMap, jsonObject, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get notification api
     */
    public void getUserNotification(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgressBar){
        // Sends the stored subjSysId and uses the localised progress text. Otherwise it is the
        // same minimal authenticated body as getContactList.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetUserNotification"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetUserNotification", headerMap, jsonParam, operationId, isShowProgressBar, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * check today learning status
     */
    public void getUserTodayLearningStatus(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgressBar){
        // Adds DeviceType "Android" to the stored identity. This literal appears in many bodies
        // here and is never taken from a parameter, so it cannot vary per call.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetTodayLearningStatus"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", subjSysId);
            jsonParam.put("DeviceType", "Android");
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetTodayLearningStatus", headerMap, jsonParam, operationId, isShowProgressBar, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }


    /**
     * get user recommendations api
     */
    public void getUserRecommand(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgressBar){
        // Same body shape as getUserTodayLearningStatus, including DeviceType and the stored
        // subjSysId. Only the apikey name and the URL differ.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetUserRecommand"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", subjSysId);
            jsonParam.put("DeviceType", "Android");
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetUserRecommand", headerMap, jsonParam, operationId, isShowProgressBar, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * MarkAll notification Read
     * */
    public void markAllNotificationRead(final ParserCallbackInterface callbackInterface, final int operationId,boolean isShowProgressBar){
        // Takes no item id, so the request is not limited to particular notifications and relies
        // on the stored user alone. It sends 13L, whereas getUserNotification sends the stored
        // subjSysId.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "MarkAllNotificationRead"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/MarkAllNotificationRead", headerMap, jsonParam, operationId, isShowProgressBar, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Search response api
     */
    public void searchWord(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, String searchString){
        // searchString is sent under "word" with no trimming or length check, so an empty string
        // is sent as "" and a null one removes the key. Referring to this.context here behaves the
        // same as plain context elsewhere.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetSearch"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("word", searchString);
            jsonParam.put("SubjSysId", this.subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(this.context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetSearch", headerMap, jsonParam, taskCode, isShowProgress, false, this.context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            CommonCustomLog.error(e);
        }
    }

    /**
     * Get all capsules api
     */
    public void getAllCapsules(ParserCallbackInterface callbackInterface, int taskCode, boolean isShowProgress, long transactionid, long seq){
        // The locals are not final, unlike most siblings; nothing captures them, so this makes no
        // difference. For example, transactionid 57 and seq 3 give a body with count 20,
        // CapsuleSysId 57, Seq 3 and the stored SubjSysId.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetAllCapsule"));
            jsonObject.put("AuthToken", authToken);
            jsonObject.put("UserSysId", userSysId);
            jsonObject.put("count", 20);
            jsonObject.put("CapsuleSysId", transactionid);
            jsonObject.put("SubjSysId", subjSysId);
            jsonObject.put("Seq", seq);
            HashMap<String, String> headerParam = new HashMap<>();
            AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetAllCapsule", headerParam, jsonObject, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e){
            CommonCustomLog.error(e);
        }
    }

    /**
     * get capsule overview detail api
     */
    public void getCapsuleOverview(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long transactionId){
        // Identifies the capsule only through transactionId, sent as CapsuleSysId. SubjSysId is
        // the literal 13L, even though getAllCapsules sends the stored subject.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetCapsuleOverviewDetail"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("CapsuleSysId", transactionId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetCapsuleOverviewDetail", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch(Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Get badge winner feeds api
     */
    public void getBadgeWinnerList(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, int noOfFeeds, long feedSysId){
        // The caller chooses the batch size through noOfFeeds, sent as reqFeeds.
        // getNewJoinersFeeds fixes the same key at 30, and getTechUpdates also takes its value
        // from a parameter.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetBadgeWinnerFeeds"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("reqFeeds", noOfFeeds);
            jsonParam.put("FeedSysId", feedSysId);
            jsonParam.put("SubjSysId", subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetBadgeWinnerFeeds", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Get new joiners feeds dashboard api
     */
    public void getNewJoinersFeeds(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgressBar, long transcationId){
        // reqFeeds is fixed at 30 here, unlike the 20-item literals used elsewhere. The caller
        // controls only FeedSysId, so every request from this method asks for the same count.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetNewJoinersFeeds"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("reqFeeds", 30);
            jsonParam.put("FeedSysId", transcationId);
            jsonParam.put("SubjSysId", this.subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetNewJoinersFeeds", headerMap, jsonParam, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Update capsule view api
     */
    public void updateCapsuleView(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long capsuleSysId){
        // Records a capsule view; capsuleSysId is the only per-call value. The result reaches the
        // callback with the given taskCode only if the task starts, because a failure while
        // building the body is logged in the catch and nothing else happens.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateCapsuleView"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("CapsuleSysId", capsuleSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateCapsuleView", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get dashboard performance api
     */
    public void getUserDashPerformance(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress){
        // Sends DeviceType and the stored subjSysId. The two spaces before the getString argument
        // have no effect; the progress text is the localised resource.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetDashPerf"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("DeviceType", "Android");
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetDashPerf", headerMap, jsonParam, taskCode, isShowProgress, false,  context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            CommonCustomLog.error(e);
        }
    }

    /**
     * get quick revision list response api
     */
    public void getQuickRevisionList(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long revisionId){
        // revisionId is sent under StatusSysId, not a revision-named key, so this is the key a
        // caller's id ends up in, whatever the parameter name suggests.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetRevisionList"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("StatusSysId", revisionId);
            jsonParam.put("SubjSysId", subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetRevisionList", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }


    /**
     * Add new comment to capsule api
     */
    public void updateCapsuleComment(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long trascationId, int type, int countStatus, String comment){
        // Even though this writes a comment, the body also carries count 20, as the read calls do.
        // type goes to FeedType, countStatus to FeedStatus and comment to Comment, with no
        // escaping beyond what JSONObject does when the body is serialised.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateCapsuleFeeds"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("count", 20);
            jsonParam.put("CapsuleSysId", trascationId);
            jsonParam.put("FeedType", type);
            jsonParam.put("FeedStatus",countStatus);
            jsonParam.put("Comment",comment);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateCapsuleFeeds", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch(Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Quiz api
     */
    public void getDynamicPanelQuiz(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long quizSysId){
        // Sends quizSysId together with DeviceType and the stored subject. Several other quiz
        // methods here share this body shape; only updateQuizStatus adds answer and scoring fields
        // to it.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetDynamicPanelQuiz"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("QuizSysId", quizSysId);
            jsonParam.put("DeviceType", "Android");
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetDynamicPanelQuiz", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get video comment api
     */
    public void getVideoComment(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long transactionId, long videoId){
        // The key is spelled TranscationId and sent exactly as written. getCardComment uses the
        // same spelling, so any rename has to be agreed with the endpoint and made in both
        // methods.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetVideoComment"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("TranscationId", transactionId);
            jsonParam.put("VideoSysId", videoId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetVideoComment", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get all quiz comment api
     */
    public void getQuizComments(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long quizSysId, long transactionId){
        // Note the mapping: transactionId goes to CommentSysId, not to a transaction key, while
        // quizSysId identifies the quiz. Swapping the two long arguments compiles without error
        // and silently exchanges the ids.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetCommentsOnQuiz"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("DeviceType", "Android");
            jsonParam.put("QuizSysId", quizSysId);
            jsonParam.put("CommentSysId", transactionId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetCommentsOnQuiz", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get capsule topic detail api
     */
    public void getCapsuleTopicDetail(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long topicId){
        // Sends the chapter and topic ids as longs with 13L. getTopicContent builds an identical
        // body for a different endpoint.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "CapsuleTopicDetail"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("TopicSysId", topicId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/CapsuleTopicDetail", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch(Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get previous dynamic quiz list api
     */
    public void getPreviousQuizList(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long quizSysId){
        // Same shape as getDynamicPanelQuiz, with QuizSysId, DeviceType and the stored subject.
        // Only the apikey name and the URL differ, so the two must not be confused when editing.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetDynamicPanelQuizHistory"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", subjSysId);
            jsonParam.put("QuizSysId", quizSysId);
            jsonParam.put("DeviceType", "Android");
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetDynamicPanelQuizHistory", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get user test timeline api
     */
    public void getTestTimeline(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long transActionId){
        // Unlike most methods, this body has no SubjSysId at all, neither the stored value nor
        // 13L. Any subject-specific behaviour therefore cannot come from this request.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetUserTestTimeline"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("count", 20);
            jsonParam.put("FeedSysId", transActionId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetUserTestTimeline", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /* change user email id*/
    public void changeAndVerifyEmailId(final ParserCallbackInterface callbackInterface,final int taskcode, boolean isProgressbar,long UserId, String emailId, String otp){
        // Uses the caller's UserId rather than the stored userSysId, while still attaching the
        // stored token. If the two belong to different users, they are sent side by side
        // unchanged. The OTP travels as the string given.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("UserSysId", UserId);
            jsonObject.put("EmailId", emailId);
            jsonObject.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "ChangeUserEmailId"));
            jsonObject.put("Otp", otp);
            jsonObject.put("AuthToken", this.authToken);
            jsonObject.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/ChangeUserEmailId", headerMap, jsonObject, taskcode, isProgressbar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /* Verify User Email Id*/
    public void verifyUserEmailId(final ParserCallbackInterface callbackInterface,final int operationId,boolean isShowProgressBar, long userId, String emailId, String otp) {
        // Sends no AuthToken, only the caller's user id, email, OTP and 13L. This lets it run when
        // no token is stored yet.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("UserSysId", userId);
            jsonObject.put("EmailId", emailId);
            jsonObject.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "VerifyUserEmailId"));
            jsonObject.put("Otp", otp);
            jsonObject.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/auth/user/VerifyUserEmailId", headerMap, jsonObject, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    /* Register user */
    public void registerdUserByData(final ParserCallbackInterface callbackInterface,final int operationId,boolean isShowProgressBar,String name,String deviceDetail,String emailId,String psw,int level,int ageGroup,String contactNumber){
        // Builds the sign-up body from the arguments. OrgSysId is the constant 1000 and SubjSysId
        // is 13L, so neither can be chosen by callers. The password goes out under Psw, unlike the
        // login call's "password".
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("Name", name);
            jsonParam.put("EmailId", emailId);
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "RegisterUserByEmailId"));
            jsonParam.put("Psw", psw);
            jsonParam.put("Level", level);
            jsonParam.put("AgeGroup", ageGroup);
            jsonParam.put("PhoneNumber", contactNumber);
            // OrgSysId is an int literal here and in registerWithSocial. Both sign-up paths
            // therefore send the same organisation value.
            jsonParam.put("OrgSysId", 1000);
            jsonParam.put("SubjSysId", 13L);
            jsonParam.put("Field1", "");
            jsonParam.put("Field2", "");
            jsonParam.put("LanguageType", 0);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/auth/user/RegisterUserByEmailId", headerMap, jsonParam, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /* Register with social account */
    public void registerWithSocial(final ParserCallbackInterface callbackInterface,final int operationId,boolean isShowProgressBar,String socialId,String avator,int gender,String name,String emailId,int ageGrp,String authType){
        // Social sign-in takes everything from the arguments and sends no stored token or user id.
        // gender is an int here, whereas callUpdateUserApi sends Gender as a String, so the JSON
        // value type differs between the two bodies.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "SocialAuthenticateUser"));
            jsonParam.put("SocialId", socialId);
            jsonParam.put("OrgSysId", 1000);
            // The avator argument is sent under the key Avatar; the key, not the parameter name,
            // is what the request carries.
            jsonParam.put("Avatar", avator);
            jsonParam.put("Gender", gender);
            jsonParam.put("Name", name);
            jsonParam.put("EmailId", emailId);
            jsonParam.put("SubjSysId", 13L);
            jsonParam.put("AgeGroup", ageGrp);
            jsonParam.put("AuthType", authType);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/auth/user/SocialAuthenticateUser", headerMap, jsonParam, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /* Get frame detail*/
    public void getFrameDetail(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgressBar) {
        // Fetches with only the stored identity and 13L. submitFrame sends to a different
        // endpoint, using the FrameSysId key, to create or update a frame.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetUserFrame"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetUserFrame", headerMap, jsonParam, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Add new quiz comment
     */
    public void updateQuizComment(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long qId, String comment){
        // The comment text goes under lower-case "comment", while capsule and test comments use
        // "Comment". Because the keys are case-sensitive, each method's spelling has to stay as it
        // is.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "NewQuizComment"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("DeviceType", "Android");
            jsonParam.put("QuizSysId", qId);
            jsonParam.put("comment", comment);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/NewQuizComment", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /*Practice Test*/
    public void getTestQuestion(final ParserCallbackInterface callbackInterface,final int operationId,boolean isShowProgressBar,String chapterSysIdList,int testType){
        // chapterSysIdList is a String sent as is, so the caller must format the list before the
        // call; no JSON array is built here. testType goes to TestType as an int.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetPracticeTest"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("chapterSysIdList", chapterSysIdList);
            jsonParam.put("TestType", testType);
            jsonParam.put("SubjSysId", this.subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetPracticeTest", headerMap, jsonParam, operationId, isShowProgressBar, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * delete user notes api
     */
    public void deleteTopicNote(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long transactionId){
        // transactionId is sent as NoteSysId and is the only per-call value. deleteCardMynote
        // deletes through a different endpoint and runs on the serial executor.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "DeleteTopicNote"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("NoteSysId", transactionId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/DeleteTopicNote", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Get test comments api
     */
    public void getCommentsApi(final ParserCallbackInterface callbackInterface, final int operationIDs, int testSysId, boolean isShowProgressBar, int commentId){
        // Note the parameter order: testSysId comes before isShowProgressBar here, unlike the
        // siblings where the progress flag comes third. Both ids are ints. A call written by
        // analogy with the other methods does not compile, because the argument types differ.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetCommentsOnTest"));
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("CommentSysId", commentId);
            jsonParam.put("TestSysId", testSysId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetCommentsOnTest", headerMap, jsonParam, operationIDs, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * add test comment api
     */
    public void newTestCommentApi(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgressBar, String comment, long testId,int testType){
        // Adds the comment text, test id and test type to the stored identity. The test id is a
        // long here, while getCommentsApi takes it as an int.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "NewTestComment"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("Comment", comment);
            jsonParam.put("TestSysId", testId);
            jsonParam.put("TestType", testType);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/NewTestComment", headerMap, jsonParam, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update flash card response api
     */
    public void updateUserCardStatus(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long flashCardId, int statusCode, int updatedStatus){
        // Sends both statusCode and updatedStatus as separate ints under StatusCode and
        // UpdatedStatus; this method does not relate the two. ChapterSysId and CardSysId come from
        // the caller.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateUserCardStatus"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("CardSysId", flashCardId);
            jsonParam.put("StatusCode", statusCode);
            jsonParam.put("UpdatedStatus", updatedStatus);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateUserCardStatus", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update quiz response api
     */
    public void updateQuizStatus(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long quizSysId, int statusCode, int updatedStatus, long tskLearningSysId, int gainedPoints, String selectedAns, boolean quizStatus){
        // The largest quiz write. It carries the quiz id, both status codes, TodayLearningSysId
        // from tskLearningSysId, GainPoint from gainedPoints, the chosen answer string and a
        // DoneStatus boolean. For example, quizSysId 9, gainedPoints 5 and quizStatus true send
        // QuizSysId 9, GainPoint 5 and DoneStatus true.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateUserQuizCardStatus"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("DeviceType", "Android");
            jsonParam.put("QuizSysId", quizSysId);
            jsonParam.put("StatusCode", statusCode);
            jsonParam.put("UpdatedStatus", updatedStatus);
            jsonParam.put("TodayLearningSysId", tskLearningSysId);
            jsonParam.put("GainPoint", gainedPoints);
            jsonParam.put("QuizAnswer", selectedAns);
            jsonParam.put("DoneStatus", quizStatus);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateUserQuizCardStatus", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Get faq api
     */
    public void getAllFaq(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long faqId, int subType){
        // Sends a page size of 20, the caller's faqId as FaqSysId and subType as FilterType, with
        // the stored subject. getChapterInterviewQues also uses the FaqSysId key, for its
        // transactionId argument.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetAllFaq"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("count", 20);
            jsonParam.put("FaqSysId", faqId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("FilterType", subType);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetAllFaq", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Get subscription product information
     */
    public void getProductList(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long type){
        // The long argument named type is sent as ProductSysId. Passing 0 sends 0; nothing here
        // substitutes a default value.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetSubscriptionProduct"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("ProductSysId", type);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetSubscriptionProduct", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * submit user test answer api
     */
    public void submitTestAnswer(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, String answerList, int subType, long instanceSysId, int testSysId, long givenTime, int correctQues, int attemptedQues, int totalQues,long takenTime){
        // Sends the answers as the String answerList, unchanged, rather than as a built JSON
        // array. The test id goes under lower-case testsysid and as an int, while instanceSysId,
        // givenTime and takenTime are longs. Correct, attempted and total counts are sent as
        // given, with no consistency check between them.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "SaveUserResults"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("UserAnsList", answerList);
            jsonParam.put("TestType", subType);
            jsonParam.put("testsysid", testSysId);
            jsonParam.put("CorrectQues", correctQues);
            jsonParam.put("AttemptedQues", attemptedQues);
            jsonParam.put("TotalQues", totalQues);
            jsonParam.put("TakenTime", takenTime);
            jsonParam.put("GivenTime", givenTime);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("InstanceSysId", instanceSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/SaveUserResults", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get user model paper response api
     */
    public void getModelPaper(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgressBar){
        // Sends only the stored identity and subject. Question-level requests go through
        // getModelPaperQuestion, which also needs the model paper and instance ids.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetAllModelPaper"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetAllModelPaper", headerMap, jsonParam, operationId, isShowProgressBar, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            CommonCustomLog.error(e);
        }
    }

    /**
     * get word cloud api
     */
    public void getWordCloud(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, int flashCardId){
        // The int flashCardId is sent as WordSysId. The value is not converted to the long ids
        // used elsewhere; JSON carries both as plain numbers, so only the Java range differs.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetCloudWord"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("WordSysId", flashCardId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetCloudWord", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            CommonCustomLog.error(e);
        }

    }

    /**
     * update quiz comment acolo api
     */
    public void updateQuizCommentAcolo(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long quizSysId, long transactionId){
        // Same shape as getQuizComments: quizSysId identifies the quiz and transactionId goes to
        // CommentSysId. Both are longs, so argument order has to be kept.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateQuizCommentAcolo"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("DeviceType", "Android");
            jsonParam.put("QuizSysId", quizSysId);
            jsonParam.put("CommentSysId", transactionId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateQuizCommentAcolo", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update chapter view count api
     */
    public void updateChapterView(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId){
        // Sends the chapter id with the stored subject to record a chapter view. updateTopicView
        // does the same for a topic by also sending TopicSysId.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateChapterView"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("ChapterSysId", chapterId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateChapterView", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            CommonCustomLog.error(e);
        }
    }

    /**
     * get interview question list
     */
    public void getChapterInterviewQues(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long topicId, long transactionId, boolean isViewMorePressed, boolean doneStatus, boolean bookMarkStatus, boolean doneClickStatus, boolean bookMarkFilter){
        // Maps the four boolean arguments in order to ApplyFilter, DoneStatus, BookmarkStatus,
        // ApplyDoneFilter and then the last to ApplyBookmarkFilter. isViewMorePressed is the one
        // sent as ApplyFilter. They are adjacent booleans of the same type, so a swapped argument
        // compiles and changes the filter silently.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetChapterInterviewQues"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("TopicSysId", topicId);
            jsonParam.put("FaqSysId", transactionId);
            jsonParam.put("ApplyFilter", isViewMorePressed);
            jsonParam.put("DoneStatus", doneStatus);
            jsonParam.put("BookmarkStatus", bookMarkStatus);
            jsonParam.put("ApplyDoneFilter", doneClickStatus);
            jsonParam.put("ApplyBookmarkFilter", bookMarkFilter);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetChapterInterviewQues", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Send FAQ api
     */
    public void updateFaq(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, String userQuery){
        // userQuery is sent under Ques with no trimming. An empty query is sent as "", and a null
        // query removes the key.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "CreateFaq"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("Ques", userQuery);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/CreateFaq", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            CommonCustomLog.error(e);
        }
    }

    /**
     * update interview question status api
     */
    public void updateInterviewQuestatus(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long topicId, long transactionId, int doneBookMarkType, boolean doneStatus, boolean bookMarkStatus){
        // Uses the same field layout as updateTopicStatus, except that transactionId goes to
        // FaqSysId instead of WriteupSysId. doneBookMarkType, sent as UpdateStatusFor, is an int
        // next to both flags.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateInterviewQuesStatus"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("TopicSysId", topicId);
            jsonParam.put("FaqSysId", transactionId);
            jsonParam.put("UpdateStatusFor", doneBookMarkType);
            jsonParam.put("DoneStatus", doneStatus);
            jsonParam.put("BookmarkStatus", bookMarkStatus);
            jsonParam.put("DeviceType", "Android");
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateInterviewQuesStatus", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            // execute() runs on AsyncTask's default serial executor. This request waits for any
            // earlier task started the same way anywhere in the process, and runs before later
            // ones. Four other methods in this class start their requests this way:
            // updateTopicStatus, createAndUpdateCardMynote, deleteCardMynote and getCardMyNote.
            asyncRequest.execute();
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Get model test review question api
     */
    public void getModelTestReviewQues(final ParserCallbackInterface callbackInterface, final int operationIDs, boolean isShowProgressBar, long instanceId, long questionId){
        // Sends instanceId and questionId, both longs, with the stored subject.
        // getPracticeTestReviewQues sends only the instance, with no question id.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetModelPaperReview"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("InstanceSysId", instanceId);
            jsonParam.put("QuesSysId", questionId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetModelPaperReview", headerMap, jsonParam, operationIDs, isShowProgressBar, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Get model paper question api
     */
    public void getModelPaperQuestion(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgressBar, long instanceId, long modelId, long questionNo,int langType){
        // questionNo is sent under QuesSysId and langType under LanguageType. The argument order
        // is instanceId, modelId, questionNo, but the keys are put in a different order, which
        // does not change the JSON.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetUserModelPaperQuestions"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("ModelPaperSysId", modelId);
            jsonParam.put("QuesSysId", questionNo);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("LanguageType", langType);
            jsonParam.put("InstanceSysId", instanceId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetUserModelPaperQuestions", headerMap, jsonParam, operationId, isShowProgressBar, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            CommonCustomLog.error(e);
        }
    }

    /**
     * get all faq reply response api
     */
    public void getAllFaqReply(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long faqId, long transcationId){
        // Pages replies for one FAQ: count 20, faqId as FaqSysId and transcationId as ReplySysId,
        // with 13L for the subject.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetAllFaqReply"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("count", 20);
            jsonParam.put("FaqSysId", faqId);
            jsonParam.put("ReplySysId", transcationId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetAllFaqReply", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get quiz single , multiple acolo api
     */
    public void getQuizCommentAcolo(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long commentSysId, int aType){
        // aType goes to AcoloType as an int, with commentSysId identifying the comment. No quiz id
        // is sent, so the comment id alone identifies the target.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetQuizCommentAcolo"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("CommentSysId", commentSysId);
            jsonParam.put("AcoloType", aType);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetQuizCommentAcolo", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get practice test review api
     */
    public void getPracticeTestReviewQues(final ParserCallbackInterface callbackInterface, final int operationIDs, boolean isShowProgressBar, long instanceId){
        // Sends only the stored identity, the stored subject and the instance id; no question id,
        // unlike getModelTestReviewQues.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetPracticeTestReview"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("InstanceSysId", instanceId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetPracticeTestReview", headerMap, jsonParam, operationIDs, isShowProgressBar, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get current day today learning res api
     */
    public void createAndGetTodayLearning(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress){
        // Sends no SubjSysId, neither stored nor literal, only the identity and DeviceType.
        // Nothing else in the body distinguishes one call from the next.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "CreateAndGetTodayLearnings"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("DeviceType", "Android");
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/CreateAndGetTodayLearnings", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get today learning history
     */
    public void getTodayLearningHistory(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long tskLearningSysId){
        // Like createAndGetTodayLearning this sends no SubjSysId. tskLearningSysId goes under
        // TodayLearningSysId, the same key updateQuizStatus uses.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetTodayLearningsHistory"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("TodayLearningSysId", tskLearningSysId);
            jsonParam.put("DeviceType", "Android");
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetTodayLearningsHistory", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * Update quiz view status api
     */
    public void updateQuizViewStatus(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long transactionId){
        // transactionId is sent as QuizSysId, so the caller must pass a quiz id here even though
        // the parameter name suggests otherwise.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdatePanelQuizView"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("DeviceType", "Android");
            jsonParam.put("QuizSysId", transactionId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdatePanelQuizView", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update chapter topic response api
     */
    public void updateTopicStatus(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long topicId, long transactionId, int doneBookMarkType, boolean doneStatus, boolean bookMarkStatus){
        // Shares its layout with updateInterviewQuestatus. transactionId becomes WriteupSysId, and
        // both done and bookmark flags are sent on every call, with UpdateStatusFor as the int
        // telling them apart on the wire.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateTopicStatus"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("TopicSysId", topicId);
            jsonParam.put("WriteupSysId", transactionId);
            jsonParam.put("UpdateStatusFor", doneBookMarkType);
            jsonParam.put("DoneStatus", doneStatus);
            jsonParam.put("BookmarkStatus", bookMarkStatus);
            jsonParam.put("DeviceType", "Android");
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateTopicStatus", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            // Also started with execute(), so it queues on the serial executor with the other
            // serially started tasks instead of running in parallel.
            asyncRequest.execute();
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update notes api
     */
    public void updateCreateTopicNote(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long noteId, long topicId, String userNoteTitle, String txtNotes){
        // noteId and topicId are longs and the title and text go under NoteTitle and Note.
        // createAndUpdateCardMynote uses the same keys with CardSysId in place of TopicSysId.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateAndCreateTopicNote"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("NoteSysId", noteId);
            jsonParam.put("TopicSysId", topicId);
            jsonParam.put("NoteTitle", userNoteTitle);
            jsonParam.put("Note", txtNotes);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateAndCreateTopicNote", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch(Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update video view count api
     */
    public void updateVideoView(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long videoId){
        // Sends the video id with the stored subject. updateVideoStatus sends chapter, topic and
        // status codes to a different endpoint.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateVideoView"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("VideoSysId", videoId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateVideoView", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            CommonCustomLog.error(e);
        }
    }

    /**
     * Get chapter response api
     */
    public void getAllChapter(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress){
        // Passes this.context to AsyncRequest but plain context to getString. Both refer to the
        // same field.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetChapters"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(this.context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetChapters", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            CommonCustomLog.error(e);
        }
    }

    /**
     * update app status
     */
    public void updateAppStatus(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, boolean needUpgrade){
        // Version is the int literal 25, not derived at runtime, so it changes only when this line
        // is edited. The needUpgrade argument is sent under UpdateRatingStatus as a boolean.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateAppStatus"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("DeviceType", "Android");
            jsonParam.put("UpdateRatingStatus", needUpgrade);
            jsonParam.put("Version", 25);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateAppStatus", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /* Get subscription details */
    public void getSubscriptionList(final ParserCallbackInterface callbackInterface,final int operationId,boolean isShowProgressBar){
        // Sends the stored identity with 13L. getSubscriptionStatus builds the same body for a
        // different endpoint.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetSubscriptionDetails"));
            jsonObject.put("AuthToken", this.authToken);
            jsonObject.put("UserSysId", this.userSysId);
            jsonObject.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetSubscriptionDetails", headerMap, jsonObject, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /* Create subscription */
    public void createSubscription(final ParserCallbackInterface callbackInterface,final int operationId,long productSysId,String orderId, String productId, String period, String promocode,String paymentMethod,String signature,String purchaseToken,String amount,int subscriptionType){
        // The progress flag is hard-coded to true, so a dialog cannot be suppressed by callers.
        // Every purchase field, including amount, period, signature, token and ids, is sent as the
        // String given; only ItemSysId (long) and SubscriptionType (int) are numeric.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "CreateSubscription"));
            jsonObject.put("AuthToken", this.authToken);
            jsonObject.put("UserSysId", this.userSysId);
            jsonObject.put("SubjSysId", this.subjSysId);
            jsonObject.put("ItemSysId", productSysId);
            jsonObject.put("Period", period);
            jsonObject.put("PromoCode", promocode);
            jsonObject.put("Signature", signature);
            jsonObject.put("SubscriptionType", subscriptionType);
            jsonObject.put("PurchaseToken", purchaseToken);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("ProductId", productId);
            jsonObject.put("PaymentMethod", paymentMethod);
            jsonObject.put("Amount", amount);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/CreateSubscription", headerMap, jsonObject, operationId, true, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * submit faq review api
     */
    public void updateFaqReply(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long faqSysId, String faqReplyReview){
        // faqReplyReview is sent under Reply with faqSysId. No reply id is sent, unlike
        // getAllFaqReply, which also sends ReplySysId.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateFaqReply"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("FaqSysId", faqSysId);
            jsonParam.put("Reply", faqReplyReview);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateFaqReply", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * reset user password api
     */
    public void resetPassword(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgressBar, String mail, String psw, String otp,String userId) {
        // Does not use the stored identity or token. The caller's user id string is parsed into a
        // number first.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "ResetUserPwd"));
            // Long.parseLong turns "42" into the number 42, so UserSysId is numeric in the JSON.
            // An empty, null or non-numeric string such as "42a" throws NumberFormatException,
            // which the catch below logs, and no request is started.
            jsonObject.put("UserSysId", Long.parseLong(userId));
            jsonObject.put("EmailId", mail);
            jsonObject.put("password", psw);
            jsonObject.put("Otp", otp);
            jsonObject.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "https://backend.example/api/auth/user/ResetUserPwd", headerMap, jsonObject, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    /**
     * resend otp api
     */
    public void resendOtp(final ParserCallbackInterface callbackInterface, final int operationId, boolean isShowProgressBar, String token, long userId, String email) {
        // The caller's userId and email are sent, not the stored user id. Only the AuthToken value
        // depends on the token argument.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("UserSysId", userId);
            jsonObject.put("EmailId", email);
            // an empty token means the request is sent without the stored auth token
            jsonObject.put("AuthToken", "".equals(token) ? "" : this.authToken);
            jsonObject.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "ResendOtp"));
            jsonObject.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/ResendOtp", headerMap, jsonObject, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ex) {
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get my Notes detail
     */
    public void getMyNotesList(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long noteId){
        // The note id is sent as NoteSysId with the stored subject. getChapterNotesList adds
        // chapter and topic ids to the same kind of request.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetMyNotesList"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("NoteSysId", noteId);
            jsonParam.put("SubjSysId", this.subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetMyNotesList", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get topic notes api
     */
    public void getChapterNotesList(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long topicId, long transactionId){
        // transactionId is sent as NoteSysId, alongside the chapter and topic ids and the stored
        // subject.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetChapterNotesList"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("TopicSysId", topicId);
            jsonParam.put("NoteSysId", transactionId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetChapterNotesList", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch(Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * create or update card note api
     */
    public void createAndUpdateCardMynote(final ParserCallbackInterface callbackInterface,final int taskCode, boolean isShowProgress, long cardSysId,long noteSysId, String noteTitle, String note ){
        // Same key layout as updateCreateTopicNote, but with CardSysId and DeviceType, and started
        // with execute(), so it runs on the serial executor rather than in parallel.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateAndCreateCardMyNote"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("CardSysId", cardSysId);
            jsonParam.put("NoteSysId", noteSysId);
            jsonParam.put("NoteTitle", noteTitle);
            jsonParam.put("Note", note);
            jsonParam.put("DeviceType", "Android");
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateAndCreateCardMyNote", headerMap, jsonParam,taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.execute();
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get card detail api
     */
    public void getCardDetail(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long flashCardId){
        // Sends the card id with 13L. getWordCardDetail builds an identical body for the same
        // endpoint, so a change to one does not reach callers of the other.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetCardDetail"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("CardSysId", flashCardId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetCardDetail", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch(Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * create user frame or update current frame
     */
    public void submitFrame(final ParserCallbackInterface callbackInterface, final int taskCode, String selectedIds, String cardIds, String capsuleIds, String sDate, String eDate, int frameSysId, int noOfExams, String title){
        // The progress flag is hard-coded to true and the message comes from the resource. Topic,
        // card and capsule selections are Strings sent as given, and the start and end dates are
        // Strings too, so their format is whatever the caller produces. frameSysId and noOfExams
        // are ints.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "CreateUpdateUserFrame"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SelectedTopicSysIds", selectedIds);
            jsonParam.put("StartDate", sDate);
            jsonParam.put("EndDate", eDate);
            jsonParam.put("Title", title);
            jsonParam.put("FrameSysId", frameSysId);
            jsonParam.put("TestCount", noOfExams);
            jsonParam.put("SelectedCapsuleIds", capsuleIds);
            jsonParam.put("SelectedFlashCardSysIds", cardIds);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/CreateUpdateUserFrame", headerMap, jsonParam, taskCode, true, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch(Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * verify paytm payment
     */
    public void verifyPaytmPayment(final ParserCallbackInterface callbackInterface,final int operationId,String response){
        // The argument named response is sent as OrderId, not as a separate response field. A
        // progress dialog is always requested.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "VerifyPaytmPayment"));
            jsonObject.put("AuthToken", this.authToken);
            jsonObject.put("UserSysId", this.userSysId);
            jsonObject.put("OrderId", response);
            jsonObject.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/VerifyPaytmPayment", headerMap, jsonObject, operationId, true, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            CommonCustomLog.error(e);
        }

    }

    /*Generate PAYTMCHECKSUM*/
    public void generatePaytmCheckSum(final ParserCallbackInterface callbackInterface,final int operationId,String amount,String emailId){
        // amount is a String and is sent as written, so "199" and "199.00" reach the server as
        // different values. The email, the stored identity and 13L complete the body, and a
        // progress dialog is always requested.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GeneratePaytmCheckSum"));
            jsonObject.put("AuthToken", this.authToken);
            jsonObject.put("UserSysId", this.userSysId);
            jsonObject.put("Amount", amount);
            jsonObject.put("EmailId", emailId);
            jsonObject.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GeneratePaytmCheckSum", headerMap, jsonObject, operationId, true, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /* Apply promo code */
    public void applyPromoCode(final ParserCallbackInterface callbackInterface,final int operationId,String code){
        // The promo code is sent under PromoCode with the stored subjSysId. A progress dialog is
        // always requested.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "ApplyPromoCode"));
            jsonObject.put("AuthToken", this.authToken);
            jsonObject.put("UserSysId", this.userSysId);
            jsonObject.put("SubjSysId", this.subjSysId);
            jsonObject.put("PromoCode",code);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/ApplyPromoCode", headerMap, jsonObject, operationId, true, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update card comment api
     */
    public void cardComment(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long cardId, String comment){
        // The comment is sent under CardComment with chapter and card ids. getCardComment reads
        // comments with TranscationId and CardSysId.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateCardComment"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("CardSysId", cardId);
            jsonParam.put("CardComment", comment);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateCardComment", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * delete card note api
     */
    public void deleteCardMynote(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long noteId){
        // Deletes through the serial executor via execute(), so a delete queued after a serially
        // started note save runs after that save.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "DeleteCardMyNote"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("NoteSysId", noteId);
            jsonParam.put("DeviceType", "Android");
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/DeleteCardMyNote", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            // Because this and createAndUpdateCardMynote both use execute(), a save followed by a
            // delete of the same note are started in that order on one thread.
            asyncRequest.execute();
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get cards chapters api
     */
    public void getAllCardsChapter(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress){
        // Same minimal body as getAllChapter, with the stored subject. Only the apikey name and
        // the URL differ.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetCardsChapters"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetCardsChapters", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get all chapters and topics api
     */
    public void getAllChapterAndTopic(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress){
        // Sends only the stored identity and subject. The chapter and topic structure comes back
        // in the reply rather than being requested per id.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetAllChaptersAndTopic"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetAllChaptersAndTopic", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get all capsule comments api
     */
    public void getCapsuleAllComment(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long capsuleId, long commentId){
        // Pages comments with count 20. capsuleId and commentId both go to CapsuleSysId and
        // CommentSysId as longs, with 13L.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetAllCapsuleComment"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("count", 20);
            jsonParam.put("CapsuleSysId", capsuleId);
            jsonParam.put("CommentSysId", commentId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetAllCapsuleComment", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get card comment api
     */
    public void getCardComment(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long transactionId, long cardId){
        // transactionId is sent under the key TranscationId, spelled as in getVideoComment, and
        // cardId as CardSysId.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetCardComment"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("TranscationId", transactionId);
            jsonParam.put("CardSysId", cardId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetCardComment", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get card note api
     */
    public void getCardMyNote(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long noteId, long cardId){
        // This is a read, but it is still started with execute(), so it waits on the serial
        // executor behind any earlier serially started save or delete.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetCardMyNote"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("CardSysId", cardId);
            jsonParam.put("NoteSysId", noteId);
            jsonParam.put("DeviceType", "Android");
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetCardMyNote", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.execute();
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * card search api
     */
    public void getCardSearch(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, String searchString, long cardId){
        // searchString is sent under "word", the same key searchWord uses, plus a card id and 13L.
        // An empty search string is sent as "".
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetCardSearch"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("word", searchString);
            jsonParam.put("CardSysId", cardId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetCardSearch", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get flash cards of selected topics api
     */
    public void getCards(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, String selectedTopicIds, int cardId){
        // selectedTopicIds is a single String sent under the singular key SelectedTopicSysId,
        // while submitFrame uses the plural key SelectedTopicSysIds. cardId is an int here.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetSelectedTopicFlashCard"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SelectedTopicSysId", selectedTopicIds);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("CardSysId", cardId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetSelectedTopicFlashCard", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get chapter topics api
     */
    public void getChapteTopicList(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId){
        // Sends the chapter id with 13L. getAllChapterAndTopic returns chapters and topics in one
        // request without an id.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetChapterTopics"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetChapterTopics", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get chapter flash cards api
     */
    public void getChapterFlashCard(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long cardId, boolean applyFilter, boolean doneCard, boolean bookmarkedCard, boolean applyDoneFilter, boolean applyBookmarkFilter, boolean setForGoalCards){
        // Six adjacent booleans map in order to ApplyFilter, DoneCard, BookmarkedCard,
        // ApplyDoneFilter, ApplyBookmarkFilter and SetForGoalCards. A reordered call compiles but
        // changes which filter is switched on.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetChapterCards"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("CardSysId", cardId);
            jsonParam.put("ApplyFilter", applyFilter);
            jsonParam.put("DoneCard", doneCard);
            jsonParam.put("BookmarkedCard", bookmarkedCard);
            jsonParam.put("ApplyDoneFilter", applyDoneFilter);
            jsonParam.put("ApplyBookmarkFilter", applyBookmarkFilter);
            jsonParam.put("SetForGoalCards", setForGoalCards);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetChapterCards", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get chapter cloud api
     */
    public void getChapterTopicCloud(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long topicId, long cardId){
        // Sends chapter, topic and card ids with the stored subject. getWordCloud instead sends
        // only a word id.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetChapterCloud"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("TopicSysId", topicId);
            jsonParam.put("CardSysId", cardId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetChapterCloud", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get chapter videos api
     */
    public void getChapterTopicVideo(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long topicId, int seq, boolean applyFilter, boolean doneVideo, boolean bookmarkedVideo, boolean applyDoneFilter, boolean applyBookmarkFilter){
        // seq is an int sent as Seq. The five booleans after it map in order to ApplyFilter,
        // DoneVideo, BookmarkedVideo, ApplyDoneFilter and ApplyBookmarkFilter.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetChapterVideos"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("TopicSysId", topicId);
            jsonParam.put("Seq", seq);
            jsonParam.put("ApplyFilter", applyFilter);
            jsonParam.put("DoneVideo", doneVideo);
            jsonParam.put("BookmarkedVideo", bookmarkedVideo);
            jsonParam.put("ApplyDoneFilter", applyDoneFilter);
            jsonParam.put("ApplyBookmarkFilter", applyBookmarkFilter);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetChapterVideos", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get user dashboard status api
     */
    public void getDashboardStatusData(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress){
        // Sends only the stored identity and subject. getUserDashPerformance also adds DeviceType
        // and goes to a different endpoint.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetUserDashboardStatus"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetUserDashboardStatus", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get free subscription status api
     */
    public void getFreeSubscriptionStatus(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress){
        // Same minimal body with the stored subject. getSubscriptionStatus sends 13L instead.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetFreeSubscriptionStatus"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetFreeSubscriptionStatus", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get user recommended item api
     */
    public void getRecommandItem(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long reconId, int reconType){
        // reconId goes to ReconSysId and reconType to ReconType as an int, with 13L rather than
        // the stored subject.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetUserRecommandItem"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("ReconSysId", reconId);
            jsonParam.put("ReconType", reconType);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetUserRecommandItem", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /* Get subscription status */
    public void getSubscriptionStatus(final ParserCallbackInterface callbackInterface,final int operationId,boolean isShowProgressBar){
        // Identical body to getSubscriptionList; only the apikey name and the URL differ.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetSubscriptionStatus"));
            jsonObject.put("AuthToken", this.authToken);
            jsonObject.put("UserSysId", this.userSysId);
            jsonObject.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetSubscriptionStatus", headerMap, jsonObject, operationId, isShowProgressBar, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get test chapters api
     */
    public void getTestChapter(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress){
        // Sends the stored identity and subject only. getTestQuestion then takes the chosen
        // chapters as a String list.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetTestChapters"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetTestChapters", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get chapter topic content api
     */
    public void getTopicContent(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long topicId){
        // Builds the same body as getCapsuleTopicDetail, with chapter, topic and 13L, for a
        // different endpoint.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetChapterTopicContent"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("TopicSysId", topicId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetChapterTopicContent", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get feed acolo api
     */
    public void getUserAcolo(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long feedId, int feedType, int acoloType){
        // feedType and acoloType are ints sent under FeedType and AcoloType. callUpdateAcoloApi
        // sends its type as a String under acoloType instead.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetfeedAcolo"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("FeedSysId", feedId);
            jsonParam.put("FeedType", feedType);
            jsonParam.put("AcoloType", acoloType);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetfeedAcolo", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * get word card detail api
     */
    public void getWordCardDetail(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long cardId){
        // Sends exactly what getCardDetail sends, to the same endpoint. The two methods differ
        // only in their parameter names.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "GetCardDetail"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("CardSysId", cardId);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/GetCardDetail", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update capsule comment acolo api
     */
    public void updateCapsuleCommentAcolo(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long capsuleId, long commentId, int updatedStatus){
        // updatedStatus is sent as UpdatedStatus. count 20 is included even though this is a
        // write, as in updateCapsuleComment.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateCapsuleCommentAcolo"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("count", 20);
            jsonParam.put("CapsuleSysId", capsuleId);
            jsonParam.put("CommentSysId", commentId);
            jsonParam.put("UpdatedStatus", updatedStatus);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateCapsuleCommentAcolo", headerMap, jsonParam, taskCode, isShowProgress, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update faq acolo api
     */
    public void updateFaqAcoloApi(final ParserCallbackInterface callbackInterface, final int operationId, long faqId, long faqReplyId, int acoloType){
        // The progress flag is hard-coded to true. faqReplyId goes to FaqReplySysId and acoloType
        // to AcoloType as an int.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateFaqAcolo"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("FaqSysId", faqId);
            jsonParam.put("FaqReplySysId", faqReplyId);
            jsonParam.put("AcoloType", acoloType);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateFaqAcolo", headerMap, jsonParam, operationId, true, false, "Please wait...", null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update quiz acolo api
     */
    public void updateQuizAcolo(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long quizSysId){
        // Sends the quiz id with DeviceType and the stored subject. updateQuizCommentAcolo targets
        // a comment on the quiz by also sending CommentSysId.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateQuizAcolo"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("DeviceType", "Android");
            jsonParam.put("QuizSysId", quizSysId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateQuizAcolo", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update topic view count api
     */
    public void updateTopicView(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long topicId){
        // Sends both chapter and topic ids with the stored subject. updateChapterView sends only
        // the chapter.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateTopicView"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("TopicSysId", topicId);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateTopicView", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update video comment api
     */
    public void updateVideoComment(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long videoId, String comment){
        // The comment text goes under VideoComment with chapter and video ids and 13L.
        // getVideoComment reads comments with TranscationId and VideoSysId.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateVideoComment"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("VideoSysId", videoId);
            jsonParam.put("VideoComment", comment);
            jsonParam.put("SubjSysId", 13L);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateVideoComment", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }

    /**
     * update user video status api
     */
    public void updateVideoStatus(final ParserCallbackInterface callbackInterface, final int taskCode, boolean isShowProgress, long chapterId, long topicId, long videoId, int statusCode, int updatedStatus){
        // Sends chapter, topic and video ids with both status ints. The parameter order mirrors
        // the key order, so StatusCode and UpdatedStatus come from the last two arguments, in that
        // order.
        try {
            final JSONObject jsonParam = new JSONObject();
            jsonParam.put("apikey", Util.encodeIntoMd5("API_SECRET_PLACEHOLDER" + "UpdateUserVideoStatus"));
            jsonParam.put("AuthToken", this.authToken);
            jsonParam.put("UserSysId", this.userSysId);
            jsonParam.put("SubjSysId", this.subjSysId);
            jsonParam.put("ChapterSysId", chapterId);
            jsonParam.put("TopicSysId", topicId);
            jsonParam.put("VideoSysId", videoId);
            jsonParam.put("StatusCode", statusCode);
            jsonParam.put("UpdatedStatus", updatedStatus);
            final HashMap<String, String> headerMap = new HashMap<>();
            final AsyncRequest asyncRequest = new AsyncRequest(context, callbackInterface, "POST",
                    "http://backend.example/api/app/user/UpdateUserVideoStatus", headerMap, jsonParam, taskCode, isShowProgress, false, context.getString(R.string.please_wait_), null);
            asyncRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex){
            CommonCustomLog.error(ex);
        }
    }
}
