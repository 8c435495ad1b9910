/*
 * Room entity for one catalogue item, stored in the table named after the class with one column
 * per field under the field's own name. ApiActivity seeds rows from a JSON asset through the
 * constructor, and the adapters read them through the getters. Apart from the selection flag,
 * every value is fixed at construction.
 */
package com.garranor.dslrcamera.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One item of the neon-art catalogue, a row of the ItemDataApi table.
 */
@Entity
public class ItemDataApi {
    /**
     * A nullable Integer, so a row may be inserted without an id. The column is an INTEGER PRIMARY
     * KEY, and SQLite then assigns one.
     */
    @PrimaryKey
    private Integer catDatabaseId;
    private String itemId;
    private String catID;
    private String ratio;
    private String thumbImage;
    private String bgimage;
    private String catName;
    private String bottomImage;
    private String topFrame;
    private String localCachePathBottomImage;
    private String localCachePathTopImage;
    private String borderColor;
    /**
     * Both booleans are stored as 0 or 1 in NOT NULL columns.
     */
    private boolean isLock;
    private boolean isSelected;

    /**
     * Room builds rows through this constructor, since its parameter names match the fields.
     */
    public ItemDataApi(Integer catDatabaseId, String itemId, String catID, String ratio,
            String thumbImage, String bgimage, String catName, String bottomImage, String topFrame,
            String localCachePathBottomImage, String localCachePathTopImage, String borderColor,
            boolean isLock, boolean isSelected) {
        this.catDatabaseId = catDatabaseId;
        this.itemId = itemId;
        this.catID = catID;
        this.ratio = ratio;
        this.thumbImage = thumbImage;
        this.bgimage = bgimage;
        this.catName = catName;
        this.bottomImage = bottomImage;
        this.topFrame = topFrame;
        this.localCachePathBottomImage = localCachePathBottomImage;
        this.localCachePathTopImage = localCachePathTopImage;
        this.borderColor = borderColor;
        this.isLock = isLock;
        this.isSelected = isSelected;
    }

    public Integer getCatDatabaseId() {
        return catDatabaseId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCatID() {
        return catID;
    }

    public String getRatio() {
        return ratio;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getBgimage() {
        return bgimage;
    }

    public String getCatName() {
        return catName;
    }

    public String getBottomImage() {
        return bottomImage;
    }

    public String getTopFrame() {
        return topFrame;
    }

    public String getLocalCachePathBottomImage() {
        return localCachePathBottomImage;
    }

    public String getLocalCachePathTopImage() {
        return localCachePathTopImage;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public boolean isLock() {
        return isLock;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The only setter. It changes this object only; the table row keeps its stored value.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
