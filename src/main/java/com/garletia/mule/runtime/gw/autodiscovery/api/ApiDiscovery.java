/*
 * Gathers the API keys of every ByIdAutodiscovery found in a Mule registry: apiKeys looks up the
 * entries through autoDiscoveryMetadatas and maps each one to its key.
 */
package com.garletia.mule.runtime.gw.autodiscovery.api;

import com.garletia.mule.runtime.gw.api.key.ApiKey;
import com.garletia.mule.runtime.gw.autodiscovery.ByIdAutodiscovery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Collectors;

import org.mule.runtime.api.artifact.Registry;

public class ApiDiscovery {

    public Collection<ApiKey> apiKeys(Registry registry) {
        return discoverAPIKeys(autoDiscoveryMetadatas(registry));
    }

    public Collection<ByIdAutodiscovery> autoDiscoveryMetadatas(Registry registry) {
        // A null registry yields an empty list, so apiKeys then returns an empty collection
        // instead of failing.
        return registry != null ? registry.lookupAllByType(ByIdAutodiscovery.class) : new ArrayList<ByIdAutodiscovery>();
    }

    private Collection<ApiKey> discoverAPIKeys (Collection<ByIdAutodiscovery> byIdAutoDiscoveries) {
        // Duplicate keys are not removed.
        return byIdAutoDiscoveries.stream().map(ByIdAutodiscovery::getApiKey).collect(Collectors.toList());
    }

}
