// Stand-in for the host runtime's context: only its registry.
package org.mule.api;

import org.mule.api.registry.MuleRegistry;

public class MuleContext
{
    private final MuleRegistry registry = new MuleRegistry();

    public MuleRegistry getRegistry()
    {
        return registry;
    }
}
