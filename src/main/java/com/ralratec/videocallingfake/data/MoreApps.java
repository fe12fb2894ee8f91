/*
 * Its field names match the JSON keys app_name, logo_url and package_name.
 */
package com.ralratec.videocallingfake.data;

/**
 * One app of the more-apps list, as stored in the APPLIST JSON.
 */
public class MoreApps {
    public String app_name;
    public String logo_url;
    /** The store id of the app, used to open its store page. */
    public String package_name;
}
