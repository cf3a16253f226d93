// Stand-in for the host runtime's HTTP listener: a message source on protocol, host, port and path.
package org.mule.module.http.api.listener;

import org.mule.api.source.MessageSource;

public class HttpListener implements MessageSource
{
    private final String protocol;
    private final String host;
    private final int port;
    private final String path;

    public HttpListener(String protocol, String host, int port, String path)
    {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.path = path;
    }

    public String getProtocol()
    {
        return protocol;
    }

    public String getHost()
    {
        return host;
    }

    public int getPort()
    {
        return port;
    }

    public String getPath()
    {
        return path;
    }
}
