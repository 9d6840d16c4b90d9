/*
 * Plain holder for one statistics event: event code and name, the current page, and ad position,
 * id, title, agency, result, type, source and order, all as strings. It implements Parcelable so
 * it can travel in Intents or Bundles. writeToParcel and the Parcel constructor must keep the same
 * field order, because Parcel reads are positional.
 */
package com.jaldatec.module.weather.statistics;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticEvent implements Parcelable {

    public String event_code;
    public String event_name;
    public String current_page_id;
    public String ad_position_id;
    public String ad_id;
    public String ad_title;

    public String ad_agency;
    public String request_result;
    public String ad_type;
    public String ad_from_source;
    public String ad_order;

    /**
     * Leaves every field null.
     */
    public StatisticEvent() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eleven strings in a fixed order. A new field must go at the same position here
        // and in the Parcel constructor, or every later field is read into the wrong slot. Null
        // strings are written and read back as null.
        dest.writeString(event_code);
        dest.writeString(event_name);
        dest.writeString(current_page_id);
        dest.writeString(ad_position_id);
        dest.writeString(ad_id);
        dest.writeString(ad_title);
        dest.writeString(ad_agency);
        dest.writeString(request_result);
        dest.writeString(ad_type);
        dest.writeString(ad_from_source);
        dest.writeString(ad_order);

    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    public StatisticEvent(Parcel parcel){
        event_code = parcel.readString();
        event_name = parcel.readString();
        current_page_id = parcel.readString();
        ad_position_id = parcel.readString();
        ad_id = parcel.readString();
        ad_title = parcel.readString();
        ad_agency = parcel.readString();
        request_result = parcel.readString();
        ad_type = parcel.readString();
        ad_from_source = parcel.readString();
        ad_order = parcel.readString();
    }
    /**
     * The framework uses CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<StatisticEvent> CREATOR = new Creator<StatisticEvent>() {
        @Override
        public StatisticEvent createFromParcel(Parcel source) {
            return new StatisticEvent(source);
        }

        @Override
        public StatisticEvent[] newArray(int size) {
            return new StatisticEvent[size];
        }
    };
}
