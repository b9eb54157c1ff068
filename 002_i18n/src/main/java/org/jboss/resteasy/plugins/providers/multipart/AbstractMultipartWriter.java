package org.jboss.resteasy.plugins.providers.multipart;

/**
 * Base type of the writers of multipart output; the messages name it as a parameter only.
 */
public abstract class AbstractMultipartWriter {
}
