package com.solrivo.vo;

/**
 * The status part of every reply: {"ReturnCode": 0, "Msg": "..."}.
 */
public class CommonResponseVo {

    private int ReturnCode;
    private String Msg;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMsg() {
        return Msg;
    }
}
