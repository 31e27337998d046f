/*
 * Declares the Retrofit interface for the doctor app's server calls, plus URL and path constants
 * for building links outside Retrofit. Every method takes a sign header computed by the caller
 * from the request parameters, as IncomeRecordAdapter does with SignUtil over token and tag before
 * calling income(). All methods except downloadFile return an RxJava Observable of BaseRespose.
 * IncomeRecordAdapter passes that Observable through RxSchedulers.io_main() and
 * RxHelper.handleResult() before subscribing. Multipart POSTs send each argument as a form part
 * named by its @Part value, while GET calls put their arguments in the query string.
 */
package com.quatenex.doctor.api;

import cn.zy.framework.base.BaseRespose;

import com.quatenex.doctor.bean.CardMsg;
import com.quatenex.doctor.bean.Case;
import com.quatenex.doctor.bean.CommenList;
import com.quatenex.doctor.bean.CommentData;
import com.quatenex.doctor.bean.FindInfo;
import com.quatenex.doctor.bean.IncomeHistory;
import com.quatenex.doctor.bean.IncomeList;
import com.quatenex.doctor.bean.InfoNewsDetail;
import com.quatenex.doctor.bean.NewTalkOrUnread;
import com.quatenex.doctor.bean.OrderDetail;
import com.quatenex.doctor.bean.Patient;
import com.quatenex.doctor.bean.Province;
import com.quatenex.doctor.bean.Record;
import com.quatenex.doctor.bean.User;
import com.quatenex.doctor.bean.UsersOrder;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    String ADDRESS = "https://dd.medapp.example/";
    /**
     * 邀请加入医生
     */
    String INVATEADD = "https://dd.medapp.example/user/register?invatecode=";
    /**
     * 拼接新闻
     */
    String NEWSVIEW = "app/newsview";

    /**
     * 分享URL
     */
    String ShareUrl = "https://dd.medapp.example/app/newsviewShare?id=";

    /**
     * 关于我们
     */
    String ABOUTUS="https://ddv1.medapp.example/news/aboutshow?id=1";

    /**
     * 添加评论路径
     */
    String ADDDISCUSS = "newscast/adddiscuss";

    /**
     * 获取诊金
     */
    @GET("doctoruser/getzhenjin")
    Observable<BaseRespose<List<String>>> getMoney(@Header("sign") String sign);

    /**
     * 医生申请提现结算
     */
    @Multipart
    @POST("doctoruser/apply")
    Observable<BaseRespose<String>> apply(@Header("sign") String sign, @Part("token") String token,
                                          @Part("name") String name, @Part("cardid") String cardid,
                                          @Part("money") String money, @Part("password") String password);

    /**
     * 添加银行卡
     */
    @Multipart
    @POST("doctoruser/addcard")
    Observable<BaseRespose<CardMsg.ApplyMsg>> addCard(@Header("sign") String sign, @Part("token") String token,
                                                      @Part("name") String name, @Part("cardid") String cardid,
                                                      @Part("bank") String bank, @Part("address") String address);

    /**
     * 获取提现银行卡列表
     */
    @GET("doctoruser/cardlist")
    Observable<BaseRespose<CardMsg>> cardList(@Header("sign") String sign, @Query("token") String token);

    /**
     * 提现结算列表
     */
    @GET("doctoruser/applylist")
    Observable<BaseRespose<List<IncomeList>>> appliList(@Header("sign") String sign, @Query("token") String token);

    /**
     * 获取我的患者
     */
    @GET("doctoruser/getmyuser")
    Observable<BaseRespose<List<Patient>>> patient(@Header("sign") String sign, @Query("token") String token);

    /**
     * 更新个人简介
     */
    @Multipart
    @POST("doctoruser/updateDepict")
    Observable<BaseRespose<User>> depict(@Header("sign") String sign, @Part("token") String token, @Part("introduction") String introduction);

    /**
     * 更改专长
     */
    @Multipart
    @POST("doctoruser/updateSpecialty")
    Observable<BaseRespose<User>> specialty(@Header("sign") String sign, @Part("token") String token, @Part("specialty") String specialty);

    /**
     * 发送验证码
     */
    @GET("doctoruser/sendmsg")
    Observable<BaseRespose<String>> sendmsg(@Header("sign") String sign, @Query("phone") String phone);


    /**
     * 完善信息
     */
    @Multipart
    @POST("doctoruser/improve")
    Observable<BaseRespose<User>> userInfo(@Header("sign") String sign,
                                           @Part("token") String token,
                                           @Part("avatar_url\"; filename=\"head") RequestBody avatar,
                                           @Part("name") String name,
                                           @Part("tel") String tel,
                                           @Part("hospitalid") int hospitalid,
                                           @Part("hospital") String hospital,
                                           @Part("keshi") String keshi,
                                           @Part("professional_title") String professional_title,
                                           @PartMap Map<String, RequestBody> requestBody,
                                           @Part("fee") String fee,
                                           @Part("specialty") String speciality,
                                           @Part("introduction") String introduction
    );

    /**
     * 患者信息
     */
    @GET("doctoruser/getcaser")
    Observable<BaseRespose<Case>> getCase(@Header("sign") String sign, @Query("token") String token, @Query("patientid") String patientid);

    /**
     * 获取医生信息
     */
    @GET("doctoruser/getdoctor")
    Observable<BaseRespose<User>> getDoctorStatu(@Header("sign") String sign, @Query("token") String token);


    /**
     * 登录
     */
    @Multipart
    @POST("doctoruser/doctorlogin")
    Observable<BaseRespose<User>> login(@Header("sign") String sign, @Part("phone") String phone, @Part("password") String password);

    /**
     * 获取验证码
     */
    @GET("doctoruser/findpasswordmsg")
    Observable<BaseRespose<String>> getpwdCode(@Header("sign") String sign, @Query("phone") String phone);

    /**
     * 医生查询收入记录
     */
    @GET("doctoruser/income")
    Observable<BaseRespose<IncomeHistory>> income(@Header("sign") String sign, @Query("token") String token, @Query("tag") int tag);

    /**
     * 找回密码
     */
    @Multipart
    @POST("/doctoruser/findpassword")
    Observable<BaseRespose<User>> alertPwd(@Header("sign") String sign, @Part("phone") String phone, @Part("newpassword") String newpassword, @Part("phone_code") String phone_code);

    /**
     * 修改密码
     */
    @Multipart
    @POST("doctoruser/password")
    Observable<BaseRespose> alterPass(@Header("sign") String sign, @Part("token") String token, @Part("newpassword") String newpassword);

    /**
     * 获取订单详情
     */
    @GET("doctoruser/getOrderdetail")
    Observable<BaseRespose<OrderDetail>> orderDetail(@Header("sign") String sign, @Query("token") String token, @Query("id") String id);

    /**
     * 注册
     */
    @Multipart
    @POST("doctoruser/register")
    Observable<BaseRespose<User>> register(@Header("sign") String sign, @Part("phone") String phone, @Part("password") String password, @Part("code") String code);

    /**
     * 获取已接单原有患者
     */
    @GET("doctoruser/myorder")
    Observable<BaseRespose<LinkedList<UsersOrder>>> selfPatients(@Header("sign") String sign, @Query("token") String token);

    /**
     * 获取普通订单
     */
    @GET("doctoruser/commonorder")
    Observable<BaseRespose<LinkedList<UsersOrder>>> ordinaryPatients(@Header("sign") String sign, @Query("token") String token);

    /**
     * 科室
     */
    @GET("doctoruser/getkeshi")
    Observable<BaseRespose<List<Province>>> getDeparement(@Header("sign") String sign);

    /**
     * 医院
     */
    @GET("doctoruser/gethospital")
    Observable<BaseRespose<List<Province>>> getHospital(@Header("sign") String sign, @Query("fatherid") int fatherId);

    /**
     * 职称
     */
    @GET("doctoruser/getzhichen")
    Observable<BaseRespose<List<String>>> getTitle(@Header("sign") String sign);


    /**
     * 增加免费咨询次数
     */
    @GET("doctoruser/incinquirynum")
    Observable<BaseRespose> addNum(@Header("sign") String sign, @Query("token") String token, @Query("memberid") int id, @Query("freeinquiry") String freeinquiry);

    /**
     * 点赞
     */
    @Multipart
    @POST("discuss/addLikeCount")
    Observable<BaseRespose> addLike(@Header("sign") String sign, @Part("id") String id, @Part("token") String token, @Part("usertype") String usertype);

    /**
     * 删除评论
     */
    @Multipart
    @POST("newscast/deldiscuss")
    Observable<BaseRespose> deleteDiscuss(@Header("sign") String sign, @Part("id") String id, @Part("token") String token, @Part("usertype") String usertype);

    /**
     * 获取新闻详情
     */
    @Multipart
    @POST("newscast/getNewsdetail")
    Observable<BaseRespose<InfoNewsDetail>> getNewsdetail(@Header("sign") String sign, @Part("titleid") String titleid, @Part("token") String token, @Part("usertype") String usertype);

    /**
     * 添加评论
     */
    @GET(ADDDISCUSS)
    Observable<BaseRespose<CommentData>> addDiscuss(@Header("sign") String sign, @Query("token") String token, @Query("id") int id, @Query("content") String content, @Query("type") String type);


    /**
     * 新闻评论转会话(评论)接口
     */
    @Multipart
    @POST("newscast/conversation")
    Observable<BaseRespose<CommenList>> conversation(@Header("sign") String sign, @Part("titleid") String titleid, @Part("token") String token, @Part("usertype") String usertype, @Part("pid") int pid, @Part("talkid") int talkid, @Part("atuserid") int atuserid, @Part("attype") int attype, @Part("content") String content);

    /**
     * 新闻评论转会话(会话)接口
     */
    @Multipart
    @POST("newscast/conversation")
    Observable<BaseRespose<NewTalkOrUnread>> sendConversation(@Header("sign") String sign, @Part("titleid") String titleid, @Part("token") String token, @Part("usertype") String usertype, @Part("pid") int pid, @Part("talkid") int talkid, @Part("atuserid") int atuserid, @Part("attype") int attype, @Part("content") String content);


    /**
     * 根据评论id获取对应二级评论详情
     */
    @Multipart
    @POST("newscast/getnewsDisscuss")
    Observable<BaseRespose<List<CommenList>>> getNewsDisscuss(@Header("sign") String sign, @Part("titleid") String titleid, @Part("talkid") int talkid, @Part("token") String token, @Part("usertype") String usertype, @Part("page") int page);

    /**
     * 根据新闻id获取会话横幅信息
     */
    @Multipart
    @POST("newscast/getnewstalk")
    Observable<BaseRespose<List<NewTalkOrUnread>>> getNewsTalk(@Header("sign") String sign, @Part("titleid") String titleid, @Part("token") String token, @Part("usertype") String usertype, @Part("page") int page);


    /**
     * 资讯列表
     */
    @POST("newscast/newscastlist")
    Observable<BaseRespose<List<FindInfo>>> infoList(@Header("sign") String sign, @Query("id") int id, @Query("page") int page);

    /**
     * 标签
     */
    @GET("newscast/lablelist")
    Observable<BaseRespose<List<FindInfo>>> getLableList(@Header("sign") String sign);

    /**
     * 收藏新闻列表
     */
    @Multipart
    @POST("newscast/collectlist")
    Observable<BaseRespose<List<FindInfo>>> getCollectList(@Header("sign") String sign, @Part("token") String token, @Part("usertype") String usertype, @Part("page") int page, @Part("title") String title);

    /**
     * 收藏新闻
     */
    @Multipart
    @POST("newscast/newcollect")
    Observable<BaseRespose> isCollect(@Header("sign") String sign, @Part("newid") String newid, @Part("token") String token, @Part("usertype") String usertype);


    /**
     * 获取消息数量
     */
    @Multipart
    @POST("newscast/getMessagecount")
    Observable<BaseRespose<String>> getMessagecount(@Header("sign") String sign, @Part("token") String token, @Part("usertype") String usertype);


    /**
     * 卡片Id查看详情，新闻与会话
     */
    @Multipart
    @POST("newscast/getsccontent")
    Observable<BaseRespose<NewTalkOrUnread>> getSccontent(@Header("sign") String sign, @Part("talkid") int talkid, @Part("id") int id, @Part("usertype") String usertype, @Part("token") String token);

    /**
     * 获取会话列表
     */
    @Multipart
    @POST("newscast/getMessagelist")
    Observable<BaseRespose<List<NewTalkOrUnread>>> getMessagelist(@Header("sign") String sign, @Part("token") String token, @Part("usertype") String usertype, @Part("page") int page);

    /**
     * 存储聊天记录
     */
    @Multipart
    @POST("api/receiveHXMsg")
    Observable<BaseRespose<Record>> upLoadMsg(@Header("sign") String sign, @Part("token") String token, @Part("data") String data);

    /**
     * 获取会话聊天记录
     */
    @Multipart
    @POST("doctoruser/getchatrecord")
    Observable<BaseRespose<Record>> getRecord(@Header("sign") String sign, @Part("token") String token, @Part("sessionid") String sessionid, @Part("page") int page);

    /**
     * 获取医生订单数
     */
    @Multipart
    @POST("doctoruser/Questioncount")
    Observable<BaseRespose<Integer>> getOrderNum(@Header("sign") String sign, @Part("token") String token, @Part("type") int type);

    /**
     * 文件下载
     */
    @GET
    Call<ResponseBody> downloadFile(@Header("sign") String sign, @Url String fileUrl);
}
