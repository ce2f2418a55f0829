/*
 * Holds shared string keys and values used across the app: server API field names, shared
 * preference keys, Intent extra keys, broadcast action names, request status labels, selection
 * values, a log tag and notification type codes. Each one is a compile-time String constant, so it
 * can serve as a switch case label; NotificationIntermediateActivity uses the notification types
 * this way.
 */
package med.com.medshift.Utilities;

public class Constants {
    public static final String API_DEVICE_TYPE="android";
    /**
     * Server root address; it already ends with a slash.
     */
    public static final String BASE_URL = "https://api.example:3080/";
    //add request
    public static final String API_RECIPENTS = "recipients";
    /**
     * Values prefixed API_ are plain field-name strings shared by every place that uses them, so
     * editing one here changes the name at all of those places.
     */
    public static final String API_USER_ID = "user_id";
    public static final String API_DEP_ID = "department_id";
    public static final String API_HOSPITAL_ID = "hospital_id";
    public static final String API_STATUS = "status";
    public static final String API_START_DATE = "start_date";
    public static final String API_END_DATE = "end_date";
    public static final String API_START_TIME = "start_time";
    public static final String API_END_TIME = "end_time";
    public static final String API_DAY_DATE = "day_date";
    public static final String API_COMMENT = "comment";
    public static final String API_GET_ALL_REQUEST = "my_request";

    // update profile
    public static final String API_REQUEST_ID = "request_id";
    public static final String API_FIRST_NAME = "first_name";
    public static final String API_LAST_NAME = "last_name";
    public static final String API_GENDER = "gender";
    public static final String API_AGE = "age";
    public static final String API_ADDRESS = "address";
    public static final String API_CITY = "city";
    public static final String API_MEMBER_ID = "member_id";
    public static final String API_STATE = "state";
    public static final String API_ZIPCODE = "zipcode";
    public static final String API_PRO_IMG = "image";
    public static final String API_EMAIL = "email";
    public static final String API_PASSWORD = "password";
    /**
     * Uses the prefix AOI_ rather than API_, so it must be looked up under that name.
     */
    public static final String AOI_FCM_TOKEN = "device_token";
    public static final String API_OTP = "reset_code";

    //shared pref
    public static final String SH_IS_LOGGED_IN = "isLoggedIn";
    /**
     * SH_HOSPITAL_NAME and INT_HOSP_NAME share the text "hospitalName". They do not clash, because
     * shared preferences and Intent extras are separate stores.
     */
    public static final String SH_HOSPITAL_NAME = "hospitalName";
    public static final String SH_EMP_DEPARTMENT = "empSpecialization";
    public static final String SH_FIRST_NAME = "firstNAme";
    public static final String SH_LAST_NAME = "lastName";
    public static final String SH_GENDER = "empGender";
    public static final String SH_AGE = "empAge";
    public static final String SH_ADDRESS = "empAddress";
    public static final String SH_CITY = "shCity";
    public static final String SH_STATE = "smpState";
    public static final String SH_ZIPCODE = "empZipCode";
    public static final String SH_MEMEBER_ID = "memberId";
    public static final String SH_PROFILE_IMAGE = "imageProfileImage";

    //intent
    public static final String INT_HOSP_NAME = "hospitalName";
    public static final String INT_DEP_NAME = "departmentNAme";
    public static final String INT_REQUEST_ID = "intentRequestId";
    /**
     * The four INT_ date and time extras reuse the same text as the matching API_ field names.
     */
    public static final String INT_START_DATE = "start_date";
    public static final String INT_END_DATE = "end_date";
    public static final String INT_START_TIME = "start_time";
    public static final String INT_END_TIME = "end_time";
    /**
     * INT_NAME and INT_REQ_TYPE are both "requestType", so they address the same extra; writing
     * one into an Intent overwrites the other.
     */
    public static final String INT_NAME = "requestType";
    public static final String INT_PROFILE_IMAGE = "intentProfileImage";
    public static final String INT_IMG_URL = "prifileImgUrl";
    public static final String INT_IS_FRM_NOTIFICATION = "fromNotificaationService";
    /**
     * NotificationIntermediateActivity reads this extra to choose its branch, and it matches the
     * value only against the NOTIF_ codes.
     */
    public static final String INT_NOTIF_TYPE="tag";
    /**
     * Has the same text as API_GET_ALL_REQUEST, and INT_NOTIF_REQUEST_ID has the same text as
     * API_REQUEST_ID.
     */
    public static final String INT_NOTIF_IS_MY_REQ="my_request";
    public static final String INT_NOTIF_REQUEST_ID="request_id";

    //broadcast
    public static final String B_PICKED_DATE_TIME = "dataAndTimeFromPicker";
    /**
     * B_ values are broadcast action names; a receiver registered for an action only gets
     * broadcasts sent with exactly the same string.
     */
    public static final String B_SELECT_UNSELECT = "selectAndUnselectAll";
    public static final String B_COMMENT_REFRESH = "forRefreshTheComment";
    public static final String B_REQUEST_REFRESH = "refreshrequestList";
    public static final String B_FINISH_ON_REQUEST = "finishActiviytOnRequest";
    public static final String B_DATE_PICKER = "pickedIstheDate";
    public static final String B_TIME_PICKER = "pickedIsTime";

    //request types
    public static final String INT_REQ_COVERED = "Covered";
    /**
     * Status labels contain capitals and spaces, as in "Already Covered", so any comparison
     * against them needs the exact same text.
     */
    public static final String INT_REQ_ALREADY_COVERED = "Already Covered";
    public static final String INT_REQ_WAITING = "Waiting";
    public static final String INT_REQ_PENDING = "Pending";
    public static final String INT_REQ_DECLINED = "Declined";

    //from date
    public static final String INT_FROM_DATE = "fromDate";
    public static final String INT_TO_DATE = "toDate";
    public static final String INT_FROM_TIME = "fromTime";
    public static final String INT_TO_TIME = "tomTime";

    public static final String INT_REQ_TYPE = "requestType";
    public static final String INT_SELECTION = "selection";

    public static final String INT_SELECT = "selectedAll";
    public static final String INT_UNSELECT = "unselectedAll";


    //errors
    public static final String LOG_error = "medShifErrors";

    //notification types
    public static final String NOTIF_NEW_REQ = "new_request";
    /**
     * Notification type codes that NotificationIntermediateActivity's switch matches against the
     * INT_NOTIF_TYPE extra.
     */
    public static final String NOTIF_ACCPTED = "request_accepted";
    public static final String NOTIF_DECLINED = "request_declined";
    public static final String NOTIF_NEWCOMMENT = "new_comment";
}
