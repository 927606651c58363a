package com.solrivo.listener;

import android.view.KeyEvent;

/**
 * Receives the volume keys that HomeActivity passes on.
 */
public interface KeyUpDownChangeListener {

    void inKeyDown(int keyCode, KeyEvent event);

    void inKeyUp(int keyCode, KeyEvent event);
}
