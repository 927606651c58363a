package com.solrivo.listener;

import com.solrivo.Utils.ClickEvents;

/**
 * A click reported by its kind and row position, with an optional payload.
 */
public interface OnUserClicked {

    void onItemClick(ClickEvents event, int position, Object data);
}
