// Stand-in for the host runtime's type of a message processor.
package org.mule.api.processor;

public interface MessageProcessor
{
}
