/*
 * Can be created empty and filled through setters, or built in one step from level, name and
 * count. Nothing here checks that level stays within 1 to 3 or that count is positive.
 */
package com.solnotor.zhaonimei.bean;

/**
 * An option to find: attribute name, its level 1 to 3 and how many cards to tap.
 */
public class OptionBean {
    private int level;
    private String name;
    private int count;

    public OptionBean() {
    }

    public OptionBean(int level, String name, int count) {
        this.level = level;
        this.name = name;
        this.count = count;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
