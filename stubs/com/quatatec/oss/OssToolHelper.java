// Stand-in for the maker's OSS tool library (not served; its storage and speech servers can't be
// reached here): a check finds no files to download and a broadcast gets no voice files, so no
// path is stored and no listener is told of a download.
package com.quatatec.oss;

import android.util.Log;

import com.quatatec.osstool.data.SpeechTransformModel;
import com.quatatec.osstool.listener.VoiceDownListener;

public class OssToolHelper {
    private static final String TAG = "OssToolHelper";
    private static final OssToolHelper INSTANCE = new OssToolHelper();

    public static OssToolHelper getInstance() {
        return INSTANCE;
    }

    public void requestCheckDownload(String packageName, String skinType) {
        Log.d(TAG, "no storage server: nothing to download for " + packageName);
    }

    public void requestCheckBackGround(String packageName, String skinType) {
        Log.d(TAG, "no storage server: no background files for " + packageName);
    }

    public void requestCheckVoice() {
        Log.d(TAG, "no storage server: no voice files");
    }

    public void assembleVoiceInformation(String waistcoatName, SpeechTransformModel model, VoiceDownListener listener) {
        Log.d(TAG, "no speech server: no voice for " + (model == null ? null : model.cityName));
    }
}
