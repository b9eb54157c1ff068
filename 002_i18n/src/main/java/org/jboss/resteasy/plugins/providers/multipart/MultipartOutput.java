package org.jboss.resteasy.plugins.providers.multipart;

/**
 * A multipart entity being written; the messages name it as a parameter only.
 */
public class MultipartOutput {
}
