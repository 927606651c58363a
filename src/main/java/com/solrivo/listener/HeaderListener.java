package com.solrivo.listener;

/**
 * Header actions of the screen that HomeActivity holds as its headerListener.
 */
public interface HeaderListener {

    void download();

    void refersh();
}
