/*
 * Plain holder of one picture's stored row: one constructor takes every column, and each field has
 * a getter and a setter.
 */
package com.solnotor.zhaonimei.dao.entity;

import java.util.List;

/**
 * 图片实体类: one card image of assets/images/&lt;id&gt;.png. The key is read and written as
 * getName/setName (the DAO's property "name", column _id). Width and height are in 40-pixel
 * units; level ORs the levels of the image's options (1 easy, 2 normal, 4 hard); attributess
 * holds the option names, stored through StringListConverter.
 */
public class ImageDb {
    /**
     * Boxed, so the key can be null for an image not yet given one.
     */
    private Long id;
    /**
     * Grid units, not pixels: a width of 3 is 3 × 40 = 120 pixels.
     */
    private int width;
    private int height;
    /**
     * A byte bit set: an image with easy and hard options holds 1 | 4 = 5, and a hard image is one
     * where (level & 4) != 0.
     */
    private byte level;
    private List<String> attributess;

    public ImageDb(Long id, int width, int height, byte level, List<String> attributess) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.level = level;
        this.attributess = attributess;
    }

    public Long getName() { return id; }
    public void setName(Long id) { this.id = id; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public byte getLevel() { return level; }
    public void setLevel(byte level) { this.level = level; }
    public List<String> getAttributess() { return attributess; }
    public void setAttributess(List<String> attributess) { this.attributess = attributess; }
}
