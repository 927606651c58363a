package com.solrivo.listener;

/**
 * Told by a list adapter when its last row is bound, so that the next page can be asked for.
 */
public interface ScrollEndListener {

    void scrollEnd(int position, int requestCode);
}
