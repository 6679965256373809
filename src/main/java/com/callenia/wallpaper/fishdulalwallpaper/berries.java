package com.callenia.wallpaper.fishdulalwallpaper;

/**
 * One ad slot's settings, parsed from a lordsNN string of the form
 * bros,axial,violet,viola,expands,digital,prose,radhakrishna. A string with fewer parts leaves
 * zeros and empty strings, so every gate on bros and axial stays closed.
 */
public class berries
{
    public long bros, axial;
    public Long violet = 0L, viola = 0L, expands = 0L, radhakrishna = 0L;
    public String digital = "", prose = "";

    public berries(String input)
    {
        String[] parts = input.split(",");
        if (parts.length < 8)
            return;

        bros = Long.parseLong(parts[0]);
        axial = Long.parseLong(parts[1]);
        violet = Long.parseLong(parts[2]);
        viola = Long.parseLong(parts[3]);
        expands = Long.parseLong(parts[4]);
        digital = parts[5];
        prose = parts[6];
        radhakrishna = Long.parseLong(parts[7]);
    }
}
