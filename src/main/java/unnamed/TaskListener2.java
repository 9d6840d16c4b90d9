package unnamed;

/**
 * 任务跳转监听
 */
public interface TaskListener2 {

    /**
     * 跳转到听音乐的任务
     */
    void toListenMusicTask();

    /**
     * 跳转到答题页面进行答题任务
     */
    void toAnswerQuestionTask();

    /**
     * 跳转到设置闹钟任务
     */
    void toSetAlarmTask();
}
