/*
 * Describes a collected news item. CollectListActivity uses its id, title, description, thumb_url,
 * read, commentnum, author and create_time. read and commentnum are kept as strings.
 */
package com.quatenex.doctor.bean;

public class FindInfo {
    public int id;
    public String title;
    public String description;
    public String thumb_url;
    public String read;
    public String commentnum;
    public String author;
    public String create_time;
    public String label;
    public boolean selected;
}
