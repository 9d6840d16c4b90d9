package unnamed;

import com.service.alarm.bean.AlarmBean;

/**
 * Implementers must keep the method names as spelled, including sucess. Each one that an
 * implementer leaves out does what AlarmDefaults does: nothing.
 */
public interface AlarmCallback {

    default void alarmItem(boolean isOpenAlarm, AlarmBean bean) {
        AlarmDefaults.scheduleAlarm(this, isOpenAlarm, bean);
    }

    default void delete() {
        AlarmDefaults.delete(this);
    }

    default void sucess(boolean sucess) {
        AlarmDefaults.setShockEnabled(this, sucess);
    }
}
