/*
 * Entity stored in OPTION_LEVEL by OptionLevelDao. id stays null until the DAO writes the row id
 * back after insert, name may be null, and level is stored as a NOT NULL integer.
 */
package com.solnotor.zhaonimei.dao.entity;

/**
 * 选项实体类
 */
public class OptionLevel {
    private Long id;

    private String name;

    private int level;


    public OptionLevel(Long id, String name, int level) {
        this.id = id;
        this.name = name;
        this.level = level;
    }

    public OptionLevel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public void setName(String name) { this.name = name; }
    public void setLevel(int level) { this.level = level; }
}
