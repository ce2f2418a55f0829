/*
 * Holds the parsed sign-in response: an outcome flag, a message and the member's profile in a
 * nested User. Gson fills the private fields by their SerializedName keys; no setters exist, so an
 * instance is read-only once parsed. A key missing from the JSON leaves the Java default, false or
 * null.
 */
package med.com.medshift.reg.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of client/login.
 */
public class LoginDetailsModel {
    /**
     * A primitive, so an answer without "status" reads as false.
     */
    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("user")
    private User user;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }

    /**
     * Stays null when the response has no "user" object, as a failed sign-in may.
     */
    public static class User {
        /**
         * An Integer, so an absent id is null rather than 0.
         */
        @SerializedName("member_id")
        private Integer memberId;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("profile_image")
        private String profileImage;
        @SerializedName("hospital_address")
        private String hospitalAddress;
        @SerializedName("department")
        private String department;

        public Integer getMemberId() {
            return memberId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getHospitalAddress() {
            return hospitalAddress;
        }

        public String getDepartment() {
            return department;
        }
    }
}
