package com.quatenex.doctor.bean;

/**
 * Only the fields of the message's own type are filled: msg for text, url/secret/filename for
 * files, length and thumb for video. The rest stay null.
 */
public class Bodies {

    /**
     * type : file
     * url : http://a1.easemob.com/easemob-demo/chatdemoui/chatfiles/<file-id>
     * secret : <secret>
     * filename : image_1463652993935.jpg
     */

    public String type;
    public String url;
    public String secret;
    public String filename;

    /**
     *  type : txt
     *  msg : 欢迎
     */
    public String msg;

    /**
     *  type : video 有的
     *  length : 4.75
     */
    public  String length;

    /**
     * thumb : http://a1.easemob.com/easemob-demo/chatdemoui/chatfiles/<file-id>
     * thumb_secret : <secret>
     */
    public String thumb;
    public String thumb_secret;
}
