// Stand-in for the host runtime's callback that hands its context to a component.
package org.mule.api.context;

import org.mule.api.MuleContext;

public interface MuleContextAware
{
    void setMuleContext(MuleContext muleContext);
}
