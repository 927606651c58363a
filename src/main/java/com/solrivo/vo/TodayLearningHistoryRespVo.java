/*
 * Wraps today's learning history entries in one list field, which is null until filled.
 */
package com.solrivo.vo;

import com.solrivo.database.TodayLearningHistoryVo;

import java.util.List;

/**
 * The today's learning history reply.
 */
public class TodayLearningHistoryRespVo {

    private List<TodayLearningHistoryVo> todayLearning;

    public List<TodayLearningHistoryVo> getTodayLearning() {
        return todayLearning;
    }
}
