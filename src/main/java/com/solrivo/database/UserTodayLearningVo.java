/*
 * Keeps today's learning as a Sugar ORM row. Its cards list is marked @Ignore, so it is not stored
 * and is null after a load.
 */
package com.solrivo.database;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.List;

/**
 * Today's learning, one row.
 */
public class UserTodayLearningVo extends SugarRecord {

    private int todayLearningSysId;
    @Ignore
    private List<TLCardVo> cards;

    public UserTodayLearningVo() {
    }

    public int getTodayLearningSysId() {
        return todayLearningSysId;
    }

    public List<TLCardVo> getCards() {
        return cards;
    }
}
