package com.solrivo.customView.shortcut_badger;

import android.content.Context;

/**
 * The unread count for the launcher icon's badge. The count is kept; no launcher badge interface
 * is known to this app, so the badge is never applied and applyCount answers false.
 */
public final class ShortcutBadger {

    private static int count;

    private ShortcutBadger() {
    }

    public static boolean applyCount(Context context, int badgeCount) {
        count = badgeCount;
        return false;
    }

    public static int getCount() {
        return count;
    }
}
