// Stand-in for the host runtime's endpoint address.
package org.mule.api.endpoint;

import java.net.URI;

public class EndpointURI
{
    private final URI uri;

    public EndpointURI(URI uri)
    {
        this.uri = uri;
    }

    public URI getUri()
    {
        return uri;
    }
}
