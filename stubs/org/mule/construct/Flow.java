// Stand-in for the host runtime's flow: a message source and its message processors.
package org.mule.construct;

import java.util.List;

import org.mule.api.construct.FlowConstruct;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.source.MessageSource;

public class Flow implements FlowConstruct
{
    private final MessageSource messageSource;
    private final List<MessageProcessor> messageProcessors;

    /**
     * Unlike Mule's Flow, which is built from a name and context, this takes source and processors
     * directly.
     */
    public Flow(MessageSource messageSource, List<MessageProcessor> messageProcessors)
    {
        this.messageSource = messageSource;
        this.messageProcessors = messageProcessors;
    }

    public MessageSource getMessageSource()
    {
        return messageSource;
    }

    public List<MessageProcessor> getMessageProcessors()
    {
        return messageProcessors;
    }
}
