package ag3.soap;

/**
 * Types that report their own SOAP type, namespace and field names.
 */
public interface SoapSerializable
{
  // return the name of a SOAP class
  public String getSoapType();

  // return the name of a SOAP namespace
  public String getNameSpace();

  // return an string array of field names which map to
  // the return values of their corresponding "get" method
  public String[] getFields();
}
