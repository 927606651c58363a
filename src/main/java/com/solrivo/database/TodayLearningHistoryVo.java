/*
 * Keeps one earlier day of today's learning as a Sugar ORM row, keyed by todayLearningSysId and
 * dated by a text date.
 */
package com.solrivo.database;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.List;

/**
 * An earlier day of today's learning.
 */
public class TodayLearningHistoryVo extends SugarRecord {

    private long todayLearningSysId;
    private String todayLearningDate;
    @Ignore
    private List<TLHistoryCardVo> cards;

    public TodayLearningHistoryVo() {
    }

    public long getTodayLearningSysId() {
        return todayLearningSysId;
    }

    public String getTodayLearningDate() {
        return todayLearningDate;
    }

    public List<TLHistoryCardVo> getCards() {
        return cards;
    }
}
