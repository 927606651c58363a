/*
 * Holds an earlier quiz's id and a selected flag. The flag has a setter, so one strip entry can be
 * marked, and Sugar ORM stores it with the row.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * An earlier quiz in the quiz strip.
 */
public class PreviousQuizVo extends SugarRecord {

    private int quizSysId;
    private boolean selected;

    public PreviousQuizVo() {
    }

    public int getQuizSysId() {
        return quizSysId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
