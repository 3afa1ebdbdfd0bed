/*
 * Holds one picture path; the no-argument constructor leaves path null rather than empty.
 */
package com.qx.shootingplus.bean;

/**
 * A picture attached to a feedback; an empty path is the "add a picture" cell.
 */
public class ImageBean {
    private String path;

    public ImageBean() {
    }

    public ImageBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
