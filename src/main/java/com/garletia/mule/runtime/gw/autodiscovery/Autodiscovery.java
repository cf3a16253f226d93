package com.garletia.mule.runtime.gw.autodiscovery;

import com.garletia.mule.runtime.gw.api.key.ApiKey;

import org.mule.runtime.core.api.construct.Flow;

/**
 * This class represents the endpoint information that each application has to register for support the auto discovery
 * features of the platform.
 * <p>
 * An autodiscovery contains:
 * <ul>
 *     <li>apiKey: The key of the API</li>
 *
 *     <li>flow: The flow in the Mule Application that implements the above API.</li>
 * </ul>
 *
 */
public interface Autodiscovery {
    /**
     *
     * @return the key of the API (instance) implemented by this application
     */
    ApiKey getApiKey();


    /**
     *
     * @return the flow in this application that implements the API (instance) that is part of the autodiscovery
     * contract
     */
    Flow getFlow();
}
