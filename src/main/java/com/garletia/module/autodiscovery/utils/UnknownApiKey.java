/*
 * Holds one shared ApiKey whose name and version are both "UNKNOWN", reachable only through key().
 */
package com.garletia.module.autodiscovery.utils;

public class UnknownApiKey extends ApiKey {

    private static UnknownApiKey key = new UnknownApiKey();

    private UnknownApiKey() {
        super("UNKNOWN", "UNKNOWN");
    }


    public static ApiKey key()
    {
        return key;
    }

}
