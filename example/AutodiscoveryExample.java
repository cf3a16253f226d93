/*
 * Builds a message source from the sourceUri argument, wraps it in a flow with no processors, and
 * registers that flow under the id api-flow. It then points an AutoDiscoverySourceMetadata at that
 * flow, with the given name and version, and prints what the metadata derives. The source URI is
 * found through the context's registry by flow id, so both setMuleContext and setFlowId are set
 * before getSourceURI is read.
 */
import com.garletia.module.autodiscovery.AutoDiscoverySourceMetadata;

import java.net.URI;
import java.util.Collections;

import org.apache.log4j.BasicConfigurator;
import org.mule.api.MuleContext;
import org.mule.api.endpoint.EndpointURI;
import org.mule.api.endpoint.InboundEndpoint;
import org.mule.api.source.MessageSource;
import org.mule.construct.Flow;
import org.mule.module.apikit.AbstractConfiguration;
import org.mule.module.http.api.listener.HttpListener;

/**
 * Does the host runtime's part: registers one flow served on sourceUri, configures the metadata of
 * an API on it, and prints what auto-discovery reads of it.
 */
public class AutodiscoveryExample
{
    public static void main(String[] args) throws Exception
    {
        if (args.length < 3)
        {
            System.out.println("usage: AutodiscoveryExample <apiName> <apiVersion> <sourceUri> [ramlFile]");
            // Exits with status 1 before any logging or registry setup.
            System.exit(1);
        }
        BasicConfigurator.configure();

        URI uri = new URI(args[2]);
        MessageSource source;
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
        {
            int port = uri.getPort() < 0 ? uri.toURL().getDefaultPort() : uri.getPort();
            source = new HttpListener(uri.getScheme(), uri.getHost(), port, uri.getRawPath());
        }
        else
        {
            source = new InboundEndpoint(new EndpointURI(uri));
        }
        MuleContext muleContext = new MuleContext();
        // This key must match the flow id set below; an unknown id makes sourceURI print null.
        muleContext.getRegistry().put("api-flow", new Flow(source, Collections.emptyList()));

        AutoDiscoverySourceMetadata metadata = new AutoDiscoverySourceMetadata();
        metadata.setMuleContext(muleContext);
        metadata.setName(args[0]);
        metadata.setVersion(args[1]);
        metadata.setFlowId("api-flow");
        // Without the optional RAML file argument no configuration is set, so isRamlApi stays
        // false and the RAML lines are skipped.
        if (args.length > 3)
        {
            metadata.setApikitConfiguration(new AbstractConfiguration(args[3]));
        }

        System.out.println("nameAndVersion: " + metadata.getNameAndVersion());
        System.out.println("apiKey: " + metadata.getApiKey());
        System.out.println("sourceURI: " + metadata.getSourceURI());
        System.out.println("ramlApi: " + metadata.isRamlApi());
        if (metadata.isRamlApi())
        {
            System.out.println("ramlFileName: " + metadata.getRamlFileName());
            System.out.println("raml:\n" + metadata.getRaml());
        }
    }
}
