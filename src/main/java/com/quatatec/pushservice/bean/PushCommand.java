package com.quatatec.pushservice.bean;

/**
 * The result of a command sent to the push service (alias, tags, register): the command's type
 * (its sequence, e.g. the alias code) and the service's result code (200 success).
 */
public class PushCommand {
    private final int type;
    private final int resultCode;

    public PushCommand(int type, int resultCode) {
        this.type = type;
        this.resultCode = resultCode;
    }

    public int getType() {
        return type;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "PushCommand{type=" + type + ", resultCode=" + resultCode + "}";
    }
}
