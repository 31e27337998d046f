package com.quatenex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {
    /**
     * A fixed serialVersionUID lets earlier serialized User objects still read after fields are
     * added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * hxid : shengwu_12
     * hxpass : <password>
     * id : 12
     * phone : <phone>
     * password : <password-hash>
     * token : <token>
     * addtime : 1445847201
     * status : 0
     * truename :
     * hospital :
     * hos_addr :
     * keshi :
     * fee : 7.600，（最终输给咨询者的金额）
     * recommend_index : 1，
     * star : 9，
     */

    public String hxid;
    public String hxpass;
    public int id;
    public String phone;
    /** tel : the contact phone of the profile form (联系电话), not the login phone. */
    public String tel;
    public String password;
    public String token;
    public String addtime;
    public int status;
    public String truename;
    public String hospital;
    public String hos_addr;
    public String keshi;
    /**
     * fee and the other amount fields are Strings. The sample values carry trailing notes, so they
     * are not plain numbers.
     */
    public String fee;
    public String recommend_index;
    public String star;


    /**
     * avatar_url :
     * orders : 0
     * partner : 0
     */

    public String avatar_url;
    public String orders;//保留
    public String partner;

    /**
     * asktype : 0
     * tipmsg : ，
     * feebi : ;1032.210，（最终输给咨询者的金额）
     * totalfee : 1032.210，（保留）
     * cashfee : 32.210，没金额
     * cashingfee : 0.00，提现中金额
     * cashedfee : 20.00，已提现金额
     * isonline : 是否忙碌 0:不忙碌 1:忙碌,
     */

    public String asktype;
    public String tipmsg;
    public String feebi;
    public String totalfee;
    public String cashfee;
    public String cashingfee;
    public String cashedfee;
    /**
     * isonline is a String holding "0" or "1", not a boolean.
     */
    public String isonline;


    public String invatecode;
    /**
     * recommend_index : 2 推荐吃
     * star : 7
     * asktype : 1
     * isonline : 1
     */
    public String introduction;
    /**
    *用来计算是否关注   ====== 1关注状态
     *        0关注状态
     *          2
     * */
    public String isattention;
    /**
     * hospitalid is an int, unlike keshi and hospital, which are text.
     */
    public int hospitalid;
    /**
     * iskefu : 0不是客服  1代表客服
     */
    public String iskefu;
    /**
     * listorder : 95
     */
    public String listorder;
    /**
     * consult_cnt : 0
     * answered_cnt : 0
     */

    public String consult_cnt;
    /**
     * The counts consult_cnt, answered_cnt and askcount are Strings, so compare them as text or
     * parse them first.
     */
    public String answered_cnt;
    public String professional_title;
    public String name;
    public String specialty;
    /**
     * aptitude : ["/aptitude/test1.jpg","/aptitude/test1.jpg"]
     */

    public List<String> aptitude;
    /**
     * askcount : 0
     */

    public String askcount;
}
