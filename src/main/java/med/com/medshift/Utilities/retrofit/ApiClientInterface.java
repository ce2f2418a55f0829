/*
 * Retrofit service interface that declares the backend endpoints, each a POST to a relative path
 * under "client/" resolved against the base URL of the Retrofit instance that builds it. Callers
 * pass a ready-made RequestBody, so they choose its content and media type, and every method
 * returns a Call that sends nothing until it is executed or enqueued. Responses are turned into
 * the typed models by whatever converter that Retrofit instance is built with.
 */
package med.com.medshift.Utilities.retrofit;

import med.com.medshift.create_request.model.CommonPojoModel;
import med.com.medshift.create_request.model.EmpListModel;
import med.com.medshift.create_request.model.HospitalListModel;
import med.com.medshift.reg.model.LoginDetailsModel;
import med.com.medshift.requests.model.RecivedReqModel;
import med.com.medshift.requests.model.RequestListModel;
import med.com.medshift.requests.model.SendRequestModel;
import med.com.medshift.settings.model.UserDetailsModel;
import med.com.medshift.status.CommentsModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiClientInterface {

    /**
     * The returned LoginDetailsModel is what Utils.changeSeeeition copies into shared preferences.
     */
    @POST("client/login")
    Call<LoginDetailsModel> loginedUserDetails(@Body RequestBody jsonObject);

    @POST("client/user_details")
    Call<UserDetailsModel> apiUserDetails(@Body RequestBody jsonObject);

    @Multipart
    @POST("client/edit_profile")
    Call<CommonPojoModel> apiEditProfile(@Part("member_id") RequestBody member_id,@Part("first_name") RequestBody name,
                                         @Part("last_name") RequestBody lName,@Part("address") RequestBody address,
                                         @Part("city") RequestBody city,@Part("state") RequestBody state,@Part("zipcode") RequestBody zipcode,
                                         @Part("gender") RequestBody gender,@Part("age") RequestBody age,@Part("hospital_id") RequestBody hospitalId,
                                         @Part("department_id") RequestBody departmentId,
                                         @Part MultipartBody.Part photo);

    /**
     * Takes no body, and the department endpoint below returns the same HospitalListModel type.
     */
    @POST("client/get_hospitals")
    Call<HospitalListModel> apiHospital();

    @POST("client/get_departments")
    Call<HospitalListModel> apiDepartment();

    @POST("client/forgotPassword")
    Call<CommonPojoModel> apiForgotPass(@Body RequestBody jsonObject);

    @POST("client/verify_reset_code")
    Call<CommonPojoModel> apiVerfyOtp(@Body RequestBody jsonObject);

    @POST("client/reset_password")
    Call<CommonPojoModel> apiResetPassord(@Body RequestBody jsonObject);

    @POST("client/get_recipients")
    Call<EmpListModel> empList(@Body RequestBody jsonObject);

    @POST("client/create_request")
    Call<CommonPojoModel> apiSubmitNewReq(@Body RequestBody jsonObject);

    @POST("client/get_requests")
    Call<RequestListModel> apiGetAllRequests(@Body RequestBody jsonObject);

    @POST("client/received_request_details")
    Call<RecivedReqModel> apiRecivedRequest(@Body RequestBody jsonObject);

    @POST("client/my_request_details")
    Call<SendRequestModel> apiSendRequestDetails(@Body RequestBody jsonObject);

    @POST("client/accept_request")
    Call<CommonPojoModel> apiAcceptRequest(@Body RequestBody jsonObject);

    @POST("client/day_requests")
    Call<RequestListModel> apiRequestList(@Body RequestBody jsonObject);

    @POST("client/delete_request")
    Call<CommonPojoModel> apiDeleteRequest(@Body RequestBody jsonObject);

    @POST("client/create_comment")
    Call<CommonPojoModel> apiCreateComment(@Body RequestBody jsonObject);

    @POST("client/get_comments")
    Call<CommentsModel> apiListComment(@Body RequestBody jsonObject);

    /**
     * Sends the device's messaging token so the server can address push notifications to it.
     */
    @POST("client/update_token")
    Call<CommonPojoModel> apiUpdateFCMToken(@Body RequestBody jsonObject);
}
