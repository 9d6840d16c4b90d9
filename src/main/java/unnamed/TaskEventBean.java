package unnamed;

/**
 * An energy task done elsewhere in the app, posted on the event bus for the health page to
 * report: the task's code.
 */
public class TaskEventBean {
    public String taskCode;

    public TaskEventBean(String taskCode) {
        this.taskCode = taskCode;
    }
}
