package com.component.jad;

/**
 * What JadLoadEngine hands the page of a loaded ad: its title, text and first image.
 */
public class JadResult {
    public String title;
    public String content;
    public String imageUrl;
}
