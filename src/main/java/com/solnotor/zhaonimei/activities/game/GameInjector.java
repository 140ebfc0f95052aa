/*
 * Single entry point that fills an activity's injected fields.
 */
package com.solnotor.zhaonimei.activities.game;

interface GameInjector {
  void injectMembers(GameActivity activity);
}
