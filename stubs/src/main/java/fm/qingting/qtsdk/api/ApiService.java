package fm.qingting.qtsdk.api;

import java.util.List;
import java.util.Map;

import fm.qingting.qtsdk.entity.Category;
import fm.qingting.qtsdk.entity.Channel;
import fm.qingting.qtsdk.entity.ChannelPrmission;
import fm.qingting.qtsdk.entity.ChannelProgram;
import fm.qingting.qtsdk.entity.Editions;
import fm.qingting.qtsdk.entity.PlayHistory;
import fm.qingting.qtsdk.entity.Podcaster;
import fm.qingting.qtsdk.entity.QTOrderEntity;
import fm.qingting.qtsdk.entity.Radio;
import fm.qingting.qtsdk.entity.RadioProgramList;
import fm.qingting.qtsdk.entity.SimpleChannel;
import fm.qingting.qtsdk.entity.UserInfo;
import fm.qingting.qtsdk.entity.UserToken;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Stand-in for the QingTing SDK's open API interface (the SDK part is not served), in the paths of the
 * open API stand-in (standin.QingTingServer). RequestSigner adds the access token to each call; the
 * calls that take a "QT-Access-Token" header (token, log) carry their own, "" for none.
 */
public interface ApiService {
    @GET("media/categories")
    Call<ApiResponse<List<Category>>> getChannelOnDemandCategories();

    @GET("media/channelondemands")
    Call<PagedResponse<Channel>> getChannelOnDemandList(@Query("page") Integer page, @Query("district") String district,
                                                        @Query("type") Integer type, @Query("category") Integer category);

    @GET("media/channelondemands/{id}")
    Call<ApiResponse<Channel>> getChannelOnDemand(@Path("id") int id);

    @GET("media/channelondemands/{id}/permission")
    Call<ApiResponse<ChannelPrmission>> getChannelPermission(@Path("id") int id);

    @GET("media/channelondemands/{id}/programs")
    Call<PagedResponse<ChannelProgram>> getChannelOnDemandProgramList(@Path("id") int id, @Query("page") Integer page,
                                                                      @Query("pagesize") Integer pagesize);

    @GET("media/channelondemands/{channel}/programs/{program}/editions")
    Call<ApiResponse<Editions>> getProgramUrl(@Path("channel") int channelId, @Path("program") int programId,
                                              @Query("quality") String quality);

    @GET("media/radios")
    Call<PagedResponse<Radio>> getRadioList(@Query("page") Integer page, @Query("pagesize") Integer pagesize);

    @GET("media/radios/{id}")
    Call<ApiResponse<Radio>> getRadioDetails(@Path("id") int id);

    @GET("media/radios/{id}/programs")
    Call<ApiResponse<RadioProgramList>> getRadioProgramList(@Path("id") int id);

    @GET("media/radios/{id}/editions")
    Call<ApiResponse<Editions>> getRadioUrl(@Path("id") int id);

    @GET("media/podcasters")
    Call<PagedResponse<Podcaster>> getPodcasterList(@Query("page") Integer page, @Query("pagesize") Integer pagesize);

    @GET("media/podcasters/{id}")
    Call<ApiResponse<Podcaster>> getPodcasterDetails(@Path("id") String id);

    @GET("search")
    Call<PagedResponse<SimpleChannel>> search(@Query("keyword") String keyword, @Query("type") String type,
                                              @Query("order") String order, @Query("page") Integer page);

    @GET("user/info")
    Call<ApiResponse<UserInfo>> getUserInfo();

    @GET("user/favchannels")
    Call<ApiResponse<List<SimpleChannel>>> getFavChannels();

    @FormUrlEncoded
    @POST("user/favchannels")
    Call<ApiResponse<List<SimpleChannel>>> operateFavChannel(@FieldMap Map<String, Object> fields);

    @GET("user/playhistory")
    Call<ApiResponse<List<PlayHistory>>> getPlayHistory();

    @FormUrlEncoded
    @POST("user/playrecords")
    Call<ApiResponse<Void>> addPlayRecord(@FieldMap Map<String, Object> fields);

    @GET("user/orders")
    Call<ApiResponse<List<QTOrderEntity>>> getOrderList();

    @FormUrlEncoded
    @POST("log")
    Call<ApiResponse<Void>> sendLog(@Header("QT-Access-Token") String accessToken, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("auth/token")
    Call<ApiResponse<UserToken>> requestToken(@Header("QT-Access-Token") String accessToken, @FieldMap Map<String, String> fields);
}
