package com.quatenex.doctor.bean;

public class OrderDetail {


    /**
     * product_price : 1.00
     * create_time : 2017-07-13 11:41:06
     * fen_money : 0.00
     * allprice : 1.0
     * status : 待付款
     * orderid : Q1023700441599951131
     * product_name : 微信支付购买vip
     */

    public String product_price;
    public String create_time;
    public String fen_money;
    /**
     * Every amount is a String. The sample formats differ between fields: allprice "1.0" against
     * product_price "1.00".
     */
    public String allprice;
    public String status;
    public String orderid;
    public String product_name;
    public String img;
}
