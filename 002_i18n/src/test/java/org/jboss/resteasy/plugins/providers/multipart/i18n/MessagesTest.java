/*
 * Checks Messages_$bundle on three counts. Arguments must fill in order, a subclass must be able
 * to replace a pattern and keep the filling, and the single instance must come back from
 * serialisation unchanged.
 */
package org.jboss.resteasy.plugins.providers.multipart.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.ws.rs.core.MediaType;

import org.apache.james.mime4j.field.AbstractField;
import org.jboss.resteasy.plugins.providers.multipart.AbstractMultipartWriter;
import org.jboss.resteasy.plugins.providers.multipart.MultipartOutput;
import org.junit.Test;

public class MessagesTest {

   private final Messages messages = Messages_$bundle.INSTANCE;

   @Test
   public void messagesFillTheirArgumentsInOrder() throws Exception {
      // Each text carries its RESTEASY id before the message.
      assertEquals("RESTEASY007525: No attachment with cid = a1 (Content-ID = <a1>) found in xop message.",
            messages.noAttachmentFound("a1", "<a1>"));
      assertEquals("RESTEASY007545: Unable to find a MessageBodyReader for media type: application/json and class type java.lang.String",
            messages.unableToFindMessageBodyReader(MediaType.APPLICATION_JSON_TYPE, "java.lang.String"));
      AbstractField field = (AbstractField) AbstractField.parse("Content-Disposition: form-data; name=\"file\"");
      // The expectation uses the field's own toString, so the check does not depend on how mime4j
      // prints it.
      assertEquals("RESTEASY007505: Could not parse Content-Disposition for MultipartFormData: " + field,
            messages.couldNotParseContentDisposition(field));
      assertEquals("RESTEASY007505: Could not parse Content-Disposition for MultipartFormData: null",
            messages.couldNotParseContentDisposition(null));
      assertEquals("RESTEASY007515: Exception while extracting attachment with cid = c7 from xop message to a byte[].",
            messages.exceptionWhileExtractionAttachment("c7"));
      MultipartOutput output = new MultipartOutput();
      AbstractMultipartWriter writer = new AbstractMultipartWriter() { };
      // Objects and classes print by their toString; a class prints as, for example, "class
      // java.lang.String".
      assertEquals("RESTEASY007520: Had to write out multipartoutput = " + output + " with writer = " + writer
            + " but this writer can only handle " + String.class,
            messages.hadToWriteMultipartOutput(output, writer, String.class));
      assertEquals("RESTEASY007535: Reader = null received genericType = " + Integer.class + ", but it is not instance of " + Long.class,
            messages.receivedGenericType(null, Integer.class, Long.class));
      assertEquals("RESTEASY007550: Unable to get boundary for multipart", messages.unableToGetBoundary());
      assertEquals("RESTEASY007540: SwaRefs are not supported in xop creation.", messages.swaRefsNotSupported());
   }

   @Test
   public void subclassSuppliesOtherTextAndKeepsArguments() {
      // An anonymous subclass needs a constructor of Messages_$bundle that it can call.
      Messages german = new Messages_$bundle() {
         @Override
         protected String noAttachmentFound$str() {
            return "Kein Anhang mit cid = {0} (Content-ID = {1}).";
         }
      };
      assertEquals("Kein Anhang mit cid = a1 (Content-ID = <a1>).", german.noAttachmentFound("a1", "<a1>"));
   }

   @Test
   public void deserialisingGivesBackTheInstance() throws Exception {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
         out.writeObject(Messages_$bundle.INSTANCE);
      }
      try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
         // Same instance, not an equal copy, so deserialising must resolve to INSTANCE.
         assertSame(Messages_$bundle.INSTANCE, in.readObject());
      }
   }
}
