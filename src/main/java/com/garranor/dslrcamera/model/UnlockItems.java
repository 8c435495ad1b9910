/*
 * Room entity with one row per unlockItemID, a boxed primary key, and one mPath string. The
 * constructor sets both values, and the getters read them back.
 */
package com.garranor.dslrcamera.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class UnlockItems {
    @PrimaryKey
    private Integer unlockItemID;
    private String mPath;

    public UnlockItems(Integer unlockItemID, String mPath) {
        this.unlockItemID = unlockItemID;
        this.mPath = mPath;
    }

    public Integer getUnlockItemID() {
        return unlockItemID;
    }

    public String getMPath() {
        return mPath;
    }
}
