package com.quatatec.osstool.listener;

import java.util.List;

/**
 * Told the voice files of a broadcast once downloaded: the merged file and each part.
 */
public interface VoiceDownListener {
    void onComplete(String mergeVoiceUrl, List<String> contentVoiceUrls);
}
