package com.solrivo.vo;

/**
 * The paging part of a FAQ reply.
 */
public class FaqCommonResponseVo {

    private long faqCount;
    private long totalFaq;
    private long faqSysId;

    public long getFaqCount() {
        return faqCount;
    }

    public long getTotalFaq() {
        return totalFaq;
    }

    public long getFaqSysId() {
        return faqSysId;
    }
}
