package ag3.soap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Writes a SoapSerializable as the SOAP envelope that SoapDeserializer reads. Each name of
 * getFields() is read through its public "get" method and written as an element with an xsi:type;
 * a Vector gives one element per item and a null value is left out. Nested types are written in
 * the message's namespace.
 */
public class SoapSerializer {
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";
    private static final String PREFIX = "ns";
    private static final HashMap XSD_TYPES = new HashMap();

    static {
        XSD_TYPES.put(String.class, "xsd:string");
        XSD_TYPES.put(Integer.class, "xsd:int");
        XSD_TYPES.put(Float.class, "xsd:float");
        XSD_TYPES.put(Double.class, "xsd:double");
        XSD_TYPES.put(Boolean.class, "xsd:boolean");
    }

    public String serialize(SoapSerializable message) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Every prefix is declared on the Envelope, since SoapDeserializer forgets a prefix at the
        // end of the element that declared it; no whitespace goes between the tags.
        StringBuffer out = new StringBuffer("<soapenv:Envelope xmlns:soapenv=\"").append(SOAP_ENV)
            .append("\" xmlns:xsi=\"").append(XSI).append("\" xmlns:xsd=\"").append(XSD)
            .append("\" xmlns:").append(PREFIX).append("=\"").append(message.getNameSpace()).append("\">")
            .append("<soapenv:Body><").append(PREFIX).append(":").append(message.getSoapType()).append(">");
        writeFields(message, out);
        out.append("</").append(PREFIX).append(":").append(message.getSoapType()).append(">");
        return out.append("</soapenv:Body></soapenv:Envelope>").toString();
    }

    private void writeFields(SoapSerializable object, StringBuffer out) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        String[] fields = object.getFields();
        for (int i = 0; i < fields.length; i++) {
            String name = fields[i];
            Method getter = object.getClass().getMethod(new StringBuffer("get").append(name.substring(0, 1).toUpperCase()).append(name.substring(1)).toString());
            Object value = getter.invoke(object);
            if (value instanceof Vector) {
                for (Iterator iter = ((Vector) value).iterator(); iter.hasNext();) {
                    writeField(name, iter.next(), out);
                }
            } else {
                writeField(name, value, out);
            }
        }
    }

    private void writeField(String name, Object value, StringBuffer out) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        if (value == null) {
            return;
        }
        if (value instanceof SoapSerializable) {
            out.append("<").append(name).append(" xsi:type=\"").append(PREFIX).append(":").append(((SoapSerializable) value).getSoapType()).append("\">");
            writeFields((SoapSerializable) value, out);
        } else {
            String type = (String) XSD_TYPES.get(value.getClass());
            if (type == null) {
                throw new IllegalArgumentException(new StringBuffer("No SOAP type for ").append(value.getClass()).toString());
            }
            out.append("<").append(name).append(" xsi:type=\"").append(type).append("\">");
            out.append(String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        out.append("</").append(name).append(">");
    }
}
