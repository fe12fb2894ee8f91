/*
 * Its url field matches each JSON object's url key, as in [{"url":"u1"}].
 */
package com.ralratec.videocallingfake.data;

/**
 * One video of the call list, as read from the database and stored in the VIDEOLIST JSON.
 */
public class RandomModel {
    public String url;
}
