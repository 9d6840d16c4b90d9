package com.comm.common_res.entity.event;

/**
 * Posted when the app comes back to the foreground after long enough to show the splash again.
 */
public class HotStartEvent {
}
