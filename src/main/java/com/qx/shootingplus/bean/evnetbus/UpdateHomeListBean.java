/*
 * Immutable change event: the constructor fixes all five values and the class only reads them
 * back.
 */
package com.qx.shootingplus.bean.evnetbus;

/**
 * Posted when a game of a home list was changed elsewhere: pageType 1 is the recommended list,
 * 2 the custom list; id is the item type, position its index, operateType what happened and
 * revisedGameName the new name after a rename.
 */
public class UpdateHomeListBean {
    private int pageType;
    private int id;
    private int position;
    private int operateType;
    private String revisedGameName;

    /**
     * Argument order is pageType, id, position, operateType, then the name. The four ints can be
     * swapped without a compile error, e.g. by passing the position as id.
     */
    public UpdateHomeListBean(int pageType, int id, int position, int operateType, String revisedGameName) {
        this.pageType = pageType;
        this.id = id;
        this.position = position;
        this.operateType = operateType;
        this.revisedGameName = revisedGameName;
    }

    public int getPageType() {
        return pageType;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public int getOperateType() {
        return operateType;
    }

    public String getRevisedGameName() {
        return revisedGameName;
    }
}
