/*
 * The single injection point for the pause screen, implemented by DaggerGamePauseComponent.
 */
package com.solnotor.zhaonimei.activities.gamepause;

interface GamePauseComponent {
  void injectMembers(GamePauseActivity activity);
}
