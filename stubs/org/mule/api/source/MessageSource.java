// Stand-in for the host runtime's type of a message source.
package org.mule.api.source;

public interface MessageSource
{
}
