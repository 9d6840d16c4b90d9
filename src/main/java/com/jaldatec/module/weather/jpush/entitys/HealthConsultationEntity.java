package com.jaldatec.module.weather.jpush.entitys;

/**
 * The data of a health consultation push: the page to open and its title.
 */
public class HealthConsultationEntity {
    public String title;
    public String url;
}
