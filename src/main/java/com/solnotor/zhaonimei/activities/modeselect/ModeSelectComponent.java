/*
 * Declares the single injection entry point that fills a ModeSelectActivity's dependencies.
 */
package com.solnotor.zhaonimei.activities.modeselect;

interface ModeSelectComponent {
	void inject(ModeSelectActivity activity);
}
