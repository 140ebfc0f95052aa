/*
 * Declares the single injection entry point for RankActivity.
 */
package com.solnotor.zhaonimei.activities.rank;

/**
 * <p>为RankActivity实现注入
 */
interface RankComponent {
    void inject(RankActivity rankActivity);
}
