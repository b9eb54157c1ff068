/*
 * Declares the multipart provider's texts, one method each. Messages_$bundle implements them by
 * filling the arguments, in parameter order, into a pattern prefixed with a RESTEASY message id.
 */
package org.jboss.resteasy.plugins.providers.multipart.i18n;

import java.lang.reflect.Type;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.ext.MessageBodyReader;

import org.apache.james.mime4j.parser.Field;
import org.jboss.resteasy.plugins.providers.multipart.AbstractMultipartWriter;
import org.jboss.resteasy.plugins.providers.multipart.MultipartOutput;

/**
 * The message texts of the multipart provider; Messages_$bundle formats them.
 */
public interface Messages {

   String couldFindNoContentDispositionHeader();

   /**
    * A null field prints as the word null.
    */
   String couldNotParseContentDisposition(Field field);

   String dataSourceRepresentsXopMessagePart();

   String exceptionWhileExtractionAttachment(String cid);

   String hadToWriteMultipartOutput(MultipartOutput multipartOutput, AbstractMultipartWriter writer, Class clazz);

   /**
    * The cid fills the first place and the Content-ID the second.
    */
   String noAttachmentFound(String cid, String contentId);

   String notMeantForStandaloneUsage();

   String receivedGenericType(MessageBodyReader reader, Type genericType, Class clazz);

   String swaRefsNotSupported();

   String unableToFindMessageBodyReader(MediaType mediaType, String type);

   String unableToGetBoundary();

   String urlDecoderDoesNotSupportUtf8();

   String urlEncoderDoesNotSupportUtf8();
}
