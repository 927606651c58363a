/*
 * Keeps one taken test of the timeline as a Sugar ORM row. It has getters only, so its values are
 * the ones the ORM loads.
 */
package com.solrivo.database;

import com.orm.SugarRecord;

/**
 * A test on the test performance timeline.
 */
public class TestTimelineVo extends SugarRecord {

    private long testId;
    private long testInstanceId;
    private String testName;
    private String testDate;
    /**
     * The screen can read this stored flag before it offers a review of the test.
     */
    private boolean reviewAvailable;

    public TestTimelineVo() {
    }

    public long getTestId() {
        return testId;
    }

    public long getTestInstanceId() {
        return testInstanceId;
    }

    public String getTestName() {
        return testName;
    }

    public String getTestDate() {
        return testDate;
    }

    public boolean isReviewAvailable() {
        return reviewAvailable;
    }
}
