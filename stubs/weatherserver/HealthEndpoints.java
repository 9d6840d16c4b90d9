package weatherserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The weather server's health part (stand-in, like the server): the health page's data
 * ("healthy_life" of the data file), the energy tasks (points per task code in "tasks"; each
 * completion is recorded and finishes the task in the list, a second one answers no points), the medical dictionary's token and
 * its recommended articles ("medical"), today's question (an answer marks it answered, rightly
 * or not), and the user service: a WeChat sign-in returns the user
 * it is given and keeps it signed in, user info answers that user, logout and log-off clear it.
 */
final class HealthEndpoints {
    private final Map<String, JsonElement> lists;
    private final List<String> completedTasks = new CopyOnWriteArrayList<>();
    private volatile JsonObject user;
    private int nextUserId = 1;

    HealthEndpoints(Map<String, JsonElement> lists) {
        this.lists = lists;
    }

    List<String> completedTasks() {
        return completedTasks;
    }

    JsonObject user() {
        return user;
    }

    /** The answer to the path, or null when it is not one of these. */
    JsonObject answer(String path, Map<String, String> q, String body) {
        switch (path) {
            case "/weatapi/healthy-life": {
                JsonElement life = lists.get("healthy_life");
                if (life == null) {
                    return WeatherServer.error("no health data");
                }
                JsonObject data = life.deepCopy().getAsJsonObject();
                data.addProperty("loginStatus", user != null);
                // the tasks completed are finished in the task list
                JsonObject taskList = data.getAsJsonObject("taskListService");
                if (taskList != null && taskList.has("taskInfo")) {
                    for (JsonElement task : taskList.getAsJsonArray("taskInfo")) {
                        JsonObject t = task.getAsJsonObject();
                        if (completedTasks.contains(t.get("taskCode").getAsString())) {
                            t.addProperty("isFinish", true);
                        }
                    }
                }
                return WeatherServer.success(data);
            }
            case "/weatapi/task/task-success": {
                String code = q.getOrDefault("taskCode", "");
                JsonElement tasks = lists.get("tasks");
                JsonElement points = tasks == null ? null : tasks.getAsJsonObject().get(code);
                if (points == null) {
                    return WeatherServer.error("no task " + code);
                }
                if (completedTasks.contains(code)) {
                    return WeatherServer.success(null);
                }
                completedTasks.add(code);
                return WeatherServer.success(points);
            }
            case "/weatapi/question/answer": {
                // today's question: the answer is right when it is the question's answer; the
                // question is then answered today, rightly or not
                JsonElement life = lists.get("healthy_life");
                JsonObject question = life == null ? null : life.getAsJsonObject().getAsJsonObject("questionService");
                if (question == null || !question.get("id").getAsString().equals(q.getOrDefault("questionId", ""))) {
                    return WeatherServer.error("no question " + q.get("questionId"));
                }
                boolean right = question.get("answer").getAsString().equals(q.getOrDefault("answer", ""));
                question.addProperty("isAnswerToday", true);
                question.addProperty("isToDaySuccess", right);
                return WeatherServer.success(new com.google.gson.JsonPrimitive(String.valueOf(right)));
            }
            case "/api/access/pb/cmd/LoginWithAppid": {
                JsonObject payload = new JsonObject();
                payload.addProperty("token", "token-" + System.currentTimeMillis());
                payload.addProperty("expires_in", 7200);
                return medical(payload);
            }
            case "/api/access/pb/cmd/Recommend": {
                JsonElement articles = lists.get("medical");
                if (articles == null) {
                    JsonObject failed = medical(null);
                    failed.getAsJsonObject("body").addProperty("bizcode", 1);
                    return failed;
                }
                JsonObject payload = new JsonObject();
                payload.add("recommend_data", articles);
                return medical(payload);
            }
            case "/wechat/v1/signIn": {
                JsonObject given = body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                if (!given.has("openId")) {
                    return WeatherServer.error("no openId");
                }
                JsonObject signedIn = new JsonObject();
                signedIn.addProperty("id", String.valueOf(nextUserId++));
                signedIn.add("openId", given.get("openId"));
                signedIn.add("nickName", given.get("nickName"));
                signedIn.add("avatar", given.get("avatar"));
                signedIn.addProperty("token", "user-token-" + signedIn.get("id").getAsString());
                user = signedIn;
                return WeatherServer.success(signedIn);
            }
            case "/user/v1/userInfo": {
                JsonObject current = user;
                if (current == null) {
                    return WeatherServer.error("not signed in");
                }
                JsonObject info = new JsonObject();
                info.addProperty("userId", Integer.parseInt(current.get("id").getAsString()));
                info.add("openId", current.get("openId"));
                info.add("nickName", current.get("nickName"));
                info.add("avatar", current.get("avatar"));
                return WeatherServer.success(info);
            }
            case "/user/v1/logout":
            case "/user/v1/logoff":
                user = null;
                return WeatherServer.success(new com.google.gson.JsonPrimitive("ok"));
            default:
                return null;
        }
    }

    private static JsonObject medical(JsonObject payload) {
        JsonObject body = new JsonObject();
        body.addProperty("retcode", 0);
        body.addProperty("bizcode", 0);
        body.addProperty("traceid", "stand-in");
        if (payload != null) {
            body.add("payload", payload);
        }
        JsonObject o = new JsonObject();
        o.add("body", body);
        o.add("header", new JsonObject());
        return o;
    }
}
