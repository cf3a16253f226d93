/*
 * Drives AutoDiscoverySourceMetadata through its setters alone. It covers the write-once name and
 * version and the ApiKey built from them, RAML details taken from an APIkit configuration, and the
 * source URI looked up from a flow registered in a MuleContext. The TemporaryFolder rule gives
 * each test a fresh folder that is removed afterwards.
 */
package com.garletia.module.autodiscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.module.autodiscovery.utils.ApiKey;
import com.garletia.module.autodiscovery.utils.UnknownApiKey;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mule.api.MuleContext;
import org.mule.api.endpoint.EndpointURI;
import org.mule.api.endpoint.InboundEndpoint;
import org.mule.api.source.MessageSource;
import org.mule.construct.Flow;
import org.mule.module.apikit.AbstractConfiguration;
import org.mule.module.http.api.listener.HttpListener;

public class AutoDiscoverySourceMetadataTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void identifiesApiByWriteOnceNameAndVersion()
    {
        AutoDiscoverySourceMetadata metadata = new AutoDiscoverySourceMetadata();
        // Until both name and version are set, getApiKey throws IllegalStateException instead of
        // returning a key with nulls.
        assertThrows(IllegalStateException.class, metadata::getApiKey);
        metadata.setName("orders");
        metadata.setVersion("v1");

        ApiKey key = metadata.getApiKey();
        assertEquals(new ApiKey("orders", "v1"), key);
        assertEquals(new ApiKey("orders", "v1").hashCode(), key.hashCode());
        assertNotEquals(new ApiKey("orders", "v2"), key);
        // Two calls return the very same instance, so the key is built once and then kept.
        assertSame(key, metadata.getApiKey());
        // Name and version are joined by a single space.
        assertEquals("orders v1", metadata.getNameAndVersion());
        // Name and version can each be set only once; a second set throws, and the message names
        // the old and the new value.
        assertEquals("Trying to reset apiName from orders to stock",
                assertThrows(IllegalStateException.class, () -> metadata.setName("stock")).getMessage());
        // Even on a fresh instance setVersion(null) throws, with both values shown as null, so
        // null is not accepted as a version.
        assertEquals("Trying to reset apiVersion from null to null",
                assertThrows(IllegalStateException.class, () -> new AutoDiscoverySourceMetadata().setVersion(null)).getMessage());
        // UnknownApiKey hands out one shared key with UNKNOWN as both name and version.
        assertEquals(new ApiKey("UNKNOWN", "UNKNOWN"), UnknownApiKey.key());
        assertSame(UnknownApiKey.key(), UnknownApiKey.key());
    }

    @Test
    public void describesRamlApiThroughItsConfiguration() throws Exception
    {
        AutoDiscoverySourceMetadata metadata = new AutoDiscoverySourceMetadata();
        assertFalse(metadata.isRamlApi());

        File raml = new File(folder.newFolder("conf"), "orders.raml");
        // getRaml must return this text verbatim, read from the file through the configuration.
        Files.writeString(raml.toPath(), "#%RAML 0.8\ntitle: Orders\n");
        metadata.setApikitConfiguration(new AbstractConfiguration(raml.getPath()));
        assertTrue(metadata.isRamlApi());
        assertEquals("#%RAML 0.8\ntitle: Orders\n", metadata.getRaml());
        // The directory part is dropped, so a path ending in conf/orders.raml gives orders.raml.
        assertEquals("orders.raml", metadata.getRamlFileName());

        // A bare name with no directory comes back unchanged, and this second configuration
        // replaces the first.
        metadata.setApikitConfiguration(new AbstractConfiguration("api.raml"));
        assertEquals("api.raml", metadata.getRamlFileName());
    }

    @Test
    public void givesUriOfTheRegisteredFlowsSource()
    {
        MuleContext muleContext = new MuleContext();
        muleContext.getRegistry().put("vm", flowFrom(new InboundEndpoint(new EndpointURI(URI.create("vm://orders")))));
        muleContext.getRegistry().put("http", flowFrom(new HttpListener("http", "localhost", 8081, "api")));
        // This anonymous source is neither an inbound endpoint nor an HTTP listener, so no URI can
        // be derived for it.
        muleContext.getRegistry().put("other", flowFrom(new MessageSource() {}));

        assertEquals(URI.create("vm://orders"), sourceUriOf(muleContext, "vm"));
        // The listener's path api has no leading slash, and one is added when the URI is built.
        assertEquals(URI.create("http://localhost:8081/api"), sourceUriOf(muleContext, "http"));
        assertNull(sourceUriOf(muleContext, "other"));
        // An unregistered flow id and a null flow id both give null rather than throwing.
        assertNull(sourceUriOf(muleContext, "unknown"));
        assertNull(sourceUriOf(muleContext, null));
    }

    private static Flow flowFrom(MessageSource source)
    {
        return new Flow(source, Collections.emptyList());
    }

    /**
     * Sets only the context and the flow id; name and version are not needed for getSourceURI.
     */
    private static URI sourceUriOf(MuleContext muleContext, String flowId)
    {
        AutoDiscoverySourceMetadata metadata = new AutoDiscoverySourceMetadata();
        metadata.setMuleContext(muleContext);
        metadata.setFlowId(flowId);
        return metadata.getSourceURI();
    }
}
