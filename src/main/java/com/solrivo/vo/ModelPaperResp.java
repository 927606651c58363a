/*
 * Wraps the model paper reply's list of mock tests under a single field, which is null until
 * filled.
 */
package com.solrivo.vo;

import com.solrivo.database.MockTestVo;

import java.util.List;

/**
 * The model paper reply.
 */
public class ModelPaperResp {

    private List<MockTestVo> response;

    public List<MockTestVo> getResponse() {
        return response;
    }
}
