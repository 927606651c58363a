/*
 * Carries one page of capsules plus the counts, id and sequence number sent with it. Its fields
 * are exposed through getters only and are never written by the class itself.
 */
package com.solrivo.vo;

import com.solrivo.database.AllCapsuleVo;

import java.util.List;

/**
 * A page of the capsule list with its paging cursor.
 */
public class CapsuleCommonResponseVo {

    private long capsuleCount;
    private long totalCapsule;
    private long capsuleSysId;
    private int seq;
    /**
     * Null until something fills it, so check it before iterating.
     */
    private List<AllCapsuleVo> capsule;

    public long getCapsuleCount() {
        return capsuleCount;
    }

    public long getTotalCapsule() {
        return totalCapsule;
    }

    public long getCapsuleSysId() {
        return capsuleSysId;
    }

    public int getSeq() {
        return seq;
    }

    public List<AllCapsuleVo> getCapsule() {
        return capsule;
    }
}
