// Stand-in for the host runtime's processor that wraps another message processor.
package org.mule.module.cxf.config;

import org.mule.api.processor.MessageProcessor;

public class FlowConfiguringMessageProcessor implements MessageProcessor
{
    private final MessageProcessor wrappedMessageProcessor;

    public FlowConfiguringMessageProcessor(MessageProcessor wrappedMessageProcessor)
    {
        this.wrappedMessageProcessor = wrappedMessageProcessor;
    }

    public MessageProcessor getWrappedMessageProcessor()
    {
        return wrappedMessageProcessor;
    }
}
