/*
 * Holds one request's details for the detail screens, shared by both detail responses. Each value
 * is kept as the JSON text, so dates and times reach callers unparsed, and a missing key leaves
 * null.
 */
package med.com.medshift.requests.model;

import com.google.gson.annotations.SerializedName;

/**
 * The request shown on the detail screen, in both client/my_request_details and
 * client/received_request_details.
 */
public class RequestData {
    @SerializedName("requested_by")
    private String requestedBy;
    @SerializedName("hospital_name")
    private String hospitalName;
    @SerializedName("department")
    private String department;
    /**
     * Date and time fields are raw strings; callers convert them for display.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    /**
     * A text status, unlike the boolean "status" of the response envelopes that hold this object.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("profile_image")
    private String profileImage;

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDepartment() {
        return department;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
