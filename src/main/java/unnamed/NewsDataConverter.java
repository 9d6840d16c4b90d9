/*
 * Loads the news tab channels over the network and reshapes data for the news lists through one
 * shared instance. loadChannels fetches on the io scheduler and delivers on the main thread, and
 * requestTabList adapts its NewsDataCallback to a ChannelListCallback. The other methods only
 * convert: tabs to channel beans and names, feed and hot-list items to InfoItemBean rows, objects
 * to JSON and maps to form bodies. The list conversions give an empty list for null input.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.module.news.bean.ChannelListBean;
import com.module.news.bean.HotInforItemBean;
import com.module.news.bean.InfoItemBean;
import com.module.news.bean.NewsTabChannelBean;
import com.module.news.bean.ResultBean;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Loads the news tabs and turns each service's items into the article rows of a news list.
 */
public class NewsDataConverter {
    public static final NewsDataConverter INSTANCE = new NewsDataConverter();
    public final Gson gson = new Gson();

    public static NewsDataConverter getInstance() {
        return INSTANCE;
    }

    /** Loads the tab configuration; a failed or unsuccessful answer is an error. */
    public void loadChannels(NewsDataCallback callback) {
        // The request runs on the io scheduler and callbacks arrive on the main thread, so callers
        // may touch views in them.
        XNOkHttpWrapper.getInstance().getRetrofit().create(NewsApi.class).getNewsTabChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceSubscriber<BaseResponse<List<NewsTabChannelBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<NewsTabChannelBean>> response) {
                        // An answer that arrived but is not a success goes to onError just like a
                        // transport failure, so the callback cannot tell them apart.
                        if (response.isSuccess()) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void requestTabList(ChannelListCallback callback) {
        // Only adapts callback shapes: channels pass unchanged, and any error becomes onFailure.
        loadChannels(new NewsDataCallback() {
            @Override
            public void onSuccess(List<NewsTabChannelBean> channels) {
                callback.onSuccess(channels);
            }

            @Override
            public void onError() {
                callback.onFailure();
            }
        });
    }

    /** The tabs of the channels; subtitles show unless the list is locked at the top. */
    public List<ChannelListBean.ChannelsBean> buildChannels(Context context, List<NewsTabChannelBean> tabs, boolean locked) {
        List<ChannelListBean.ChannelsBean> channels = new ArrayList<>();
        if (tabs == null) {
            return channels;
        }
        // One bean per tab, in the tabs' order, so positions match between tabs and beans.
        for (NewsTabChannelBean tab : tabs) {
            ChannelListBean.ChannelsBean channel = new ChannelListBean.ChannelsBean();
            channel.channel_id = tab.id;
            channel.channel_name = tab.name;
            channel.source = tab.source;
            channel.subTitile = tab.subTitle;
            // Subtitles are hidden when locked, so the same tabs give different beans depending on
            // that flag.
            channel.showSubbtile = !locked;
            channels.add(channel);
        }
        return channels;
    }

    public List<String> getChannelNames(List<ChannelListBean.ChannelsBean> channels) {
        List<String> names = new ArrayList<>();
        if (channels != null) {
            for (ChannelListBean.ChannelsBean channel : channels) {
                // Names keep the channels' order, so an index into this list also indexes the
                // channel list.
                names.add(channel.getChannel_name());
            }
        }
        return names;
    }

    /** The feed's items as rows; the feed's own items are rows already. */
    public List<InfoItemBean> parseInfoList(List<ResultBean> result) {
        List<InfoItemBean> rows = new ArrayList<>();
        if (result != null) {
            for (ResultBean item : result) {
                // Null items and items with an empty or null title are dropped, so the row count
                // can be below the input's; three items with one untitled give two rows.
                if (item != null && !TextUtils.isEmpty(item.title)) {
                    // Added as is, not copied: changing a row changes the source item.
                    rows.add(item);
                }
            }
        }
        return rows;
    }

    public List<InfoItemBean> convertHotList(List<HotInforItemBean> items) {
        List<InfoItemBean> rows = new ArrayList<>();
        if (items == null) {
            return rows;
        }
        for (HotInforItemBean item : items) {
            InfoItemBean row = new InfoItemBean();
            row.docid = item.docid;
            row.title = item.title;
            row.url = item.url;
            row.source = item.source;
            row.date = item.date;
            row.images = item.images;
            row.ctype = "news";
            // Rows without images are marked nopic and any with at least one image onepic, so a
            // two-image item still gets onepic.
            row.dtype = item.images == null || item.images.isEmpty() ? "nopic" : "onepic";
            rows.add(row);
        }
        return rows;
    }

    public List<InfoItemBean> convertBaiduList(List<IBasicCPUData> items) {
        List<InfoItemBean> rows = new ArrayList<>();
        if (items == null) {
            return rows;
        }
        for (IBasicCPUData item : items) {
            InfoItemBean row = new InfoItemBean();
            row.title = item.getTitle();
            row.ctype = item.getType();
            // Only title and type are taken from these items, and every row is marked nopic since
            // no images are copied.
            row.dtype = "nopic";
            rows.add(row);
        }
        return rows;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** The entries as a form body. */
    public RequestBody toRequestBody(Map<String, Object> fields) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            // Each value is written with String.valueOf, so a null value becomes the text null and
            // numbers their decimal form.
            body.add(field.getKey(), String.valueOf(field.getValue()));
        }
        return body.build();
    }
}
