/*
 * Describes one side-menu row: an int id, display names, an icon Drawable and whether the row is
 * selected. The fields are plain properties with no logic, so the menu code fills them and keeps
 * the selection state on each item.
 */
package com.solrivo.vo;

import android.graphics.drawable.Drawable;

/**
 * A side menu item.
 */
public class MenuVo {

    private int itemId;
    private String firstName;
    private String secondName;
    /**
     * Holds the Drawable object itself, so the item keeps a reference to the icon for as long as
     * the item lives.
     */
    private Drawable menuIconNormal;
    private boolean selected;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public Drawable getMenuIconNormal() {
        return menuIconNormal;
    }

    public void setMenuIconNormal(Drawable menuIconNormal) {
        this.menuIconNormal = menuIconNormal;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
