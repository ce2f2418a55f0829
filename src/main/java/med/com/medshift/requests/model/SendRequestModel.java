/*
 * Parses the own-request detail answer: the request itself and one Recipient per person asked.
 * Gson fills fields by key; absent keys give null or false.
 */
package med.com.medshift.requests.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of client/my_request_details: the request and the status of each recipient.
 */
public class SendRequestModel {
    @SerializedName("status")
    private boolean status;
    @SerializedName("request_data")
    private RequestData requestData;
    /**
     * Null when the JSON lacks "recipients"; an empty array gives an empty list.
     */
    @SerializedName("recipients")
    private List<Recipient> recipients;

    public boolean getStatus() {
        return status;
    }

    public RequestData getRequestData() {
        return requestData;
    }

    public List<Recipient> getRecipients() {
        return recipients;
    }

    /**
     * Each entry pairs a name and image with that person's own answer text.
     */
    public static class Recipient {
        @SerializedName("full_name")
        private String fullName;
        @SerializedName("request_status")
        private String requestStatus;
        @SerializedName("profile_image")
        private String profileImage;

        public String getFullName() {
            return fullName;
        }

        public String getRequestStatus() {
            return requestStatus;
        }

        public String getProfileImage() {
            return profileImage;
        }
    }
}
