/*
 * Keeps one tech update or what's-new item as a Sugar ORM row, with its title, details, image,
 * place and optional event dates. Sugar ORM gives each field a column and supplies save, find and
 * delete through SugarRecord.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A tech update (newstype 1) or what's-new item (newstype 2); the field name gives the NEWSTYPE column.
 */
public class TechUpdateEventsVo extends SugarRecord {

    private int newstype;
    private int displaytype;
    private String newstitle;
    private String newsdetails;
    private String newsimage;
    private String city;
    private String state;
    private String country;
    private boolean event;
    private String eventstartdatestr;
    private String eventenddatestr;

    public TechUpdateEventsVo() {
    }

    public int getDisplaytype() {
        return displaytype;
    }

    public String getNewstitle() {
        return newstitle;
    }

    public String getNewsdetails() {
        return newsdetails;
    }

    public String getNewsimage() {
        return newsimage;
    }

    /**
     * Null becomes an empty string here, as it does in getState and getCountry, so a caller can
     * join the three place parts without null checks.
     */
    public String getCity() {
        return city == null ? "" : city;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public boolean isEvent() {
        return event;
    }

    public String getEventstartdatestr() {
        return eventstartdatestr;
    }

    public String getEventenddatestr() {
        return eventenddatestr;
    }
}
