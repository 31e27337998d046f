/*
 * Holds an income summary: cashfee as a string and a list of Record entries, each with amounts,
 * ids and a nested patient Case.
 */
package com.quatenex.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncomeHistory {

    /**
     * cashfee : 1.13
     * list : [{"id":"678","type":"txt","qid":"0-64-66-262","time":"2017-08-05 10:59:44","cid":"50623","operator":"","did":"459","remark":"66测试","member@memid":"","addtime":"","memo":"","@proportion":"","money":"1.70","income_type":"1","case":{"age":31,"gender":"女","birthday":"1986-03-15","name":"66测试"}}]
     */

    public String cashfee;
    /**
     * Each entry's money is a decimal string such as "1.70", so any sums must parse it.
     */
    public List<Record> list;

    public class Record {
        /**
         * id : 678
         * type : txt
         * qid : 0-64-66-262
         * time : 2017-08-05 10:59:44
         * cid : 50623
         * operator :
         * did : 459
         * remark : 66测试
         * member@memid :
         * addtime :
         * memo :
         * @proportion :
         * money : 1.70
         * income_type : 1
         * case : {"age":31,"gender":"女","birthday":"1986-03-15","name":"66测试"}
         */

        public String id;
        public String type;
        public String qid;
        public String time;
        /**
         * Declaring cid, memid and proportion as Object lets Gson bind them whether the JSON holds
         * a string, a number or another value type.
         */
        public Object cid;
        public String operator;
        public String did;
        public String remark;
        public Object memid;//记录类型 为就诊人时 此字段不为空(userid)
        public String addtime;
        public String memo;
        public Object proportion;
        public String money;
        public String income_type;
        /**
         * case is a Java keyword, so the JSON key "case" is mapped onto the field caseX.
         */
        @SerializedName("case")
        public Case caseX;

        /**
         * Inside Record, this nested Case hides com.quatenex.doctor.bean.Case, so caseX has only
         * these four fields: age, gender, birthday and name.
         */
        public class Case {
            /**
             * age : 31
             * gender : 女
             * birthday : 1986-03-15
             * name : 66测试
             */

            public int age;
            public String gender;
            public String birthday;
            public String name;
        }
    }
}
