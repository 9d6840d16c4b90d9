package com.ximalaya.ting.android.opensdk.model.track;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a page of tracks of the music content SDK (not served here), with the request
 * parameters that asked for it.
 */
public class TrackList {
    public List<Track> tracks = new ArrayList<>();
    public Map<String, String> params = new HashMap<>();

    public List<Track> getTracks() {
        return tracks;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
