/*
 * Describes a page of records. pagecount is a string while pagesize and currentpage are ints.
 */
package com.quatenex.doctor.bean;

import java.util.List;

public class Record {

    public int pagesize;
    public String pagecount;
    public int currentpage;
    public List<RecordList> record;

    public class RecordList {
        public String content;
    }
}
