/*
 * Keeps app-wide state in one lazily created object that screens share. The state covers cached
 * request lists, the selected employee ids, the picked start and end dates and times, and flags
 * such as whether a request was made or the profile was updated. getInstance creates the object on
 * its first call and returns that same object afterwards, so values last until the process ends.
 * Setters store the given list reference and getters return it, so a list changed by one caller is
 * changed for every reader.
 */
package med.com.medshift.Utilities;

import java.util.Date;
import java.util.List;

import med.com.medshift.requests.model.RequestListModel;

public class SingletoneClass {
    /**
     * Stays null until the first getInstance call.
     */
    private static SingletoneClass singltonObj;
    private List<RequestListModel.Request> allRequests;
    private boolean isMadeArequest=false;
    private boolean isMyRequest=false;
    private List<String>selectedEmpList;
    private boolean isProfileUpdated;
    /**
     * All four Date fields and the three lists start as null, so readers must handle a value that
     * no screen has set yet.
     */
    private Date startTime;
    private Date startDate;
    private Date endDate;
    private Date endTime;
    private List<RequestListModel.Request> sendReqList;
    private List<RequestListModel.Request> recivedRqList;
    /**
     * Defaults to false, like the other boolean flags, until setOnCommentPage is called.
     */
    private boolean isOnCommentPage;


    public static SingletoneClass getInstance() {
        if (singltonObj == null) {
            singltonObj = new SingletoneClass();
        }
        return singltonObj;
    }

    public boolean isOnCommentPage() {
        return isOnCommentPage;
    }

    public void setOnCommentPage(boolean onCommentPage) {
        isOnCommentPage = onCommentPage;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public boolean isMyRequest() {
        return isMyRequest;
    }

    public void setMyRequest(boolean myRequest) {
        isMyRequest = myRequest;
    }

    public List<RequestListModel.Request> getAllRequests() {
        return allRequests;
    }

    public void setAllRequests(List<RequestListModel.Request> allRequests) {
        this.allRequests = allRequests;
    }

    public boolean isMadeArequest() {
        return isMadeArequest;
    }

    public void setMadeArequest(boolean madeArequest) {
        isMadeArequest = madeArequest;
    }

    public List<String> getSelectedEmpList() {
        return selectedEmpList;
    }

    public void setSelectedEmpList(List<String> selectedEmpList) {
        this.selectedEmpList = selectedEmpList;
    }

    public boolean isProfileUpdated() {
        return isProfileUpdated;
    }

    public void setProfileUpdated(boolean profileUpdated) {
        isProfileUpdated = profileUpdated;
    }

    public List<RequestListModel.Request> getSendReqList() {
        return sendReqList;
    }

    public void setSendReqList(List<RequestListModel.Request> sendReqList) {
        this.sendReqList = sendReqList;
    }

    public List<RequestListModel.Request> getRecivedRqList() {
        return recivedRqList;
    }

    public void setRecivedRqList(List<RequestListModel.Request> recivedRqList) {
        this.recivedRqList = recivedRqList;
    }

}
