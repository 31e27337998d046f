package com.quatenex.doctor.bean;

import java.util.List;

/**
 * Flags such as isheart arrive as text ("否" in the sample), not booleans. Each flag pairs with its
 * own symptom field.
 */
public class Case {

    /**
     * id : 5864
     * name :
     * age : 25
     * weight : 66 斤
     * birthday : 1989-04-25
     * physical : 修改 就诊人信息 1.上传就诊人信息信息 数据同步给 融云
     * gender : 女
     * result : 检查结果修改检查结果修改
     * other : 其他信息修改其他信息修改
     * addtime :
     * isshow : 0
     * ishistory : 否
     * isheart : 否
     * heartsymptom :
     * isliver : 否
     * liversymptom :
     * iskidney : 否
     * kidneysymptom :
     * isbrain : 否
     * brainsymptom :
     * isother : 否
     * memberid : 5864
     * physicalid : 34230
     * diagnosistime :
     * supply : [{"id":"5630","medicalid":"5864","type":"1","addtime":"","urls":"upload/image/20170710/20170710191242_57100.jpg","remark":"2017-07-10 19:13:30","status":"1"}]
     * fixed : []
     */

    public String id;
    public String name;
    /**
     * age is an int, while weight stays a String because the sample carries a unit ("66 斤").
     */
    public int age;
    public String weight;
    public String birthday;
    public String physical;
    public String gender;
    public String result;
    public String other;
    public String addtime;
    public String isshow;
    public String ishistory;
    public String isheart;
    public String heartsymptom;
    public String isliver;
    public String liversymptom;
    public String iskidney;
    public String kidneysymptom;
    public String isbrain;
    public String brainsymptom;
    public String isother;
    public String memberid;
    public String physicalid;
    public String diagnosistime;
    /**
     * supply and fixed share the element type Fixed. fixed may arrive as an empty array.
     */
    public List<Fixed> supply;
    public List<Fixed> fixed;

    /**
     * One uploaded item. urls is a relative path, and remark holds a timestamp in the sample.
     */
    public class Fixed {
        /**
         * id : 5630
         * medicalid : 5864
         * type : 1
         * addtime :
         * urls : upload/image/20170710/20170710191242_57100.jpg
         * remark : 2017-07-10 19:13:30
         * status : 1
         */

        public String id;
        /**
         * medicalid and type are ints, but the sample sends them as quoted numbers ("5864", "1"),
         * so parsing depends on them staying numeric.
         */
        public int medicalid;
        public int type;
        public String addtime;
        public String urls;
        public String remark;
        public String status;
    }
}
