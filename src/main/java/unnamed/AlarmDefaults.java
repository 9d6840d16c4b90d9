/*
 * No-op alarm operations: delete, schedule and vibration toggle each ignore their arguments and
 * return at once.
 */
package unnamed;

import com.service.alarm.bean.AlarmBean;

/**
 * 默认实现，什么都不做
 */
public final class AlarmDefaults {

  public static void delete(AlarmCallback callback) {

  }

  public static void scheduleAlarm(AlarmCallback callback,boolean isEdit, AlarmBean alarmBean) {
  }

  public static void setShockEnabled(AlarmCallback callback,boolean isShockOn) {
  }
}
