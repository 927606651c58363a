/*
 * Keeps the user's performance figures as a Sugar ORM row: rank, accuracy, speed, badge and
 * reaction counts, capsule, question and test figures, and two test graphs as text.
 * performanceType is the only stored field with a setter, so rows for different pager pages differ
 * by it. The chapter list and the strong and weak areas are not stored, so they must be set again
 * after a load.
 */
package com.solrivo.database;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.List;

/**
 * The user's performance figures; performanceType (61-67) is set on the device to pick the pager page.
 */
public class UserPerformanceVo extends SugarRecord {

    /**
     * Nothing here checks the range, so any int given to the setter is kept and stored.
     */
    private int performanceType;
    private String name;
    private String avatar;
    private int rank;
    private int accuracy;
    private String speed;
    private int totalDidWell;
    private int totalWow;
    private int totalGoldBadge;
    private int totalSilverBadge;
    private int capsuleDonePer;
    private int newCapsules;
    private int quesDonePer;
    private int quesCorrectPer;
    private int testOverallPer;
    /**
     * pracTestGraph and mockTestGraph are stored as raw strings. Nothing in this class parses
     * them.
     */
    private String pracTestGraph;
    private String mockTestGraph;
    @Ignore
    private List<PerfChapterVo> chaptersPerf;
    /**
     * SWOT is also left out of the table and has no setter, so after a load from the table it
     * stays null.
     */
    @Ignore
    private List<StrongWeakAreaVo> SWOT;

    public UserPerformanceVo() {
    }

    public int getPerformanceType() {
        return performanceType;
    }

    public void setPerformanceType(int performanceType) {
        this.performanceType = performanceType;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRank() {
        return rank;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public String getSpeed() {
        return speed;
    }

    public int getTotalDidWell() {
        return totalDidWell;
    }

    public int getTotalWow() {
        return totalWow;
    }

    public int getTotalGoldBadge() {
        return totalGoldBadge;
    }

    public int getTotalSilverBadge() {
        return totalSilverBadge;
    }

    public int getCapsuleDonePer() {
        return capsuleDonePer;
    }

    public int getNewCapsules() {
        return newCapsules;
    }

    public int getQuesDonePer() {
        return quesDonePer;
    }

    public int getQuesCorrectPer() {
        return quesCorrectPer;
    }

    public int getTestOverallPer() {
        return testOverallPer;
    }

    public String getPracTestGraph() {
        return pracTestGraph;
    }

    public String getMockTestGraph() {
        return mockTestGraph;
    }

    public List<PerfChapterVo> getChaptersPerf() {
        return chaptersPerf;
    }

    public void setChaptersPerf(List<PerfChapterVo> chaptersPerf) {
        this.chaptersPerf = chaptersPerf;
    }

    public List<StrongWeakAreaVo> getSWOT() {
        return SWOT;
    }
}
