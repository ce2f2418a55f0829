/*
 * Turns call arguments into JSON request bodies for the network layer: each public method fills a
 * Gson JsonObject with constant keys and hands it to toBody, which wraps its text as a JSON
 * RequestBody. Calls made for the signed-in user start from memberArgs, and calls about one
 * request add its id through requestArgs on top of that, so the member id and the request id
 * travel together. Each call builds a fresh object; the only instance state is the Context used to
 * reach the preferences.
 */
package med.com.medshift.Utilities;

import android.content.Context;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the JSON bodies of the API calls. Calls made for the signed-in user take the member id
 * stored under "memberId" in the app preferences.
 */
public class ApiArgsBuilder {
    /**
     * Parsed once and shared by every body; the charset part makes okhttp encode the string as
     * UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private Context context;

    public ApiArgsBuilder(Context context) {
        this.context = context;
    }

    /**
     * Read on every call rather than cached, so a member id saved after this builder was made is
     * still picked up; when nothing is stored, the empty string is sent as the id.
     */
    private String memberId() {
        return Utils.getShPreff(context).getString(Constants.SH_MEMEBER_ID, "");
    }

    /**
     * Base object for member-scoped calls; a stored id "42" goes out as the string "42" under
     * API_MEMBER_ID, and callers then add their own keys to it.
     */
    private JsonObject memberArgs() {
        JsonObject object = new JsonObject();
        object.addProperty(Constants.API_MEMBER_ID, memberId());
        return object;
    }

    /**
     * JsonObject.toString gives compact JSON text, which becomes the body unchanged.
     */
    private RequestBody toBody(JsonObject object) {
        return RequestBody.create(JSON, object.toString());
    }

    public RequestBody argsLoginedUserDetails(String email, String password) {
        JsonObject object = new JsonObject();
        object.addProperty(Constants.API_EMAIL, email);
        object.addProperty(Constants.API_PASSWORD, password);
        return toBody(object);
    }

    /**
     * A true isLogout sends an empty token, so the server stops pushing to this device.
     */
    public RequestBody argsUpdateFCMToken(String memberId, boolean isLogout) {
        JsonObject object = new JsonObject();
        object.addProperty(Constants.API_MEMBER_ID, memberId);
        // When no "FCMToken" preference is stored, the empty string goes out, which is the same
        // value a logout sends.
        object.addProperty(Constants.AOI_FCM_TOKEN, isLogout ? "" : Utils.getShPreff(context).getString("FCMToken", ""));
        return toBody(object);
    }

    public RequestBody argsUserDetls() {
        return toBody(memberArgs());
    }

    public RequestBody argsForgotPass(String email) {
        JsonObject object = new JsonObject();
        object.addProperty(Constants.API_EMAIL, email);
        return toBody(object);
    }

    public RequestBody argsVerfyOTP(String code) {
        JsonObject object = new JsonObject();
        object.addProperty(Constants.API_OTP, code);
        return toBody(object);
    }

    public RequestBody argsPassReset(String password) {
        JsonObject object = memberArgs();
        object.addProperty(Constants.API_PASSWORD, password);
        return toBody(object);
    }

    public RequestBody argsEmpList() {
        return toBody(memberArgs());
    }

    /**
     * Dates "yyyy-MM-dd", times "HH:mm:ss", recipients as comma separated member ids.
     */
    public RequestBody argsSubmitNewReqArgs(String startDate, String startTime, String endDate, String endTime, String recipients) {
        JsonObject object = new JsonObject();
        // This call puts the stored member id under API_USER_ID instead of API_MEMBER_ID, so it
        // builds its own object rather than using memberArgs.
        object.addProperty(Constants.API_USER_ID, memberId());
        object.addProperty(Constants.API_START_DATE, startDate);
        object.addProperty(Constants.API_START_TIME, startTime);
        object.addProperty(Constants.API_END_DATE, endDate);
        object.addProperty(Constants.API_END_TIME, endTime);
        object.addProperty(Constants.API_RECIPENTS, recipients);
        return toBody(object);
    }

    /**
     * date is "dd-MM-yyyy".
     */
    public RequestBody argsRequestDetails(String date) {
        JsonObject object = memberArgs();
        object.addProperty(Constants.API_DAY_DATE, date);
        return toBody(object);
    }

    /**
     * "1" lists the requests sent by the user, "0" the ones received.
     */
    public RequestBody argsGetAllRequests(String isMyRequest) {
        JsonObject object = memberArgs();
        object.addProperty(Constants.API_GET_ALL_REQUEST, isMyRequest);
        return toBody(object);
    }

    public RequestBody argsSendreqDetails(String requestId) {
        return toBody(requestArgs(requestId));
    }

    public RequestBody argsRecivedReqDetails(String requestId) {
        return toBody(requestArgs(requestId));
    }

    /**
     * status "A" accepts, "D" declines.
     */
    public RequestBody argsAcceptRequest(String requestId, String status) {
        JsonObject object = requestArgs(requestId);
        object.addProperty(Constants.API_STATUS, status);
        return toBody(object);
    }

    public RequestBody argsDeleteRequest(String requestId) {
        return toBody(requestArgs(requestId));
    }

    public RequestBody argsListComments(String requestId) {
        return toBody(requestArgs(requestId));
    }

    public RequestBody argsCreateComments(String requestId, String comment) {
        JsonObject object = requestArgs(requestId);
        object.addProperty(Constants.API_COMMENT, comment);
        return toBody(object);
    }

    /**
     * Adds the request id to the member base, so every request-scoped call carries both ids; any
     * addProperty on the returned object puts extra keys beside them.
     */
    private JsonObject requestArgs(String requestId) {
        JsonObject object = memberArgs();
        object.addProperty(Constants.API_REQUEST_ID, requestId);
        return object;
    }
}
