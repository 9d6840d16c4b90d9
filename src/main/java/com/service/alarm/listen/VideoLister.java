package com.service.alarm.listen;

/**
 * Told when the alarm's weather broadcast ends.
 */
public interface VideoLister {
    void videoPalyEnd();

    void onVoiceCompletion();
}
