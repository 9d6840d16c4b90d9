// Stand-in for the JAd SDK's report uploader (an ad service's SDK, not served by the registries
// here): each ad event and load report is POSTed as JSON to the event URL of the SDK's settings
// (AdConfig.getEventUrl, the bundle key global_event_url); reports that could not be sent are kept
// and sent again on the next flush.
package cn.jiguang.ads.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReportUploader {
    private static final ReportUploader INSTANCE = new ReportUploader();
    private final List<JSONObject> pending = Collections.synchronizedList(new ArrayList<>());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static ReportUploader getInstance() {
        return INSTANCE;
    }

    public void uploadEvent(Context context, DownloadEvent event) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", "msg_status");
            json.put("msg_id", event.getInfo() == null ? "" : event.getInfo().getAdId());
            json.put("position", event.getInfo() == null ? "" : event.getInfo().getAdPosition());
            json.put("sequence", event.getInfo() == null ? "" : event.getInfo().getSequence());
            json.put("result", event.getCode());
            json.put("page_name", event.getPkgName());
            uploadJson(context, json);
        } catch (Throwable ignored) {
        }
    }

    public void uploadJson(Context context, JSONObject json) {
        pending.add(json);
        uploadPending(context);
    }

    public void uploadRecords(Context context) {
        uploadPending(context);
    }

    public void uploadPending(Context context) {
        String url = AdConfig.getEventUrl(context);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        worker.execute(() -> {
            List<JSONObject> batch;
            synchronized (pending) {
                batch = new ArrayList<>(pending);
                pending.clear();
            }
            for (JSONObject json : batch) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                Pair<Integer, String> r = new HttpClient().request(context, "POST", url, headers,
                        json.toString().getBytes(StandardCharsets.UTF_8));
                if (r.first != 200) {
                    pending.add(json);
                }
            }
        });
    }
}
