package com.comm.common_res.entity.event;

/**
 * Posted when the app is to close: the home page finishes its activity.
 */
public class ExitEvent {
}
