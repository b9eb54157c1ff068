/*
 * Supplies the multipart provider's error and diagnostic texts through one shared object that
 * implements the Messages interface. Each message is a fixed template constant. Its public final
 * method fetches that template through a protected $str accessor and then fills in the arguments,
 * so a subclass can change a template by overriding the accessor without changing how arguments
 * are inserted. Templates with {n} placeholders go through MessageFormat and the one with %s goes
 * through String.format, so a template must keep the placeholder style its method expects.
 * Deserialization resolves back to the shared object.
 */
package org.jboss.resteasy.plugins.providers.multipart.i18n;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.MessageFormat;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.ext.MessageBodyReader;

import org.apache.james.mime4j.parser.Field;
import org.jboss.resteasy.plugins.providers.multipart.AbstractMultipartWriter;
import org.jboss.resteasy.plugins.providers.multipart.MultipartOutput;

public class Messages_$bundle implements Serializable, Messages {

   private static final long serialVersionUID = 1L;

   /**
    * The object callers use; the class keeps no per-object state, so this one object can serve
    * every caller.
    */
   public static final Messages_$bundle INSTANCE = new Messages_$bundle();

   /**
    * Each text starts with its own code, rising by 5 from 007500 to 007560, so a new message
    * should take an unused code rather than reuse one.
    */
   private static final String couldFindNoContentDispositionHeader = "RESTEASY007500: Could find no Content-Disposition header within part";
   private static final String couldNotParseContentDisposition = "RESTEASY007505: Could not parse Content-Disposition for MultipartFormData: {0}";
   private static final String dataSourceRepresentsXopMessagePart = "RESTEASY007510: This DataSource represents an incoming xop message part. Getting an OutputStream on it is not allowed.";
   /**
    * Uses %s rather than {0} because exceptionWhileExtractionAttachment formats with
    * String.format; for cid "a1" the text reads "...with cid = a1 from xop message...".
    */
   private static final String exceptionWhileExtractionAttachment = "RESTEASY007515: Exception while extracting attachment with cid = %s from xop message to a byte[].";
   private static final String hadToWriteMultipartOutput = "RESTEASY007520: Had to write out multipartoutput = {0} with writer = {1} but this writer can only handle {2}";
   private static final String noAttachmentFound = "RESTEASY007525: No attachment with cid = {0} (Content-ID = {1}) found in xop message.";
   private static final String notMeantForStandaloneUsage = "RESTEASY007530: This provider and this method are not meant for stand alone usage.";
   private static final String receivedGenericType = "RESTEASY007535: Reader = {0} received genericType = {1}, but it is not instance of {2}";
   private static final String swaRefsNotSupported = "RESTEASY007540: SwaRefs are not supported in xop creation.";
   private static final String unableToFindMessageBodyReader = "RESTEASY007545: Unable to find a MessageBodyReader for media type: {0} and class type {1}";
   private static final String unableToGetBoundary = "RESTEASY007550: Unable to get boundary for multipart";
   private static final String urlDecoderDoesNotSupportUtf8 = "RESTEASY007555: java.net.URLDecoder does not support UTF-8 encoding";
   private static final String urlEncoderDoesNotSupportUtf8 = "RESTEASY007560: java.net.URLEncoder does not support UTF-8 encoding";

   /**
    * Protected rather than private so subclasses can override the $str accessors; other code
    * should use INSTANCE.
    */
   protected Messages_$bundle() {
   }

   /** Keeps the singleton on deserialization. */
   protected Object readResolve() {
      return INSTANCE;
   }

   @Override
   public final String couldFindNoContentDispositionHeader(){
      // String.format with no arguments returns the text unchanged only while it holds no % sign,
      // since a % in a no-argument template would be read as a format specifier.
      return String.format(couldFindNoContentDispositionHeader$str());
   }

   protected String couldFindNoContentDispositionHeader$str() {
      return couldFindNoContentDispositionHeader;
   }

   @Override
   public final String couldNotParseContentDisposition(Field field){
      // MessageFormat inserts field through its toString, and a null field prints as "null". A
      // single quote in this template would start a quoted section and hide the placeholders, so
      // any apostrophe must be doubled.
      return MessageFormat.format(couldNotParseContentDisposition$str(), field);
   }

   protected String couldNotParseContentDisposition$str() {
      return couldNotParseContentDisposition;
   }

   @Override
   public final String dataSourceRepresentsXopMessagePart(){
      return String.format(dataSourceRepresentsXopMessagePart$str());
   }

   protected String dataSourceRepresentsXopMessagePart$str() {
      return dataSourceRepresentsXopMessagePart;
   }

   @Override
   public final String exceptionWhileExtractionAttachment(String cid){
      return String.format(exceptionWhileExtractionAttachment$str(), cid);
   }

   protected String exceptionWhileExtractionAttachment$str() {
      return exceptionWhileExtractionAttachment;
   }

   @Override
   public final String hadToWriteMultipartOutput(MultipartOutput multipartOutput,AbstractMultipartWriter writer,Class clazz){
      // The arguments fill the placeholders in order: {0} is the output, {1} the writer and {2}
      // the class the writer can handle.
      return MessageFormat.format(hadToWriteMultipartOutput$str(), multipartOutput, writer, clazz);
   }

   protected String hadToWriteMultipartOutput$str() {
      return hadToWriteMultipartOutput;
   }

   @Override
   public final String noAttachmentFound(String cid,String contentId){
      // With cid "x" and contentId "<x>" the text reads "No attachment with cid = x (Content-ID =
      // <x>) found in xop message.".
      return MessageFormat.format(noAttachmentFound$str(), cid, contentId);
   }

   protected String noAttachmentFound$str() {
      return noAttachmentFound;
   }

   @Override
   public final String notMeantForStandaloneUsage(){
      return String.format(notMeantForStandaloneUsage$str());
   }

   protected String notMeantForStandaloneUsage$str() {
      return notMeantForStandaloneUsage;
   }

   @Override
   public final String receivedGenericType(MessageBodyReader reader,Type genericType,Class clazz){
      // MessageFormat prints all three arguments through toString, so genericType appears as that
      // Type's own text.
      return MessageFormat.format(receivedGenericType$str(), reader, genericType, clazz);
   }

   protected String receivedGenericType$str() {
      return receivedGenericType;
   }

   @Override
   public final String swaRefsNotSupported(){
      return String.format(swaRefsNotSupported$str());
   }

   protected String swaRefsNotSupported$str() {
      return swaRefsNotSupported;
   }

   @Override
   public final String unableToFindMessageBodyReader(MediaType mediaType,String type){
      // The class type arrives as a String, so {1} shows exactly the text the caller passed.
      return MessageFormat.format(unableToFindMessageBodyReader$str(), mediaType, type);
   }

   protected String unableToFindMessageBodyReader$str() {
      return unableToFindMessageBodyReader;
   }

   @Override
   public final String unableToGetBoundary(){
      return String.format(unableToGetBoundary$str());
   }

   protected String unableToGetBoundary$str() {
      return unableToGetBoundary;
   }

   @Override
   public final String urlDecoderDoesNotSupportUtf8(){
      return String.format(urlDecoderDoesNotSupportUtf8$str());
   }

   protected String urlDecoderDoesNotSupportUtf8$str() {
      return urlDecoderDoesNotSupportUtf8;
   }

   @Override
   public final String urlEncoderDoesNotSupportUtf8(){
      return String.format(urlEncoderDoesNotSupportUtf8$str());
   }

   protected String urlEncoderDoesNotSupportUtf8$str() {
      // Returns the raw template. A subclass that overrides this changes what
      // urlEncoderDoesNotSupportUtf8 returns, and String.format still does the formatting.
      return urlEncoderDoesNotSupportUtf8;
   }

}
