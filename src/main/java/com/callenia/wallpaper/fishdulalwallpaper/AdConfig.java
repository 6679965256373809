package com.callenia.wallpaper.fishdulalwallpaper;

/**
 * The settings record: cached as JSON under "johnny" and stored remotely inside AdRecord.config.
 * Gson and the database map it by field name.
 */
public class AdConfig
{
    public long skis, dewalt, dancers, sailing, holdem;
    public String revealed, karate, ment, aphrodite;
    public String lords11, lords12, lords21, lords22, lords31, lords32, lords41, lords42;
}
