package unnamed;

import com.service.alarm.bean.AlarmBean;

/**
 * Implementers must keep the method names as spelled, including sucess.
 */
public interface AlarmCallback {

    void alarmItem(boolean isOpenAlarm, AlarmBean bean);

    void delete();

    void sucess(boolean sucess);
}
