/*
 * Parses the received-request detail answer into the request, the viewer's own status and, when
 * present, the recipient who covers it. Gson fills the fields by key and leaves absent ones at
 * false or null.
 */
package med.com.medshift.requests.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of client/received_request_details. requestStatus is the user's own recipient status,
 * or "" when another recipient covers the request; coveredRecipient is then that recipient.
 */
public class RecivedReqModel {
    @SerializedName("status")
    private boolean status;
    @SerializedName("request_data")
    private RequestData requestData;
    @SerializedName("request_status")
    private String requestStatus;
    /**
     * Null when the JSON has no "covered_recipient" object.
     */
    @SerializedName("covered_recipient")
    private CoveredRecipient coveredRecipient;

    public boolean getStatus() {
        return status;
    }

    public RequestData getRequestData() {
        return requestData;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public CoveredRecipient getCoveredRecipient() {
        return coveredRecipient;
    }

    /**
     * Carries only a name and an image; the covering recipient's status is not part of it.
     */
    public static class CoveredRecipient {
        @SerializedName("full_name")
        private String fullName;
        @SerializedName("profile_image")
        private String profileImage;

        public String getFullName() {
            return fullName;
        }

        public String getProfileImage() {
            return profileImage;
        }
    }
}
