package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the request entry of the music content SDK (an outside service, not served by the
 * registries here). It serves the albums and tracks it is given: {@link #load(String)} takes
 * {"albums": {ALBUM_ID: [{"id", "title", "duration" (seconds), "cover"}, ...]}}; when nothing was
 * loaded, the file named by the environment variable MUSIC_DATA is read on the first request.
 * Answers come back on the main thread, as the SDK's do.
 */
public class CommonRequest {
    public static final int CODE_NO_ALBUM = 604;

    private static CommonRequest instance;
    private static final Map<String, List<Track>> albums = new ConcurrentHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private String appkey;
    private String packid;

    public static synchronized CommonRequest getInstanse() {
        if (instance == null) {
            instance = new CommonRequest();
        }
        return instance;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getPackid() {
        return packid;
    }

    public void setPackid(String packid) {
        this.packid = packid;
    }

    public void init(Context context, String appSecret, DeviceInfoProviderDefault provider) {
    }

    public static void release() {
    }

    /** Replaces the albums served. */
    public static synchronized void load(String json) {
        albums.clear();
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> album : root.getAsJsonObject("albums").entrySet()) {
            List<Track> tracks = new ArrayList<>();
            for (JsonElement e : album.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Track track = new Track();
                track.dataId = o.get("id").getAsLong();
                track.trackTitle = o.get("title").getAsString();
                track.duration = o.get("duration").getAsInt();
                track.coverUrlLarge = o.has("cover") ? o.get("cover").getAsString() : null;
                track.album = new SubordinatedAlbum();
                track.album.albumId = Long.parseLong(album.getKey());
                tracks.add(track);
            }
            albums.put(album.getKey(), tracks);
        }
    }

    private static synchronized void loadDefault() {
        String file = System.getenv("MUSIC_DATA");
        if (albums.isEmpty() && file != null && !file.isEmpty()) {
            try {
                load(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** One page ("page" from 1, "count") of the tracks of "album_id". */
    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callBack) {
        loadDefault();
        List<Track> tracks = albums.get(params.get("album_id"));
        if (tracks == null) {
            main.post(() -> callBack.onError(CODE_NO_ALBUM, "no album " + params.get("album_id")));
            return;
        }
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int count = Integer.parseInt(params.getOrDefault("count", "20"));
        TrackList list = new TrackList();
        list.params = new HashMap<>(params);
        int from = Math.min(tracks.size(), (page - 1) * count);
        list.tracks = new ArrayList<>(tracks.subList(from, Math.min(tracks.size(), from + count)));
        main.post(() -> callBack.onSuccess(list));
    }

    /** Takes the browse records ("browse_records", JSON) and answers that they were received. */
    public static void albumBrowseRecords(Map<String, String> params, IDataCallBack<PostResponse> callBack) {
        main.post(() -> callBack.onSuccess(new PostResponse()));
    }
}
