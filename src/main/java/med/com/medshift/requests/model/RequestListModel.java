/*
 * Parses the request-list answers into a success flag and a list of Request rows. Gson matches
 * each field to its SerializedName key and fills nested rows the same way. Nothing is converted:
 * times stay text, and any absent key leaves null, or false for the booleans.
 */
package med.com.medshift.requests.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of client/day_requests and client/get_requests.
 */
public class RequestListModel {
    @SerializedName("status")
    private boolean status;
    /**
     * Null, not empty, when the answer carries no "requests" array, so callers must check before
     * iterating.
     */
    @SerializedName("requests")
    private List<Request> requests;

    public boolean getStatus() {
        return status;
    }

    public List<Request> getRequests() {
        return requests;
    }

    /**
     * One request row. For the user's own request status is the overall one, for a received
     * request the user's own recipient status.
     */
    public static class Request {
        /**
         * An Integer so a missing id reads as null instead of 0.
         */
        @SerializedName("request_id")
        private Integer requestId;
        @SerializedName("status")
        private String status;
        @SerializedName("requested_by")
        private String requestedBy;
        @SerializedName("department")
        private String department;
        @SerializedName("hospital_name")
        private String hospitalName;
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("end_date")
        private String endDate;
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;
        /**
         * Kept next to the separate date and time fields as the JSON sends them; nothing here
         * joins or checks them.
         */
        @SerializedName("start_day_time")
        private String startDayTime;
        @SerializedName("end_day_time")
        private String endDayTime;
        /**
         * A primitive boolean, so a row without "my_request" counts as a received request.
         */
        @SerializedName("my_request")
        private boolean myRequest;
        /**
         * May be null when the key is absent.
         */
        @SerializedName("profile_image")
        private String profileImage;

        public Integer getRequestId() {
            return requestId;
        }

        public String getStatus() {
            return status;
        }

        public String getRequestedBy() {
            return requestedBy;
        }

        public String getDepartment() {
            return department;
        }

        public String getHospitalName() {
            return hospitalName;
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

        public String getStartDayTime() {
            return startDayTime;
        }

        public String getEndDayTime() {
            return endDayTime;
        }

        public boolean getMyRequest() {
            return myRequest;
        }

        public String getProfileImage() {
            return profileImage;
        }
    }
}
