/*
 * Holds an AdConfig together with a long count in two public fields.
 */
package com.callenia.wallpaper.fishdulalwallpaper;

public class AdRecord
{
    public AdConfig config;
    public long count;
}
