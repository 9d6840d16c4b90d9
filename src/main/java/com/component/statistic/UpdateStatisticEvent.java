/*
 * Holds the fields of one update-prompt statistics event as public strings and makes it
 * Parcelable, so it can travel through an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the ten fields in the same order. CREATOR rebuilds instances through that
 * constructor.
 */
package com.component.statistic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 更新提醒弹框
 */
public class UpdateStatisticEvent implements Parcelable {

    /**
     * event_name : 功能页面名称
     * event_code : 功能页面编号
     */
    public String event_name;
    public String event_code;

    public String current_page_id;//当前页面ID（//更新弹框、启动请求更新传首页ID（home_page），再次确认更新弹框 弹框ID（update_page），更新中 弹框ID（update_page），静默更新 弹框ID（update_page））
    public String version_code;//新版本的Version Code（如果没返回为空）
    public String alert_style;//更新弹框样式 5:静默更新 6:全局弹框（after_close_action不传） 1：全局弹框（after_close_action传0）2：全局弹框（after_close_action传1）3：全局弹框（after_close_action传2）4：全局弹框（after_close_action传3）
    public String download;//“点击下载”事件，传1
    public String cycle;//更新还是升级点击下载事件，传1（0：升级  1：更新）
    public String ag_cycle;//1:更新周期为周的记录; 0:其他周期的记录
    public String update;//重复出现弹框ID为update_page，传该字段，点击下载事件：1，接收参数时间戳：2，其他状态不传此字段
    public String update_ts;//1、点击下载事件不传此字段；2、当启动请求更新返回大于本地安装相同版本的记录，存接受更新参数的时间戳；3、同意接收更新，把步骤2存的时间戳复制到此字段；4、拒绝接受或语言切换重新拉起请求更新，存接受更新参数的时间戳，再次确认更新弹框赋值给update_ts，且下一次更新弹框弹出update赋值1；5、其他情况都不传此字段（包括强制更新弹框因为该弹窗都会有动作所以不传）


    /**
     * Leaves every field null; UpdateStatisticUtils fills them by direct assignment after
     * construction.
     */
    public UpdateStatisticEvent() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // event_code is written before event_name, the reverse of their declaration order. The
        // Parcel constructor reads in exactly this order, so reordering only one side would swap
        // values between fields.
        dest.writeString(this.event_code);
        dest.writeString(this.event_name);
        dest.writeString(this.current_page_id);
        dest.writeString(this.version_code);
        dest.writeString(this.alert_style);
        dest.writeString(this.download);
        dest.writeString(this.cycle);
        dest.writeString(this.ag_cycle);
        dest.writeString(this.update);
        dest.writeString(this.update_ts);
    }

    public UpdateStatisticEvent(Parcel in) {
        event_code = in.readString();
        event_name = in.readString();
        current_page_id = in.readString();
        version_code = in.readString();
        alert_style = in.readString();
        download = in.readString();
        cycle = in.readString();
        ag_cycle = in.readString();
        update = in.readString();
        update_ts = in.readString();
    }

    /**
     * Required by Parcelable; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<UpdateStatisticEvent> CREATOR = new Creator<UpdateStatisticEvent>() {
        @Override
        public UpdateStatisticEvent createFromParcel(Parcel source) {
            return new UpdateStatisticEvent(source);
        }

        @Override
        public UpdateStatisticEvent[] newArray(int size) {
            return new UpdateStatisticEvent[size];
        }
    };

}
