/*
 * Describes a news detail. read, count and is_collect are ints here, while FindInfo keeps read as
 * a string.
 */
package com.quatenex.doctor.bean;

public class InfoNewsDetail {
    public int id;
    public String title;
    public String description;
    public String thumb_url;
    public String label;
    public String source;
    public int read;
    public String author;
    public String create_time;
    public String detail_url;
    public int count;
    public String content;
    public String slider;
    public int is_collect;
}
