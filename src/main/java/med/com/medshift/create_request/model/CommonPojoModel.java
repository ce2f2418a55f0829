package med.com.medshift.create_request.model;

import com.google.gson.annotations.SerializedName;

/**
 * Status and message answer shared by the calls that only report success. memberId comes with
 * client/verify_reset_code.
 */
public class CommonPojoModel {
    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("member_id")
    private Integer memberId;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMemberId() {
        return memberId;
    }
}
