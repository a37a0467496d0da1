/*
 * Reads a whole input stream into a byte array and turns a missing stream or an IOException into
 * null.
 */
import java.io.IOException;
import java.io.InputStream;

public class PbnU
{
	/**
	 * All bytes of the stream, which is then closed; null for a null stream or a read error.
	 */
	public static byte[] Stream2Bytes( InputStream rStream )
	{
		if( rStream == null )
			return null;
		try
		{
			byte[] abBytes= rStream.readAllBytes();
			rStream.close();
			return abBytes;
		}
		catch( IOException e )
		{
			return null;
		}
	}
}
