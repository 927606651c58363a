package com.solrivo.Utils;

/**
 * Kinds of click reported through OnUserClicked.
 */
public enum ClickEvents {
    FRAME_CARD
}
