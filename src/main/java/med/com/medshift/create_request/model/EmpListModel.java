/*
 * Gson target for the recipient list answer: a success flag and one Recipient per member. Each
 * Recipient carries the id, name, department, hospital and image path sent by the server, plus a
 * local checked flag that the list screen toggles. Fields missing from the JSON stay null, or
 * false for the booleans.
 */
package med.com.medshift.create_request.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of client/get_recipients: the members a request can be sent to.
 */
public class EmpListModel {
    @SerializedName("status")
    private boolean status;
    @SerializedName("recipients")
    private List<Recipient> recipients;

    public boolean getStatus() {
        return status;
    }

    public List<Recipient> getRecipients() {
        return recipients;
    }

    /**
     * checked is the row's tick on this device only; Gson leaves it out.
     */
    public static class Recipient {
        /**
         * Integer rather than int, so a missing member_id reads as null instead of 0.
         */
        @SerializedName("member_id")
        private Integer memberId;
        @SerializedName("full_name")
        private String fullName;
        @SerializedName("department")
        private String department;
        @SerializedName("hospital_name")
        private String hospitalName;
        @SerializedName("profile_image")
        private String profileImg;
        /**
         * Starts false for every parsed entry, so ticks are lost whenever the list is fetched
         * again.
         */
        private transient boolean checked;

        public Integer getMemberId() {
            return memberId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getDepartment() {
            return department;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getProfileImg() {
            return profileImg;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
