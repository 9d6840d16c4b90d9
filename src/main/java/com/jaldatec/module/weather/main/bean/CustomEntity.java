/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.jaldatec.module.weather.main.bean;

public class CustomEntity {

}
