/*
 * Inspects message sources and flows to classify an API and locate its address. isWsdlSourceType
 * looks for a CXF inbound processor wrapped in a flow-configuring processor, first among the
 * source's own processors and then among its flow's. getUriFromFlow returns the URI of an inbound
 * endpoint, or builds one from an HTTP listener through GatewayMessageSource.
 */
package com.garletia.module.autodiscovery.utils;

import com.garletia.module.endpoint.GatewayMessageSource;

import java.net.URI;
import java.util.List;

import org.mule.api.construct.FlowConstruct;
import org.mule.api.endpoint.ImmutableEndpoint;
import org.mule.api.endpoint.InboundEndpoint;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.source.MessageSource;
import org.mule.construct.Flow;
import org.mule.module.cxf.CxfInboundMessageProcessor;
import org.mule.module.cxf.config.FlowConfiguringMessageProcessor;
import org.mule.module.http.api.listener.HttpListener;

public class MessageSourceUtils
{
    /**
     * Checks the source's own processors first and its flow's second. The flow construct is cast
     * to Flow, so it must be one when present.
     */
    public static boolean isWsdlSourceType(GatewayMessageSource gatewayMessageSource)
    {
        return containsCxfInboundMessageProcessor(gatewayMessageSource.getMessageProcessors()) ||
                ((gatewayMessageSource.getFlowConstruct() != null) && containsCxfInboundMessageProcessor(((Flow)gatewayMessageSource.getFlowConstruct()).getMessageProcessors()));
    }

    /**
     * A null list yields false. A CXF processor counts only when wrapped in a
     * FlowConfiguringMessageProcessor.
     */
    private static boolean containsCxfInboundMessageProcessor(List<MessageProcessor> messageProcessors)
    {
        if(messageProcessors != null)
        {
            for(MessageProcessor mp : messageProcessors)
            {
                if(mp instanceof FlowConfiguringMessageProcessor && ((FlowConfiguringMessageProcessor) mp).getWrappedMessageProcessor() instanceof CxfInboundMessageProcessor)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null for non-Flow constructs, for sources that are neither endpoints nor HTTP
     * listeners, and for endpoints without an endpoint URI.
     */
    public static URI getUriFromFlow(FlowConstruct flowConstruct)
    {
        if (flowConstruct instanceof Flow)
        {
            final Flow flow = (Flow) flowConstruct;
            final MessageSource source = flow.getMessageSource();
            if (source instanceof ImmutableEndpoint)
            {
                InboundEndpoint endpoint = (InboundEndpoint) source;
                return endpoint.getEndpointURI() != null ? endpoint.getEndpointURI().getUri() : null;
            }
            else if (source instanceof HttpListener)
            {
                return GatewayMessageSource.buildListenerUri((HttpListener) source);
            }
        }
        
        return null;
    }

}
