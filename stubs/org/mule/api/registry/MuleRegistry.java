// Stand-in for the host runtime's registry: a plain map of flow constructs by name.
package org.mule.api.registry;

import java.util.HashMap;

import org.mule.api.construct.FlowConstruct;

public class MuleRegistry extends HashMap<String, FlowConstruct>
{
    public FlowConstruct lookupFlowConstruct(String name)
    {
        return get(name);
    }
}
