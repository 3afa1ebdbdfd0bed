/*
 * One entry of a single-choice list: id, title and description are fixed by the constructor, and
 * only the selected flag changes afterwards.
 */
package com.qx.shootingplus.bean;

/**
 * One option of a settings list that picks one mode (screen adapter, projection, mode switch, direction
 * attribute): its id, title and description, and whether it is the selected one.
 */
public class ScreenAdapterSettingBean {
    private int id;
    private String title;
    private String content;
    private boolean isSelected;

    public ScreenAdapterSettingBean(int id, String title, String content, boolean isSelected) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.isSelected = isSelected;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Keeping one option selected means clearing the others too; this setter changes only its own
     * option.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
