// Stand-in for the host runtime's endpoint type.
package org.mule.api.endpoint;

public interface ImmutableEndpoint
{
    EndpointURI getEndpointURI();
}
