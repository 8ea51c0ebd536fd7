/*
 * Pairs a drawable resource id with a title for one menu entry.
 */
package com.obnovio.model;

public class MenuItem {
    public int iconRes;
    public String title;

    public MenuItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
