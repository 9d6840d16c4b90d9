/*
 * Two int status codes, 1 and 2; zero or any other int matches neither.
 */
package com.jaldatec.module.weather.constant;

public interface AutoStatus {
    int REFRESH_FINISH = 1;
    int REFRESH_LOADING = 2;
}
