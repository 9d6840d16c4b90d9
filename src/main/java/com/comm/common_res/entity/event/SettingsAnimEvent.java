package com.comm.common_res.entity.event;

/**
 * Posted when the settings' background-animation switch changed: the home page redraws its
 * background.
 */
public class SettingsAnimEvent {
}
