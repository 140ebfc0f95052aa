/*
 * Completion record for one round, persisted by RoundTimesDbDao and also read or written by Gson.
 * The no-arg constructor leaves id and upLoadTime null, time and score 0, and synchronization
 * false.
 */
package com.solnotor.zhaonimei.dao.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : 关卡完成信息
 * </pre>
 */
public class RoundTimes {
    /**
     * Gson maps the JSON key game_lvl onto this field, so the value under that key becomes the
     * row's primary key.
     */
    @SerializedName("game_lvl")
    private Long id;
    private int time;
    private int score;
    /**
     * Stored as 1 or 0 in IS_SYNCHRONIZATION. Like every field here, it can be changed by a setter
     * after construction.
     */
    private boolean synchronization;//是否已同步
    /**
     * May be null; the DAO then leaves UP_LOAD_TIME as NULL.
     */
    private String upLoadTime;

    public RoundTimes(Long id, int time, int score, boolean synchronization, String upLoadTime) {
        this.id = id;
        this.time = time;
        this.score = score;
        this.synchronization = synchronization;
        this.upLoadTime = upLoadTime;
    }

    public RoundTimes() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTime() {
        return time;
    }

    public int getScore() {
        return score;
    }

    public boolean isSynchronization() {
        return synchronization;
    }

    public void setSynchronization(boolean synchronization) {
        this.synchronization = synchronization;
    }

    public String getUpLoadTime() {
        return upLoadTime;
    }

    public void setTime(int time) { this.time = time; }
    public void setScore(int score) { this.score = score; }
    public void setUpLoadTime(String upLoadTime) { this.upLoadTime = upLoadTime; }
}
