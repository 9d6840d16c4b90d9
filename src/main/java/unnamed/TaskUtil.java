/*
 * Persists a list of grade tasks as one JSON string under the preference key "taskList" and looks
 * tasks up by code. getTaskByCode parses the whole stored list again on every call, so it always
 * sees the latest list written by saveTaskList.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.service.energytask.entity.GradeTaskItemBean;

import java.util.List;

public class TaskUtil {
    public static final String TAG = "TaskUtil";

    public static final String TASK_LIST_KEY = "taskList";

    /**
     * 取到对应任务
     *
     * @param taskCode 需要获取的任务CODE
     * @return 对应的任务bean
     */
    public static GradeTaskItemBean getTaskByCode(String taskCode) {
        LogUtils.log(TAG, "getTask");
        // A null or empty code returns null before any storage is read.
        if (TextUtils.isEmpty(taskCode)) {
            return null;
        }
        String taskList = PreferenceHelper.getInstance().getString(TASK_LIST_KEY, "");
        // An empty string is also what saveTaskList writes for a null or empty list, so a cleared
        // list returns null here.
        if (TextUtils.isEmpty(taskList)) {
            return null;
        }
        LogUtils.log(TAG, taskList);
        List<GradeTaskItemBean> taskItemBeans;
        try {
            // Malformed JSON yields null instead of an exception.
            taskItemBeans = GsonUtils.getInstance().fromJsonList(taskList, GradeTaskItemBean.class);
        } catch (JsonParseException e) {
            LogUtils.log(TAG, "JsonParseException:" + e.getMessage());
            return null;
        }
        if (taskItemBeans != null && taskItemBeans.size() > 0) {
            for (GradeTaskItemBean item : taskItemBeans) {
                // TextUtils.equals is null-safe. If two tasks share a code, the first one in the
                // list wins.
                if (item != null && TextUtils.equals(item.taskCode, taskCode)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 存储任务到本地
     *
     * @param gradeTaskItemBeans 任务列表
     */
    public static void saveTaskList(List<GradeTaskItemBean> gradeTaskItemBeans) {
        LogUtils.log(TAG, "saveTaskList");
        // A null or empty list is stored as "" rather than "[]", which getTaskByCode treats as no
        // list.
        if (gradeTaskItemBeans == null || gradeTaskItemBeans.size() == 0) {
            PreferenceHelper.getInstance().putString(TASK_LIST_KEY, "");
        } else {
            String json = GsonUtils.getInstance().toJson(gradeTaskItemBeans);
            LogUtils.log(TAG, json);
            PreferenceHelper.getInstance().putString(TASK_LIST_KEY, json);
        }
    }
}
