package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A pushed notification. read holds the text "true" or "false", which the dashboard's "read = ?" query compares with "false".
 */
public class NotificationVo extends SugarRecord {

    private String title;
    private String message;
    private String read;

    public NotificationVo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRead(String read) {
        this.read = read;
    }
}
