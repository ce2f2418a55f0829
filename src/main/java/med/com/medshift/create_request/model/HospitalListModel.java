/*
 * Gson target for the hospital and department lists. HospitalListAdapter shows each entry's title,
 * and the entry's id stays with it. No status field is read, so only the recipients array matters.
 */
package med.com.medshift.create_request.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of client/get_hospitals and client/get_departments: id and title of each entry.
 */
public class HospitalListModel {
    @SerializedName("recipients")
    private List<Recipient> recipients;

    public List<Recipient> getRecipients() {
        return recipients;
    }

    public static class Recipient {
        @SerializedName("id")
        private Integer id;
        @SerializedName("title")
        private String title;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
