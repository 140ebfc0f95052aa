/*
 * Declares one injection method per result screen; each method fills that screen's injected
 * fields.
 */
package com.solnotor.zhaonimei.activities.gameover;

interface GameOverComponent {
    void injectEndless(GameOverEndlessActivity activity);
    void injectLevelSuccess(GameOverLevelSuccessActivity activity);
    void injectLevelFail(GameOverLevelFailActivity activity);
}
