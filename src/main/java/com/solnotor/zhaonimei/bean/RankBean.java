/*
 * Plain mutable holder for a rank entry: a name, a total, a current progress count and an int loc.
 * It has no logic, so nothing relates the two progress values or checks their range.
 */
package com.solnotor.zhaonimei.bean;

public class RankBean {
    private String rankName;
    private int progressTotal;
    private int prrogressNow;
    private int loc;

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getProgressTotal() {
        return progressTotal;
    }

    public void setProgressTotal(int progressTotal) {
        this.progressTotal = progressTotal;
    }

    public int getPrrogressNow() {
        return prrogressNow;
    }

    public void setPrrogressNow(int prrogressNow) {
        this.prrogressNow = prrogressNow;
    }

    public int getLoc() {
        return loc;
    }

    public void setLoc(int loc) {
        this.loc = loc;
    }
}
