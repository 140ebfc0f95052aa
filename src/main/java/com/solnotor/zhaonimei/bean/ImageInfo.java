/*
 * A plain mutable card record. With 40-pixel units, width 2 and left 3 describe an 80-pixel-wide
 * card whose left edge is 120 pixels from the board's left edge.
 */
package com.solnotor.zhaonimei.bean;

import java.util.List;

/**
 * One card on the board: image id (blank cards 10001 to 10003), attributes, size and grid position in
 * 40-pixel units, and its index in the board list.
 */
public class ImageInfo {
    /**
     * A Long, so a card without an id can hold null, unlike the int fields, which default to 0.
     */
    private Long name;
    /**
     * The getter and setter pass the same list reference, so changes made through either side are
     * shared.
     */
    private List<String> attributes;
    private int width;
    private int height;
    private int left;
    private int top;
    private int location;

    public Long getName() {
        return name;
    }

    public void setName(Long name) {
        this.name = name;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
