/*
 * Declares what an auto-discovered API reports about itself: identity, description, source URI,
 * tags, optional RAML content and whether it should be created.
 */
package com.garletia.module.autodiscovery;

import java.io.IOException;
import java.net.URI;
import java.util.List;

public interface AutoDiscoveryMetadata
{
    String getName();

    String getVersion();

    String getDescription();

    URI getSourceURI();

    List<String> getTags();

    boolean isRamlApi();

    String getRaml() throws IOException;

    String getRamlFileName();

    boolean isCreate();
}
