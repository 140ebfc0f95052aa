/*
 * Mutable pair of counts for the add-time and find props. The constructor sets both, and each
 * setter replaces one value without any range check, so negative counts are accepted.
 */
package com.solnotor.zhaonimei.bean;

/**
 * 加时道具和寻找道具类
 */
public class RewardProp {
    private int addtimeProp;
    private int findProp;

    public RewardProp(int addtimeProp, int findProp) {

        this.addtimeProp = addtimeProp;
        this.findProp = findProp;
    }

    public int getAddtimeProp() {
        return addtimeProp;
    }

    public void setAddtimeProp(int addtimeProp) {
        this.addtimeProp = addtimeProp;
    }

    public int getFindProp() {
        return findProp;
    }

    public void setFindProp(int findProp) {
        this.findProp = findProp;
    }
}
