package com.ximalaya.ting.android.opensdk.model;

/** Stand-in for the music content SDK's answer to a posted record (not served here). */
public class PostResponse {
}
