/*
 * Checks that MessageSourceUtils.isWsdlSourceType detects a CXF inbound processor wrapped in a
 * FlowConfiguringMessageProcessor. The processor can sit in either the source's own processors or
 * its owning flow's. The answer is false, without an exception, when the lists or the flow are
 * null.
 */
package com.garletia.module.autodiscovery.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garletia.module.endpoint.GatewayMessageSource;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.mule.api.processor.MessageProcessor;
import org.mule.construct.Flow;
import org.mule.module.cxf.CxfInboundMessageProcessor;
import org.mule.module.cxf.config.FlowConfiguringMessageProcessor;

public class MessageSourceUtilsTest
{
    private static final MessageProcessor CXF = new FlowConfiguringMessageProcessor(new CxfInboundMessageProcessor());
    /**
     * OTHER wraps a processor that is not CXF, so wrapping alone does not count.
     */
    private static final MessageProcessor OTHER = new FlowConfiguringMessageProcessor(new MessageProcessor() {});

    @Test
    public void tellsWsdlProxyByItsOwnOrItsFlowsProcessors()
    {
        assertTrue(isWsdl(Arrays.asList(OTHER, CXF), null));
        assertTrue(isWsdl(null, new Flow(null, Arrays.asList(CXF))));
        // An unwrapped CxfInboundMessageProcessor is not detected; only one inside a
        // FlowConfiguringMessageProcessor is.
        assertFalse(isWsdl(Arrays.asList(OTHER, new CxfInboundMessageProcessor()), new Flow(null, Arrays.asList(OTHER))));
        // A flow whose processor list is null gives false.
        assertFalse(isWsdl(null, new Flow(null, null)));
        assertFalse(isWsdl(null, null));
    }

    private static boolean isWsdl(List<MessageProcessor> processors, Flow owner)
    {
        GatewayMessageSource source = new GatewayMessageSource();
        source.setMessageProcessors(processors);
        source.setFlowConstruct(owner);
        return MessageSourceUtils.isWsdlSourceType(source);
    }
}
