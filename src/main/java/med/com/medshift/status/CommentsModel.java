/*
 * Parses a request's comment thread into a success flag, the Comment list and a ChatHeads holder.
 * Gson fills each field by its SerializedName key. Absent keys leave null, false, or 0 for the
 * timestamp.
 */
package med.com.medshift.status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of client/get_comments: the comments of a request and up to three avatars of the
 * people in the thread.
 */
public class CommentsModel {
    @SerializedName("status")
    private boolean status;
    /**
     * Null when the answer has no "comments" array.
     */
    @SerializedName("comments")
    private List<Comment> comments;
    @SerializedName("chat_heads")
    private ChatHeads chatHeads;

    public boolean getStatus() {
        return status;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public ChatHeads getChatHeads() {
        return chatHeads;
    }

    /**
     * dateTime is in epoch milliseconds.
     */
    public static class Comment {
        @SerializedName("comment")
        private String comment;
        /**
         * A primitive long, so a comment without "date_time" gets 0.
         */
        @SerializedName("date_time")
        private long dateTime;
        @SerializedName("profile_image")
        private String profileImage;

        public String getComment() {
            return comment;
        }

        public long getDateTime() {
            return dateTime;
        }

        public String getProfileImage() {
            return profileImage;
        }
    }

    /**
     * Three fixed fields instead of a list, so each slot with no image stays null on its own.
     */
    public static class ChatHeads {
        @SerializedName("profile_image1")
        private String profileImage1;
        @SerializedName("profile_image2")
        private String profileImage2;
        @SerializedName("profile_image3")
        private String profileImage3;

        public String getProfileImage1() {
            return profileImage1;
        }

        public String getProfileImage2() {
            return profileImage2;
        }

        public String getProfileImage3() {
            return profileImage3;
        }
    }
}
