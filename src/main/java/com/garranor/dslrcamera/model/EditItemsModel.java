package com.garranor.dslrcamera.model;

/**
 * One entry of an editor list: a glow colour (fontPath holds its colour string), a filter effect
 * or a border style.
 */
public class EditItemsModel {
    private String name;
    private String fontPath;
    private boolean selected;

    /**
     * selected starts false; only setSelected changes it.
     */
    public EditItemsModel(String name, String fontPath) {
        this.name = name;
        this.fontPath = fontPath;
    }

    public String getName() {
        return name;
    }

    public String getFontPath() {
        return fontPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
