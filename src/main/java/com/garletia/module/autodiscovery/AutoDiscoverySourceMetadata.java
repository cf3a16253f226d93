/*
 * Holds the metadata for one auto-discovered API, filled in through setters and read through the
 * AutoDiscoveryMetadata contract. Name and version may each be set only once, and the cached
 * ApiKey is built from them. The source URI is derived on demand: the stored flow id is resolved
 * through the MuleContext registry, and the flow is then handed to MessageSourceUtils. RAML
 * details come from the optional APIkit configuration, whose presence marks the API as RAML-based.
 * setMuleContext must run before getFlow or getSourceURI whenever a flow id is set.
 */
package com.garletia.module.autodiscovery;

import com.garletia.module.autodiscovery.utils.ApiKey;
import com.garletia.module.autodiscovery.utils.MessageSourceUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.List;

import org.apache.log4j.Logger;
import org.mule.api.MuleContext;
import org.mule.api.context.MuleContextAware;
import org.mule.api.endpoint.ImmutableEndpoint;
import org.mule.construct.Flow;
import org.mule.module.apikit.AbstractConfiguration;
import org.mule.module.http.api.listener.HttpListener;

public class AutoDiscoverySourceMetadata implements AutoDiscoveryMetadata, MuleContextAware
{
    private static final Logger LOGGER = Logger.getLogger(AutoDiscoverySourceMetadata.class);

    private MuleContext muleContext;
    private String id;
    private String name;
    private String version;
    private String description;
    private String flowId;
    private List<String> tags;
    private AbstractConfiguration apikitConfiguration;
    private boolean create = false;
    private ApiKey apiKey;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    @Override
    public String getName()
    {
        return name;
    }

    /**
     * Accepts only the first non-null value; a null argument or any later call throws
     * IllegalStateException, so the name cannot change after an ApiKey has been built from it.
     */
    public void setName(String name)
    {
        if (this.name == null && name != null)
        {
            this.name = name; 
        }
        else
        {
            throw new IllegalStateException(String.format("Trying to reset apiName from %s to %s", this.name, name));
        }
    }

    @Override
    public String getVersion()
    {
        return version;
    }

    /**
     * Same write-once rule as setName: a null argument or a second call throws
     * IllegalStateException.
     */
    public void setVersion(String version)
    {
        if (this.version == null && version != null)
        {
            this.version = version;
        }
        else
        {
            throw new IllegalStateException(String.format("Trying to reset apiVersion from %s to %s", this.version, version));
        }
    }

    /**
     * Plain concatenation, e.g. name "orders" and version "1.0" give "orders 1.0"; unset fields
     * appear as "null".
     */
    public String getNameAndVersion()
    {
        return name + " " + version;
    }


    /**
     * Built lazily on first call and cached. This is consistent because name and version are
     * write-once and both must already be set.
     */
    public ApiKey getApiKey()
    {
        if (name == null || version == null)
        {
            throw new IllegalStateException("Cannot generate ApiKey before setting name and version");
        }
        if (apiKey == null)
        {
            apiKey = new ApiKey(name, version);
        }
        return apiKey;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    @Override
    public List<String> getTags()
    {
        return tags;
    }

    public void setTags(List<String> tags)
    {
        this.tags = tags;
    }

    public AbstractConfiguration getApikitConfiguration()
    {
        return apikitConfiguration;
    }

    public void setApikitConfiguration(AbstractConfiguration apikitConfiguration)
    {
        this.apikitConfiguration = apikitConfiguration;
    }

    /**
     * An API counts as RAML-based exactly when an APIkit configuration has been supplied.
     */
    @Override
    public boolean isRamlApi()
    {
        return apikitConfiguration != null;
    }

    /**
     * Requires isRamlApi() to be true, since the APIkit configuration is dereferenced without a
     * check.
     */
    @Override
    public String getRaml() throws IOException
    {
        return apikitConfiguration.getApikitRaml(null);
    }

    /**
     * Keeps the part after the last platform separator: "api/v1/orders.raml" with "/" gives
     * "orders.raml". With no separator, lastIndexOf returns -1 and the whole string is returned.
     */
    @Override
    public String getRamlFileName()
    {
        String ramlFile = apikitConfiguration.getRaml();
        int index = ramlFile.lastIndexOf(File.separator);
        return ramlFile.substring(index + 1);
    }

    @Override
    public boolean isCreate()
    {
        return create;
    }

    public void setCreate(boolean createApi)
    {
        this.create = createApi;
    }

    /**
     * Returns null when getFlow finds no suitable flow, and otherwise whatever getUriFromFlow
     * derives from the flow's source.
     */
    @Override
    public URI getSourceURI()
    {
        Flow flow = getFlow();
        if (flow != null)
        {
            return MessageSourceUtils.getUriFromFlow(flow);
        }
        return null;
    }

    /**
     * Resolves the flow by id in the registry. It returns the flow only when its message source is
     * an endpoint or an HTTP listener, the two kinds getUriFromFlow can turn into a URI. A missing
     * flow id, a source of another kind, or an unregistered flow (which is logged) yields null.
     */
    public Flow getFlow()
    {
        if (flowId != null)
        {
            Flow flow = (Flow) muleContext.getRegistry().lookupFlowConstruct(flowId);
            if (flow != null)
            {
                if (flow.getMessageSource() instanceof ImmutableEndpoint || flow.getMessageSource() instanceof HttpListener)
                {
                    return flow;
                }
            }
            else
            {
                LOGGER.warn("Cannot find a registered flow with name or id "+flowId);
            }
        }
        return null;
    }

    public String getFlowId()
    {
        return flowId;
    }

    public void setFlowId(String flowId)
    {
        this.flowId = flowId;
    }

    public void setMuleContext(MuleContext muleContext)
    {
        this.muleContext = muleContext;
    }
}
