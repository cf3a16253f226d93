package com.garletia.module.endpoint;

import java.net.URI;
import java.util.List;

import org.mule.api.construct.FlowConstruct;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.source.MessageSource;
import org.mule.module.http.api.listener.HttpListener;

/**
 * The gateway's message source: its own message processors and the flow construct that owns it.
 */
public class GatewayMessageSource implements MessageSource
{
    private List<MessageProcessor> messageProcessors;
    private FlowConstruct flowConstruct;

    public List<MessageProcessor> getMessageProcessors()
    {
        return messageProcessors;
    }

    public void setMessageProcessors(List<MessageProcessor> messageProcessors)
    {
        this.messageProcessors = messageProcessors;
    }

    public FlowConstruct getFlowConstruct()
    {
        return flowConstruct;
    }

    public void setFlowConstruct(FlowConstruct flowConstruct)
    {
        this.flowConstruct = flowConstruct;
    }

    /**
     * The listener's protocol://host:port/path; a path without a leading slash gets one.
     */
    public static URI buildListenerUri(HttpListener listener)
    {
        String path = listener.getPath().startsWith("/") ? listener.getPath() : "/" + listener.getPath();
        return URI.create(listener.getProtocol() + "://" + listener.getHost() + ":" + listener.getPort() + path);
    }
}
