package com.obnovio.model;

/**
 * Row of the favourites page; count is the number of saved records, as text.
 */
public class FavoriteItem {
    public boolean visible;
    public String title;
    public int iconRes;
    public String count;

    public FavoriteItem(boolean visible, String title, int iconRes, String count) {
        this.visible = visible;
        this.title = title;
        this.iconRes = iconRes;
        this.count = count;
    }
}
