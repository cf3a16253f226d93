// Stand-in for the host runtime's web-service (CXF) inbound processor.
package org.mule.module.cxf;

import org.mule.api.processor.MessageProcessor;

public class CxfInboundMessageProcessor implements MessageProcessor
{
}
