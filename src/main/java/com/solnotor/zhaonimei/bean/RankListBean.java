/*
 * Read-only leaderboard row with no setters, filled by reflection under these JSON field names.
 * Which of time and score carries the result depends on the list's mode; a number the answer
 * leaves out reads as 0, and a string as null.
 */
package com.solnotor.zhaonimei.bean;

/**
 * One rank row: level reached and its time in seconds (level mode) or score (endless), the player,
 * and level = eye type 1 to 14 as a numeric string.
 */
public class RankListBean {
    private int game_lvl;
    private int time;
    private int score;
    private String head_img;
    private String nickname;
    private String level;

    public int getGame_lvl() {
        return game_lvl;
    }

    public int getTime() {
        return time;
    }

    public int getScore() {
        return score;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLevel() {
        return level;
    }
}
