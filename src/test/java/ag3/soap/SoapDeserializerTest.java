/*
 * Feeds hand-written SOAP envelopes to SoapDeserializer and checks what it builds. The cases are
 * escaped and split text, indented UTF-8 bytes, a default namespace on the message element, reuse
 * after a failed parse, and refusal of unknown message or field types. Every envelope shares HEAD
 * and TAIL.
 */
package ag3.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import ag3.interfaces.Venue;
import ag3.interfaces.methods.venue.EnterResponse;
import ag3.interfaces.methods.venue.GetStateResponse;
import ag3.interfaces.types.StreamDescription;

import java.io.ByteArrayInputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXException;

public class SoapDeserializerTest {

   /**
    * All four prefixes are declared here, because the xsi:type values inside the Body use the ns
    * prefix.
    */
   private static final String HEAD = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
         + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
         + " xmlns:ns=\"http://www.accessgrid.org/v3.0/venue\"><soapenv:Body>";
   private static final String TAIL = "</soapenv:Body></soapenv:Envelope>";

   @BeforeClass
   public static void registerTheVenueTypes() {
      // Runs once before any test: a Venue is built with a null URL only for what its construction
      // sets up, and no request is sent.
      new Venue(null);
   }

   @Test
   public void textThatTheParserSplitsAddsUp() throws Exception {
      // The entity can make the parser hand the name over in more than one piece, so the pieces
      // must be joined to give R&D Lab.
      GetStateResponse response = (GetStateResponse) new SoapDeserializer().deserialize(HEAD
            + "<ns:GetStateResponse><state xsi:type=\"ns:VenueState\"><name xsi:type=\"xsd:string\">R&amp;D Lab</name>"
            + "</state></ns:GetStateResponse>" + TAIL);
      assertEquals("R&D Lab", response.getState().getName());
      // A long reply: somewhere along these lengths the parser's buffer ends inside the port.
      StringBuffer description = new StringBuffer();
      // Each pass adds one x to the description before it is concatenated, moving the port's text
      // one character further along, from 1 to 2100 characters.
      for (int i = 0; i < 2100; i++) {
         response = (GetStateResponse) new SoapDeserializer().deserialize(HEAD
               + "<ns:GetStateResponse><state xsi:type=\"ns:VenueState\"><description>" + description.append('x')
               + "</description><streams xsi:type=\"ns:StreamDescription\"><location xsi:type=\"ns:NetworkLocation\">"
               + "<port xsi:type=\"xsd:int\">12345</port></location></streams></state></ns:GetStateResponse>" + TAIL);
         assertEquals(12345, ((StreamDescription) response.getState().getStreams().get(0)).getLocation().getPort());
      }
   }

   @Test
   public void anIndentedUtf8ReplyReadsWhole() throws Exception {
      // Line breaks and indents between the tags add whitespace-only text that must be ignored.
      // The newline inside the description must stay, and the accented letter arrives as two UTF-8
      // bytes read from a stream.
      String reply = HEAD.replace("><", ">\r\n  <") + "\n    <ns:GetStateResponse>\n      <state xsi:type=\"ns:VenueState\">"
            + "\n        <name>Zo\u00eb's room</name>\n        <description>first line\nsecond line</description>"
            + "\n      </state>\n    </ns:GetStateResponse>\n  " + TAIL.replace("><", ">\n<");
      GetStateResponse response = (GetStateResponse) new SoapDeserializer().deserialize(
            new ByteArrayInputStream(reply.getBytes("UTF-8")));
      assertEquals("Zo\u00eb's room", response.getState().getName());
      assertEquals("first line\nsecond line", response.getState().getDescription());
   }

   @Test
   public void aDefaultNamespaceLeavesPrefixedTypesAlone() throws Exception {
      // The message element takes its namespace from xmlns, while xsi:type still uses the ns
      // prefix declared on the Envelope.
      GetStateResponse response = (GetStateResponse) new SoapDeserializer().deserialize(HEAD
            + "<GetStateResponse xmlns=\"http://www.accessgrid.org/v3.0/venue\"><state xsi:type=\"ns:VenueState\">"
            + "<name>Lab</name></state></GetStateResponse>" + TAIL);
      assertEquals("Lab", response.getState().getName());
   }

   @Test
   public void aReusedDeserializerStartsEachParseAfresh() throws Exception {
      SoapDeserializer deserializer = new SoapDeserializer();
      try {
         deserializer.deserialize(HEAD
               + "<ns:EnterResponse><connectionId xsi:type=\"ns:NoSuchType\">1</connectionId></ns:EnterResponse>" + TAIL);
         fail("read an unknown type");
      } catch (SAXException expected) {
      }
      // After the failed parse the same instance reads cleanly, and a field with no xsi:type still
      // comes back as its text.
      EnterResponse response = (EnterResponse) deserializer.deserialize(HEAD
            + "<ns:EnterResponse><connectionId>connection-2</connectionId></ns:EnterResponse>" + TAIL);
      assertEquals("connection-2", response.getConnectionId());
      // An envelope with an empty Body yields null.
      assertNull(deserializer.deserialize(HEAD + TAIL));
   }

   @Test
   public void unknownTypesAreRefused() throws Exception {
      // One message element of no known type, and one known message whose field names an unknown
      // type.
      String[] messages = {
         "<ns:NoSuchResponse/>",
         "<ns:EnterResponse><connectionId xsi:type=\"ns:NoSuchType\">1</connectionId></ns:EnterResponse>" };
      for (int i = 0; i < messages.length; i++) {
         try {
            new SoapDeserializer().deserialize(HEAD + messages[i] + TAIL);
            fail("read " + messages[i]);
         } catch (SAXException expected) {
         }
      }
   }
}
