/*
 * Declares the single injection point the round screen's component offers, for RoundActivity.
 */
package com.solnotor.zhaonimei.activities.round;

interface RoundComponent {

    void inject(RoundActivity activity);
}
