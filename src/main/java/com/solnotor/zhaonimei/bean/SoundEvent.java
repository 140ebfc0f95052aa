/*
 * Immutable event whose one flag, fixed at construction, tells subscribers whether the track
 * ended.
 */
package com.solnotor.zhaonimei.bean;

/**
 * Posted on the EventBus when a music track ends, so the screen playing it picks the next one.
 */
public class SoundEvent {
    private boolean ended;

    public SoundEvent(boolean ended) {
        this.ended = ended;
    }
}
