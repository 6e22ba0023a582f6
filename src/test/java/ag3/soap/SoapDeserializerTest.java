package ag3.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ag3.interfaces.Venue;
import ag3.interfaces.methods.venue.GetStateResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXException;

public class SoapDeserializerTest {

   private static final String HEAD = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
         + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
         + " xmlns:ns=\"http://www.accessgrid.org/v3.0/venue\"><soapenv:Body>";
   private static final String TAIL = "</soapenv:Body></soapenv:Envelope>";

   @BeforeClass
   public static void registerTheVenueTypes() {
      new Venue(null);
   }

   @Test
   public void textThatTheParserSplitsAddsUp() throws Exception {
      GetStateResponse response = (GetStateResponse) new SoapDeserializer().deserialize(HEAD
            + "<ns:GetStateResponse><state xsi:type=\"ns:VenueState\"><name xsi:type=\"xsd:string\">R&amp;D Lab</name>"
            + "</state></ns:GetStateResponse>" + TAIL);
      assertEquals("R&D Lab", response.getState().getName());
   }

   @Test
   public void unknownTypesAreRefused() throws Exception {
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
