/*
 * Parses the profile answer into a success flag and a nested UserData. Gson sets each private
 * field from its SerializedName key, so the Java names may differ from the JSON ones. No setters
 * exist and nothing is validated; a missing key leaves null, and a missing "status" leaves false.
 */
package med.com.medshift.settings.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of client/user_details: the signed-in member's profile.
 */
public class UserDetailsModel {
    @SerializedName("status")
    private boolean status;
    @SerializedName("user_data")
    private UserData userData;

    public boolean getStatus() {
        return status;
    }

    public UserData getUserData() {
        return userData;
    }

    public static class UserData {
        /**
         * An Integer, so null when absent rather than 0.
         */
        @SerializedName("member_id")
        private Integer memberId;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("department")
        private String department;
        /**
         * Both hospital fields and the home address fields are kept as separate strings, exactly
         * as sent.
         */
        @SerializedName("hospital_name")
        private String hospitalName;
        @SerializedName("hospital_address")
        private String hospitalAddress;
        @SerializedName("gender")
        private String gender;
        /**
         * An Integer, so an absent age is null and unboxing it without a check throws.
         */
        @SerializedName("age")
        private Integer age;
        @SerializedName("address")
        private String address;
        @SerializedName("city")
        private String city;
        @SerializedName("state")
        private String state;
        /**
         * Held as text, so a value sent as a string keeps any leading zeros.
         */
        @SerializedName("zipcode")
        private String zipcode;
        /**
         * May be null if no image key is sent.
         */
        @SerializedName("profile_image")
        private String profileImage;

        public Integer getMemberId() {
            return memberId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getDepartment() {
            return department;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospitalAddress() {
            return hospitalAddress;
        }

        public String getGender() {
            return gender;
        }

        public Integer getAge() {
            return age;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getZipcode() {
            return zipcode;
        }

        public String getProfileImage() {
            return profileImage;
        }
    }
}
