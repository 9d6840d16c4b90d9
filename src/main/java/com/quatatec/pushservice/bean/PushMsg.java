/*
 * Carries a push message across Parcels. writeToParcel writes the four strings and then the map as
 * a serialized HashMap, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order.
 */
package com.quatatec.pushservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A received push message: its id, title, content, the JSON extra it carries and its key-value
 * extras (e.g. "type" and "msg_content" of a notification).
 */
public class PushMsg implements Parcelable {
    private String msgId;
    private String title;
    private String content;
    private String extraMsg;
    private Map<String, String> keyValue;

    public PushMsg() {
    }

    /**
     * The reads must follow writeToParcel's order exactly, since a Parcel has no field names;
     * swapping two lines would put, for example, the title into msgId.
     */
    protected PushMsg(Parcel in) {
        msgId = in.readString();
        title = in.readString();
        content = in.readString();
        extraMsg = in.readString();
        // The cast holds because writeToParcel only ever writes a HashMap or null, and a null map
        // comes back as null.
        keyValue = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<PushMsg> CREATOR = new Creator<PushMsg>() {
        @Override
        public PushMsg createFromParcel(Parcel in) {
            return new PushMsg(in);
        }

        @Override
        public PushMsg[] newArray(int size) {
            return new PushMsg[size];
        }
    };

    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getExtraMsg() { return extraMsg; }
    public void setExtraMsg(String extraMsg) { this.extraMsg = extraMsg; }
    public Map<String, String> getKeyValue() { return keyValue; }
    public void setKeyValue(Map<String, String> keyValue) { this.keyValue = keyValue; }

    @Override
    public int describeContents() {
        // Returns 0 because the message holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(extraMsg);
        // The map is copied into a HashMap because writeSerializable needs a Serializable, which
        // the Map interface does not promise. A null map is written as null.
        dest.writeSerializable(keyValue == null ? null : new HashMap<>(keyValue));
    }
}
