package com.solrivo.listener;

/**
 * The screen that HomeActivity hands the Back key to.
 */
public interface OnHomeBackListener {

    void onHomeBackClick();
}
