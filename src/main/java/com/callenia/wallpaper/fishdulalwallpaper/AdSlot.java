package com.callenia.wallpaper.fishdulalwallpaper;

/**
 * One ad slot's settings, parsed from a lordsNN string of the form
 * maxShows,maxClicks,skipCount,frequency,maxPerDay,network,adId,trailer. A string with fewer
 * parts leaves zeros and empty strings, so every gate on maxShows and maxClicks stays closed.
 */
public class AdSlot
{
    public long maxShows, maxClicks;
    public Long skipCount = 0L, frequency = 0L, maxPerDay = 0L, trailer = 0L;
    public String network = "", adId = "";

    public AdSlot(String input)
    {
        String[] parts = input.split(",");
        if (parts.length < 8)
            return;

        maxShows = Long.parseLong(parts[0]);
        maxClicks = Long.parseLong(parts[1]);
        skipCount = Long.parseLong(parts[2]);
        frequency = Long.parseLong(parts[3]);
        maxPerDay = Long.parseLong(parts[4]);
        network = parts[5];
        adId = parts[6];
        trailer = Long.parseLong(parts[7]);
    }
}
