// Stand-in for the host runtime's type of a flow construct.
package org.mule.api.construct;

public interface FlowConstruct
{
}
