// Stand-in for the REST toolkit's configuration: the RAML file it names, read from disk.
package org.mule.module.apikit;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AbstractConfiguration
{
    private final String raml;

    public AbstractConfiguration(String raml)
    {
        this.raml = raml;
    }

    public String getRaml()
    {
        return raml;
    }

    /**
     * The RAML file's text; this stand-in does not use the argument.
     */
    public String getApikitRaml(String host) throws IOException
    {
        return Files.readString(Paths.get(raml));
    }
}
