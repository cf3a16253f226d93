/*
 * A value that pairs an API name with a version. Equality and the hash use both parts, so a key
 * can serve as a map key, and either part may be null because Objects.equals and Objects.hash
 * accept null.
 */
package com.garletia.module.autodiscovery.utils;

import java.util.Objects;

/**
 * Identifies an API by its name and version.
 */
public class ApiKey
{
    private final String name;
    private final String version;

    public ApiKey(String name, String version)
    {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof ApiKey))
        {
            return false;
        }
        ApiKey key = (ApiKey) other;
        return Objects.equals(name, key.name) && Objects.equals(version, key.version);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(name, version);
    }

    @Override
    public String toString()
    {
        return "ApiKey(" + name + ", " + version + ")";
    }
}
