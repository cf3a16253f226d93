// Stand-in for the host runtime's inbound endpoint: a message source at an address.
package org.mule.api.endpoint;

import org.mule.api.source.MessageSource;

public class InboundEndpoint implements ImmutableEndpoint, MessageSource
{
    private final EndpointURI endpointURI;

    public InboundEndpoint(EndpointURI endpointURI)
    {
        this.endpointURI = endpointURI;
    }

    public EndpointURI getEndpointURI()
    {
        return endpointURI;
    }
}
